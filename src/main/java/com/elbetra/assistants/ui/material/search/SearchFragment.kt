/*
 * Builds the search home page, which shows a wrapping list of past queries and a list of hot
 * keywords fetched from the network. Taps in either list reach the host only through
 * callBack.onSearch, and the first fetched keyword is also offered through onHint. The history
 * adapter and its custom layout manager are wired to each other: the layout manager can ask for an
 * empty entry to be inserted or for the list to be reset, and every change to the history is
 * followed by updateHistoryUI. The host activity calls addHistory after each search.
 */
package com.elbetra.assistants.ui.material.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.view.recyclerview.AutoLineFeedLayoutManager
import com.elbetra.assistants.ui.view.recyclerview.AutoLineFeedLayoutManager1
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemSearchHotBinding
import com.dramerix.elbetra.assistant.databinding.FragmentSearchBinding
import com.elbetra.assistants.model.bean.ConmdBean
import retrofit2.Call

@SuppressLint("NotifyDataSetChanged")
class SearchFragment(var callBack: ISearchFragmentCallback? = null) : BaseFragment() {
    private lateinit var historyAdapter: SearchHistoryAdapter
    private lateinit var layoutManager: AutoLineFeedLayoutManager1
    private lateinit var bind: FragmentSearchBinding
    private val hotList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSearchBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delete icon hands control to the adapter, whose onDelete callback then refreshes the
        // section's visibility.
        bind.ivDelete.setOnClickListener {
            historyAdapter.onChangeDelete()
        }
        initHistoryData()
        initHotData();
    }


    private fun initHistoryData() {
        historyAdapter = SearchHistoryAdapter(object :
            SearchHistoryAdapter.ISearchHistoryAdapterCallback {
            override fun onItemClick(s: String) {
                callBack?.onSearch(s)
            }

            override fun onDelete() {
                updateHistoryUI()
            }
        })
        // The layout manager drives the adapter through these hooks: addBottom inserts an empty
        // entry at the given index, and reset restores the adapter. Both then re-check whether the
        // history section should be shown.
        layoutManager = object : AutoLineFeedLayoutManager1() {
            override fun addBottom(index: Int) {
                historyAdapter.addData(index, "")
                updateHistoryUI()
            }

            override fun reset() {
                historyAdapter.reset()
                updateHistoryUI()
            }
        }
        bind.ryHistory.layoutManager = layoutManager
        // The adapter holds this same layout manager, so both sides must be set before
        // updateHistory loads the stored entries.
        historyAdapter.setLayoutManager(layoutManager)
        bind.ryHistory.adapter = historyAdapter
        historyAdapter.updateHistory()
        updateHistoryUI()
    }

    private fun updateHistoryUI() {
        // GONE removes the history block from layout entirely when there are no entries.
        bind.llHistory.visibility =
            if (historyAdapter.isEmpty) View.GONE else View.VISIBLE
    }

    private fun initHotData() {
        val temp = "Lmzs"
        // Success with an empty list only hides the hot section. A non-empty list also sends its
        // first keyword as a hint and fills the list. Both the failure and the empty cases use
        // INVISIBLE, which keeps the space.
        ApiWrapper.getInstance().getKeywordList(temp, object : BaseCallBack<List<String>>() {
            override fun onOk(code: Int, msg: String, data: List<String>) {
                bind.llHot.visibility = if (data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                if (data.isNotEmpty()) {
                    callBack?.onHint(data[0])
                    updateHot(data)
                }
            }

            override fun onErr(code: Int, msg: String, call: Call<ConmdBean<List<String>>>?) {
                super.onErr(code, msg, call)
                LogUtils.e("initHotData err ")
                bind.llHot.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Each call installs a fresh layout manager and adapter built from data. hotList only keeps a
     * copy of the last data.
     */
    private fun updateHot(data: List<String> = ArrayList<String>()) {
        hotList.clear()
        hotList.addAll(data)
        bind.ryHot.layoutManager = AutoLineFeedLayoutManager()
        bind.ryHot.adapter =
            object : ViewBindingAdapter<String, AdapterItemSearchHotBinding>(data) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ): AdapterItemSearchHotBinding {
                    val binding = AdapterItemSearchHotBinding
                        .inflate(inflater, parent, false)
                    return binding
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemSearchHotBinding>,
                    position: Int,
                    item: String
                ) {
                    // The first three entries are marked as hot
                    holder.bind.ivHot.visibility = if (position < 3) View.VISIBLE else View.GONE
                    holder.bind.tvTitle.text = item
                    // Tapping a hot keyword runs the same search path as a history tap.
                    holder.itemView.setOnClickListener {
                        callBack?.onSearch(item)
                    }
                }
            }
    }

    fun addHistory(text: String) {
        // An empty query is never stored, so a blank search leaves the history unchanged.
        if (text.isEmpty()) {
            return
        }
        historyAdapter.addHistory(text)
        // Adding an entry may make the history non-empty, so its visibility is refreshed.
        updateHistoryUI()
    }

    interface ISearchFragmentCallback {
        fun onSearch(text: String);
        fun onHint(text: String);
    }
}
