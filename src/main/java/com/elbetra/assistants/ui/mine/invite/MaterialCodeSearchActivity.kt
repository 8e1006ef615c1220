/*
 * Shows the same rows and delete flow as the list screen, but filters them by the trimmed keyword
 * in the search box and runs one request at a time. While isSearch is set, requestData only marks
 * searchPending and returns. When the in-flight response arrives, it is discarded and requestData
 * runs again with the current text. searchSeq is incremented whenever the text drops below two
 * characters, so a response for an older query is dropped rather than drawn over the cleared list.
 * Nothing is requested on open; typing two or more characters searches from page 1.
 */
package com.elbetra.assistants.ui.mine.invite

import android.content.Context
import android.content.Intent
import android.text.Editable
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
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialCodeSearchBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialCodeBinding

class MaterialCodeSearchActivity : BaseViewBindingActivity<ActivityMaterialCodeSearchBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MaterialCodeSearchActivity::class.java))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialCodeSearchBinding {
        return ActivityMaterialCodeSearchBinding.inflate(inflater)
    }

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
            holder.bind.llBuyTime.visibility = if (item.isUesd) View.VISIBLE else View.GONE
            holder.bind.llBuyName.visibility = if (item.isUesd) View.VISIBLE else View.GONE
            holder.bind.tvItemCopy.visibility = if (!item.isUesd) View.VISIBLE else View.GONE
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
    }

    private fun onDeleteItem(item: MaterialCodeBean) {
        // -2 deletes a used code, -1 voids an unused one
        val state = if (item.isUesd) -2 else -1
        val desc = if (item.isUesd) "确认删除当前素材码" else "确认作废当前素材码"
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

    // Set while a search request is in flight, so an overlapping request is run once it finishes
    private var isSearch = false
    /**
     * Records that requestData was called during a request. Any number of such calls collapse into
     * one rerun, and the stale response is thrown away.
     */
    private var searchPending = false
    /**
     * Generation counter. Each request captures its value, and incrementing it marks every
     * in-flight response as stale.
     */
    private var searchSeq = 0
    fun requestData() {
        if (isSearch) {
            searchPending = true
            return
        }
        isSearch = true
        val seq = searchSeq
        // The keyword is read when the request is sent, so a queued rerun picks up the newest text
        // rather than what was typed when it was queued.
        val searchText = bind.etSearch.text.toString().trim()

        val paramsMap = HashMap<String, String?>()
        paramsMap["page"] = page.toString()
        paramsMap["pageSize"] = "20"
        paramsMap["keyword"] = searchText
        MaterialModel.getMyResCoddeList(paramsMap) {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            // Trace: typing "ab" sends a request with seq 0, and typing "abc" before it returns
            // sets searchPending. The "ab" response is then dropped, isSearch is cleared, and
            // "abc" is sent. If instead the text is cut to "a", searchSeq becomes 1, the seq-0
            // response is dropped, and the list stays cleared.
            if (searchPending || seq != searchSeq) {
                isSearch = false
                if (searchPending) {
                    searchPending = false
                    requestData()
                }
                return@getMyResCoddeList
            }
            if (page == 1) {
                mAdapter.updateData(it)
            } else {
                mAdapter.addData(it)
            }
            bind.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.INVISIBLE
            // The flag is cleared only after the rows are applied, so requests made while a result
            // is being shown still queue.
            isSearch = false
        }
    }

    override fun initListener() {
        super.initListener()
        bind.ivBack.setOnClickListener { finish() }

        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)

        bind.etSearch.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                bind.ivCloseInput.visibility = if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Input longer than 11 characters is cut to its first 11 and the caret is moved to
                // the end. The setText call runs this watcher again with the shortened text.
                if (s.length > 11) {
                    ToastUtils.show(mAct, "搜索词最长为10位")
                    val substring = s.subSequence(0, 11).toString()
                    bind.etSearch.setText(substring)
                    bind.etSearch.setSelection(substring.length)
                }
                // Under two characters, no request is sent. Incrementing searchSeq and dropping
                // the pending flag ensures an in-flight response cannot refill the list that is
                // cleared here.
                if (s.length >= 2) {
                    page = 1
                    requestData()
                } else {
                    searchSeq++
                    searchPending = false
                    mAdapter.clear()
                }
            }
        })

        // The keyboard is shown and the box focused on open, because the screen starts empty and
        // waits for input.
        KeyBroadUtils.show(mAct)
        bind.etSearch.isFocusable = true
        bind.etSearch.requestFocus()

        bind.ivCloseInput.setOnClickListener {
            // setText runs the watcher, which clears the list and invalidates in-flight responses.
            // The request that follows asks for page 1 with an empty keyword.
            bind.etSearch.setText("")
            page = 1
            requestData()
        }

        bind.tvSearch.setOnClickListener {
            val searchText = bind.etSearch.text.toString().trim()
            // The button refuses a blank keyword, but unlike the watcher it accepts a single
            // character.
            if (searchText.isEmpty()) {
                ToastUtils.show(mAct, "输入素材码/兑换人手机号搜索")
                return@setOnClickListener
            }
            page = 1
            requestData()
        }

        bind.llEmptyPage.setOnClickListener {
            page = 1
            requestData()
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // No in-flight guard is needed here: if a request is running, page 1 is kept and
        // requestData queues the rerun, which reads page as 1.
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // During a request the load-more gesture is ended without advancing page. Otherwise
        // requestData would only queue the call, and the dropped response would leave a page
        // skipped.
        if (isSearch) {
            refreshLayout.finishLoadMore()
            return
        }
        page++
        requestData()
    }
}
