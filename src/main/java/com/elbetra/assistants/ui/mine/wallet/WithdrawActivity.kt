/*
 * Runs the withdrawal screen. It shows the promotion and material balances from UserInfo and
 * splits the typed amount between them live, promotion balance first. Submitting checks the amount
 * and the Alipay fields, then shows WithdrawServiceChargeDialog with the fee. On confirm it either
 * sends the extract request directly or first saves changed account details and then sends it. A
 * successful extract shows a notice whose OK button returns RESULT_OK to the caller that opened
 * this screen through start.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.network.server.request.UserExtractRequest
import com.elbetra.assistants.model.network.server.request.ZFBAccountRequest
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.utils.AmountUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityWithdrawBinding
import retrofit2.Call

class WithdrawActivity : BaseViewBindingActivity<ActivityWithdrawBinding>() {


    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()
        initAccount()
    }

    @SuppressLint("SetTextI18n")
    private fun initAccount() {
        bind.flPromotionAccount1.visibility = View.VISIBLE

        bind.tvPromotionAccount1.text =
            "" + "推广收益：可提现 ¥" + UserInfo.getUserAccount().promotionBalance
        bind.tvMaterialAccount1.text =
            "" + "投稿收益：可提现 ¥" + UserInfo.getUserAccount().materialBalance

        // Prefilling the stored account lets checkParams see unchanged fields and skip the account
        // update call.
        bind.etAlipayName.setText(UserInfo.getUserAccount().accountName)
        bind.etAlipayNo.setText(UserInfo.getUserAccount().accountNo)
    }


    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        bind.tvWithdrawAll.setOnClickListener {
            // Setting this text fires the text watcher below, so the split labels are recomputed
            // without a separate call.
            val money = "" + UserInfo.getUserAccount().withdrawBalance
            bind.etAmount.setText(money)
        }

        bind.tvWithdraw.setOnClickListener {
            checkParams()
        }

        bind.etAmount.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // Clearing the field empties both split labels and returns here.
                if (s.isNullOrEmpty()) {
                    bind.tvPromotionAccount2.text = ""
                    bind.tvMaterialAccount2.text = ""
                    return
                }

                changeAccountHint(s.toString().trim())
            }
        })
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(inflater)
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        WithdrawDescActivity.start(mAct)
    }

    @SuppressLint("SetTextI18n")
    private fun changeAccountHint(str: String) {
        var money = 0.0
        try {
            money = AmountUtils.toDouble(str.toDouble(), 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.e("money $money")

        if (money <= 0.0) {
            bind.tvPromotionAccount2.text = ""
            bind.tvMaterialAccount2.text = ""
            return
        }

        // The hint limit is withdrawBalance, the same value the withdraw-all button fills in.
        if (money > UserInfo.getUserAccount().withdrawBalance) {
            bind.tvPromotionAccount2.text = "已超过可提金额"
            bind.tvMaterialAccount2.text = "已超过可提金额"
            return
        }

        val promotionBalance = UserInfo.getUserAccount().promotionBalance
        if (promotionBalance > money) {
            bind.tvPromotionAccount2.text = "提现¥ $money"
            bind.tvMaterialAccount2.text = "提现¥ 0.0"
            return
        }


        val d = AmountUtils.toDouble(money - promotionBalance, 2)
        LogUtils.i("d $d")
        if (d < 0) {
            return
        }

        bind.tvPromotionAccount2.text = "提现¥ $promotionBalance"
        bind.tvMaterialAccount2.text = "提现¥ $d"
    }

    /**
     * 判断提现参数
     */
    private fun checkParams() {
        var money = bind.etAmount.text.toString().trim()

        money = AmountUtils.toDouble(money, 2).toString()
        // The minimum amount depends on UrlConfig.isProduce(): 10 when it returns true, 0.15
        // otherwise.
        if (UrlConfig.isProduce()) {
            if ((money).toDouble() < 10) {
                ToastUtils.show(mAct, "提现金额不足10元，不支持提现！")
                return
            }
        } else {
            if ((money).toDouble() < 0.15) {
                ToastUtils.show(mAct, "提现金额不足0.15元，不支持提现！")
                return
            }
        }

        // The submit limit is allWithdraw from the stored account.
        if ((money).toDouble() > UserInfo.getUserAccount().allWithdraw) {
            ToastUtils.show(mAct, "金额超过可提现金额")
            return
        }

        val alipayNo = bind.etAlipayNo.text.toString().trim()
        if (alipayNo.isEmpty()) {
            ToastUtils.show(mAct, "请输入支付宝账户")
            return
        }

        val alipayName = bind.etAlipayName.text.toString().trim()
        if (alipayName.isEmpty()) {
            ToastUtils.show(mAct, "请输入支付宝账户姓名")
            return
        }

        // Nothing is sent until the user confirms the fee dialog. If both Alipay fields still
        // equal the stored account, the extract goes out directly; otherwise updateAccount saves
        // the new details first.
        WithdrawServiceChargeDialog(mAct, money.toDouble()).setDialogOkListener {

            if (alipayNo == UserInfo.getUserAccount().accountNo &&
                alipayName == UserInfo.getUserAccount().accountName
            ) {
                onWithdraw(money.toDouble(), alipayNo, alipayName)
            } else {
                updateAccount(money.toDouble(), alipayNo, alipayName)
            }

        }.show()


    }

    /**
     * Sends the extract request. Code 0 shows the success notice; any other code is routed through
     * onErr, so the user sees the message and code in a toast.
     */
    fun onWithdraw(money: Double, accountNo: String?, accountName: String?) {
        // amount in cents, rounded to avoid floating point truncation
        val request =
            UserExtractRequest(accountNo, accountName, Math.round(money * 100).toInt())
        ApiWrapper.getInstance().applyExtract(request, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                if (code == 0) {
                    showWithdrawOkDialog()
                } else {
                    onErr(code, msg, null)
                }
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<Any>>?) {
                super.onErr(code, msg, call)
                ToastUtils.show(mAct, "$msg : $code")
            }

        })
    }

    /**
     * Saves the edited Alipay name and number and chains into onWithdraw only on code 0. A failed
     * update therefore never sends the extract request.
     */
    private fun updateAccount(money: Double, accountNo: String, accountName: String) {
        val accountRequest =
            ZFBAccountRequest(accountName, accountNo, "", "")
        ApiWrapper.getInstance().updateZFBAccount(accountRequest, object : BaseCallBack<Any>() {
            override fun onOk(code: Int, msg: String, data: Any) {
                if (code == 0) {
                    onWithdraw(money, accountNo, accountName)
                } else {
                    onErr(code, msg, null)
                }
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<Any>>?) {
                super.onErr(code, msg, call)
                ToastUtils.show(mAct, "$msg : $code")
            }

        })
    }

    /**
     * Clearing the amount after showing the notice also clears the split labels through the text
     * watcher. The activity finishes only when the user taps OK.
     */
    private fun showWithdrawOkDialog() {
        CommDialog(
            mAct,
            "温馨提示",
            "提交成功，请您耐心等待审核"
        ).setHideCancelBtn().setDialogOkListener {
            onFinish()
        }.show()
        bind.etAmount.setText("")
    }

    private fun onFinish() {
        // The caller receives RESULT_OK only if it opened this screen with startActivityForResult
        // through start.
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        const val REQUEST_CODE = 111

        @JvmStatic
        fun start(activity: BaseActivity, requestCode: Int = 0) {
            activity.startActivityForResult(Intent(activity, WithdrawActivity::class.java), requestCode)
        }
    }

}
