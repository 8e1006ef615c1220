/*
 * Shows recommended courses as one pull-to-refresh list grouped under title rows. initData sets up
 * the refresh layout and an adapter with two row layouts, then requestData loads the groups and
 * flattens them into mList, which both the adapter and the collect callback work on. Course rows
 * open the detail page or toggle collect after a login check, and title rows switch MainActivity
 * to the material category tab.
 */
package com.elbetra.assistants.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.ui.material.scene.TabMaterialFragment
import com.elbetra.assistants.utils.glide.GlideUtils
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemHomeCourseBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemHomeCourseTitleBinding
import com.dramerix.elbetra.assistant.databinding.FragmentHomeCourseChildBinding

/**
 * 素材课程首页
 */
class HomeCourseChildFragment : BaseFragment() {
    private lateinit var bind: FragmentHomeCourseChildBinding

    /**
     * Flat row list in which each group adds a title row (tempTag ITEM_TITLE) followed by its
     * courses; it is rebuilt from scratch on each refresh.
     */
    private val mList = ArrayList<CourseBean>()
    private val ITEM_TITLE = 1
    private val ITEM = 0

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentHomeCourseChildBinding.inflate(layoutInflater, viewGroup, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        bind.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, and each refresh replaces the whole list.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener { requestData() }

        mAdapter = object : BaseViewBindingAdapter<CourseBean, ViewBinding>() {
            override fun onCreateViewBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): ViewBinding {
                // Only ITEM gets the course layout; any other view type inflates the title layout.
                return if (viewType == ITEM) {
                    AdapterItemHomeCourseBinding.inflate(layoutInflater, viewGroup, false)
                } else {
                    AdapterItemHomeCourseTitleBinding.inflate(layoutInflater, viewGroup, false)
                }
            }

            override fun onBindHolder(holder: ViewBindingHolder<ViewBinding>, pos: Int, item: CourseBean) {
                val binding = holder.bind
                if (binding is AdapterItemHomeCourseBinding) {
                    GlideUtils.load(binding.ivItemImage, item.cover, R.mipmap.default_placeholder)
                    GlideUtils.loadCircle(binding.ivItemAvatar, item.itemCreatorAvatar, R.mipmap.default_avatar)

                    binding.tvItemDesc.text = item.desc
                    binding.tvItemName.text = item.title
                    binding.tvItemAvatarName.text = item.creatorName

                    binding.llItemCollect.isSelected = item.isCollect
                    binding.tvItemCollect.text = item.collectStr2

                    holder.itemView.setOnClickListener { onItemClick(item) }
                    // pos is captured at bind time; the row to rebind is looked up again in mList
                    // after the collect request returns.
                    binding.llItemCollect.setOnClickListener { onCollectItem(item, pos) }
                } else if (binding is AdapterItemHomeCourseTitleBinding) {
                    binding.tvItemTitle.text = item.title
                    holder.itemView.setOnClickListener { onItemMore() }
                }
            }

            override fun getItemViewType(pos: Int): Int {
                val item = getItem(pos)
                // A missing item counts as a title row, as does any row whose tempTag is
                // ITEM_TITLE; any other tempTag gives ITEM.
                return if (item != null && item.tempTag != ITEM_TITLE) ITEM else ITEM_TITLE
            }
        }
        bind.recyclerView.setAdapter(mAdapter)

        requestData()
    }

    private fun requestData() {
        CourseModel.courseRecommend {
            // The refresh spinner is stopped on every response, including the first load.
            bind.refreshLayout.finishRefresh()

            mList.clear()
            for (bean in it) {
                // Empty groups are skipped so that no title row appears without courses. For
                // example, groups A (2 courses), B (0) and C (1) give five rows: title A, two
                // courses, title C, one course.
                if (bean.list.size <= 0) continue

                mList.add(CourseBean.create(ITEM_TITLE, bean.title))
                mList.addAll(bean.list)
            }
            mAdapter.updateData(mList)
        }
    }

    fun onItemClick(item: CourseBean) {
        // The detail page opens only through the checkLogin callback, with the course id and look
        // mode.
        UserInfo.checkLogin(mAct) { MaterialCourseRecordDetailActivity.start(mAct, item.idStr, MaterialCourseRecordDetailActivity.TYPE_LOOK) }
    }

    fun onCollectItem(item: CourseBean, pos: Int) {
        UserInfo.checkLogin(mAct) {
            // The current collect value is sent, and the callback returns the new one.
            CourseModel.collect(item.idStr, item.collect, object : ICallBack<Int> {
                override fun onOk(collect: Int) {
                    item.collect = collect
                    // Every course row with the same id is updated and rebound. A course listed in
                    // two groups, say at rows 2 and 5, then shows the same state in both.
                    mList.forEachIndexed { index, bean ->
                        if (bean.tempTag != ITEM_TITLE && bean.idStr == item.idStr) {
                            bean.collect = collect
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

                override fun onErr(code: Int, msg: String?) {
                    // On failure only a log line is written, and the row keeps its old state.
                    LogUtils.e("$msg : $code")
                }
            })
        }
    }

    /**
     * Does nothing unless the host activity is MainActivity.
     */
    fun onItemMore(sortTag: String = "") {
        if (mAct is MainActivity) {
            // The static tab positions are set before the bottom tab switch, so they are already
            // in place when the category tab is shown.
            TabMaterialFragment.mTabPos = 1
            TabMaterialFragment.Companion.mTabChildPos = 1

            (mAct as MainActivity).selectedFenLeiTab(sortTag) // 底部切换到分类tab
        }
    }

    /**
     * Assigned in initData before the first requestData call; the refresh and collect callbacks
     * use it afterwards.
     */
    lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, ViewBinding>
}
