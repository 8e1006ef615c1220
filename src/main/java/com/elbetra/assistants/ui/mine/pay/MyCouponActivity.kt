/*
 * Shows the user's coupons in a paged list on the ActivityCourseBuyBinding layout, titled "我的优惠券"
 * ("my coupons"). initData builds the adapter and requests page 1 once. Pull-to-refresh resets
 * page to 1, and load-more increments it before calling requestData. requestData replaces the rows
 * on page 1 and appends them otherwise. When a later page comes back empty it steps page back, so
 * the next load-more asks for the same page again. Tapping any coupon opens PayActivity.
 */
package com.elbetra.assistants.ui.mine.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityCourseBuyBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMyCouponBinding

class MyCouponActivity : BaseViewBindingActivity<ActivityCourseBuyBinding>() {
    private lateinit var mAdapter: ViewBindingAdapter<CouponBean, AdapterItemMyCouponBinding>
    /**
     * Page of the latest request. requestData lowers it again when a later page returns no rows.
     */
    private var page: Int = 1

    override fun initData() {
        super.initData()
        bind.commTitleView.setTitle("我的优惠券")
        mAdapter = object : ViewBindingAdapter<CouponBean, AdapterItemMyCouponBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMyCouponBinding {
                return AdapterItemMyCouponBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMyCouponBinding>,
                position: Int,
                item: CouponBean
            ) {
                // Every field comes from a CouponBean property. The type label's selected state
                // follows isNotUse.
                holder.bind.tvItemPrice.text = item.priceStr
                holder.bind.tvItemType.text = item.info
                holder.bind.tvItemType.isSelected = item.isNotUse
                holder.bind.tvItemTime.text = item.endTimeText
                holder.bind.tvItemDesc.text = item.name
                holder.bind.tvItemUse.text = item.useStateStr
                holder.bind.tvItemUse.setTextColor(item.itemUserTextColor)
                holder.bind.tvItemUse.delegate.backgroundColor = item.itemUserTextBg
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.itemIcon,
                    R.mipmap.default_placeholder
                )
                holder.itemView.setOnClickListener {
                    PayActivity.start(mAct)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        // The first load happens here, once. Later loads come only from the refresh gestures.
        requestData()
    }

    private fun requestData() {
        // CouponModel also delivers an empty list when the request fails. A failure on page 1
        // therefore clears the list and shows the empty placeholder.
        CouponModel.getMyCouponList(hashMapOf("page" to page.toString(), "page_size" to "20"), callBack = {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            if (page > 1 && it.isEmpty()) {
                page--
            }
            if (mAdapter.isEmpty()) {
                // Decided after the update, so it reflects every row held, not just the latest
                // page.
                bind.llEmptyPage.visibility = View.VISIBLE
            } else {
                bind.llEmptyPage.visibility = View.GONE
            }
        })
    }

    override fun initListener() {
        super.initListener()
        // Turns off load-more while the rows do not fill the screen, so a short first page cannot
        // trigger a request for page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCourseBuyBinding {
        return ActivityCourseBuyBinding.inflate(inflater)
    }

    companion object {
        fun start(mAct: Context) {
            mAct.startActivity(Intent(mAct, MyCouponActivity::class.java))
        }
    }
}
