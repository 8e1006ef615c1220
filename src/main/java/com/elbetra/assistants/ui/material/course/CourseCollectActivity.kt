/*
 * Lists the user's collected courses with paging, pull-to-refresh and an edit mode for removing
 * several at once. The isEdit flag is toggled from the title bar. It decides whether each row
 * shows its checkbox and whether a row tap toggles selection or opens the course detail. Selection
 * lives in each CourseBean's isSelect field, and the row checkboxes, the select-all control
 * llCheckbox and updateCheckbox keep those flags and the select-all state in step. The delete
 * button gathers the selected idStr values and sends them to CourseModel.delCollect. On success
 * the screen leaves edit mode and reloads from page 1.
 */
package com.elbetra.assistants.ui.material.course

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityCourseCollectBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourse1CheckBinding

/**
 * 我的收藏
 */
class CourseCollectActivity : BaseViewBindingActivity<ActivityCourseCollectBinding>() {

    companion object {
        fun start(mAct: Context) {
            mAct.startActivity(Intent(mAct, CourseCollectActivity::class.java))
        }
    }

    private lateinit var mAdapter: BaseViewBindingAdapter<CourseBean, AdapterItemCourse1CheckBinding>
    override fun initData() {
        super.initData()
        mAdapter = object :
            BaseViewBindingAdapter<CourseBean, AdapterItemCourse1CheckBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemCourse1CheckBinding {
                return AdapterItemCourse1CheckBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCourse1CheckBinding>,
                position: Int,
                item: CourseBean
            ) {
                holder.bind.apply {
                    GlideUtils.load(ivItemImage, item.cover, R.mipmap.default_placeholder)
                    tvItemName.text = item.title
                    tvDownNum.text = item.studyStr
                    tvCreatorName.text = item.creatorName
                    tvItemPrice.text = item.priceStr1
                }
                // Visibility follows the activity's isEdit, so every row must be rebound through
                // notifyAllItem whenever isEdit changes.
                holder.bind.ivCheckbox.isVisible = isEdit
                holder.bind.ivCheckbox.isSelected = item.isSelect
                holder.itemView.setOnClickListener {
                    // In edit mode a row tap is forwarded to the checkbox, so both go through the
                    // same toggle below.
                    if (isEdit){
                        holder.bind.ivCheckbox.callOnClick()
                    }else{
                        MaterialCourseRecordDetailActivity.start(mAct, item.videoIdStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
                    }
                }
                holder.bind.ivCheckbox.setOnClickListener {
                    // Flips the flag on the bean itself and rebinds this row so the checkbox shows
                    // the new state. It then recomputes select-all, because one unchecked bean
                    // clears it.
                    item.isSelect = !item.isSelect
                    notifyItemChanged(position)
                    updateCheckbox()
                }
            }
        }
        getBind().recyclerView.adapter = mAdapter
        requestData()
    }

    private var page = 1
    private fun requestData(){
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["page_size"] = "20"
        params["sort"] = "1"
        CourseModel.getCourseListByCollect(params){
            getBind().refreshLayout.finishRefresh()
            getBind().refreshLayout.finishLoadMore()
            // Page 1 goes to updateData and later pages go to addData. Afterwards updateCheckbox
            // recomputes select-all against whatever rows the adapter now holds.
            if (page == 1){
                mAdapter.updateData(it)
            }else{
                mAdapter.addData(it)
            }
            updateCheckbox()
            if (mAdapter.isEmpty()){
                getBind().llEmptyPage.isVisible = true
            }else{
                getBind().llEmptyPage.isGone = true
            }
        }
    }

    /**
     * Read by the adapter's onBindHolder. It starts false, so the list first opens in browse mode
     * with checkboxes hidden.
     */
    private var isEdit = false
    override fun onTitleRightClick() {
        isEdit = !isEdit
        getBind().commTitleView.setRightText(if (isEdit)"完成" else "管理")
        // isInvisible hides the bottom bar but keeps its space in the layout.
        getBind().flBotttom.isInvisible = !isEdit
        mAdapter.notifyAllItem()
    }

    override fun initListener() {
        super.initListener()
        getBind().refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        getBind().refreshLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        getBind().refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }
        getBind().tvEmptyPage.text = "暂无收藏记录"

        getBind().llCheckbox.setOnClickListener {
            // The control flips first, then its new state is copied into every loaded bean.
            // Select-all therefore marks only rows already fetched, not later pages.
            getBind().llCheckbox.isSelected = !getBind().llCheckbox.isSelected
            mAdapter.data.forEach {
                it.isSelect = getBind().llCheckbox.isSelected
            }
            mAdapter.notifyAllItem()
        }
        getBind().tvCancel.setOnClickListener {
            val ids = ArrayList<String>()
            // Only beans whose isSelect is true contribute their idStr to the delete request.
            mAdapter.data.forEach {
                if (it.isSelect){
                    ids.add(it.idStr)
                }
            }
            CourseModel.delCollect(ids, object : ICallBack<Int> {
                override fun onOk(t: Int) {
                    // Leaves edit mode by resetting isEdit, the title text and the bottom bar
                    // directly, mirroring onTitleRightClick switching back. It then reloads from
                    // page 1.
                    isEdit = false
                    getBind().commTitleView.setRightText("管理")
                    getBind().flBotttom.isInvisible = true
                    page = 1
                    requestData()
                }

                override fun onErr(code: Int, msg: String?) {
                    // Shows the failure message followed by its code.
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }
    }

    /**
     * 更新全选按钮
     */
    private fun updateCheckbox() {
        // Starts true and drops to false at the first unselected bean. With no beans the loop
        // never runs, so the select-all control ends up selected.
        var allCheck = true
        for (course in mAdapter.data) {
            if (!course.isSelect){
                allCheck = false
                break
            }
        }
        getBind().llCheckbox.isSelected = allCheck
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCourseCollectBinding =
        ActivityCourseCollectBinding.inflate(inflater)
}
