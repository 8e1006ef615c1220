/*
 * Runs a payment screen where a row of tabs drives a ViewPager2 of four payment fragments, both
 * tied to the shared index PayModel.curPayResType. The static start sets that index before
 * launching. initData builds the tab adapter and the pager, then calls changePage, which moves the
 * pager to the index and refreshes the time text, nickname and avatar. A tab tap writes the index
 * and calls changePage, and a page change writes the index back and redraws every tab so the
 * highlight follows. Swiping is disabled, so the page moves through setCurrentItem calls.
 */
package com.elbetra.assistants.ui.mine.pay

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.ui.mine.order.MyOrderActivity
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityPayBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemPayTabBinding

class PayActivity : BaseViewBindingActivity<ActivityPayBinding>() {

    /**
     * Kept as a field so the page-change callback can redraw every tab once the index moves; it is
     * null until initData assigns it.
     */
    private var tabAdapter: BaseViewBindingAdapter<PayTabBean, AdapterItemPayTabBinding>? = null


    override fun createViewBinding(inflater: LayoutInflater): ActivityPayBinding {
        return ActivityPayBinding.inflate(inflater)
    }

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }


    override fun initData() {
        super.initData()
        val tabItems = PayModel.getTabItems()
        tabAdapter =
            object : BaseViewBindingAdapter<PayTabBean, AdapterItemPayTabBinding>(tabItems) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterItemPayTabBinding {
                    return AdapterItemPayTabBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemPayTabBinding>,
                    position: Int,
                    item: PayTabBean
                ) {
                    holder.bind.tvItemName.setText(item.name)
                    holder.bind.tvItemDesc.setText(item.desc)
                    // INVISIBLE rather than GONE keeps the flag's layout space when flagText is
                    // empty.
                    if (TextUtils.isEmpty(item.flagText)) {
                        holder.bind.tvItemFlag.visibility = View.INVISIBLE
                        holder.bind.tvItemFlag.setBackgroundResource(item.flagIcon)
                    } else {
                        holder.bind.tvItemFlag.visibility = View.VISIBLE
                        holder.bind.tvItemFlag.setBackgroundResource(item.flagIcon)
                    }
                    holder.bind.tvItemFlag.setText(item.flagText)
                    // Selection follows the shared index: with curPayResType 2, only the third tab
                    // is drawn selected.
                    holder.itemView.isSelected = PayModel.curPayResType == position
                    holder.itemView.setOnClickListener {
                        PayModel.curPayResType = position
                        changePage()
                    }
                }
            }
        bind.tabLayout.setAdapter(tabAdapter)
        // Fragment order must match the tab order and the index passed to start: PayVipFragment at
        // 0, PayAiFragment at 1, PayCoinFragment at 2, PaySpaceFragment at 3.
        val fragments = ArrayList<Fragment>()
        fragments.add(PayVipFragment())
        fragments.add(PayAiFragment())
        fragments.add(PayCoinFragment())
        fragments.add(PaySpaceFragment())
        bind.viewPager.adapter =
            object : FragmentStateAdapter(this@PayActivity) {
                override fun getItemCount(): Int = fragments.size

                // Hands back the pre-built instances from the list instead of creating a new
                // fragment per call.
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Also fires after setCurrentItem in changePage, keeping the index and the tab
                // highlight in step.
                PayModel.curPayResType = position
                tabAdapter?.notifyAllItem()
            }
        })
        bind.viewPager.isUserInputEnabled = false
        // Applies the index written by start, so the screen opens on the requested page.
        changePage()
    }

    private fun changePage() {
        bind.viewPager.setCurrentItem(PayModel.curPayResType)
        bind.tvTime.setText(PayModel.getStateTime(PayModel.curPayResType))
        bind.tvName.setText(UserInfo.getUserInfo().nickName)
        GlideUtils.loadCircle(
            bind.ivAvatar,
            UserInfo.getUserInfo().picUrl,
            com.dramerix.elbetra.assistant.R.mipmap.logo
        )
    }

    override fun onTitleRightClick() {
        super.onTitleRightClick()
        MyOrderActivity.start(mAct)
    }

    companion object {
        //type : 要打开的支付页下标
        @JvmStatic
        fun start(activity: Context, type: Int = 0) {
            // Written before the activity launches because initData reads it through changePage;
            // the default 0 opens the first page.
            PayModel.curPayResType = type
            activity.startActivity(Intent(activity, PayActivity::class.java))
        }
    }

}
