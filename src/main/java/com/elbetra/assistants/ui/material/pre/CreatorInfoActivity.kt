/*
 * Shows a creator's profile page with two tabs: a material tab built from six UserMaterialFragment
 * pages in a view pager, and a course tab built from a paged RecyclerView list. The target user
 * and starting tab travel through the companion's static userId and tab, which start sets before
 * launching. Every onResume reloads the profile, then builds the material pages once and fills the
 * header and the purchase bar from the result. The course list is fetched only when tab 1 is shown
 * while the adapter is empty, and refresh, load-more and empty-page taps move coursePage. Follow
 * toggling and package purchase run through MeFollowModel and PayDialog callbacks.
 */
package com.elbetra.assistants.ui.material.pre

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.ui.material.pay.MaterialPackagePayOkActivity
import com.elbetra.assistants.ui.mine.link.MeFollowModel
import com.elbetra.assistants.ui.mine.pay.IPayCallBack
import com.elbetra.assistants.ui.mine.pay.PayDialog
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityCreatorInfoBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemUserUploadCourseBinding

class CreatorInfoActivity : BaseViewBindingActivity<ActivityCreatorInfoBinding>() {
    private lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, AdapterItemUserUploadCourseBinding>
    var userInfo: UserInfo? = null
    /**
     * One-based page of the course list; loadCourse resets it to 1 whenever the adapter is empty,
     * refresh and empty-page taps set it to 1, and load-more increments it.
     */
    private var coursePage = 1

    /**
     * Companion state is static and shared by every instance, so each start call and each profile
     * load overwrites the userId that any open instance reads.
     */
    companion object {
        var tab = 0

        var userId: String = ""

        @JvmStatic
        fun start(context: Context, t: String = "", i: Int = 0) {
            userId = t
            tab = i
            context.startActivity(Intent(context, CreatorInfoActivity::class.java))
        }
    }

    /**
     * Tab titles, matched by position to the six fragments added in loadMaterial.
     */
    private val names = arrayOf("全部", "模板", "背景", "图片挂件", "视频挂件", "特效")
    private val mFragments = ArrayList<Fragment>()
    private var userType = ""
    /**
     * Purchase parameters for PayDialog, filled from resPackMember in loadUserInfo; the pay button
     * does nothing while its id is 0.
     */
    val bean = MemberPriceBean()
    override fun initData() {
        super.initData()
        // The adapter must exist before initTab runs, because initTab calls isEmpty on the
        // lateinit mAdapter.
        initCourseAdapter()
        initTab(tab)

    }

    private fun initCourseAdapter() {
        mAdapter =
            object : BaseViewBindingAdapter<CourseBean, AdapterItemUserUploadCourseBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterItemUserUploadCourseBinding {
                    return AdapterItemUserUploadCourseBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemUserUploadCourseBinding>,
                    position: Int,
                    item: CourseBean
                ) {
                    GlideUtils.load(
                        holder.bind.ivItemImage,
                        item.cover,
                        R.mipmap.default_placeholder
                    )
                    holder.bind.tvItemName.text = item.title
                    holder.bind.tvDownNum.text = item.studyStr
                    holder.bind.tvCreatorName.text = item.creatorName
                    holder.bind.tvItemPrice.text = item.priceStr1
                    // Each row opens the course detail page in look mode for that course's idStr.
                    holder.itemView.setOnClickListener {
                        MaterialCourseRecordDetailActivity.start(mAct, item.idStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
                    }
                }

            }
        bind.recyclerView.adapter = mAdapter
    }

    /**
     * Tab 0 shows the material pager and bottom bar, and tab 1 shows the course refresh list; for
     * example initTab(1) hides flMaterial and llBottom, shows refreshLayout and fetches courses
     * only if none are shown yet.
     */
    private fun initTab(i: Int) {
        // Stored in the companion so that onResume keeps the tab that is currently selected.
        tab = i
        bind.ivTab1.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.tvTab1.isSelected = i == 0
        bind.ivTab2.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        bind.tvTab2.isSelected = i == 1
        bind.flMaterial.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.llBottom.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
        bind.refreshLayout.visibility = if (i == 1) View.VISIBLE else View.INVISIBLE
        if (tab == 1) {
            if (mAdapter.isEmpty()) {
                loadCourse()
            }
        }
    }

    override fun getStatesBarColor() = com.faceunity.R.color.transparent

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun onResume() {
        super.onResume()
        // The profile is reloaded on every resume, while courses are fetched only for tab 1 with
        // an empty list.
        loadUser()
        if (tab == 1) {
            if (mAdapter.isEmpty()) {
                loadCourse()
            }
        }
    }

    private fun loadUser() {
        // With an empty userId no profile is fetched and userInfo keeps its current value, so the
        // header shows the fixed account while it is null.
        if (TextUtils.isEmpty(CreatorInfoActivity.userId)) {
            userType = "1"
            loadUserInfo()
            loadMaterial()
        } else {
            userType = "2"
            // userType is set before loadMaterial because each fragment receives it when it is
            // constructed; on success userId becomes curUserId, and on error it is cleared, so
            // later material, course and follow requests use the empty id.
            MeFollowModel.getFollowUserInfo(CreatorInfoActivity.userId, object : ICallBack<UserInfo> {
                override fun onOk(t: UserInfo) {
                    CreatorInfoActivity.userId = t.curUserId
                    userInfo = t
                    loadUserInfo()
                    loadMaterial()
                }

                override fun onErr(code: Int, msg: String) {
                    CreatorInfoActivity.userId = ""
                    loadUserInfo()
                    loadMaterial()
                }

            })
        }
    }

    private fun loadCourse() {
        val map = HashMap<String, String>()
        // An empty list always requests page 1, even after load-more has incremented coursePage.
        if (mAdapter.isEmpty()) {
            coursePage = 1
        }
        map["page"] = coursePage.toString()
        map["page_size"] = "20"
        map["sort"] = "1"
        // The type filter is "1" only when no user id is set, and empty otherwise.
        map["type"] = if (TextUtils.isEmpty(CreatorInfoActivity.userId)) "1" else ""
        CourseModel.getCourseListByUserId(CreatorInfoActivity.userId, map) {
            // Both indicators are finished on every response, since either refresh or load-more
            // may have started the request.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // Page 1 replaces the list and later pages append; for example, refresh sets page 1
            // and calls updateData, while a second load-more sends page 3 and calls addData.
            if (coursePage == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            // The empty view is shown only after the new data has been merged and the adapter is
            // still empty.
            bind.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.INVISIBLE

        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadUserInfo() {
        // Without profile data the header shows fixed text and the logo, and the copy icon, follow
        // icon and purchase bar are hidden.
        if (userInfo == null) {
            bind.tvName.text = "绿幕助手"
            bind.tvLmCode.text = "官方账号"
            bind.ivCopyCode.visibility = View.GONE
            bind.ivFollowUser.visibility = View.INVISIBLE
            GlideUtils.load(bind.ivAvatar, R.mipmap.logo)
            bind.llBottom.visibility = View.INVISIBLE
        } else {
            userInfo?.let {
                bind.tvName.text = it.nickName
                bind.tvLmCode.text = "助手号：" + it.showInviteCode
                bind.ivFollowUser.isSelected = it.isFollow
                bind.ivFollowUser.visibility = if (it.isHideFollow) View.INVISIBLE else View.VISIBLE
                GlideUtils.load(bind.ivAvatar, it.picUrl, R.mipmap.default_avatar)
                // The purchase bar appears only when buyResPackage is 0 and resPackMember is not
                // empty; any other buyResPackage hides it.
                if (it.buyResPackage == 0) {
                    bind.llBottom.visibility =
                        if (it.resPackMember.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                } else {
                    bind.llBottom.visibility = View.INVISIBLE
                }
                bind.tvPrice.text = it.resPackMember.amountFloat
                // Copies the package id, amount and owner into bean so that the pay button can
                // open PayDialog.
                bean.id = it.resPackMember.id
                bean.setWechatAmount(it.resPackMember.amount)
                bean.userId = it.userId
            }
        }
    }

    private fun loadMaterial() {
        // The pages are built only once, so setUid reaches them only on the first load; a later
        // change to the companion userId is not passed to existing pages.
        if (mFragments.isEmpty()) {
            mFragments.add(UserMaterialFragment(userType, MaterialModel.getAllRequestTag()))
            mFragments.add(UserMaterialFragment(userType, "Lmzs-Template"))
            mFragments.add(UserMaterialFragment(userType, "Lmzs-Background"))
            mFragments.add(UserMaterialFragment(userType, "Lmzs-Picture"))
            mFragments.add(UserMaterialFragment(userType, "Lmzs-Video"))
            mFragments.add(UserMaterialFragment(userType, "Lmzs-svga"))
            for (mFragment in mFragments) {
                (mFragment as UserMaterialFragment).setUid(CreatorInfoActivity.userId)
            }
            bind.tabLayout.setViewPager(bind.viewPager, names, mAct, mFragments)
        }
    }

    override fun initListener() {
        super.initListener()
        bind.tvTab1.setOnClickListener { initTab(0) }
        bind.tvTab2.setOnClickListener { initTab(1) }
        bind.ivFollowUser.setOnClickListener {
            onFollowClick()
        }
        bind.ivCopyCode.setOnClickListener {
            // Copies an empty string when there is no profile or its invite code is empty.
            val showInviteCode = if (TextUtils.isEmpty(userInfo?.showInviteCode)) "" else {
                userInfo?.showInviteCode ?: ""
            }
            ClipboardUtils.setClipboardText(mAct, showInviteCode)
        }
        bind.tvPay.setOnClickListener {
            if (bean.id == 0) {
                return@setOnClickListener
            }
            PayDialog(mAct, bean, object : IPayCallBack {
                override fun onResult(isPayOk: Boolean) {
                    if (isPayOk) {
                        // A successful purchase opens the confirmation page with the nickname and
                        // the current userId and closes this page; a failure only shows a toast.
                        MaterialPackagePayOkActivity.start(mAct, userInfo?.nickName, CreatorInfoActivity.userId)
                        finish()
                    } else {
                        ToastUtils.show(mAct, "购买失败")
                    }
                }
            }).show()
        }
        // Allows load-more even when the list does not fill the screen, so short lists can still
        // request the next page.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        bind.refreshLayout.setOnRefreshListener {
            coursePage = 1
            loadCourse()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            coursePage += 1
            loadCourse()
        }
        bind.llEmptyPage.setOnClickListener {
            coursePage = 1
            loadCourse()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCreatorInfoBinding {
        return ActivityCreatorInfoBinding.inflate(inflater)
    }

    private fun onFollowClick() {
        // The icon's selected state mirrors isFollow, so a tap requests the opposite state and
        // flips the icon only after the request succeeds; errors show the message and code in a
        // toast.
        if (bind.ivFollowUser.isSelected) {
            MeFollowModel.cancelFollowUser(mAct, CreatorInfoActivity.userId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = false
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }

            })
        } else {
            MeFollowModel.followUser(CreatorInfoActivity.userId, object : ICallBack<Any> {
                override fun onOk(t: Any) {
                    bind.ivFollowUser.isSelected = true
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }

            })
        }
    }


}
