/*
 * Shows the user's promotion income totals and a paged list of income records that can be filtered
 * by a date range. initData fills the three totals from UserInfo, builds the list adapter and
 * loads the first page. Loading more, tapping the empty view and picking dates all go through
 * requestWithdrawLog. That request reads the shared fields page, type, mStartTime and mEndTime.
 * When page is 1 the result replaces the list; on any later page it is appended.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.InviteIncomeBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.mine.team.DatePickerDialog1
import com.elbetra.assistants.utils.DateUtils
import com.elbetra.assistants.utils.LogUtils
import com.faceunity.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dramerix.elbetra.assistant.databinding.ActivityPromotionIncomeBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemPromotionIncomeBinding

/**
 * 推广下级收益
 */
class PromotionIncomeActivity: BaseViewBindingActivity<ActivityPromotionIncomeBinding>(),OnLoadMoreListener {
    /*** 日期选择器 */
    private var datePickerDialog: DatePickerDialog1? = null
    /**
     * 1-based page number sent with every request. Tapping the empty view and choosing dates reset
     * it to 1, and load more increments it.
     */
    var page = 1
    /**
     * Sent unchanged as the "type" parameter; nothing in this class changes it.
     */
    var type = 1
    /**
     * mStartTime and mEndTime stay empty until a range is picked. They are sent as raw strings and
     * become empty again when the dialog returns an empty start.
     */
    var mStartTime = ""
    var mEndTime = ""
    override fun getStatesBarColor(): Int {
        return R.color.color_f0f2f1
    }
    override fun initData() {
        super.initData()
        // The three totals are read once here and are not refreshed by later list requests.
        bind.tvWithdrawAmount.text = UserInfo.getUserAccount().promotionSettlement.toString()
        bind.tvAmount.text = UserInfo.getUserAccount().promotionLock.toString()
        bind.tvAllAmount.text = UserInfo.getUserAccount().myBackIncome.toString()
        // Must run before requestWithdrawLog, because the request callback uses the lateinit
        // adapter.
        initRecyclerView()
        requestWithdrawLog()
    }
    //列表
    private lateinit var adapter:ViewBindingAdapter<InviteIncomeBean,AdapterItemPromotionIncomeBinding>
    private fun initRecyclerView() {
        // Each row copies InviteIncomeBean fields straight into the views. stateColor sets both
        // the background of tvItemState1 and the text colour of tvItemState2.
        adapter = object :ViewBindingAdapter<InviteIncomeBean,AdapterItemPromotionIncomeBinding>(){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemPromotionIncomeBinding {
                return AdapterItemPromotionIncomeBinding.inflate(inflater,parent,false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemPromotionIncomeBinding>,
                position: Int,
                item: InviteIncomeBean
            ) {
                //编号
                holder.bind.tvItemId.text = item.idStr
                //状态
                holder.bind.tvItemState1.getDelegate().setBackgroundColor(item.stateColor)
                holder.bind.tvItemState2.setTextColor(item.stateColor)
                holder.bind.tvItemState2.text = item.stateText
                //用户信息
                holder.bind.tvItemPhone.text = item.phoneDesc
                holder.bind.tvItemDesc.text = item.desc
                holder.bind.tvItemTime.text = item.time
            }

        }
        bind.recyclerView.adapter = adapter
        // Pull-to-refresh is off, so only load more can trigger paging, through onLoadMore on this
        // activity.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setOnLoadMoreListener(this)
    }
    /*** 请求推广收益记录 */
    private fun requestWithdrawLog() {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        // Page size is fixed at 20, so page 3 asks for records 41 to 60.
        params["pageSize"] = "20"
        params["type"] = type.toString()
        params["startTime"] = mStartTime
        params["endTime"] = mEndTime
        showLoadingDialog("加载中...")
        // The callback ends the load-more animation and closes the loading dialog before it
        // updates the list.
        WalletModel.getPromotionIncomeLog(params) {
            bind.refreshLayout.finishLoadMore()
            dismissLoadingDialog()
            LogUtils.e("it ${it.size}")
            if (page == 1){
                adapter.updateData(it)
            }else{
                adapter.addData(it)
            }
            val isEmpty = adapter.isEmpty()
            // When the list is empty, load more is blocked for content shorter than the screen and
            // the empty view shows. Tapping the empty view reloads page 1.
            bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(!isEmpty)
            if (isEmpty){
                bind.emptyView.llEmptyPage.visibility = View.VISIBLE
            }else{
                bind.emptyView.llEmptyPage.visibility = View.GONE
            }
        }
    }
    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.emptyView.llEmptyPage.setOnClickListener {
            page = 1
            requestWithdrawLog()
        }
        //初始化选择日期状态
        resetChoice()
        //开启选择日期
        bind.llChoiceDate.setOnClickListener {
            // Flips the arrow indicator while the dialog is open; the dismiss listener sets it
            // back to unselected.
            bind.ivChoiceDate.isSelected = !bind.ivChoiceDate.isSelected
            showChoiceDateDialog()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityPromotionIncomeBinding {
        return ActivityPromotionIncomeBinding.inflate(inflater)
    }

    companion object{
        @JvmStatic
        fun start(activity:BaseActivity){
            activity.startActivity(Intent(activity,PromotionIncomeActivity::class.java))
        }
    }

    private fun showChoiceDateDialog() {
        // The dialog is built once and then reused, so its result and dismiss listeners are
        // attached only a single time.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog1(mAct, "请选择订单日期", object : DatePickerDialog1.IDatePickerDialogListener {
                @SuppressLint("SetTextI18n")
                override fun onResult(startTime: String, endTime: String) {
                    mStartTime = startTime
                    mEndTime = endTime
                    resetChoice()
                    // An empty start time means the filter was cleared, so the label goes back to
                    // its prompt.
                    if (startTime.isEmpty()) {
                        bind.tvChoiceDate.isSelected = false
                        bind.tvChoiceDate.text = "选择订单日期"
                    } else {
                        // Only the label shows dates formatted as yyyy-MM-dd; the request keeps
                        // the raw strings.
                        val timeStart = DateUtils.convertDate2String(startTime, "yyyy-MM-dd")
                        val timeEnd = DateUtils.convertDate2String(endTime, "yyyy-MM-dd")
                        bind.tvChoiceDate.isSelected = true
                        bind.tvChoiceDate.text = "$timeStart   -   $timeEnd"
                    }
                    // A new range restarts at page 1, so its results replace the list instead of
                    // being appended.
                    page = 1
                    requestWithdrawLog()
                }

            })
            datePickerDialog?.setOnDismissListener { resetChoice() }
        }
        datePickerDialog?.show()
    }
    private fun resetChoice() {
        bind.ivChoice1.isSelected = false
        bind.ivChoiceDate.isSelected = false
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incrementing before the request makes the callback append, because page is no longer 1.
        page++
        requestWithdrawLog()
    }
}
