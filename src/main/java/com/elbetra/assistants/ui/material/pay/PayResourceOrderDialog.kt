/*
 * Bottom-sheet dialog that shows one paid material's preview, name, format, duration and price,
 * and buys it with either money or coins. The price mode comes from item.getCoinResConfig().isRmb.
 * Money mode opens a PayResourceDialog, while coin mode calls MaterialModel.getCoinMaterial
 * directly. initAccount rebuilds the balance section at creation and again on every window focus
 * change, so the confirm button's state follows the current balance. A successful purchase reports
 * true to callBack and dismisses the dialog; a failure only shows a toast.
 */
package com.elbetra.assistants.ui.material.pay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.DialogPayResourceOrderBinding

/**
 * 素材-付费订单
 */
class PayResourceOrderDialog(
    context: Context,
    var item: MaterialBean,
    var callBack: IPayResourceCallBack? = null,
) : BaseDialog(context) {
    /**
     * Button background colours are resolved in initData before initAccount first reads them;
     * until then both are 0.
     */
    private var color333333: Int = 0
    private var color66333333: Int = 0

    /**
     * initCoinItem sets this to true when the coin price exceeds the balance, and money mode
     * resets it to true.
     */
    private var isCanBuyCoin = true

    private lateinit var bind: DialogPayResourceOrderBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind is lateinit, so it must be assigned before initData, initListener and any focus
        // callback touch the views.
        bind = DialogPayResourceOrderBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initData()
        initListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-reads the balance on each focus change, for example when the dialog regains focus
        // after PayActivity, so a recharge shows without reopening.
        initAccount()
    }

    private fun initListener() {
        bind.tvRecharge.setOnClickListener {
            PayActivity.start(mAct, 2)
        }
        bind.tvDialogConfirm.setOnClickListener {
            onShowPayDialog()
        }

        bind.tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_PAY_SUCAI)
        }

        bind.ivCheckAgree.setOnClickListener {
            // The agreement state lives only in the view's selected flag, which onShowPayDialog
            // checks before any purchase.
            bind.ivCheckAgree.isSelected = !bind.ivCheckAgree.isSelected
        }
    }

    private fun onShowPayDialog() {
        // Purchases of either kind are blocked with a toast until the agreement box is ticked.
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意绿幕助手素材付费协议后，再进行购买")
            return
        }
        if (item.getCoinResConfig().isRmb) {
            val dialog = PayResourceDialog(
                mAct, item.id, item.getCoinResConfig().priceStr,
                object : IPayResourceCallBack {
                    override fun onResult(isOk: Boolean) {
                        // Only a successful money payment closes this dialog; a failure leaves it
                        // open so the user can retry.
                        if (isOk) {
                            callBack?.onResult(isOk)
                            dismiss()
                        } else {
                            ToastUtils.show(mAct, "购买失败")
                        }
                    }
                }
            )
            dialog.show()
        } else {
            // The coin purchase goes straight to the model; the returned bean is not used, and
            // success is reported as true.
            MaterialModel.getCoinMaterial(item.getId(), object : ICallBack<MaterialBean> {
                override fun onOk(t: MaterialBean?) {
                    callBack?.onResult(true)
                    dismiss()
                }

                override fun onErr(code: Int, msg: String?) {
                    // On error the dialog stays open and shows the message together with its code.
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        color333333 = ColorUtils.getColor(R.color.color_333333)
        color66333333 = ColorUtils.getColor(R.color.color_66333333)

        /*不同素材材类型不同的展示*/
        GlideUtils.load(
            bind.ivItemImage,
            item.preview,
            com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1
        )

        bind.tvItemName.text = item.name
        bind.tvItemTime.text = item.time

        // One isRmb flag drives the labels and the amount: money mode with priceStr "6" shows
        // "¥6", coin mode with coin 50 shows "50".
        val isRmb = item.getCoinResConfig().isRmb
        bind.tvMaterialDesc.text = if (isRmb) "所需金额" else "所需金币"
        bind.tvMaterialAmountDesc.text = if (isRmb) "金额：" else "金币："
        bind.tvMaterialAmount.text =
            if (isRmb) "¥" + item.getCoinResConfig().priceStr else item.getCoinResConfig().coin.toString()

        bind.tvMaterialFormat.text = item.resType
        // The duration row is shown only for video items, though its text is set in every case.
        bind.flMaterialDuration.visibility =
            if (item.isVideo) View.VISIBLE else View.GONE
        bind.tvMaterialDuration.text = item.durationFormat
        bind.tvMaterialCreatorName.text = item.creatorName

        initAccount()
    }

    private fun initAccount() {
        if (item.getCoinResConfig().isRmb) {
            // INVISIBLE rather than GONE keeps the row's space, and money mode always enables
            // confirm because payment happens in the next dialog.
            bind.flCoinAccount.visibility = View.INVISIBLE

            isCanBuyCoin = true
            bind.tvDialogConfirm.delegate.backgroundColor = color333333
            bind.tvDialogConfirm.isEnabled = true
        } else {
            initCoinItem()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initCoinItem() {
        LogUtils.e("initCoinItem ")
        bind.flCoinAccount.visibility = View.VISIBLE

        bind.tvAccount.text = "剩余金币：" + UserInfo.getUserAccount().coinStr

        bind.tvMaterialAmount2.text = item.getCoinResConfig().amountStr

        // The comparison is strict, so a price of 100 against a balance of 100 gives false:
        // confirm is enabled and the remaining-amount row is shown.
        isCanBuyCoin =
            item.getCoinResConfig().coin > UserInfo.getUserAccount().coin
        if (isCanBuyCoin) {
            bind.tvRecharge.visibility = View.VISIBLE
            bind.llMaterialAmount2.visibility = View.INVISIBLE

            // A faded colour together with the disabled state marks a price the balance cannot
            // cover.
            bind.tvDialogConfirm.delegate.backgroundColor = color66333333
            bind.tvDialogConfirm.isEnabled = false
        } else {
            bind.tvRecharge.visibility = View.INVISIBLE
            bind.llMaterialAmount2.visibility = View.VISIBLE

            bind.tvDialogConfirm.delegate.backgroundColor = color333333
            bind.tvDialogConfirm.isEnabled = true
        }
    }
}
