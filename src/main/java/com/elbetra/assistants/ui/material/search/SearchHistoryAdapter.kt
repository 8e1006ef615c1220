/*
 * Keeps the search history as a list of strings, loaded through SpFunctionUtils when the adapter
 * is built and saved back after each edit. addHistory and deleteHistory edit historyList, and
 * updateHistory pushes the whole list into the base adapter. getItemCount then trims what is shown
 * according to the delete, expanded and addBottom flags. The cell at showCount - 1 is drawn as an
 * expand/collapse arrow instead of an entry. A reset within 500 ms of addData is ignored.
 */
package com.elbetra.assistants.ui.material.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.view.recyclerview.AutoLineFeedLayoutManager1
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.sp.SpFunctionUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemSearchHistoryBinding
import kotlin.math.min

class SearchHistoryAdapter(val listener: ISearchHistoryAdapterCallback?) :
    ViewBindingAdapter<String, AdapterItemSearchHistoryBinding>() {
    private val historyList = ArrayList<String>()
    private var layoutManager: AutoLineFeedLayoutManager1? = null
    private var isDelete = false
    private var isAddBottom = false
    /**
     * Time of the last addData call; reset compares against it.
     */
    private var addBottomTime: Long = 0
    private var isShowHistoryMore = false
    /**
     * Number of cells shown while isAddBottom is set. It starts at 0, so no cell is drawn as the
     * arrow until addData, an arrow click or reset sets it.
     */
    private var showCount: Int = 0

    init {
        historyList.clear()
        historyList.addAll(SpFunctionUtils.getSearchHistory())
    }

    override fun getItemCount(): Int {
        // Delete mode caps the count at 10, whatever the other flags are.
        if (isDelete) return min(10, super.getItemCount())
        return if (isAddBottom) {
            showCount
        } else {
            min(11, super.getItemCount())
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterItemSearchHistoryBinding {
        return AdapterItemSearchHistoryBinding.inflate(inflater, parent, false)
    }

    override fun onBindHolder(
        holder: ViewBindingHolder<AdapterItemSearchHistoryBinding>,
        position: Int,
        item: String?
    ) {

        // Only this position becomes the arrow cell; its item text is not shown.
        val isLast = position == showCount - 1
        if (isLast) {
            holder.bind.ivArrow.visibility = View.VISIBLE
            holder.bind.tvTitle.text = ""
            // The arrow is turned 270 degrees when expanded and 90 when collapsed.
            holder.bind.ivArrow.rotation = if (isShowHistoryMore) 270F else 90F
            holder.bind.ivItemDelete.visibility = View.GONE
        } else {
            holder.bind.ivArrow.visibility = View.GONE
            holder.bind.tvTitle.text = item
            holder.bind.ivItemDelete.visibility = if (isDelete) View.VISIBLE else View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            if (isLast) {
                // isAddBottom follows the expanded flag, so getItemCount returns min(11, base
                // count) in either case unless delete mode is on.
                isShowHistoryMore = !isShowHistoryMore
                isAddBottom = isShowHistoryMore
                showCount = min(11, super.getItemCount())
                updateHistory()
            } else {
                listener?.onItemClick(item ?: "")
            }
        }
        holder.bind.ivItemDelete.setOnClickListener {
            deleteHistory(item ?: "")
        }
    }

    override fun isEmpty(): Boolean {
        return historyList.isEmpty()
    }

    fun updateHistory() {
        layoutManager?.showAll(isShowHistoryMore)
        updateData(historyList)
    }

    fun addHistory(text: String) {
        // Empty text is ignored. An existing equal entry is removed first, so it moves to the
        // front instead of appearing twice.
        if (text.isEmpty()) return
        if (historyList.contains(text)) {
            historyList.remove(text)
        }
        if (historyList.isEmpty()) {
            historyList.add(text)
        } else {
            historyList.add(0, text)
        }
        // Caps the list at 10 by dropping index 10, the oldest entry. For example, adding to a
        // full list of 10 gives 11 entries, and the last one is removed.
        if (historyList.size > 10) {
            historyList.removeAt(10)
        }
        updateHistory()
        SpFunctionUtils.saveSearchHistory(historyList)
    }

    fun onChangeDelete() {
        isDelete = !isDelete
        // Entering delete mode also marks the list expanded, and leaving it collapses the list.
        isShowHistoryMore = isDelete
        updateHistory()
    }

    private fun deleteHistory(text: String) {
        // Only the first equal entry is removed. Text that is not in the list leaves it unchanged,
        // but it is still saved and the listener is still notified.
        historyList.remove(text)
        updateHistory()
        SpFunctionUtils.saveSearchHistory(historyList)
        listener?.onDelete()
    }

    /**
     * The data argument is unused; only index sets showCount. For example, with the list expanded,
     * index 5 and 8 entries, min(11, min(7, 9)) = 7. Collapsed with the same input, min(11, min(5,
     * 8)) = 5.
     */
    override fun addData(index: Int, data: String) {
        isAddBottom = true
        showCount = if (isShowHistoryMore) {
            min(11, min(index + 2, historyList.size + 1))
        } else {
            min(11, min(index, historyList.size))
        }
        LogUtils.i("addData showCount" + showCount + "   index" + index + "  isHasMore " + isAddBottom + " ")
        updateHistory()
        addBottomTime = System.currentTimeMillis()
    }

    fun reset() {
        LogUtils.i("reset ")
        // Returns early if addData ran less than 500 ms ago, so the count set by addData survives.
        if (System.currentTimeMillis() - addBottomTime < 500) return
        isAddBottom = false
        showCount = 11
        notifyAllItem()
    }

    fun setLayoutManager(layoutManager: AutoLineFeedLayoutManager1) {
        this.layoutManager = layoutManager
    }

    interface ISearchHistoryAdapterCallback {
        fun onItemClick(text: String)
        fun onDelete()
    }
}
