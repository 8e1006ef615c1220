/*
 * Shows the user's coin balance and a paged list of coin transactions. initData fills the balance
 * from UserInfo, sets the refresh layout to load-more only, builds the adapter, then requests page
 * 1. Each onLoadMore call appends the next page. The shared page field decides whether a response
 * replaces or extends the list, so every path that wants a fresh list sets it to 1 before calling
 * requestCoinLog. After a successful PayEvent from the recharge flow, the balance and the list are
 * reloaded. The activity registers for events in initListener and unregisters in onDestroy.
 */
package com.elbetra.assistants.ui.mine.coin

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.CoinLogBean
import com.elbetra.assistants.model.bean.UserAccountBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.PayEvent
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.pay.PayActivity
import com.elbetra.assistants.ui.mine.wallet.WalletModel
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.faceunity.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dramerix.elbetra.assistant.databinding.ActivityCoinAccountBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemCoinLogBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户余额
 */
class CoinAccountActivity : BaseViewBindingActivity<ActivityCoinAccountBinding>(), OnLoadMoreListener {

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun initData() {
        super.initData()

        refreshUserAccount()

        // Pull-to-refresh is off, so the list reloads from page 1 only when the user taps the
        // empty view or after a successful payment. Load-more stays blocked while the rows do not
        // fill the screen.
        getBind().refreshLayout.setEnableRefresh(false)
        getBind().refreshLayout.setEnableLoadMore(true)
        getBind().refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        getBind().refreshLayout.setOnLoadMoreListener(this)

        // Both colors are looked up once here and captured by the adapter, so onBindHolder does
        // not resolve them on every bind.
        val colorFAFAFA: Int = ColorUtils.getColor(R.color.color_fafafa)
        val color333333: Int = ColorUtils.getColor(R.color.color_333333)
        mAdapter = object : ViewBindingAdapter<CoinLogBean, AdapterItemCoinLogBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemCoinLogBinding {
                return AdapterItemCoinLogBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemCoinLogBinding>,
                position: Int,
                item: CoinLogBean
            ) {
                holder.bind.tvItemTime.text = item.createTime
                holder.bind.tvItemType.text = item.coinTypeName
                holder.bind.tvItemAccount.text = item.moneyStr
                holder.bind.tvItemId.text = item.ID

                // Only a positive amount gets the theme color; zero and negative amounts use
                // 333333. For example, money 5 shows in the theme color and -3 shows in dark gray.
                holder.bind.tvItemAccount.setTextColor(if (item.money > 0) ColorUtils.themeColor else color333333)
                // Rows alternate by position: positions 0 and 2 are white, and positions 1 and 3
                // use FAFAFA.
                holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.WHITE else colorFAFAFA)

                // Returning true consumes the long press, so no click fires after the copy.
                holder.bind.tvItemId.setOnLongClickListener {
                    ClipboardUtils.setClipboardText(mAct, item.id)
                    true
                }

            }

        }

        getBind().recyclerView.setAdapter(mAdapter)

        requestCoinLog()

    }

    /**
     * Assigned in initData before the first requestCoinLog. Any earlier access would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ViewBindingAdapter<CoinLogBean, AdapterItemCoinLogBinding>

    /**
     * Pages are counted from 1, and page 1 means the response replaces the current rows.
     */
    private var page = 1


    /**
     * 请求硬币流水
     */
    private fun requestCoinLog() {
        WalletModel.getCoinLog(page) {
            // Called on every response, including page 1, so the load-more footer always stops.
            getBind().refreshLayout.finishLoadMore()
            // Replacing on page 1 keeps a reload after payment from duplicating rows. Later pages
            // are appended after the existing ones.
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            // The empty page is checked against the adapter after the merge, so it shows only when
            // no rows are loaded at all. INVISIBLE keeps its layout space.
            if (mAdapter.isEmpty) {
                getBind().emptyView.llEmptyPage.visibility = View.VISIBLE
            } else {
                getBind().emptyView.llEmptyPage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 请求余额
     */
    private fun requestAccount() {
        // The response data is not read here. Only the success path is handled, and it re-reads
        // the balance label from UserInfo.
        MeModel.getUserAccount(object : BaseCallBack<UserAccountBean>() {
            override fun onOk(code: Int, msg: String, data: UserAccountBean) {
                refreshUserAccount()
            }
        })
    }

    /**
     * Reads the cached account in UserInfo. It runs at startup and after requestAccount succeeds.
     */
    private fun refreshUserAccount() {
        getBind().tvCoinAccount.text = UserInfo.getUserAccount().coinStr
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
        registerEventBus(this)

        getBind().ivRecharge.setOnClickListener {
            // The payment result comes back through onPayEvent, not through an activity result.
            PayActivity.start(mAct, 2)
        }

        // Tapping the empty page resets paging and reloads the first page.
        getBind().emptyView.llEmptyPage.setOnClickListener {
            page = 1
            requestCoinLog()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCoinAccountBinding {
        return ActivityCoinAccountBinding.inflate(inflater)
    }

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity) {
            activity.startActivity(Intent(activity, CoinAccountActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initListener, so no events reach this activity after it is
        // destroyed.
        unRegisterEventBus(this)
    }


    /**
     * Delivered on the main thread because the handler shows toasts and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // Only an exact true counts as success; any other value shows the failure toast.
        if (event.isPayOk == true) {
            ToastUtils.show(this, "支付成功")
            // The page is reset before both requests so that the new log replaces the old rows.
            page = 1
            requestAccount()
            requestCoinLog()
        } else {
            ToastUtils.show(this, "支付失败")
        }
        LogUtils.i("onPayEvent event.isPayOk :" + event.isPayOk)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances first, so the response lands in the else branch of requestCoinLog and
        // is appended.
        page++
        requestCoinLog()
    }


}
