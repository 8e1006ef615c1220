/*
 * Shows a filterable, paged list of courses below a horizontal row of category tabs. initData
 * builds the tab and course adapters, wires the three filter headers, then loads the tags. When
 * the tags arrive, a leading entry is inserted and a tab is selected, which sends the first course
 * request. Tab clicks, popup picks, pull-to-refresh, load-more and taps on the empty view all end
 * in requestCourse. It sends the current page, tab id and three filter ids, then replaces or
 * appends rows depending on page. The selected tab id lives in the companion object, so start must
 * set it before launch for a tab to be preselected.
 */
package com.elbetra.assistants.ui.material.course

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.course.study.StudyCenterActivity
import com.elbetra.assistants.ui.view.popuwindow.MyPopupCallBack
import com.elbetra.assistants.utils.glide.GlideUtils
import com.lxj.xpopup1.XPopup
import com.lxj.xpopup1.core.BasePopupView
import com.lxj.xpopup1.enums.PopupPosition
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityCourseSearchBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse1Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemTab3Binding

class CourseSearchActivity :
    BaseViewBindingActivity<ActivityCourseSearchBinding>() {
    companion object {
        /**
         * Kept in the companion object, so it outlives the activity and is shared by every
         * instance; the tab adapter reads it through getCurTabId to decide which tab is
         * highlighted.
         */
        private var curTabId = ""
        fun getCurTabId(): String {
            return curTabId
        }

        fun setCurTabId(id: String) {
            this.curTabId = id
        }

        /**
         * Stores the tab id before launching, so requestTag can select that tab once the tags
         * load.
         */
        fun start(mAct: Context, id: String = "") {
            this.setCurTabId(id)
            mAct.startActivity(Intent(mAct, CourseSearchActivity::class.java))
        }
    }

    private lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, AdapterItemCourse1Binding>
    private lateinit var mTabAdapter: BaseViewBindingAdapter<MaterialBean, AdapterItemTab3Binding>

    /**
     * One-based page index: page 1 replaces the list and any higher page appends to it.
     */
    private var page = 1

    /**
     * These three filter ids go into every course request unchanged and are handed to the popup
     * each time it opens.
     */
    private var courseDiff = ""
    private var courseType = ""
    private var courseSort = ""


    override fun initData() {
        super.initData()
        initTabView()
        initRecyclerview()
        initChoiceType()
        requestTag()
    }

    /**
     * Each header toggles its own arrow icon and opens the popup with index 0, 1 or 2; the popup
     * callback uses the same index to decide whether courseDiff, courseType or courseSort is
     * updated.
     */
    private fun initChoiceType() {
        resetChoice()
        bind.llChoiceVip.setOnClickListener {
            bind.ivChoiceVip.isSelected = !bind.ivChoiceVip.isSelected
            showChoiceTypePopup(0)
        }
        bind.llChoiceType.setOnClickListener {
            bind.ivChoiceType.isSelected = !bind.ivChoiceType.isSelected
            showChoiceTypePopup(1)
        }
        bind.llChoiceSort.setOnClickListener {
            bind.ivChoiceSort.isSelected = !bind.ivChoiceSort.isSelected
            showChoiceTypePopup(2)
        }
    }

    private fun showChoiceTypePopup(choiceType: Int) {
        // isDestroyOnDismiss means a new popup is built on every header click, and any dismissal
        // resets the arrow icons through resetChoice.
        XPopup.Builder(mAct)
            .atView(bind.llTab)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .enableDrag(false)
            .popupPosition(PopupPosition.Bottom) // 手动指定弹窗的位置
            .offsetX(0)
            .offsetY(-3)
            .setPopupCallback(object : MyPopupCallBack() {
                override fun onDismiss(popupView: BasePopupView) {
                    resetChoice()
                }
            })
            .asCustom(
                CourseChoiceTypePopup(
                    mAct, choiceType,
                    courseDiff, courseSort, courseType
                ) { type, id, name ->
                    when (type) {
                        // Any type other than 0 or 1 falls to the sort branch, so an unexpected
                        // index overwrites courseSort.
                        0 -> {
                            this.courseDiff = id
                            bind.tvChoiceVip.isSelected = true
                            bind.tvChoiceVip.text = name
                        }

                        1 -> {
                            this.courseType = id
                            bind.tvChoiceType.isSelected = true
                            bind.tvChoiceType.text = name
                        }

                        else -> {
                            this.courseSort = id
                            bind.tvChoiceSort.isSelected = true
                            bind.tvChoiceSort.text = name
                        }
                    }
                    // Reselecting the current tab reloads from page 1 with the new filter applied.
                    onClickTabSelectItem(curTabId)
                }
            ).show()
    }

    /**
     * Clears only the arrow icons; the header labels keep their selected state and chosen text.
     */
    private fun resetChoice() {
        bind.ivChoiceVip.isSelected = false
        bind.ivChoiceType.isSelected = false
        bind.ivChoiceSort.isSelected = false
    }

    private fun initTabView() {
        mTabAdapter = object :
            ViewBindingAdapter<MaterialBean, AdapterItemTab3Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemTab3Binding {
                return AdapterItemTab3Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemTab3Binding>,
                position: Int,
                item: MaterialBean
            ) {
                holder.bind.tvItemName.text = item.name
                // The highlight is computed from the shared tab id at bind time, so changing that
                // id only shows once the adapter rebinds.
                if (getCurTabId() == item.id) {
                    holder.bind.tvItemFlag.visibility = View.VISIBLE
                    holder.bind.tvItemName.paint.isFakeBoldText = true
                    holder.itemView.isSelected = true
                } else {
                    holder.bind.tvItemFlag.visibility = View.INVISIBLE
                    holder.bind.tvItemName.paint.isFakeBoldText = false
                    holder.itemView.isSelected = false
                }
                holder.itemView.setOnClickListener {
                    onClickTabSelectItem(item.id)
                }
            }
        }
        bind.tabLayout.adapter = mTabAdapter
    }

    /**
     * Shared entry point for tab clicks, popup picks and the initial tag load.
     */
    private fun onClickTabSelectItem(id: String) {
        curTabId = id
        // A new filter always starts from the first page
        page = 1
        // Rebinds every tab so the old tab loses its flag and bold text and the new one gains
        // them.
        mTabAdapter.notifyAllItem()
        requestCourse()
    }

    private fun initRecyclerview() {
        mAdapter = object :
            BaseViewBindingAdapter<CourseBean, AdapterItemCourse1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemCourse1Binding {
                return AdapterItemCourse1Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCourse1Binding>,
                position: Int,
                item: CourseBean
            ) {
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.cover,
                    R.mipmap.default_placeholder
                )
                holder.bind.tvItemName.text = item.title
                holder.bind.tvDownNum.text = item.getStudyStr()
                holder.bind.tvCreatorName.text = item.creatorName
                holder.bind.tvItemPrice.text = item.getPriceStr1()
                holder.itemView.setOnClickListener {
                    MaterialCourseRecordDetailActivity.start(mAct, item.getIdStr(), 121)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun requestTag() {
        // The reply list is modified in place: a leading "all courses" entry goes in at index 0
        // before it reaches the adapter.
        MaterialModel.getMaterialType(
            MaterialModel.getCourseTag(),
        ) { list ->
            list.add(0, MaterialBean("", "全部课程"))
            mTabAdapter.updateData(list)
            // After the insert the list is never empty, so an empty saved id selects list[0], the
            // inserted entry; a saved id is reused as-is, even if no tab has it.
            if (TextUtils.isEmpty(curTabId)) {
                if (list.size > 0) {
                    onClickTabSelectItem(list[0].id)
                } else {
                    onClickTabSelectItem(curTabId)
                }
            } else {
                onClickTabSelectItem(curTabId)
            }
        }
    }


    private fun requestCourse() {
        // For example, the second load-more after a refresh sends page=3 with page_size=20 and the
        // current tab and filter ids.
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["page_size"] = "20"
        map["cid"] = curTabId
        map["sort"] = courseSort
        map["difficulty"] = courseDiff
        map["type"] = courseType
        CourseModel.getCourseListBySearch(map) {
            // The same callback serves refresh, load-more and tab changes, so both indicators are
            // finished each time and whichever is not running is unaffected.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // Page 1 replaces the rows, so a tab or filter change never mixes old results with new
            // ones.
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            // An empty later page (what a failed load-more reports) steps the page back, so the
            // next load-more asks for it again.
            if (page > 1 && it.isEmpty()) {
                page--
            }

            // The empty view depends on the adapter's total rows, not on this reply, so an empty
            // later page leaves the earlier rows visible without showing it.
            bind.llEmptyPage.visibility = if (mAdapter.isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            bind.tvEmptyPage.text = "暂无课程数据"
        }
    }

    override fun initListener() {
        super.initListener()
        bind.ivBack.setOnClickListener { finish() }
        bind.rlSearch.setOnClickListener {
            CourseSearchTextActivity.start(
                mAct,
            )
        }
        bind.ivCourseCenter.setOnClickListener {
            StudyCenterActivity.start(mAct)
        }
        // Load-more cannot start while the rows do not fill the screen.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            requestCourse()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; requestCourse steps it back when that page
            // comes back empty.
            page += 1
            requestCourse()
        }
        // Tapping the empty view retries from the first page with the current tab and filters.
        bind.llEmptyPage.setOnClickListener {
            this.page = 1
            requestCourse()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCourseSearchBinding {
        return ActivityCourseSearchBinding.inflate(inflater)
    }
}
