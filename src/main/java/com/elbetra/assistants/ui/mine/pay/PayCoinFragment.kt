/*
 * Shows a grid of coin recharge packages and starts a purchase of the chosen one. initData
 * installs the adapter and requests the list, then initListener wires the pay button, the
 * agreement toggle and the agreement link. Selection is held in each bean's isSelect flag: loading
 * preselects the first package, and a tap makes the tapped package the only selected one, each
 * time copying its price into tvAccount. onPay passes the selected bean to PayDialog with this
 * fragment as the callback, and onResult closes the host activity on success.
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
import com.elbetra.assistants.model.bean.ConmdBean
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemCoinRechargeBinding
import com.dramerix.elbetra.assistant.databinding.FragmentPayCoinBinding

import retrofit2.Call

class PayCoinFragment : BaseFragment(), IPayCallBack {
    /**
     * Created in onCreateView and read by every other method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var bind: FragmentPayCoinBinding
    /**
     * Holds the package list; onPay scans its data for the selected bean, so it must be assigned
     * before the pay button can be clicked.
     */
    private lateinit var adapter: ViewBindingAdapter<MemberPriceBean, AdapterItemCoinRechargeBinding>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind =
            FragmentPayCoinBinding.inflate(
                inflater,
                container,
                false
            )
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because it assigns adapter, which the pay click handler set up
        // by initListener reads.
        initData()
        initListener()
    }

    private fun initListener() {
        bind.tvPay.setOnClickListener {
            onPay()
        }
        bind.ivCheckAgree.setOnClickListener {
            // The agreement box keeps its state only in the view's selected flag, which flips on
            // each tap; onPay reads that flag as consent.
            bind.ivCheckAgree.isSelected = !it.isSelected
        }
        bind.tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_PAY_COIN)
        }
    }

    fun initData() {
        bind.recyclerView.addItemDecoration(GridItemMiddleDecoration(3,PayModel.dp10))
        adapter = object : ViewBindingAdapter<MemberPriceBean, AdapterItemCoinRechargeBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemCoinRechargeBinding {
                return AdapterItemCoinRechargeBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCoinRechargeBinding>,
                position: Int,
                item: MemberPriceBean
            ) {

                // Coin count and price come from different fields of the same bean and are
                // shown as-is.
                holder.bind.tvItemCoin.text = "${item.coinWechatAmount}金币"
                holder.bind.tvItemPrice.text = "¥" + item.coinAmountStr
                holder.itemView.isSelected = item.isSelect
                holder.itemView.setOnClickListener {
                    // Here data is the adapter's list, not a network result; clearing every other
                    // flag keeps exactly one package selected, then all rows are redrawn and the
                    // tapped price is shown in tvAccount.
                    data.forEach { it2 ->
                        it2.isSelect = it2 == item
                    }
                    notifyAllItem()
                    notifytItem(item)
                }
            }
        }
        bind.recyclerView.adapter = adapter
        // The list is filled asynchronously, so the grid stays empty and nothing is selected until
        // this callback succeeds.
        MemberCenterModel.getVipList(
            2,
            object : BaseCallBack<List<MemberPriceBean>>() {
                override fun onOk(code: Int, msg: String, data: List<MemberPriceBean>) {
                    val hasData = data.isNotEmpty()
                    // A non-empty list starts with its first package selected, so the user can pay
                    // without tapping; an empty list leaves nothing selected and shows tvEmpty
                    // instead.
                    if (hasData) {
                        data[0].isSelect = true
                        notifytItem(data[0])
                    }
                    adapter.updateData(data)
                    bind.tvEmpty.visibility = if (data.isNotEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }

                override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<MemberPriceBean>>>) {
                    super.onErr(code, msg, call)
                    // On failure the list stays unloaded, so onPay will find no selected package.
                    LogUtils.e("err code $code  , msg : $msg")
                }
            }
        )
    }


    @SuppressLint("SetTextI18n")
    fun notifytItem(b: MemberPriceBean) {
        // Called both by the list loader and by item clicks; it shows the chosen package's
        // coinAmountStr and clears tvAccountDiff.
        bind.tvAccount.text = b.coinAmountStr
        bind.tvAccountDiff.text = ""
    }

    private fun onPay() {
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意绿幕助手金币付费协议后，再进行购买")
            return
        }
        // Only the first bean with isSelect set is used; its orderPayType is set to 2 before
        // PayDialog reads the bean.
        var isCheck = false
        for (i in adapter.data) {
            if (i.isSelect) {
                isCheck = true
                i.orderPayType = 2
                PayDialog(mAct, i, this).show()
                break
            }
        }
        // Reached only when no package is selected, which happens when the list is empty or has
        // not loaded.
        if (!isCheck) {
            ToastUtils.show(mAct, "请选择充值金额")
        }
    }

    override fun onResult(isPayOk: Boolean) {
        if (isPayOk) {
            ToastUtils.show(mAct, "购买成功")
            // On success the account is refreshed through MeModel and the host activity is
            // finished; on failure the screen stays open so the user can try again.
            MeModel.updateAccount()
            mAct.finish()
        } else {
            ToastUtils.show(mAct, "购买失败")
        }
    }
}
