/*
 * Shows a paged list of courses from CourseModel.getCourseListByLook, grouped under a heading for
 * items updated today and a heading for older items, with a divider row between the groups.
 * initData builds the adapter and loads page 1, and the refresh and load-more listeners in
 * initListener change the page and header flags before calling requestData again. requestData
 * turns each response into display rows and tags every row with tempTag so the adapter can pick
 * its layout. It then replaces the list on page 1 or appends to it on later pages. The three has*
 * flags persist across pages, so each heading and the divider appear once in the whole list until
 * a refresh resets them.
 */
package com.elbetra.assistants.ui.material.course.study

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.home.MainActivity
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.utils.DateUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityStudyRecordBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse2Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse2LineBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse2TitleBinding

import java.util.ArrayList
import java.util.HashMap

class StudyRecordActivity : BaseViewBindingActivity<ActivityStudyRecordBinding>() {
    /**
     * Page number sent with the request; on 1 the adapter's data is replaced, and on any higher
     * value the new rows are appended.
     */
    private var page = 1
    /**
     * Set once the today heading has been emitted, and kept across later pages so the heading is
     * not repeated.
     */
    private var hasTodayTitle = false
    /**
     * Set once the divider between today's items and older items has been emitted.
     */
    private var hasLine = false
    /**
     * Set once the older-items heading has been emitted; together with hasTodayTitle it lets later
     * items skip the date comparison.
     */
    private var hasMoreTitle = false
    /**
     * Row kinds are stored in CourseBean.tempTag and returned as view types; onCreateViewBinding
     * maps 0 and 1 to their layouts and any other value to the course card.
     */
    private val ITEM_TITLE = 0
    private val ITEM_LINE = 1
    private val ITEM_DATE = 2
    private lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, ViewBinding>

    override fun initData() {
        super.initData()

        mAdapter =
            object : BaseViewBindingAdapter<CourseBean, ViewBinding>() {
                override fun getItemViewType(position: Int): Int {
                    val item = getItem(position)
                    // The view type is whatever requestData stored in tempTag, so every row handed
                    // to the adapter must have it set.
                    return item.tempTag
                }

                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ViewBinding {
                    if (viewType == ITEM_TITLE) {
                        return AdapterItemCourse2TitleBinding.inflate(inflater, parent, false)
                    }
                    if (viewType == ITEM_LINE) {
                        return AdapterItemCourse2LineBinding.inflate(inflater, parent, false)
                    }
                    return AdapterItemCourse2Binding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<ViewBinding>,
                    position: Int,
                    item: CourseBean
                ) {
                    val bind = holder.bind

                    // Divider rows match neither branch and get no binding.
                    if (bind is AdapterItemCourse2TitleBinding) {
                        bind.tvItemName.text = item.title
                    } else if (bind is AdapterItemCourse2Binding) {
                        GlideUtils.load(bind.ivItemImage, item.cover, R.mipmap.default_placeholder)
                        bind.tvItemName.text = item.title
                        // Both branches set every state view, because a recycled holder may still
                        // show the previous item's progress or text.
                        if (item.isStudyComplete) {
                            bind.tvItemState1.visibility = View.VISIBLE
                            bind.llItemState2.visibility = View.INVISIBLE
                            bind.pbItemProgress.progress = 0
                            bind.tvItemState2.text = ""
                        } else {
                            bind.tvItemState1.visibility = View.INVISIBLE
                            bind.llItemState2.visibility = View.VISIBLE
                            bind.pbItemProgress.progress = item.rate
                            bind.tvItemState2.text = item.studyProgress
                        }

                        holder.itemView.setOnClickListener {
                            MaterialCourseRecordDetailActivity.start(mAct, item.videoIdStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
                        }
                    }
                }
            }
        (bind.recyclerView).adapter = mAdapter
        requestData()
    }

    private fun requestData() {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["page_size"] = "20"
        map["sort"] = "1"
        CourseModel.getCourseListByLook(map) {
            // Both are finished whichever gesture started the request.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()

            val list = ArrayList<CourseBean>()
            val curYMD = DateUtils.getCurYMD()
            it.forEachIndexed { index, b ->
                if (hasTodayTitle && hasMoreTitle) {
                    b.tempTag = ITEM_DATE
                    list.add(b)
                } else {
                    val itemYMD = DateUtils.convertDate2String(b.updateTime, "yyyy-MM-dd")
                    if (curYMD == itemYMD) {
                        if (!hasTodayTitle) {
                            hasTodayTitle = true
                            // Inserted at the front of this page's rows. Example: today, today,
                            // yesterday builds [today heading, item, item, divider, older heading,
                            // item].
                            list.add(0, CourseBean.create(ITEM_TITLE, "今天"))
                        }
                    }else{
                        if (hasTodayTitle && !hasLine) { //今天更新完了，分界线
                            hasLine = true
                            list.add(CourseBean.create(ITEM_LINE, ""))
                        }
                        // With no today items at all, the divider is skipped and only this heading
                        // opens the list.
                        if (!hasMoreTitle) {
                            hasMoreTitle = true
                            list.add(CourseBean.create(ITEM_TITLE, "更早"))
                        }
                    }
                    b.tempTag = ITEM_DATE
                    list.add(b)
                }
            }
            // Page 1 comes from startup or pull-to-refresh, both with cleared flags, so replacing
            // the data keeps the headings consistent with the new rows.
            if (page == 1) {
                mAdapter.updateData(list)
            } else {
                mAdapter.addData(list)
            }
            // Checks the raw response, not the built rows; an empty later page only hides the
            // empty view and appends nothing.
            if (page == 1 && it.isEmpty()) {
                (bind.llEmptyPage).visibility = View.VISIBLE
            } else {
                (bind.llEmptyPage).visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            // the list is rebuilt from scratch, so the section headers must be added again
            hasTodayTitle = false
            hasLine = false
            hasMoreTitle = false
            requestData()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // Advanced before requesting, while the flags are kept so the next page continues the
            // current section.
            page++
            requestData()
        }

        bind.tvChoiceCourse.setOnClickListener {
            MainActivity.start(mAct, 3)
            finish()
        }
    }

    companion object {
        /**
         * Started without extras; the list depends only on the parameters built in requestData.
         */
        fun start(mAct: Context) {
            val intent = Intent(mAct, StudyRecordActivity::class.java)
            mAct.startActivity(intent)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityStudyRecordBinding {
        return ActivityStudyRecordBinding.inflate(inflater)
    }
}
