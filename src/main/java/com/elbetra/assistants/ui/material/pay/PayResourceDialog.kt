/*
 * A bottom dialog that lets the user pay for one resource and reports the outcome through
 * callBack. onCreate inflates the layout, registers the dialog with the default EventBus and sets
 * up two selectable pay options. These set mType to 0 for flWxPay and 1 for flAliPay, and flWxPay
 * starts selected. pay sends resourceId to MemberCenterModel for the chosen option. The Wx branch
 * passes no callback, so its only result path is a PayEvent, which onPayEvent handles. For the Ali
 * branch, the returned order string goes to the Alipay SDK on an IO-pool thread. dismiss
 * unregisters from EventBus, so events are received only between onCreate and dismissal.
 */
package com.elbetra.assistants.ui.material.pay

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
import com.elbetra.assistants.third.zfbapi.PayResult
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogPayBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

class PayResourceDialog(
    context: Context,
    var resourceId: String = "",
    var price: String = "",
    var callBack: IPayResourceCallBack? = null,
) :
    BaseDialog(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogPayBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // This registration lets onPayEvent receive PayEvent posts. It is undone in the overridden
        // dismiss.
        EventBus.getDefault().register(this@PayResourceDialog)

        // Tapping flAll closes the dialog, the same as a touch outside, which is enabled just
        // above.
        bind.flAll.setOnClickListener {
            dismiss()
        }

        // The starting selection matches the default mType of 0.
        bind.flWxPay.isSelected = true
        bind.flAliPay.isSelected = false
        bind.flWxPay.setOnClickListener {
            bind.flWxPay.isSelected = true
            bind.flAliPay.isSelected = false
            mType = 0
        }
        bind.flAliPay.setOnClickListener {
            bind.flWxPay.isSelected = false
            bind.flAliPay.isSelected = true
            mType = 1
        }
        // price is shown exactly as it was passed, with no formatting.
        bind.btnDialogPay.text = "确认支付：¥$price"
        bind.btnDialogPay.setOnClickListener {
            pay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // The account is refreshed and isPayOk is passed on before the dialog closes, whatever the
        // payment outcome.
        MeModel.updateAccount()
        callBack?.onResult(event.isPayOk)
        dismiss()
    }

    /**
     * 0 takes the getWxResource path and any other value takes the Alipay path. Only the two
     * option click handlers change it.
     */
    private var mType = 0

    private fun pay() {

        if (mType == 0) {
            MemberCenterModel.getWxResource(resourceId)
        } else {
            MemberCenterModel.getAlipayResource(
                resourceId,
                object : BaseCallBack<String>() {
                    override fun onOk(code: Int, msg: String, data: String) {
                        // payV2 waits for the Alipay flow to finish, so it runs on the IO pool. As
                        // a result, callBack is called on that pool thread, not the main thread.
                        ThreadUtils.getIoPool().execute(
                            {
                                // 构造PayTask 对象
                                val alipay = PayTask(this@PayResourceDialog.mAct)
                                // 调用支付接口，获取支付结果
                                val result: Map<String?, String?> = alipay.payV2(data, true)
                                // PayResult wraps the raw result map, and only its status string
                                // decides true or false.
                                val payResult = PayResult(result)

                                val resultStatus = payResult.getResultStatus()
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    callBack?.onResult(true)
                                } else {
                                    callBack?.onResult(false)
                                }
                                dismiss()
                            },
                        )
                    }

                    override fun onErr(
                        code: Int,
                        msg: String,
                        call: Call<ConmdBean<String>>,
                    ) {
                        super.onErr(code, msg, call)
                        // On error a toast shows the message and code, and the dialog stays open.
                        ToastUtils.show(this@PayResourceDialog.mAct, "$msg : $code")
                    }
                },
            )
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Unregistering after the dialog closes means no later PayEvent reaches this dialog.
        EventBus.getDefault().unregister(this)
    }
}
