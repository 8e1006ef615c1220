/*
 * Shows AI price plans as a single-choice list and runs the purchase of the chosen plan. initData
 * binds the adapter, loads the plans with MemberCenterModel.getVipList and preselects the first. A
 * row tap moves the selection and refreshes the total and discount texts through notifytItem.
 * onPay checks the agreement box and a selection, then opens PayDialog with this fragment as
 * IPayCallBack. A successful result starts a two-second poll of the anchor permission that
 * finishes the activity once it opens, and the poll's Disposable is shared with onDestroyView.
 */
package com.elbetra.assistants.ui.mine.pay

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.RxSchedulers
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemAiPriceBinding
import com.dramerix.elbetra.assistant.databinding.FragmentPayAiBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import retrofit2.Call

class PayAiFragment : BaseFragment(), IPayCallBack {

    private lateinit var bind: FragmentPayAiBinding
    private lateinit var adapter: ViewBindingAdapter<MemberPriceBean, AdapterItemAiPriceBinding>
    /**
     * Subscription of the permission poll; it is disposed before a new poll starts and when the
     * view is destroyed, so ticks stop reaching a dead view.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPayAiBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData assigns the lateinit adapter that onPay reads, so it runs before the pay button
        // gets its listener.
        initData()
        initListener()
    }

    private fun initListener() {
        bind.tvPay.setOnClickListener {
            onPay()
        }
        bind.ivCheckAgree.setOnClickListener {
            // The selected state of this view is the agreement flag that onPay checks.
            bind.ivCheckAgree.isSelected = !it.isSelected
        }
        bind.tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_PAY_AI)
        }

        bind.tvHelp.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_ANCHOR)
        }
    }

    fun initData() {
        adapter = object : ViewBindingAdapter<MemberPriceBean, AdapterItemAiPriceBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemAiPriceBinding =
                AdapterItemAiPriceBinding.inflate(inflater, parent, false)

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAiPriceBinding>,
                position: Int,
                item: MemberPriceBean
            ) {
                holder.itemView.isSelected = item.isSelect
                holder.bind.tvItemName.setText(item.typeName)
                holder.bind.tvPrice.setText(item.wechatAmount)
                holder.bind.tvOldPrice.setText(item.oldAmountStr)
                // ORs the strike-through bit into the existing paint flags, so other flags stay
                // set and rebinding a recycled row leaves the result unchanged.
                holder.bind.tvOldPrice.getPaint().setFlags(holder.bind.tvOldPrice.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
                holder.bind.tvDiffPrice.setText(item.diffPrice)
                holder.bind.tvFlag.setText(item.describes)
                // The row position is passed in so the flag icon can vary by place in the list.
                holder.bind.tvFlag.setBackgroundResource(item.getAiPriceItemFlagIcon(position))
                holder.bind.tvFlag.visibility =
                    if (TextUtils.isEmpty(item.describes)) View.INVISIBLE else View.VISIBLE
                holder.bind.flBg.setBackgroundResource(item.aiPriceItemBgIcon)
                holder.bind.tvDesc.setText(item.sugTitle)
                holder.itemView.setOnClickListener {
                    // Marks the tapped bean and clears all others, so at most one plan is
                    // selected; == here calls MemberPriceBean's equals.
                    for (b in data) {
                        b.isSelect = item == b
                    }
                    notifytItem(item)
                    // Redraws every row because the row that lost its selection is not tracked.
                    notifyAllItem()
                }
            }
        }
        bind.recyclerView.adapter = adapter
        MemberCenterModel.getVipList(6, object : BaseCallBack<List<MemberPriceBean>>() {
            override fun onOk(
                code: Int,
                msg: String,
                data: List<MemberPriceBean>
            ) {
                // Preselects the first plan, so the summary texts show its price and the pay
                // button has a selection without a tap.
                if (data.isNotEmpty()) {
                    data[0].isSelect = true
                    notifytItem(data[0])
                }
                adapter.updateData(data)
                bind.tvEmpty.visibility = if (data.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun onErr(code: Int, msg: String?) {
                super.onErr(code, msg)
                // On error the list keeps its current contents; the error is only logged.
                LogUtils.e("err code " + code + "  , msg : " + msg);
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun notifytItem(b: MemberPriceBean) {
        bind.tvAccount.setText(b.wechatAmount)
        // The summary uses diffPrice1, while the rows show diffPrice.
        bind.tvAccountDiff.setText("已优惠" + b.diffPrice1)
    }

    private fun onPay() {
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意绿幕助手Ai创作付费协议后，再进行购买")
            return
        }
        var isCheck = false;
        // Takes the first selected bean and opens one dialog. With none selected, isCheck stays
        // false and a toast asks the user to pick a plan.
        for (b in adapter.data) {
            if (!b.isSelect)
                continue
            isCheck = true
            PayDialog(mAct, b, this).show()
            break
        }

        if (!isCheck)
            ToastUtils.show(mAct, "请选择AI订单")

    }

    /**
     * IPayCallBack result: true starts waiting for the anchor service, and false shows a failure
     * toast.
     */
    override fun onResult(isPayOk: Boolean) {
        if (isPayOk) {
            checkAnchorService()
        } else ToastUtils.show(mAct, "购买失败");
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    private fun checkAnchorService() {
        // Cancels any earlier poll, so repeated successes never run two polls at once.
        disposable?.dispose()
        mAct.showLoadingDialog("购买成功,正在加载数字人服务")
        // Poll the anchor permission every 2 seconds until it opens or 15 ticks pass
        disposable = Observable.interval(2, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).subscribe(
            {
                // The tick counts from 0, so progress reads 10, 20 and so on; the cap to 99 first
                // applies at tick 10, where (10 + 1) * 10 = 110.
                var progress = (it + 1) * 10;
                if (progress > 100)
                    progress = 99
                mAct.updateLoadingDialog("加载数字人服务进度：$progress")
                // Each tick reads the anchor info again, and the else branch calls
                // AnchorModel.checkAnchor before the next tick.
                if (AnchorModel.getAnchorUserInfoBean().isOpenPermission) {
                    mAct.dismissLoadingDialog()
                    mAct.finish()
                } else {
                    AnchorModel.checkAnchor()
                    // The first tick comes 2 s after subscribing, so tick 15 comes at 32 s. The
                    // poll then stops and the dialog closes, but the activity stays open.
                    if (it == 15L) {
                        disposable?.dispose()
                        mAct.dismissLoadingDialog()
                    }
                    LogUtils.e("aLong " + it)
                }
            }, {
                // A stream error ends the poll; it is only logged and the loading dialog is left
                // as it is.
                LogUtils.e(it?.message)
            }
        )
    }
}
