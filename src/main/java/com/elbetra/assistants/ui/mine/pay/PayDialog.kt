/*
 * Bottom-sheet payment dialog for a single price bean, with the same WeChat or Alipay choice as
 * PayCountDialog but no count and no order id. onCreate registers with EventBus, defaults to
 * WeChat, and labels the button with the coin price or the WeChat price, depending on the bean's
 * order type. pay() creates an order through MemberCenterModel and starts the matching payment.
 * onPayEvent reports the true or false outcome to callBack and dismisses, and dismiss unregisters
 * from EventBus.
 */
package com.elbetra.assistants.ui.mine.pay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.model.LoginManager
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.bean.PayBean
import com.elbetra.assistants.model.event.PayEvent
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.server.request.PayRequest
import com.elbetra.assistants.third.zfbapi.PayResult
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogPayBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

class PayDialog(
    context: Context,
    var bean: MemberPriceBean = MemberPriceBean(),
    var callBack: IPayCallBack? = null
) : BaseDialog(context) {

    /**
     * 0 selects WeChat and 1 selects Alipay; any value other than 0 goes down the Alipay branch.
     */
    private var mPayType = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogPayBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // onPayEvent receives PayEvent posts only after this registration; dismiss undoes it.
        EventBus.getDefault().register(this)
        bind.flAll.setOnClickListener {
            dismiss()
        }
        bind.flWxPay.isSelected = true
        bind.flAliPay.isSelected = false
        findViewById<View>(R.id.fl_wx_pay)!!.setOnClickListener {
            bind.flWxPay.isSelected = true
            bind.flAliPay.isSelected = false
            mPayType = 0
        }
        findViewById<View>(R.id.fl_ali_pay)!!.setOnClickListener {
            bind.flWxPay.isSelected = false
            bind.flAliPay.isSelected = true
            mPayType = 1
        }
        // PayCoinFragment sets orderPayType on the bean before showing this dialog; isCoinOrder
        // chooses coinAmountStr for the label, otherwise wechatAmount, and the request sends only
        // idStr and userId, not this amount.
        val price = if (bean.isCoinOrder()) {
            bean.coinAmountStr
        } else {
            bean.wechatAmount
        }
        bind.btnDialogPay.text = "确认支付：¥$price"
        bind.btnDialogPay.setOnClickListener { pay() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // callBack may be null, in which case the dialog only closes.
        callBack?.onResult(event.isPayOk)
        dismiss()
    }

    private fun pay() {
        // Unlike PayCountDialog, no quantity is set on the request.
        val request = PayRequest(bean.idStr, bean.userId)
        if (mPayType == 0) {
            // weixin
            MemberCenterModel.getWxPayOrder(
                request,
                object : BaseCallBack<PayBean>() {
                    override fun onOk(code: Int, msg: String, data: PayBean) {
                        // Nothing here waits for the WeChat outcome; the dialog stays open until a
                        // PayEvent reaches onPayEvent or the user dismisses it.
                        LoginManager.getInstance().wechatModel.wxPay(data)
                    }

                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<PayBean>>) {
                        super.onErr(code, msg, call)
                        ToastUtils.show(mAct, "$msg , $code")
                    }
                })
        } else {
            // zfb
            MemberCenterModel.getAlipayOrder(
                request,
                object : BaseCallBack<String>() {
                    // This endpoint returns the Alipay order string directly, and that string goes
                    // straight to payV2.
                    override fun onOk(code: Int, msg: String, data: String) {
                        // payV2 blocks until the Alipay flow ends, so it runs on the IO pool, and
                        // the result is passed back on the UI thread.
                        ThreadUtils.getIoPool().execute {
                            val alipay = PayTask(mAct)
                            val result: MutableMap<String?, String?> =
                                alipay.payV2(data, true)
                            val payResult = PayResult(result)
                            val resultStatus = payResult.resultStatus
                            // Only a resultStatus equal to this literal counts as success; every
                            // other status is reported as a failure.
                            val event = PayEvent(TextUtils.equals(resultStatus, "9000"))
                            ThreadUtils.runOnUiThread {
                                onPayEvent(event)
                            }
                        }
                    }

                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<String>>) {
                        super.onErr(code, msg, call)
                        ToastUtils.show(mAct, "$msg , $code")
                    }
                })
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Every close that goes through dismiss unregisters here, including a tap on the
        // background and the close in onPayEvent.
        EventBus.getDefault().unregister(this)
    }


}
