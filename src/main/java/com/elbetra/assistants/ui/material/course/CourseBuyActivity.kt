/*
 * Shows the user's purchased courses in a paged list with pull-to-refresh. initData builds the row
 * adapter, attaches it to the recycler view and loads the first page. initListener wires refresh
 * to reset page to 1 and load-more to advance it, and both call requestData. requestData sends
 * page, page_size 20 and sort 1 to CourseModel.getCourseListByBuy. Its callback stops both
 * spinners, passes the rows to the adapter and shows the empty view when the adapter holds
 * nothing.
 */
package com.elbetra.assistants.ui.material.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityCourseBuyBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourseBuyBinding

/**
 * 已购课程
 */
class CourseBuyActivity : BaseViewBindingActivity<ActivityCourseBuyBinding>() {

    companion object {
        fun start(mAct: Context) {
            mAct.startActivity(Intent(mAct, CourseBuyActivity::class.java))
        }
    }

    /**
     * Created in initData before requestData first runs, because requestData's callback writes
     * into it and must not run before it exists.
     */
    private lateinit var mAdapter: ViewBindingAdapter<CourseBean, AdapterItemCourseBuyBinding>
    override fun initData() {
        super.initData()
        mAdapter = object :
            ViewBindingAdapter<CourseBean, AdapterItemCourseBuyBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemCourseBuyBinding {
                return AdapterItemCourseBuyBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCourseBuyBinding>,
                position: Int,
                item: CourseBean
            ) {
                holder.bind.apply {
                    textOrders.text = item.orderId
                    textDate.text = "购买时间:" + item.createTime
                    textMemberPayment.text = item.priceStr1
                    textMoney.text = item.priceStr1
                    cvItemImage.isVisible = true
                    tvItemName.text = item.title
                    tvItemTypeName.text = item.typeName
                    GlideUtils.load(ivItemImage, item.cover, R.mipmap.default_placeholder)
                }
                holder.itemView.setOnClickListener {
                    // Each row opens the detail screen by the course's videoIdStr in TYPE_LOOK
                    // mode, which is the same target the collection list uses.
                    MaterialCourseRecordDetailActivity.start(mAct, item.videoIdStr, MaterialCourseRecordDetailActivity.TYPE_LOOK)
                }
            }
        }
        getBind().recyclerView.adapter = mAdapter
        requestData()
    }

    /**
     * Page counter shared by requestData and both refresh listeners. It starts at 1, so the first
     * load asks for page 1.
     */
    private var page = 1
    private fun requestData(){
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["page_size"] = "20"
        params["sort"] = "1"
        CourseModel.getCourseListByBuy(params) {
            // Both finish calls run on every response, whichever gesture started the request, so
            // neither spinner is left running.
            getBind().refreshLayout.finishRefresh()
            getBind().refreshLayout.finishLoadMore()
            // The value of page when the callback runs picks the path. Page 1 goes to updateData
            // and any later page goes to addData, which is why refresh sets page back to 1 before
            // it requests.
            if (page == 1){
                mAdapter.updateData(it)
            }else{
                mAdapter.addData(it)
            }
            if (mAdapter.isEmpty()){
                getBind().llEmptyPage.isVisible = true
            }else{
                getBind().llEmptyPage.isGone = true
            }
        }
    }

    override fun initListener() {
        super.initListener()
        getBind().refreshLayout.setBackgroundColor(ColorUtils.colorF6f6f6)
        // Load-more is not triggered while the rows don't fill the screen, so a short first page
        // does not fetch page 2 at once.
        getBind().refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        getBind().refreshLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        getBind().refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the first load-more fetches page 2.
            page++
            requestData()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCourseBuyBinding =
        ActivityCourseBuyBinding.inflate(inflater)
}
