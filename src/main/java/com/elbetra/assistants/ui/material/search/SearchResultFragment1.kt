/*
 * Shows material search results for the keyword in SearchActivity.search, using a row of user-type
 * tabs plus sort, sub-category and vip rows that together shape the request sent to a
 * SearchResultChildFragment list. Each filter click changes one of userType, sortTag, childTag or
 * vip and then calls update, which builds a MaterialRequest from those fields and refreshes a user
 * card for the keyword. The card has two layouts: llUserInfo for the all tab and flUserInfo for
 * the user tab ("4"), each with its own follow icon. onViewCreated builds the four rows first,
 * then attaches the child list and runs a first update.
 */
package com.elbetra.assistants.ui.material.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.androidkun.xtablayout.XTabLayout
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity
import com.elbetra.assistants.ui.mine.link.MeFollowModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.tencent.mm.opensdk.utils.Log
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialTab2Binding
import com.dramerix.elbetra.assistant.databinding.FragmentSearchResult1Binding

class SearchResultFragment1 : BaseFragment() {

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view is created.
     */
    private lateinit var bind: FragmentSearchResult1Binding
    /**
     * Adapter for the sub-category row rvTab1; its items come from MaterialModel.getMaterialType
     * for the current sortTag.
     */
    private var mAdapter1: ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab2Binding>? = null

    /**
     * Adapter for the vip row rvTab2; its list depends on both sortTag and userType.
     */
    private var mAdapter2: ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab2Binding>? = null

    private var childTag = ""//小分区，见 MaterialModel
    private var vip = "" //类型见 MaterialModel
    private var userType = ""//为空是全部，1官方 2投稿 3团队 4用户 5关注
    /**
     * Empty means all sorts; update sends MaterialModel.getAllRequestTag() in that case instead of
     * the empty value.
     */
    private var sortTag = ""
    /**
     * Filled only by a successful user-info lookup; while empty, the follow icons and both user
     * cards ignore clicks.
     */
    private var userId = ""//查看用户的id

    /**
     * Created once and reused; update pushes new parameters into it instead of replacing it.
     */
    private var materialFragment = SearchResultChildFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentSearchResult1Binding.inflate(inflater, container, false).let {
            bind = it
            bind.root
        }
    }

    /**
     * The order matters: initTab1 assigns mAdapter1 before updateSortTagType fills it, and update
     * comes last so the request reflects the defaults set by the rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTab0()
        initTab1()
        initTab2()
        initTab3()

        initData()

        update()
    }

    /**
     * All six tabs are added before the listener is set, so adding them cannot trigger it.
     */
    private fun initTab0() {
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("全部").setTag(""))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("官方").setTag("1"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("投稿").setTag("2"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("团队").setTag("3"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("关注").setTag("5"))
        bind.xTabLayout.addTab(bind.xTabLayout.newTab().setText("用户").setTag("4"))
        bind.xTabLayout.setOnTabSelectedListener(object : XTabLayout.AbOnTabSelectedListener {
            // Changing user type clears the sub-category and vip choices and rebuilds both lists,
            // because which lists apply depends on userType. Type "4" hides the toggle and the
            // result list, so only the user card is left.
            override fun onTabSelected(tab: XTabLayout.Tab) {
                userType = tab.tag as String
                childTag = ""
                vip = ""
                updateVipType()
                updateSortTagType()
                update()

                if ("4" == userType) {
                    bind.llTabToggle.visibility = View.INVISIBLE
                    bind.flFragmentLayout.visibility = View.INVISIBLE
                    showTabs(false)
                } else {
                    bind.llTabToggle.visibility = View.VISIBLE
                    bind.flFragmentLayout.visibility = View.VISIBLE
                    showTabs(true)
                }
            }
        })

        bind.llTabToggle.setOnClickListener {
            // The toggle's selected state is what showTabs checks, so the filter panel opens only
            // while the toggle is selected.
            it.isSelected = !it.isSelected
            bind.tvTabToggle.paint.isFakeBoldText = it.isSelected
            showTabs(it.isSelected)
        }
        // The panel starts collapsed.
        bind.llTabToggle.isSelected = false
        bind.tvTabToggle.paint.isFakeBoldText = false
        showTabs(false)

        bind.ivFollowUser.setOnClickListener { onFollowUser() }
        bind.ivFollowUser1.setOnClickListener { onFollowUser() }
        bind.llUserInfo.setOnClickListener {
            if (userId.isEmpty()) {
                return@setOnClickListener
            }
            CreatorInfoActivity.start(mAct, userId)
        }
        bind.flUserInfo.setOnClickListener {
            if (userId.isEmpty()) {
                return@setOnClickListener
            }
            CreatorInfoActivity.start(mAct, userId)
        }
    }

    private fun onFollowUser() {
        if (userId.isEmpty()) {
            return
        }
        // Whether to follow or unfollow is read from the icon of the card shown for the current
        // type. On success both icons are set together to stay in step.
        if ((if (userType == "4") bind.ivFollowUser1 else bind.ivFollowUser).isSelected) {
            MeFollowModel.cancelFollowUser(mAct, userId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = false
                    bind.ivFollowUser1.isSelected = false
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        } else {
            MeFollowModel.followUser(userId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = true
                    bind.ivFollowUser1.isSelected = true
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }
    }

    /**
     * Shows llTab only when both the toggle is selected and b is true. For example, showTabs(true)
     * after a tab change leaves the panel closed if the toggle is collapsed.
     */
    private fun showTabs(b: Boolean) {
        if (bind.llTabToggle.isSelected && b) {
            bind.llTab.visibility = View.VISIBLE
        } else {
            bind.llTab.visibility = View.GONE
        }
    }

    /**
     * Gives the child list its starting parameters, with userType empty and parentTag equal to the
     * current sortTag. If the fragment is not attached, it only logs and the child list is never
     * placed in fl_fragment_layout.
     */
    private fun initData() {
        materialFragment.userType = ""
        materialFragment.parentTag = sortTag
        if (!isAdded) {
            Log.e("lmapp", "SearchResultFragment showFragment err")
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_layout, materialFragment).commitAllowingStateLoss()
    }

    private fun initTab1() {
        mAdapter1 = object :
            ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterItemMaterialTab2Binding {
                return AdapterItemMaterialTab2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialTab2Binding>,
                position: Int,
                item: MaterialBean
            ) {
                // The row keeps a single selection: clicking an item marks it and clears every
                // other item before redrawing them all.
                holder.itemView.isSelected = item.isSelect
                holder.bind.tvTitle.text = item.name
                holder.itemView.setOnClickListener {
                    for (b in mData) {
                        b.isSelect = b == item
                    }
                    notifyAllItem()

                    // A new sub-category only narrows the request; the other filters are kept.
                    childTag = item.tag
                    update()
                }
            }
        }
        bind.rvTab1.adapter = mAdapter1
        updateSortTagType()
    }

    /**
     * Types "2", "3", "4" and "5" never show the sub-category row. For the remaining types, the
     * row is loaded for the current sortTag.
     */
    private fun updateSortTagType() {
        if (userType == "2" || userType == "3" || userType == "4" || userType == "5") {
            bind.llTab1.visibility = View.GONE
            return
        }
        MaterialModel.getMaterialType(sortTag, false) {
            // With no types for this sortTag, the row is hidden and the adapter keeps its old
            // items.
            if (it.isEmpty()) {
                bind.llTab1.visibility = View.GONE
                return@getMaterialType
            }

            bind.llTab1.visibility = View.VISIBLE

            val newData = ArrayList<MaterialBean>()
            // A leading "全部" entry with id "0" is added and preselected, so the row always starts
            // at "all".
            newData.add(MaterialBean("0", "全部"))
            newData.addAll(it)

            newData[0].isSelect = true
            mAdapter1?.updateData(newData)
        }
    }

    private fun initTab2() {
        mAdapter2 = object :
            ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterItemMaterialTab2Binding {
                return AdapterItemMaterialTab2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialTab2Binding>,
                position: Int,
                item: MaterialBean
            ) {
                holder.itemView.isSelected = item.isSelect
                holder.bind.tvTitle.text = item.name

                holder.itemView.setOnClickListener {
                    for (b in mData) {
                        b.isSelect = b == item
                    }
                    notifyAllItem()

                    // The vip filter takes the item's id, while the other two rows take item.tag.
                    vip = item.id
                    update()
                }
            }
        }

        bind.rvTab2.adapter = mAdapter2
        updateVipType()
    }

    private fun updateVipType() {
        // A module sort tag combined with the team type ("3") uses the separate module vip list;
        // every other combination asks MaterialModel for the list for the user type.
        if (MaterialModel.isModuleTag(sortTag) && userType == "3") {
            mAdapter2?.updateData(MaterialModel.getModuleVipTypes())
        } else {
            mAdapter2?.updateData(MaterialModel.getVipTypes(userType))
        }
    }

    /**
     * Sort-tag row; its first entry is preselected when the row is built.
     */
    private fun initTab3() {
        bind.rvTab3.adapter = object :
            ViewBindingAdapter<MaterialBean, AdapterItemMaterialTab2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterItemMaterialTab2Binding {
                return AdapterItemMaterialTab2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialTab2Binding>,
                position: Int,
                item: MaterialBean
            ) {
                holder.itemView.isSelected = item.isSelect
                holder.bind.tvTitle.text = item.name
                holder.itemView.setOnClickListener {
                    for (b in mData) {
                        b.isSelect = b == item
                    }
                    notifyAllItem()

                    // The sub-category list depends on sortTag, so childTag is reset and both
                    // dependent rows are rebuilt; vip keeps its value.
                    sortTag = item.tag
                    childTag = ""
                    updateSortTagType()
                    updateVipType()
                    update()
                }
            }
        }.apply {
            val sortTagTypes = MaterialModel.getSortTagTypes()
            sortTagTypes[0].isSelect = true
            updateData(sortTagTypes)
        }
    }

    /**
     * Defaults to the shared keyword, so callers can refresh without passing one.
     */
    fun update(keyword: String = SearchActivity.search) {
        // dt is the sub-category sent with the request. For types "2" and "3" it is always
        // blanked, and an empty value becomes "Lmzs". For example, userType "2", childTag "x" and
        // keyword "a" give "Lmzs". An empty keyword overrides all of this and sends "".
        var dt = childTag
        if (userType == "2" || userType == "3") {
            dt = ""
        }
        if (TextUtils.isEmpty(dt)) dt = "Lmzs"
        if (TextUtils.isEmpty(keyword)) dt = ""

        var tag = sortTag
        if (TextUtils.isEmpty(sortTag)) tag = MaterialModel.getAllRequestTag()
        // The request is built only once the child is attached. Because a fragment commit is
        // carried out later, the first call from onViewCreated may skip it and only refresh the
        // user card. The page size is fixed at 20, and the page comes from the child.
        if (materialFragment.isAdded) {
            materialFragment.changeParams(
                MaterialRequest(
                    tag, dt, materialFragment.page, 20, userType, keyword, vip, "0"
                )
            )
        }
        // Runs whether or not the list request was sent.
        updateUser(keyword)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user card, including follow state, each time the fragment comes back to the
        // front.
        updateUser()
    }

    /**
     * Picks the card by type: the all type uses llUserInfo, type "4" uses flUserInfo, and any
     * other type hides both. With an empty keyword, both cards are hidden and userId is cleared.
     */
    private fun updateUser(keyword: String = SearchActivity.search) {
        if (!isAdded) return

        if (keyword.isEmpty()) {
            userId = ""
            bind.llUserInfo.visibility = View.GONE
            bind.flUserInfo.visibility = View.GONE
            return
        }

        if (userType.isEmpty()) {
            MeFollowModel.getFollowUserInfo(keyword, object : ICallBack<UserInfo> {
                @SuppressLint("SetTextI18n")
                override fun onOk(userInfo: UserInfo) {
                    // The reply comes back asynchronously. If the user has switched away from the
                    // all tab in the meantime, the result is dropped so the card does not
                    // reappear.
                    if (userType.isNotEmpty()) return
                    bind.llUserInfo.visibility = View.VISIBLE
                    bind.flUserInfo.visibility = View.GONE

                    userId = userInfo.curUserId
                    // A hidden follow icon stays INVISIBLE rather than GONE, so the card layout
                    // keeps its size.
                    bind.ivFollowUser.visibility = if (userInfo.isHideFollow) View.INVISIBLE else View.VISIBLE
                    GlideUtils.loadCircle(
                        bind.ivItemAvatar, userInfo.picUrl, R.mipmap.default_avatar
                    )
                    bind.tvItemName.text = userInfo.nickName
                    bind.tvItemCode.text = "助手号 " + userInfo.showInviteCode
                    // The icon's selected state is what onFollowUser reads to choose between
                    // following and unfollowing.
                    bind.ivFollowUser.isSelected = userInfo.isFollow
                }

                override fun onErr(code: Int, msg: String) {
                    // A failed lookup clears userId, which turns the card and follow clicks into
                    // no-ops.
                    userId = ""
                    bind.llUserInfo.visibility = View.GONE
                    bind.flUserInfo.visibility = View.GONE
                }
            })
        } else if (userType == "4") {
            MeFollowModel.getFollowUserInfo(keyword, object : ICallBack<UserInfo> {
                @SuppressLint("SetTextI18n")
                override fun onOk(userInfo: UserInfo) {
                    bind.llUserInfo.visibility = View.GONE
                    bind.flUserInfo.visibility = View.VISIBLE

                    userId = userInfo.curUserId
                    bind.ivFollowUser1.visibility = if (userInfo.isHideFollow) View.INVISIBLE else View.VISIBLE
                    GlideUtils.loadCircle(
                        bind.ivItemAvatar1, userInfo.picUrl, R.mipmap.default_avatar
                    )
                    bind.tvItemName1.text = userInfo.nickName
                    bind.tvItemCode1.text = "助手号 " + userInfo.showInviteCode
                    bind.ivFollowUser1.isSelected = userInfo.isFollow
                }

                override fun onErr(code: Int, msg: String) {
                    userId = ""
                    bind.llUserInfo.visibility = View.GONE
                    bind.flUserInfo.visibility = View.GONE
                }
            })
        } else {
            // Types other than all and "4" show no card, and userId keeps whatever value it
            // already had.
            bind.llUserInfo.visibility = View.GONE
            bind.flUserInfo.visibility = View.GONE
        }
    }
}
