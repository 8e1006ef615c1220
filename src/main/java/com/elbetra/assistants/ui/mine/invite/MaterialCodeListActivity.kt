/*
 * Shows the user's material codes in a paged list with pull-to-refresh and load-more, and lets
 * each row be copied or removed. The page field is shared by every entry point: refresh, a tap on
 * the empty view and a successful delete reset it to 1, while load-more increments it. requestData
 * then sends page with a fixed page size of 20. The response replaces the adapter contents when
 * page is 1 and appends otherwise, and the empty view is shown when nothing is listed. The title's
 * right action opens the search screen.
 */
package com.elbetra.assistants.ui.mine.invite

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialCodeBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialCodeListBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialCodeBinding

class MaterialCodeListActivity : BaseViewBindingActivity<ActivityMaterialCodeListBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MaterialCodeListActivity::class.java))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialCodeListBinding {
        return ActivityMaterialCodeListBinding.inflate(inflater)
    }

    /**
     * Page number for the next request. The response callback reads this field when the data
     * arrives, not when it was requested, so it must stay set until then to choose correctly
     * between replacing and appending.
     */
    var page = 1
    private val mAdapter = object :
        BaseViewBindingAdapter<MaterialCodeBean, AdapterItemMaterialCodeBinding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AdapterItemMaterialCodeBinding {
            return AdapterItemMaterialCodeBinding.inflate(inflater, parent, false)
        }

        override fun onBindHolder(
            holder: ViewBindingHolder<AdapterItemMaterialCodeBinding>,
            position: Int, item: MaterialCodeBean
        ) {
            holder.bind.tvItemName.text = item.code
            holder.bind.tvState.text = item.stateText
            holder.bind.tvItemPrice.text = item.priceY
            holder.bind.tvItemCreateTime.text = item.createTimeText
            holder.bind.tvItemBuyTime.text = item.buyTimeText
            holder.bind.tvItemBuyName.text = item.buyNameText
            holder.bind.tvDelete.text = item.stateDeleteText
            // Used codes show the buy time and buyer rows, while unused ones show the copy action
            // instead, so each row shows exactly one of the two groups.
            holder.bind.llBuyTime.visibility = if (item.isUesd) View.VISIBLE else View.GONE
            holder.bind.llBuyName.visibility = if (item.isUesd) View.VISIBLE else View.GONE
            holder.bind.tvItemCopy.visibility = if (!item.isUesd) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so a recycled holder always acts on the item
            // it currently shows.
            holder.bind.tvItemCopy.setOnClickListener {
                ClipboardUtils.setClipboardText(
                    mAct,
                    item.code
                )
            }
            holder.bind.tvDelete.setOnClickListener { onDeleteItem(item) }
        }
    }


    override fun initData() {
        super.initData()
        bind.recyclerView.adapter = mAdapter
        requestData()
    }

    private fun onDeleteItem(item: MaterialCodeBean) {
        // -2 deletes a used code, -1 voids an unused one
        val state = if (item.isUesd) -2 else -1
        val desc = if (item.isUesd) "确认删除当前素材码" else "确认作废当前素材码"
        // The request runs only after the dialog is confirmed. On success the list reloads from
        // page 1 so it reflects the server, and on failure a toast shows the message followed by
        // the code.
        CommDialog(mAct, "温馨提示", desc)
            .setDialogOkListener {
                MaterialModel.deleteResCode(item.id, state, object : ICallBack<Any> {
                    override fun onOk(t: Any) {
                        page = 1
                        requestData()
                    }

                    override fun onErr(code: Int, msg: String?) {
                        ToastUtils.show(mAct, "$msg : $code")
                    }
                })
            }
            .show()
    }

    fun requestData() {
        val paramsMap = HashMap<String, String?>()
        paramsMap["page"] = page.toString()
        paramsMap["pageSize"] = "20"
        MaterialModel.getMyResCoddeList(paramsMap) {
            // Both indicators are finished whichever gesture started the request, since this one
            // callback serves refresh, load-more and the direct reloads.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // For example, after two load-mores page is 3, so the 20 new rows are appended after
            // the existing 40; any reset to 1 replaces the whole list instead.
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            // INVISIBLE rather than GONE keeps the empty view's layout space when rows exist.
            bind.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        // Load-more is triggered only once the list fills the screen, so a short first page does
        // not immediately request page 2.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)
        bind.llEmptyPage.setOnClickListener {
            page = 1
            requestData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, because requestData reads the field and does
        // not take the page as a parameter.
        page++
        requestData()
    }

    override fun onTitleRightClick() {
        MaterialCodeSearchActivity.start(mAct)
    }
}
