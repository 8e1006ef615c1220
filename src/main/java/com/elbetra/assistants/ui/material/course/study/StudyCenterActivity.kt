/*
 * Shows a study center screen with entry tiles and a list of at most two recently viewed courses.
 * Each onResume calls requestData, which asks CourseModel for page 1 with a page size of 2 and
 * hands the result to mAdapter. mAdapter is a lateinit assigned in initData, so requestData only
 * works once initData has run; touching it earlier throws. The tiles open the study record, bought
 * course, collected course and coupon screens, and the coupon tile stays hidden.
 */
package com.elbetra.assistants.ui.material.course.study

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.ui.material.course.CourseBuyActivity
import com.elbetra.assistants.ui.material.course.CourseCollectActivity
import com.elbetra.assistants.ui.material.course.CourseModel
import com.elbetra.assistants.ui.material.course.MaterialCourseRecordDetailActivity
import com.elbetra.assistants.ui.mine.pay.MyCouponActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityStudyCenterBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse2Binding

class StudyCenterActivity : BaseViewBindingActivity<ActivityStudyCenterBinding>() {
    companion object {
        fun start(mAct: Context) {
            mAct.startActivity(Intent(mAct, StudyCenterActivity::class.java))
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    private lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, AdapterItemCourse2Binding>
    override fun initData() {
        super.initData()
        mAdapter = object : BaseViewBindingAdapter<CourseBean, AdapterItemCourse2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemCourse2Binding {
                return AdapterItemCourse2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCourse2Binding>,
                position: Int,
                item: CourseBean
            ) {
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.cover,
                    com.dramerix.elbetra.assistant.R.mipmap.default_placeholder
                )

                holder.bind.tvItemName.text = item.title
                // Both branches set every state view, so a recycled holder never keeps the
                // previous course's progress or label; INVISIBLE keeps each row's layout space.
                if (item.isStudyComplete) {
                    holder.bind.tvItemState1.visibility = View.VISIBLE
                    holder.bind.llItemState2.visibility = View.INVISIBLE
                    holder.bind.pbItemProgress.progress = 0
                    holder.bind.tvItemState2.text = ""
                } else {
                    holder.bind.tvItemState1.visibility = View.INVISIBLE
                    holder.bind.llItemState2.visibility = View.VISIBLE
                    holder.bind.pbItemProgress.progress = item.rate
                    holder.bind.tvItemState2.text = item.studyProgress
                }
                // The divider is hidden only under the last visible row, which is the capped count
                // from getItemCount.
                holder.bind.itemLine.visibility =
                    if (position != itemCount - 1) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    MaterialCourseRecordDetailActivity.start(
                        mAct, item.videoIdStr, 121
                    )
                }
            }

            override fun getItemCount(): Int {
                // Caps the list at two rows whatever size the data has; e.g. five courses still
                // show two.
                return if (super.getItemCount() > 2) 2 else super.getItemCount()
            }

        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun requestData() {
        val params = HashMap<String, String>()
        params["page"] = "1"
        params["page_size"] = "2"

        // Each call replaces the adapter data with the returned list, so repeated resumes do not
        // pile up rows.
        CourseModel.getCourseListByLook(params) {
            mAdapter.updateData(it)
        }
    }

    override fun initListener() {
        super.initListener()
        bind.flCourseStudy.setOnClickListener {
            StudyRecordActivity.start(mAct)
        }
        bind.flCourseBuy.setOnClickListener {
            CourseBuyActivity.start(mAct)
        }
        bind.flCourseCollect.setOnClickListener {
            CourseCollectActivity.start(mAct)
        }
        bind.flMyCoupon.setOnClickListener {
            MyCouponActivity.start(mAct)
        }
        // The coupon tile keeps its click handler but is hidden; INVISIBLE still holds its place
        // in the layout.
        bind.flMyCoupon.visibility = View.INVISIBLE
    }

    /**
     * Refreshing on every resume updates progress after returning from a course detail screen.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityStudyCenterBinding {
        return ActivityStudyCenterBinding.inflate(inflater);
    }
}
