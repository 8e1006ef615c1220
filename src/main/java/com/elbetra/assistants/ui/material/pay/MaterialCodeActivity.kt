/*
 * Screen where a user turns on package selling of their submitted materials, picks a package
 * price, and buys a chosen number of material codes at a fixed unit price. On setup it loads the
 * package settings into the price list and fetches the code unit price. Both callbacks end in
 * setPayCodeText, so the buy button follows the latest count, price and check states. The toggle
 * and the confirm-price dialog write to the server through setPackageMember and then reload the
 * settings. The buy flow checks the toggle, the agreement, the price and the count in that order
 * before opening a payment dialog.
 */
package com.elbetra.assistants.ui.material.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialCodePriceBean
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.mine.invite.MaterialCodeListActivity
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.mine.pay.IPayCallBack2
import com.elbetra.assistants.ui.mine.pay.PayCountDialog
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialCodeBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemPriceBinding

import java.math.BigDecimal

class MaterialCodeActivity : BaseViewBindingActivity<ActivityMaterialCodeBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MaterialCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    /**
     * Assigned in initData before either network call starts, so every callback that calls
     * updateData or getData finds it set.
     */
    private lateinit var mAdapter: ViewBindingAdapter<MaterialCodePriceBean.MaterialCodePriceInnerBean, AdapterItemPriceBinding>
    /**
     * Unit price of one code in hundredths of a yuan; 0 means it is not loaded yet or failed to
     * load, and onPayCode then fetches it again instead of paying.
     */
    private var payCodePrice = 0
    override fun initData() {
        super.initData()
        mAdapter =
            object :
                ViewBindingAdapter<MaterialCodePriceBean.MaterialCodePriceInnerBean, AdapterItemPriceBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup?, viewType: Int
                ): AdapterItemPriceBinding {
                    return AdapterItemPriceBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemPriceBinding>,
                    position: Int,
                    item: MaterialCodePriceBean.MaterialCodePriceInnerBean
                ) {
                    holder.bind.tvItemName.text = item.getAmountStr()
                    holder.itemView.isSelected = item.isSelect
                    holder.itemView.setOnClickListener {
                        // Sets isSelect to true on items equal to the clicked one and false on all
                        // the rest, then redraws every row; getPriceItem later returns the first
                        // selected row.
                        data.forEach { a ->
                            a.isSelect = a.equals(item)
                        }
                        notifyAllItem()
                    }
                }
            }
        bind.rvPrice.adapter = mAdapter

        getPackageMember()
        getMyCodePrice()
    }

    /**
     * bean keeps the last package settings, used by onSetToggle for memberId and isOpen; bean1
     * keeps the last unit-price item, used by onPayCode for its id and price.
     */
    private var bean = MaterialCodePriceBean()
    private var bean1 = MaterialCodePriceBean.MaterialCodePriceInnerBean()

    @SuppressLint("SetTextI18n")
    fun getPackageMember() {
        MaterialModel.getPackageMember {
            bean = it
            var price = ""
            // Marks the member whose id matches the saved memberId, takes its display price and
            // copies its amount into bean; price stays empty when no id matches.
            it.members.forEach { a ->
                if (a.id == it.memberId) {
                    price = a.getAmountStr1()
                    bean.amount = a.amount
                    a.isSelect = true
                }
            }
            // With no match the first row is preselected so a price can still be confirmed, but
            // the current-price label then shows no amount.
            if (TextUtils.isEmpty(price) && it.members.isNotEmpty()) {
                it.members[0].isSelect = true
            }
            mAdapter.updateData(it.members)
            bind.llPrice.visibility = if (it.isHasPrice) {
                View.VISIBLE
            } else {
                View.GONE
            }

            bind.tvPrice.text = "当前定价 $price"
            bind.tvPriceTime.text = "设置时间：${it.createTime}"
            // The set-price button is only dimmed when selling is off; it stays clickable and
            // onSetPrice shows the reason.
            val btnColor = if (it.isOpen) {
                ColorUtils.color333333
            } else {
                ColorUtils.getColor(R.color.color_66333333)
            }
            bind.tvSetPrice.delegate.backgroundColor = btnColor
            setPayCodeText()
            // Overwrites the toggle with the server state, which replaces any local flip made by
            // the click handler.
            bind.ivVipToggle.isSelected = it.isOpen
        }
    }

    private fun getMyCodePrice() {
        MaterialModel.getMyResCodePrice(object :
                ICallBack<MaterialCodePriceBean.MaterialCodePriceInnerBean> {
                @SuppressLint("SetTextI18n")
                override fun onOk(t: MaterialCodePriceBean.MaterialCodePriceInnerBean) {
                    bean1 = t
                    payCodePrice = t.price
                    val price = t.price
                    // Float division for display, for example 150 gives "¥1.5", while the buy
                    // button formats the same value with two decimals.
                    val priceY = "¥${price / 100f}"
                    bind.tvPayPrice.text = "素材码售价${priceY}/个"
                    setPayCodeText()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg  $code")
                    // Resetting to 0 makes the button show ¥0.00 and makes the next buy tap
                    // refetch the price.
                    payCodePrice = 0
                    setPayCodeText()
                }

            })
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)
        bind.ivVipToggle.setOnClickListener {
            // When checkPartnerVip returns true the click is dropped and the toggle keeps its
            // state.
            if (MemberCenterModel.checkPartnerVip()) return@setOnClickListener;
            // The local flip shows at once; onSetToggle then sends the change, and the reload on
            // success sets the toggle from the server.
            bind.ivVipToggle.isSelected = !bind.ivVipToggle.isSelected
            onSetToggle()
        }
        bind.ivCheckAgree.setOnClickListener {
            bind.ivCheckAgree.isSelected =
                !bind.ivCheckAgree.isSelected
            setPayCodeText()
        }
        bind.tvPayCode.setOnClickListener {
            onPayCode()
        }
        bind.tvVipAgreement.setOnClickCallBack {
            WebViewActivity.start(
                mAct, UrlConfig.URL_PAY_SUCAI
            )
        }
        // Any edit to the count, including clearing it, recomputes the total and the button
        // colour.
        bind.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                setPayCodeText()
            }
        })
        bind.tvSetPrice.setOnClickListener {
            onSetPrice()
        }

        bind.flMaterialCodeList.setOnClickListener {
            MaterialCodeListActivity.start(mAct)
        }
    }

    /**
     * Rebuilds the buy button from the current count, unit price and two check states, so it runs
     * after every change to any of them. Empty or non-numeric input leaves count at 0 and shows
     * ¥0.00.
     */
    private fun setPayCodeText() {
        var count = 0
        try {
            count = bind.etCount.text.trim().toString().toInt()
        } catch (e: Exception) {
        }
        // payCodePrice is in hundredths of a yuan. For example, 3 codes at 150 gives 3 * 1.5 =
        // "¥4.50立即购买".
        val priceY = "¥" + BigDecimal.valueOf(payCodePrice.toLong() * count, 2).toPlainString() + "立即购买"
        bind.tvPayCode.text = priceY
        // Full colour only when selling is on, the agreement is checked and the count is positive;
        // the dimmed button still reaches onPayCode, which names the missing step.
        val btnColor = if (bind.ivVipToggle.isSelected && count > 0 && bind.ivCheckAgree.isSelected) {
            ColorUtils.color333333
        } else {
            ColorUtils.getColor(R.color.color_66333333)
        }
        bind.tvPayCode.delegate.backgroundColor = btnColor
    }

    private fun onPayCode() {
        if (!bind.ivVipToggle.isSelected) {
            ToastUtils.show(mAct, "请先开启支持打包购买功能")
            return
        }
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请阅读并接受《绿幕助手素材付费协议》")
            return
        }
        // A zero price starts a new fetch and stops here, so the user has to tap again once the
        // price arrives.
        if (payCodePrice == 0) {
            ToastUtils.show(mAct, "正在获取素材码价格")
            getMyCodePrice()
            return
        }
        var count = 0
        try {
            count = bind.etCount.text.trim().toString().toInt()
        } catch (e: Exception) {
        }
        // Empty or non-numeric text parses to 0 and ends here, with another price fetch.
        if (count == 0) {
            ToastUtils.show(mAct, "请输入想要生成素材码的数量，不少于1")
            getMyCodePrice()
            return
        }
        // The payment dialog gets the code item's id and price from bean1 together with the
        // entered count.
        val item = MemberPriceBean().also {
            it.id = bean1.id
            it.setWechatAmount(bean1.price)
            it.count = count
        }
        PayCountDialog(
            mAct,
            item, object : IPayCallBack2 {
                // On success the returned code goes to the result screen and this screen closes;
                // on failure only a toast shows and the input is kept.
                override fun onResult(isPayOk: Boolean, code: String) {
                    if (isPayOk) {
                        ToastUtils.show(mAct, "购买成功")
                        MaterialPackageCodePayOkActivity.start(mAct, code)
                        finish();
                    } else {
                        ToastUtils.show(mAct, "购买失败")
                    }

                }

            }).show()
    }

    private fun onSetToggle() {
        // Sends the opposite of the server's isOpen (1 opens, 0 closes) for the saved memberId
        // rather than reading the local toggle, then reloads the settings on success.
        MaterialModel.setPackageMember(bean.memberId, if (bean.isOpen) 0 else 1, object :
                ICallBack<Any> {
                override fun onOk(t: Any) {
                    getPackageMember()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg  $code")
                }

            })
    }

    /**
     * Needs selling turned on and a selected price row, then asks for confirmation with the price
     * highlighted before anything is sent.
     */
    private fun onSetPrice() {
        if (!bind.ivVipToggle.isSelected) {
            ToastUtils.show(mAct, "请先开启支持打包购买功能")
            return
        }

        val priceItem = getPriceItem()
        if (priceItem == null) {
            ToastUtils.show(mAct, "请选择价格")
            return
        }
        val id = priceItem.id
        val priceY = "¥${priceItem.getAmountFloat()}"
        val desc =
            "设置成功后，其他人可以以" + priceY + "的价格购买你的所有投稿素材，包含后续更新的投稿素材。\n确认定价吗？"
        // Colours the price text inside the confirmation message so the amount stands out.
        val desc1 = StringUtils.addLightText(desc, priceY, ColorUtils.getColor(R.color.color_ff4f5a))
        CommDialog(mAct, "确认素材定价", desc1, "确认定价")
                .setDialogOkListener {
                    // Saves the selected row's id with the open flag, shows the server's reply
                    // text, then reloads so the current-price label and the time update.
                    MaterialModel.setPackageMember(id, 1, object : ICallBack<Any> {
                        override fun onOk(t: Any) {
                            ToastUtils.show(mAct, t.toString())
                            getPackageMember()
                        }

                        override fun onErr(code: Int, msg: String) {
                            ToastUtils.show(mAct, "$msg  $code")
                        }
                    })
                }.show()
    }

    /**
     * Returns the first selected row, or null when the list is empty or no row is selected.
     */
    private fun getPriceItem(): MaterialCodePriceBean.MaterialCodePriceInnerBean? {
        mAdapter.getData().forEach {
            if (it.isSelect) return it
        }
        return null
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialCodeBinding =
        ActivityMaterialCodeBinding.inflate(inflater)
}
