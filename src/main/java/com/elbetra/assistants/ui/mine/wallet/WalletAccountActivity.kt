/*
 * Shows the user's wallet: balances read from the cached UserInfo account, plus a paged withdrawal
 * log filtered by type and date range. initData fills the balances, checks real-name verification,
 * sets up a load-more-only refresh layout and loads page 1, while initListener wires navigation,
 * withdrawal and the two filter dialogs. The fields type, page, mStartTime and mEndTime are shared
 * state read by requestWithdrawLog, so each filter change sets them and resets page to 1 before
 * requesting, and onLoadMore only increments page. Withdrawal is gated on verification, and
 * returning from a successful withdrawal reloads the account and the log.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.UserAccountBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.bean.UserVerifyBean
import com.elbetra.assistants.model.bean.WithdrawLogBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.info.AccountVerifyActivity
import com.elbetra.assistants.ui.mine.team.DatePickerDialog1
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.DateUtils
import com.faceunity.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dramerix.elbetra.assistant.databinding.ActivityWalletAccountBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemWithdrawLogBinding

import retrofit2.Call

class WalletAccountActivity : BaseViewBindingActivity<ActivityWalletAccountBinding>(), OnLoadMoreListener {

    var type: Int = 0     //0全部 审核中 : 1成功 :3 失败 : 4

    /**
     * Starts at 1; requestWithdrawLog replaces the list when page is 1 and appends for any later
     * page.
     */
    var page: Int = 1
    /**
     * An empty start and end time mean no date filter; both are set together by the date dialog.
     */
    var mStartTime: String = ""
    var mEndTime: String = ""

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        initVerify()
        initAccount()
        // Pull-to-refresh is off, so page changes only through onLoadMore or the filter and retry
        // handlers; load-more is also kept off while the first page does not fill the screen.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnLoadMoreListener(this)
        initRecyclerView()
    }

    private fun initVerify() {
        // Skips the request when the cached state is already verified; otherwise it fetches,
        // caches the result and shows the dialog only if the user is still unverified.
        if (UserInfo.isUserVerify()) return
        MeModel.getUserVerify(object : BaseCallBack<UserVerifyBean>() {
            override fun onOk(code: Int, msg: String, t: UserVerifyBean) {
                UserInfo.setUserVerifyBean(t)
                if (UserInfo.isUserVerify()) return
                showVerifyDialog()
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<UserVerifyBean>>) {
                super.onErr(code, msg, call)
                // A failed check is treated like an unverified user, so the blocking dialog
                // appears on network errors too.
                showVerifyDialog()
            }
        })
    }

    private fun showVerifyDialog() {
        val dialog = CommDialog(
            mAct,
            "完成实名认证提醒",
            "根据国家相关规定，请您完成实名认证相关授权，该信息仅用于实名认证，不会泄露给任何第三方，请放心认证",
            "去认证"
        )
            .setDialogOkListener {
                AccountVerifyActivity.start(mAct)
            }
            .setDialogCancelListener {
                finish()
            }
        // Touching outside and pressing back are both disabled, so the user must either open
        // verification or leave the screen through cancel.
        dialog.apply {
            setCustomCanceledOnTouchOutside(false)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

    private fun initAccount() {
        // Reads only the UserInfo cache with no request, so these values are as fresh as the last
        // setUserAccount call, such as the one in onActivityResult.
        bind.tvWithdrawAmount.text = UserInfo.getUserAccount().withdrawBalance.toString()
        bind.tvAllAmount.text = UserInfo.getUserAccount().allMoney.toString()
        bind.tvAllWithdrawAmount.text = UserInfo.getUserAccount().withdrawSum.toString()
        bind.tvWaitWithdrawAmount.text = UserInfo.getUserAccount().lockMany.toString()

        bind.tvPromotionAccount.text = UserInfo.getUserAccount().myBackIncome.toString()
        // These two values are assigned as they are, while the other fields are converted with
        // toString.
        bind.tvPromotionNewAddAccount.text = UserInfo.getUserAccount().promotionNewAddAccount

        bind.tvMaterialAccount.text = UserInfo.getUserAccount().myResIncome.toString()
        bind.tvMaterialNewAddAccount.text = UserInfo.getUserAccount().materialNewAddAccount
    }

    private lateinit var mAdapter: ViewBindingAdapter<WithdrawLogBean, AdapterItemWithdrawLogBinding>

    private fun initRecyclerView() {
        // Resolved once outside the adapter so every bind reuses the same color.
        val fafafaColor = ColorUtils.getColor(R.color.color_fafafa)
        mAdapter = object : ViewBindingAdapter<WithdrawLogBean, AdapterItemWithdrawLogBinding>() {

            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemWithdrawLogBinding {
                return AdapterItemWithdrawLogBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemWithdrawLogBinding>,
                position: Int,
                item: WithdrawLogBean
            ) {
                holder.bind.tvItemTime.text = item.time
                holder.bind.ivItemImage.setImageResource(item.getStateImage())
                holder.bind.tvItemAccount.text = item.getWithdrawAmountStr()
                // INVISIBLE keeps the error area's space reserved in the row instead of collapsing
                // it.
                holder.bind.llErr.visibility = if (item.isErr()) View.VISIBLE else View.INVISIBLE
                holder.bind.tvErr.text = item.result
                // Rows alternate: even positions use Color.WHITE (0xFFFFFFFF), and odd
                // positions use color_fafafa.
                holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.WHITE else fafafaColor)
            }
        }
        bind.recyclerView.adapter = mAdapter
        bind.emptyView.tvEmptyPage.text = "暂无数据"
        // The first request uses page 1, type 0 and empty dates.
        requestWithdrawLog()
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        // Tapping the empty placeholder retries from page 1 with the current filters.
        bind.emptyView.llEmptyPage.setOnClickListener {
            page = 1
            requestWithdrawLog()
        }
        bind.flMaterial.setOnClickListener {
            MaterialIncomeActivity.start(mAct)
        }

        bind.flPromotion.visibility = View.VISIBLE
        bind.flPromotion.setOnClickListener {
            PromotionCenterActivity.start(mAct)
        }

        bind.ivWithdraw.setOnClickListener {
            if (UserInfo.isUserVerify()) {
                // Started for a result so that onActivityResult can refresh the balances after a
                // withdrawal.
                WithdrawActivity.start(mAct, WithdrawActivity.REQUEST_CODE)
            } else {
                // Re-runs the check, which fetches the verification state again and shows the
                // blocking dialog if still unverified.
                initVerify()
            }
        }

        // The arrow icons toggle as their dialog opens, and both the result and dismiss handlers
        // clear them again.
        resetChoice()
        bind.llChoice1.setOnClickListener {
            bind.ivChoice1.isSelected = !bind.ivChoice1.isSelected
            showChoice1Dialog()
        }
        bind.llChoiceDate.setOnClickListener {
            bind.ivChoiceDate.isSelected = !bind.ivChoiceDate.isSelected
            showChoiceDateDialog()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityWalletAccountBinding {
        return ActivityWalletAccountBinding.inflate(inflater)
    }

    /**
     * Created once and reused, so the listeners are registered only on first creation and the
     * picker keeps its state between openings.
     */
    private var datePickerDialog: DatePickerDialog1? = null
    private fun showChoiceDateDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog1(
                mAct,
                "请选择提现日期",
                object : DatePickerDialog1.IDatePickerDialogListener {
                    @SuppressLint("SetTextI18n")
                    override fun onResult(startTime: String, endTime: String) {

                        // The raw picker strings are stored for the request; the locals below
                        // shadow these fields and only format the label.
                        mStartTime = startTime
                        mEndTime = endTime
                        resetChoice()

                        // An empty start time means the range was cleared: the label is reset and
                        // the now-empty fields drop the date filter.
                        if (startTime.isEmpty()) {
                            bind.tvChoiceDate.text = "选择提现日期"
                        } else {
                            val mStartTime =
                                DateUtils.convertDate2String(startTime, "yyyy-MM-dd")
                            val mEndTime =
                                DateUtils.convertDate2String(endTime, "yyyy-MM-dd")
                            bind.tvChoiceDate.text = "$mStartTime 至 $mEndTime"
                        }

                        page = 1
                        requestWithdrawLog()
                    }
                })
            datePickerDialog?.setOnDismissListener {
                resetChoice()
            }
        }
        datePickerDialog?.show()
    }

    private fun showChoice1Dialog() {
        // A new dialog is built each time, seeded with the current type so it can show the active
        // choice.
        val dialog = ChoiceWithdrawLogTypeDialog(mAct, type)
            .setDialogOkListener {
                // For example, choosing 3 sets the label to the success text and reloads page 1
                // with type "3".
                type = it as Int
                resetChoice()
                bind.tvChoice1.text = when (type) {
                    1 -> "审核中"
                    3 -> "提现成功"
                    4 -> "提现失败"
                    else -> "全部类型"
                }
                page = 1
                requestWithdrawLog()
            }
        dialog.setDialogDismissListener {
            resetChoice()
        }
        dialog.show()
    }

    private fun resetChoice() {
        bind.ivChoice1.isSelected = false
        bind.ivChoiceDate.isSelected = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a withdrawal (WithdrawActivity.REQUEST_CODE, passed to its start), the
        // cached account is reloaded and the log starts again from page 1.
        if (requestCode == WithdrawActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The account request is asynchronous, and the log reload below is issued without
            // waiting for it.
            MeModel.getUserAccount(object : BaseCallBack<UserAccountBean>() {
                override fun onOk(code: Int, msg: String, t: UserAccountBean) {
                    UserInfo.setUserAccount(t)
                    initAccount()
                }
            })
            page = 1
            requestWithdrawLog()
        } else if (requestCode == AccountVerifyActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // After verification returns, the state is checked again and the dialog shows only if
            // the user is still unverified.
            initVerify()
        }
    }


    private fun requestWithdrawLog() {
        // The type is sent as a string, for example page 2, type "4" and empty dates. The callback
        // first stops the load-more animation, then replaces or appends rows depending on the
        // current page.
        WalletModel.getWithdrawLog(page, type.toString(), mStartTime, mEndTime) {
            bind.refreshLayout.finishLoadMore()
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            // The empty view depends on the adapter's total content, so an empty later page leaves
            // the existing rows shown.
            if (mAdapter.isEmpty()) {
                bind.emptyView.llEmptyPage.visibility = View.VISIBLE
            } else {
                bind.emptyView.llEmptyPage.visibility = View.INVISIBLE
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and the callback reads this same field, so a
        // page above 1 makes it append.
        page++
        requestWithdrawLog()
    }

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity) {
            // No extras are passed, because the screen reads everything it needs from UserInfo and
            // its own requests.
            activity.startActivity(Intent(activity, WalletAccountActivity::class.java))
        }
    }
}
