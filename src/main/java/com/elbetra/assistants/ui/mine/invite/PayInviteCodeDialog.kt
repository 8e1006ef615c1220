/*
 * A bottom-sheet dialog where the user picks one of two payment options, then requests an order
 * built from the invite code and reports the outcome to the optional callBack. The WeChat branch
 * (mType 0) only requests the order. Its result arrives later as a PayEvent over EventBus, which
 * refreshes the account, reports to callBack and closes the dialog. The Alipay branch (mType 1)
 * receives an order string and runs the SDK PayTask on an IO thread. The EventBus registration in
 * onCreate is paired with the unregister in dismiss.
 */
package com.elbetra.assistants.ui.mine.invite

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.event.PayEvent
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.network.server.request.PayRequest
import com.elbetra.assistants.third.zfbapi.PayResult
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.material.pay.IPayResourceCallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogPayMemberCenterWayBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

/**
 * 输入邀请码选择支付
 */
class PayInviteCodeDialog(context: Context,var code:String= "",var callBack: IPayResourceCallBack? = null) :
    BaseDialog(context) {
    /**
     * Selects the branch in pay(): 0 means WeChat and 1 means Alipay; no other value is ever
     * assigned.
     */
    private var mType: Int = 0


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = DialogPayMemberCenterWayBinding.inflate(layoutInflater)
        initBottomDialog(mBinding.root, true)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Registering here is what lets onPayEvent receive the WeChat result; dismiss undoes it.
        EventBus.getDefault().register(this)
        mBinding.flAll.setOnClickListener { dismiss() }
        // The initial selection matches mType's default of 0, so the highlighted option and the
        // branch pay() takes agree before any tap.
        mBinding.flWxPay.isSelected = true
        mBinding.flAliPay.isSelected = false
        findViewById<View>(R.id.fl_wx_pay)!!.setOnClickListener {
            mBinding.flWxPay.isSelected = true
            mBinding.flAliPay.isSelected = false
            mType = 0
        }
        findViewById<View>(R.id.fl_ali_pay)!!.setOnClickListener {
            mBinding.flWxPay.isSelected = false
            mBinding.flAliPay.isSelected = true
            mType = 1
        }
        mBinding.btnDialogPay.text = "去支付：¥99"
        mBinding.btnDialogPay.setOnClickListener { pay() }
        // The agreement text reports which part was tapped: 0 and 1 open specific pages, and any
        // other index falls through to the member center page.
        mBinding.tvVipAgreement.setOnClickCallBack {
            when(it){
                0 ->{
                    WebViewActivity.start(context, UrlConfig.URL_USER_SERVICE)
                }
                1 ->{
                    WebViewActivity.start(context, UrlConfig.URL_YINSI)
                }
                else ->{
                    WebViewActivity.start(context, UrlConfig.URL_MEMBER_CENTER)
                }
            }
        }
    }


    /**
     * Any PayEvent posted while the dialog is registered lands here on the main thread, whichever
     * payment produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        MeModel.updateAccount()
        callBack?.onResult(event.isPayOk)
        dismiss()
    }


    private fun pay() {
        // Both branches send this same request, built from the fixed "30000" value and the code
        // passed to the constructor.
        val request = PayRequest("30000",code)
        if (mType == 0) {
            // 微信支付
            MemberCenterModel.getWxPayOrder(request)
        } else {
            // 支付宝支付
            MemberCenterModel.getAlipayOrder(request, object :
                BaseCallBack<String>() {

                override fun onOk(code: Int, msg: String, data: String) {
                    // payV2 is run on the IO pool rather than on the network callback thread, so
                    // callBack and dismiss below are also called from that IO thread.
                    ThreadUtils.getIoPool().execute {
                        val alipay = PayTask(mAct)
                        val result = alipay.payV2(data, true)
                        val payResult = PayResult(result)
                        // Only resultStatus "9000" reports true; every other status, including an
                        // empty or missing one, reports false.
                        if (TextUtils.equals(payResult.resultStatus, "9000")) {
                            //"支付成功"
                            callBack?.onResult(true)
                        } else {
                            //"支付失败"
                            callBack?.onResult(false)
                        }
                        // Unlike onPayEvent, this path closes without calling
                        // MeModel.updateAccount; dismiss also unregisters from EventBus.
                        dismiss()
                    }
                }

                override fun onErr(
                    code: Int,
                    msg: String,
                    call: Call<ConmdBean<String>>
                ) {
                    super.onErr(code, msg, call)
                    // When the order request fails, the dialog stays open and callBack is not
                    // called; only a toast with the message and code is shown.
                    ToastUtils.show(mAct, "$msg : $code")
                }

            })
        }
    }


    /**
     * Every close path, whether the outside tap, a touch on flAll, a payment result or a cancel,
     * ends here, so the register in onCreate is balanced by this unregister.
     */
    public override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
