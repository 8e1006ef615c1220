/*
 * Runs a membership purchase screen with three tier tabs, a price list for the chosen tier, a grid
 * of features shown as usable or locked for that tier, and a scrolling notice banner.
 * onViewCreated wires the listeners and then builds the feature adapter before the price adapter,
 * because onChangeMemberPriceList updates both and skips any adapter that is still null. The full
 * price list is fetched once into mList. Each tab switch filters it into the price adapter and
 * preselects the first entry, whose amounts fill the summary text. Pay checks the agreement box
 * and the user's current tier, then opens PayDialog, which reports back through onResult.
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
import com.elbetra.assistants.model.bean.AppPageBean
import com.elbetra.assistants.model.bean.MemberCenterFunBean
import com.elbetra.assistants.model.bean.MemberPriceBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.UpdateMemberEvent
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.home.model.HomeModel
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMemberPriceBinding
import com.dramerix.elbetra.assistant.databinding.AdapterMemberCenterFunItemBinding
import com.dramerix.elbetra.assistant.databinding.FragmentPayVipBinding
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class PayVipFragment : BaseFragment(), IPayCallBack {

    /**
     * Unfiltered price list from the server; each tab switch builds the shown list from it and
     * clears every entry's isSelect flag first.
     */
    private val mList = ArrayList<MemberPriceBean>()
    /**
     * Feature grid adapter, set in initMemberFun; each tab switch rewrites its items' isCanUsed
     * flags.
     */
    private var mFun2Adapter: ViewBindingAdapter<MemberCenterFunBean, AdapterMemberCenterFunItemBinding>? = null
    private var mAdapter: ViewBindingAdapter<MemberPriceBean, AdapterItemMemberPriceBinding>? = null
    private lateinit var bind: FragmentPayVipBinding
    /**
     * Backs the banner; item clicks index into this list, so it is always replaced together with
     * the banner contents.
     */
    private val mNoticeList = ArrayList<AppPageBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentPayVipBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initData()
    }

    private fun initData() {
        // initMemberFun is synchronous and runs before the price request starts, so mFun2Adapter
        // is already set when that request's callback first calls onChangeMemberPriceList.
        initMemberFun()
        initMemberPrice()
        initNotice()
    }

    private fun initNotice() {
        bind.verticalNoticeView.setOnItemClickListener { position: Int, view: View? ->
            if (mNoticeList.isEmpty()) return@setOnItemClickListener
            HomeModel.toPage(mAct, mNoticeList[position])

        }
        // The list and the banner are filled from the same result, so a banner position matches
        // its mNoticeList index.
        MemberCenterModel.getPayNotice("PAY_BANNER") { list: MutableList<AppPageBean> ->
            mNoticeList.clear()
            mNoticeList.addAll(list)
            bind.verticalNoticeView.startWithList(list)
        }
    }


    override fun onResume() {
        super.onResume()
        // Flipping restarts only when the banner reports isResume, while onPause stops it
        // unconditionally.
        if (bind.verticalNoticeView.isResume) {
            bind.verticalNoticeView.startFlipping()
        }
    }

    override fun onPause() {
        super.onPause()
        bind.verticalNoticeView.stopFlipping()
    }

    private fun initListener() {
        bind.run {
            tvPay.setOnClickListener { onPay() }
            // Toggles the agreement box; onPay reads this selected state as the user's consent.
            ivCheckAgree.setOnClickListener { v: View -> ivCheckAgree.isSelected = !v.isSelected }
            tvVipAgreement.setOnClickCallBack { WebViewActivity.start(mAct, UrlConfig.URL_PAY_MEMBER) }
            tvMemberDesc2.setOnClickListener { WebViewActivity.start(mAct, UrlConfig.URL_HYDB) }
            llTab1.setOnClickListener { onChangeMemberPriceList(0) }
            llTab2.setOnClickListener { onChangeMemberPriceList(1) }
            llTab3.setOnClickListener { onChangeMemberPriceList(2) }
        }
    }


    private fun initMemberPrice() {
        mAdapter = object : ViewBindingAdapter<MemberPriceBean, AdapterItemMemberPriceBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMemberPriceBinding {
                return AdapterItemMemberPriceBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMemberPriceBinding>,
                position: Int,
                item: MemberPriceBean
            ) {
                // The row shows selection through its root view's selected state, copied from
                // isSelect on each bind.
                holder.itemView.isSelected = item.isSelect
                holder.bind.run {
                    tvItemName.text = item.typeName
                    tvPrice.text = item.wechatAmount
                    tvOldPrice.text = item.oldAmountStr
                    // OR adds strike-through and keeps the existing paint flags; repeating it on
                    // rebind leaves the flags unchanged.
                    tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvDiffPrice.text = item.diffPrice
                    tvFlag.text = item.describes
                    tvFlag.setBackgroundResource(item.vipPriceItemFlagIcon)
                    // INVISIBLE rather than GONE keeps the flag's layout space when describes is
                    // empty.
                    tvFlag.visibility =
                        if (TextUtils.isEmpty(item.describes))
                            View.INVISIBLE else View.VISIBLE
                    flBg.setBackgroundResource(item.vipPriceItemBgIcon)
                    // Single choice: each item in the adapter's data is marked selected only if it
                    // equals the clicked one, so clicking the third of three prices clears the
                    // first two. The summary then takes the clicked item's amounts and all rows
                    // are rebound.
                    holder.itemView.setOnClickListener {
                        for (b in data) {
                            b.isSelect = item == b
                        }
                        notifytItem(item)
                        notifyAllItem()
                    }
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        // Success and error both end in tab 0. After an error mList may be empty, so tvEmpty shows
        // and the summary is filled from a blank MemberPriceBean.
        MemberCenterModel.getAllVipList(0, object : BaseCallBack<List<MemberPriceBean>>() {
            @SuppressLint("SetTextI18n")
            override fun onOk(code: Int, msg: String, data: List<MemberPriceBean>) {
                mList.clear()
                mList.addAll(data)
                onChangeMemberPriceList(0)
            }

            override fun onErr(code: Int, msg: String) {
                super.onErr(code, msg)
                onChangeMemberPriceList(0)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun notifytItem(b: MemberPriceBean) {
        bind.run {
            tvAccount.text = b.wechatAmount
            // The summary uses diffPrice1, while each row shows diffPrice.
            tvAccountDiff.text = "已优惠" + b.diffPrice1
        }
    }


    @SuppressLint("SetTextI18n")
    private fun onChangeMemberPriceList(position: Int) {
        bind.run {
            llTab1.isSelected = false
            llTab2.isSelected = false
            llTab3.isSelected = false
            var textFun = ""
            when (position) {
                0 -> {
                    llTab1.isSelected = true
                    ivTab.setImageResource(R.mipmap.pay_vip_tab1_sel1)
                    textFun = "运营商"
                    tvPay.setBackgroundResource(R.drawable.shape_pay_vip_bg1)
                }
                1 -> {
                    llTab2.isSelected = true
                    ivTab.setImageResource(R.mipmap.pay_vip_tab2_sel1)
                    textFun = "超级会员"
                    tvPay.setBackgroundResource(R.drawable.shape_pay_vip_bg1_2)
                }
                else -> {
                    llTab3.isSelected = true
                    ivTab.setImageResource(R.mipmap.pay_vip_tab3_sel1)
                    textFun = "普通会员"
                    tvPay.setBackgroundResource(R.drawable.shape_pay_vip_bg1_3)
                }
            }
            tvMemberFun2.text = "${textFun}功能权限"
        }
        // Filters by tier: 0 keeps isPartnerVip, 1 keeps isSuperVip and 2 keeps isNorVip. Because
        // isSelect is cleared on all of mList, a choice made on another tab never carries over.
        if (mAdapter != null) {
            val list: MutableList<MemberPriceBean> = ArrayList()
            for (b in mList) {
                b.isSelect = false
                if (position == 0) {
                    if (b.isPartnerVip()) {
                        list.add(b)
                    }
                } else if (position == 1) {
                    if (b.isSuperVip()) {
                        list.add(b)
                    }
                } else if (position == 2) {
                    if (b.isNorVip()) {
                        list.add(b)
                    }
                }
            }
            // The first filtered entry becomes the default choice. With no match, a fresh
            // MemberPriceBean fills the summary so the previous tab's amounts are not left on
            // screen.
            if (list.size > 0) {
                list[0].isSelect = true
                notifytItem(list[0])
            } else {
                notifytItem(MemberPriceBean())
            }
            mAdapter!!.updateData(list)
            bind.tvEmpty.visibility =
                if (list.isEmpty()) View.VISIBLE
                else View.INVISIBLE
        }


        // Tabs 0 and 1 mark every feature usable; tab 2 walks the grid with a running index and
        // locks 15 listed positions.
        if (mFun2Adapter != null) {
            when (position) {
                0 -> {
                    for (b in mFun2Adapter!!.data) {
                        b.isCanUsed = true
                    }
                    mFun2Adapter!!.notifyAllItem()
                }

                1 -> {
                    for (b in mFun2Adapter!!.data) {
                        b.isCanUsed = true
                    }
                    mFun2Adapter!!.notifyAllItem()
                }

                2 -> {
                    // Functions at these positions are locked for this tier
                    var i = 0
                    for (b in mFun2Adapter!!.data) {
                        b.isCanUsed = (i != 2 && i != 5 && i != 7 && i != 12 && i != 13 && i != 14 && i != 28 && i != 29 && i != 36 && i != 37 && i != 38 && i != 39 && i != 40 && i != 41 && i != 42)
                        i++
                    }
                    mFun2Adapter!!.notifyAllItem()
                }
            }
        }
    }


    private fun initMemberFun() {
        // The feature list comes synchronously from MemberCenterModel.getFun2; tab switches later
        // rewrite isCanUsed on the adapter's data and rebind.
        val data2: List<MemberCenterFunBean> = MemberCenterModel.getFun2()
        mFun2Adapter =
            object : ViewBindingAdapter<MemberCenterFunBean, AdapterMemberCenterFunItemBinding>(data2) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterMemberCenterFunItemBinding {
                    return AdapterMemberCenterFunItemBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterMemberCenterFunItemBinding>,
                    position: Int,
                    item: MemberCenterFunBean
                ) {
                    GlideUtils.load(holder.bind.ivItemImage, item.icon, R.mipmap.default_placeholder)
                    holder.bind.tvItemName.text = item.name
                    // Locked features show the flag icon and are drawn at 0.4 alpha; usable ones
                    // hide the flag and stay fully opaque.
                    holder.bind.ivItemFlag.visibility =
                        if (item.isCanUsed) View.INVISIBLE else View.VISIBLE
                    holder.bind.llItem.alpha = if (item.isCanUsed) 1f else 0.4f
                }
            }
        bind.rvFunction2.adapter = mFun2Adapter
    }


    private fun onPay() {
        // Checks run in order: agreement first, then a current isPartnerVip membership blocks any
        // purchase before the selected price is looked at.
        if (!bind.ivCheckAgree.isSelected) {
            ToastUtils.show(mAct, "请勾选同意绿幕助手会员付费协议后，再进行购买")
            return
        }
        if (UserInfo.isPartnerVip()) {
            ToastUtils.show(mAct, "您已经是运营商，已经解锁全部功能")
            return
        }
        var isCheck = false
        if (mAdapter != null) {
            // Only the first selected entry is checked. The tier rules reject an isNorPartnerVip
            // price for a forever member and an isNorVip price for a current super or standard
            // member, for example.
            for (b in mAdapter!!.data) {
                if (b.isSelect) {
                    if (UserInfo.isForeverVip1() && b.isNorPartnerVip()) {
                        ToastUtils.show(mAct, "您已经是超级永久会员，不能购买普通会员，超级会员")
                        return
                    }
                    if (UserInfo.isSuperVip() && b.isNorVip()) {
                        ToastUtils.show(mAct, "您已经是超级会员，不能购买普通会员")
                        return
                    }
                    if (UserInfo.isNorVip() && b.isNorVip()) {
                        ToastUtils.show(mAct, "您已经是普通会员，不能购买普通会员")
                        return
                    }
                    isCheck = true
                    // The fragment passes itself as IPayCallBack, so the dialog's outcome arrives
                    // at onResult.
                    val dialog = PayDialog(mAct, b, this)
                    dialog.show()
                    break
                }
            }
        }
        // Reached when nothing is selected, including an empty list or a null adapter, because
        // every rejection above returns early.
        if (!isCheck) ToastUtils.show(mAct, "请选择会员订单")
    }

    override fun onResult(isPayOk: Boolean) {
        if (isPayOk) {
            ToastUtils.show(mAct, "支付成功")
            // On success, UpdateMemberEvent is posted to EventBus subscribers before the host
            // activity is finished; on failure the screen stays open for another try.
            EventBus.getDefault().post(UpdateMemberEvent())
            mAct.finish()
        } else {
            ToastUtils.show(mAct, "支付失败")
        }
    }
}
