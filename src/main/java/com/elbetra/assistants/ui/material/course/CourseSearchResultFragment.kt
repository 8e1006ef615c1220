/*
 * Shows a paged list of courses that match a keyword plus filter values, and lets the user open a
 * course or toggle its collected state. The update overloads write the keyword and filters into
 * fields, build the query map and send it through CourseModel. Pull-to-refresh, load-more and a
 * tap on the empty view then call the no-argument update, so the stored values are reused and only
 * page changes. The reply either replaces the list (page 1) or is appended to it. Collect toggles
 * go through CourseModel.collect and rebind every row that holds the same course id.
 */
package com.elbetra.assistants.ui.material.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemHomeCourseBinding
import com.dramerix.elbetra.assistant.databinding.FragmentCourseSearchResultBinding

class CourseSearchResultFragment : BaseFragment() {

    private lateinit var bind: FragmentCourseSearchResultBinding
    /**
     * Null until initAdapter runs from onViewCreated; onCollectItem and the update callback reach
     * it through ?., so those calls skip the adapter while it is null.
     */
    var mAdapter: BaseViewBindingAdapter<CourseBean, AdapterItemHomeCourseBinding>? = null
    /**
     * A 1-based page number sent as "page". A value of 1 makes the reply replace the list; any
     * higher value makes it append.
     */
    var page = 1
    /**
     * update stores these so refresh and load-more repeat the same query. searchText also drives
     * the title highlight in onBindHolder.
     */
    private var searchText = ""
    private var cid = ""
    private var sort = ""
    private var type = ""
    private var diff = ""
    private var follow = ""
    private var vip = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCourseSearchResultBinding.inflate(inflater, container, false)
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        // Load-more stays off while the list is shorter than the screen, so a short first page
        // does not trigger page 2 on its own.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            update()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request is sent; the callback undoes it when the page comes
            // back empty.
            page++
            update()
        }
        bind.llEmptyPage.setOnClickListener {
            page = 1
            update()
        }
    }


    private fun initAdapter() {
        mAdapter = object :
            BaseViewBindingAdapter<CourseBean, AdapterItemHomeCourseBinding>() {
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemHomeCourseBinding>,
                position: Int,
                item: CourseBean
            ) {
                GlideUtils.load(holder.bind.ivItemImage, item.cover, R.mipmap.default_placeholder)
                GlideUtils.loadCircle(holder.bind.ivItemAvatar, item.itemCreatorAvatar, R.mipmap.default_avatar)
                holder.bind.tvItemDesc.text = item.desc
                // Marks occurrences of the current searchText inside the title in the theme
                // colour. searchText is read at bind time, so rows bound after a new search use
                // the new keyword.
                holder.bind.tvItemName.text = StringUtils.addLightText(
                    item.title,
                    searchText, ColorUtils.themeColor
                )
                holder.bind.tvItemAvatarName.text = item.creatorName
                holder.bind.llItemCollect.isSelected = item.isCollect
                holder.bind.tvItemCollect.text = item.collectStr2

                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {

                        // UserInfo.checkLogin receives this block, so the detail screen opens
                        // through the login check.
                        MaterialCourseRecordDetailActivity.start(mAct, item.idStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
                    }
                }
                holder.bind.llItemCollect.setOnClickListener {
                    // The position is captured at bind time; the row to rebind is looked up again
                    // by id once the server replies.
                    onCollectItem(item, position)
                }
            }

            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemHomeCourseBinding {
                return AdapterItemHomeCourseBinding.inflate(inflater,parent,false)
            }
        }
        bind.recyclerView.adapter = mAdapter
    }


    fun onCollectItem(item: CourseBean, position: Int) {
        UserInfo.checkLogin(mAct) {
            // Sends the course's current collect value with its id. The callback's t is the new
            // value, which is written back below.
            CourseModel.collect(item.idStr, item.collect, object : ICallBack<Int> {
                override fun onOk(t: Int) {
                    item.collect = t
                    // Every row whose idStr matches gets t and is rebound, not just the first
                    // match.
                    mAdapter?.data?.forEachIndexed { index, bean ->
                        if (bean.idStr == item.idStr) {
                            bean.collect = t
                            mAdapter?.notifyItemChanged(index)
                        }
                    }
                }

                override fun onErr(code: Int, msg: String?) {
                    // A failure only shows a toast with the message and code; the rows keep their
                    // previous state.
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }
    }


    fun update() {
        update(cid, type, sort, diff, vip, follow, searchText)
    }

    /**
     * Keeps the stored filters and replaces only the keyword. The page goes back to 1 here.
     */
    fun update(search: String) {
        page = 1
        update(cid, type, sort, diff, vip, follow, search)
    }

    /**
     * Any argument left out is stored as "", which clears that filter. This overload does not
     * touch page, so a caller starting a new query sets page first. A bare update() call resolves
     * to the no-argument overload above, not to this one.
     */
    fun update(
        cid: String = "",
        type: String = "",
        sort: String = "",
        diff: String = "",
        vip: String = "",
        follow: String = "",
        search: String = ""
    ) {
        this.searchText = search
        this.cid = cid
        this.type = type
        this.sort = sort
        this.diff = diff
        this.follow = follow
        this.vip = vip

        val map = HashMap<String, String>()
        map["page"] = page.toString()
        // Each request asks for 20 rows.
        map["page_size"] = "20"
        map["sort"] = sort
        map["difficulty"] = diff
        map["cid"] = cid
        map["type"] = type
        map["follow"] = follow
        map["feeType"] = vip
        map["keyword"] = searchText
        CourseModel.getCourseListBySearch(map) {
            // Both indicators are finished because either a refresh or a load-more may have
            // started this request.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (page == 1) {
                mAdapter?.updateData(it)
            } else {
                mAdapter?.addData(it)
            }
            // An empty later page (what a failed load-more reports) steps the page back, so the
            // next load-more asks for it again.
            if (page > 1 && it.isEmpty()) {
                page--
            }
            // The empty view shows only when the adapter holds no rows after this reply. INVISIBLE
            // rather than GONE keeps its space in the layout.
            bind.llEmptyPage.visibility = if (mAdapter?.isEmpty() == true) View.VISIBLE else View.INVISIBLE
            bind.tvEmptyPage.text = "暂无课程数据"
        }
    }
}
