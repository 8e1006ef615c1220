/*
 * Bottom-sheet payment dialog for a bean bought in a quantity, which reports the result together
 * with the server order id. onCreate registers with EventBus, defaults to WeChat, lets the two
 * rows switch between WeChat and Alipay, clamps the count and labels the button with the total.
 * pay() asks MemberCenterModel for an order, keeps its id, and hands the order to the WeChat model
 * or to the Alipay SDK. The outcome arrives in onPayEvent, which forwards it to callBack and
 * dismisses; dismiss also unregisters from EventBus.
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

import java.math.BigDecimal

class PayCountDialog(
    context: Context,
    var bean: MemberPriceBean = MemberPriceBean(),
    var callBack: IPayCallBack2? = null
) : BaseDialog(context) {

    /**
     * 0 selects WeChat and 1 selects Alipay; pay() sends any value other than 0 down the Alipay
     * branch.
     */
    private var mPayType = 0
    /**
     * Set from the created order in pay() and passed to callBack; if a result arrives before any
     * order was created, it keeps its initial value.
     */
    private var orderId = ""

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
        // The count is clamped before both the displayed total and the request's num use it, so a
        // count of 0 or below is charged as 1; the clamped value is written back into bean.
        if(bean.count < 1){
            bean.count = 1
        }
        // The integer amount is multiplied by the count, then shown with two decimal places. For
        // example, 1990 with count 2 gives "¥39.80". The WeChat amount is shown whichever method is chosen.
        val price = "¥" + BigDecimal.valueOf(bean.getWechatAmountInt().toLong() * bean.count, 2).toPlainString()
        bind.btnDialogPay.text = "确认支付：$price"
        bind.btnDialogPay.setOnClickListener { pay() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        callBack?.onResult(event.isPayOk, orderId)
        dismiss()
    }

    private fun pay() {
        val request = PayRequest(bean.idStr, bean.userId).apply {
            num = bean.count
        }
        if (mPayType == 0) {
            // weixin
            MemberCenterModel.getWxPayOrder(
                request,
                object : BaseCallBack<PayBean>() {
                    override fun onOk(code: Int, msg: String, data: PayBean) {
                        // The id is stored before the WeChat payment starts so that the later
                        // result can be paired with this order.
                        orderId = data.id
                        LoginManager.getInstance().wechatModel.wxPay(data)
                    }

                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<PayBean>>) {
                        super.onErr(code, msg, call)
                        // If order creation fails, the server message and code are shown and the
                        // dialog stays open.
                        ToastUtils.show(mAct, "$msg , $code")
                    }
                })
        } else {
            // zfb
            MemberCenterModel.getAlipayOrder2(
                request,
                object : BaseCallBack<PayBean>() {
                    override fun onOk(code: Int, msg: String, data: PayBean) {
                        orderId = data.id
                        // payV2 blocks until the Alipay flow ends, so it runs on the IO pool, and
                        // the result is passed back on the UI thread.
                        ThreadUtils.getIoPool().execute {
                            val alipay = PayTask(mAct)
                            val result: MutableMap<String?, String?> =
                                alipay.payV2(data.data, true)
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

                    override fun onErr(code: Int, msg: String, call: Call<ConmdBean<PayBean>>) {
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
