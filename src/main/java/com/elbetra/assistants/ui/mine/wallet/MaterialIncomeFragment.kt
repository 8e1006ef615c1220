/*
 * Shows a paged, pull-to-refresh list of withdraw log records for one type value. initData is
 * called from onViewCreated after bind is inflated: it sets up the adapter, loads the first page
 * and wires the listeners. Every load goes through initRecordData, which sends the current page,
 * type and date range to WalletModel.getMaterialWithdrawLog. Its callback replaces the list on
 * page 1 or appends to it on any later page, then shows or hides the empty view. requestData sets
 * the date range and goes back to page 1, refresh returns to page 1, and load-more moves the page
 * forward.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.WithdrawLogBean1
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemWithdrawLog1Binding
import com.dramerix.elbetra.assistant.databinding.FragmentMaterialIncomeBinding

class MaterialIncomeFragment(val type: Int = 1) : BaseFragment() {
    private var mAdapter: ViewBindingAdapter<WithdrawLogBean1, AdapterItemWithdrawLog1Binding>? = null
    /**
     * The page index is 1-based. A value of 1 means the next result replaces the list instead of
     * being added to it.
     */
    private var page = 1

    /**
     * The range is kept between calls, so refresh and load-more reuse the last range given to
     * requestData.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    private lateinit var bind: FragmentMaterialIncomeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMaterialIncomeBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMore(true)
        // Load-more is not offered while the list is too short to fill the screen.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        initData()
    }

    fun initData() {
        mAdapter = object : ViewBindingAdapter<WithdrawLogBean1, AdapterItemWithdrawLog1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemWithdrawLog1Binding {
                return AdapterItemWithdrawLog1Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemWithdrawLog1Binding>,
                position: Int,
                item: WithdrawLogBean1
            ) {
                holder.bind.tvItemId.text = item.idStr
                // The state color is used both as the marker's background and as the state text's
                // color.
                holder.bind.tvItemState1.delegate.setBackgroundColor(item.stateColor)
                holder.bind.tvItemState2.setTextColor(item.stateColor)
                holder.bind.tvItemState2.text = item.stateText
                holder.bind.tvItemAmount.text = item.moneyStr
                holder.bind.tvItemName.text = item.itemName
                holder.bind.tvItemTime.text = item.time

                // A long press copies item.id, not the displayed idStr, to the clipboard.
                // Returning true consumes the event.
                holder.bind.tvItemId.setOnLongClickListener{
                    ClipboardUtils.setClipboardText(mAct,item.id)
                    true
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        // The first load runs with an empty date range, because requestData defaults both times to
        // empty strings.
        requestData()
        initViewListener()
    }


    private fun initRecordData() {
        // The callback ends both the refresh and the load-more indicators, whichever started the
        // request. For example, after a refresh page is 1 and the list is replaced; after two
        // load-mores page is 3 and the results are appended.
        WalletModel.getMaterialWithdrawLog(page, type.toString(), startTime, endTime) {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore(true)
            if (page == 1) mAdapter?.updateData(it)
            else mAdapter?.addData(it)

            // INVISIBLE hides the empty view but keeps its layout space.
            bind.llEmpty.llEmptyPage.visibility = if (mAdapter?.isEmpty() == true) View.VISIBLE else View.INVISIBLE
        }
    }


    fun initViewListener() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            initRecordData()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the fetch, so the first load-more asks for page 2.
            page += 1
            initRecordData()
        }
        // Tapping the empty view reloads page 1. It also clears any date range, since requestData
        // runs with its default empty strings.
        bind.llEmpty.llEmptyPage.setOnClickListener {
            page = 1
            requestData()
        }
    }

    /**
     * The activity calls this with a picked date range. With no arguments, the range filter is
     * cleared.
     */
    fun requestData(startTime: String = "", endTime: String = "") {
        // Going back to page 1 makes the new range's results replace the list instead of being
        // added to it.
        page = 1
        this.startTime = startTime
        this.endTime = endTime
        initRecordData()
    }
}
