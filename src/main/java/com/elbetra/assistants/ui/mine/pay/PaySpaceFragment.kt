/*
 * Lists upload-space plans in a two-column grid and sells the selected one. initData builds the
 * adapter and requests the plans, preselecting the first and copying its price into the summary
 * through notifytItem. A tap moves the selection, and onPay checks the agreement box before
 * opening PayDialog for the first selected plan. PayDialog reports back through onResult.
 */
package com.elbetra.assistants.ui.mine.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemCoinRechargeBinding
import com.dramerix.elbetra.assistant.databinding.FragmentPaySpaceBinding

import retrofit2.Call

class PaySpaceFragment : BaseFragment(), IPayCallBack {

    /**
     * bind is set in onCreateView and adapter in initData, which onViewCreated calls, so neither
     * may be used before the view exists.
     */
    private lateinit var bind: FragmentPaySpaceBinding
    private lateinit var adapter: ViewBindingAdapter<MemberPriceBean, AdapterItemCoinRechargeBinding>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPaySpaceBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initListener() {
        bind.tvPay.setOnClickListener { onPay() }
        // The box's selected state is the only record of consent, and onPay checks it first.
        bind.ivCheckAgree.setOnClickListener {
            bind.ivCheckAgree.isSelected = !it.isSelected
        }
        bind.tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_PAY_SPACE)
        }
    }

    fun initData() {
        bind.recyclerView.addItemDecoration(GridItemMiddleDecoration(2, PayModel.dp10))
        // One color state list is shared by both text views of every item, so their color follows
        // the item's selected state.
        val colorList = ColorUtils.getColorList(R.color.selector_color_965bff_8f99af)

        adapter =
            object : ViewBindingAdapter<MemberPriceBean, AdapterItemCoinRechargeBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ) = AdapterItemCoinRechargeBinding.inflate(inflater, parent, false)

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemCoinRechargeBinding>,
                    position: Int,
                    item: MemberPriceBean
                ) {
                    holder.bind.tvItemCoin.text = item.getTypeName()
                    holder.bind.tvItemCoin.setTextColor(colorList)

                    holder.bind.tvItemPrice.text = "¥" + item.getWechatAmount()
                    holder.bind.tvItemPrice.setTextColor(colorList)

                    holder.bind.flItem.setBackgroundResource(R.drawable.selector_adapter_item_space)

                    holder.itemView.isSelected = item.isSelect
                    holder.itemView.setOnClickListener {
                        // The tapped bean and any bean equal to it become selected and the rest
                        // are cleared; then the grid is refreshed and the summary is taken from
                        // the tapped bean.
                        for (a in getData()) {
                            a.isSelect = a.equals(item)
                        }
                        notifyAllItem()
                        notifytItem(item)
                    }
                }
            }
        bind.recyclerView.adapter = adapter

        MemberCenterModel.getVipList(4, object : BaseCallBack<List<MemberPriceBean>>() {
            override fun onOk(code: Int, msg: String, data: List<MemberPriceBean>) {
                if (!data.isNullOrEmpty()) {
                    // With plans A and B, A starts selected and its price is shown, so onPay can
                    // go ahead without a tap.
                    data[0].isSelect = true
                    notifytItem(data[0])
                }
                adapter.updateData(data)
                bind.tvEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun onErr(code: Int, msg: String) {
                super.onErr(code, msg)
                // Failures are only logged after the base handling; the grid keeps what it had.
                LogUtils.e("err code $code  , msg : $msg")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun notifytItem(b: MemberPriceBean) {

        bind.tvAccount.text = b.getWechatAmount()

        bind.tvAccountDiff.text = ""
    }

    private fun onPay() {

        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意绿幕助手流量付费协议后，再进行购买")
            return
        }

        // Only the first selected bean is sold: break stops after one dialog, and the flag
        // triggers the prompt when none is selected.
        var isCheck = false
        for (b in adapter.getData()) {
            if (!b.isSelect) {
                continue
            }
            isCheck = true
            // This fragment is the dialog's IPayCallBack, so the outcome arrives in onResult.
            PayDialog(mAct, b, this).show()
            break
        }
        if (!isCheck) ToastUtils.show(mAct, "请选择订单")
    }

    override fun onResult(isPayOk: Boolean) {
        if (isPayOk) {
            ToastUtils.show(mAct, "购买成功")
            // After a purchase the upload rule is fetched again with an empty callback, then the
            // host activity closes.
            MaterialUploadModel.getRule { }
            mAct.finish()
        } else {
            ToastUtils.show(mAct, "购买失败")
        }
    }
}
