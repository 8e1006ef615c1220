/*
 * Runs a search screen with two lists: past search terms in a wrapping layout, and hot keywords
 * fetched from the network. onViewCreated wires the delete button, builds the history list, then
 * requests keywords. The history adapter and its layout manager call into each other, and every
 * history change ends in updateHistoryUI. Picks from either list go to callBack.onSearch, and the
 * first hot keyword goes to onHint.
 */
package com.elbetra.assistants.ui.material.course

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.ApiWrapper
import com.elbetra.assistants.model.network.BaseCallBack
import com.elbetra.assistants.ui.view.recyclerview.AutoLineFeedLayoutManager1
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemSearchHotBinding
import com.dramerix.elbetra.assistant.databinding.FragmentSearchBinding
import com.elbetra.assistants.model.bean.ConmdBean
import retrofit2.Call

@SuppressLint("NotifyDataSetChanged")
class CourseSearchFragment(var callBack: ISearchFragmentCallback? = null) : BaseFragment() {

    /**
     * Assigned in onCreateView, so the other methods need the view to exist first.
     */
    private lateinit var bind: FragmentSearchBinding
    private lateinit var historyAdapter: SearchCourseHistoryAdapter
    private lateinit var layoutManager: AutoLineFeedLayoutManager1

    /**
     * Mirrors the last list passed to updateHot, but the adapter is built from that list directly.
     */
    private val hotList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentSearchBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            // The adapter reports back through onDelete, which recomputes the section's
            // visibility.
            ivDelete.setOnClickListener {
                historyAdapter.onChangeDelete()
            }
        }
        // historyAdapter is only assigned here, so the delete click and addHistory depend on this
        // running first.
        initHistoryData()
        initHotData()
    }

    private fun initHistoryData() {
        historyAdapter = SearchCourseHistoryAdapter(object : SearchCourseHistoryAdapter.ISearchHistoryAdapterCallback {
            override fun onItemClick(s: String) {
                callBack?.onSearch(s)
            }

            override fun onDelete() {
                updateHistoryUI()
            }
        })
        // Hooks the layout manager's addBottom, which inserts an empty-string entry at the given
        // index, and its reset. Both then refresh the section.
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
        // The adapter also holds the layout manager, so the two reference each other.
        historyAdapter.setLayoutManager(layoutManager)
        bind.ryHistory.adapter = historyAdapter
        // Loads the stored history before the first visibility check, so an empty history starts
        // with llHistory hidden.
        historyAdapter.updateHistory()
        updateHistoryUI()
    }

    private fun updateHistoryUI() {
        bind.llHistory.visibility = if (historyAdapter.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun initHotData() {
        val temp = "Lmzs-course"
        ApiWrapper.getInstance().getKeywordList(temp, object : BaseCallBack<List<String>>() {
            override fun onOk(code: Int, msg: String, data: List<String>) {
                // The payload is a list of strings and passed to onHotList below.
                onHotList(code, msg, data)
            }

            protected fun onHotList(code: Int, msg: String?, list: List<String>) {
                // An empty reply hides llHot but keeps its space. The hint and the list change
                // only when at least one keyword arrives.
                bind.llHot.visibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                if (list.isNotEmpty()) {
                    // For a reply of ["a", "b"], the hint becomes "a".
                    callBack?.onHint(list[0])
                    updateHot(list)
                }
            }

            override fun onErr(code: Int, msg: String?, call: Call<ConmdBean<List<String>>>?) {
                super.onErr(code, msg, call)
                LogUtils.e("initHotData err ")
                // On failure, only the hot section is hidden, and it keeps its space.
                bind.llHot.visibility = View.INVISIBLE
            }
        })
    }

    private fun updateHot(data: List<String> = ArrayList()) {
        hotList.clear();
        hotList.addAll(data)
        // Each call replaces the layout manager and adapter with new ones.
        bind.ryHot.layoutManager = LinearLayoutManager(mAct)
        bind.ryHot.adapter =
            object : ViewBindingAdapter<String, AdapterItemSearchHotBinding>(data) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int,
                ): AdapterItemSearchHotBinding {
                    return AdapterItemSearchHotBinding.inflate(inflater, parent, false);
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemSearchHotBinding>,
                    position: Int,
                    item: String,
                ) {
                    holder.bind.apply {
                        llItem.setBackgroundColor(Color.WHITE)
                        // Only the first three entries get the hot marker
                        ivHot.visibility = if (position < 3) View.VISIBLE else View.GONE
                        tvTitle.text = item
                    }
                    holder.itemView.setOnClickListener {
                        callBack?.onSearch(item)
                    }
                }

                // Show at most six hot keywords
                override fun getItemCount(): Int {
                    // With ten keywords six rows show, and with four all four show.
                    if (super.getItemCount() > 6) {
                        return 6;
                    }
                    return super.getItemCount()
                }
            }
    }

    fun addHistory(text: String) {
        // Empty text is ignored. Otherwise the added entry can reveal a hidden llHistory.
        if (text.isEmpty()) {
            return
        } else {
            historyAdapter.addHistory(text)
            updateHistoryUI()
        }
    }

    interface ISearchFragmentCallback {
        fun onHint(hint: String)
        fun onSearch(text: String)
    }
}
