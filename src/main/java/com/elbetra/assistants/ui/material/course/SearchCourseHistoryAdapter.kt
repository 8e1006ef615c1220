/*
 * Keeps up to ten recent course search terms, loaded from CourseModel at construction, and shows
 * them as chips with one extra row acting as an expand/collapse arrow. addHistory and
 * deleteHistory change historyList, call updateHistory, then save the list locally. updateHistory
 * passes the expanded flag to the attached layout manager before rebinding the list, so
 * setLayoutManager must be called first or the showAll step is skipped. addData and reset work as
 * a pair: addData fixes a visible count, and reset clears it unless it comes within 500 ms of that
 * addData.
 */
package com.elbetra.assistants.ui.material.course

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.view.recyclerview.AutoLineFeedLayoutManager1
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.sp.SpFunctionUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemSearchHistoryBinding

class SearchCourseHistoryAdapter(val listener: ISearchHistoryAdapterCallback?) :
    ViewBindingAdapter<String, AdapterItemSearchHistoryBinding>() {
    /**
     * Newest term sits at index 0; this list, not the base adapter's data, is what gets saved and
     * passed to updateData.
     */
    private val historyList = ArrayList<String>()
    private var isShowHistoryMore = false

    private var isDelete = false

    init {
        historyList.let {
            it.clear()
            it.addAll(CourseModel.getSearchHistory())
        }
    }

    /**
     * Delete mode shows at most 10 rows; with a count fixed by addData or the arrow, that count is
     * used; otherwise at most 11 rows, leaving room for the arrow row.
     */
    override fun getItemCount(): Int {
        return if (isDelete) {
            10.coerceAtMost(super.getItemCount());
        } else {
            if (isAddBottom) {
                showCount;
            } else {
                11.coerceAtMost(super.getItemCount());
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemSearchHistoryBinding {
        return AdapterItemSearchHistoryBinding.inflate(inflater, parent, false);
    }

    override fun onBindHolder(holder: ViewBindingHolder<AdapterItemSearchHistoryBinding>, position: Int, data: String?) {
        holder.bind.apply {
            // The row at showCount - 1 is drawn as the arrow instead of a term, so its data is
            // ignored; with showCount 0 no row matches.
            val isLastPosition = position == showCount - 1
            if (isLastPosition) {
                ivArrow.visibility = View.VISIBLE
                tvTitle.text = ""
                // 270 degrees while expanded and 90 while collapsed, so the arrow points the way
                // the next tap will go.
                ivArrow.rotation = if (isShowHistoryMore) 270f else 90f
                ivItemDelete.visibility = View.GONE
            } else {
                ivArrow.visibility = View.GONE
                tvTitle.text = data
                ivItemDelete.visibility = if (isDelete) View.VISIBLE else View.INVISIBLE
            }
            holder.itemView.setOnClickListener {
                if (isLastPosition) {
                    // Tapping the arrow flips expansion and keeps isAddBottom equal to it, so a
                    // collapsed list falls back to the capped count in getItemCount.
                    isShowHistoryMore = !isShowHistoryMore
                    isAddBottom = isShowHistoryMore;
                    showCount = 11.coerceAtMost(super.getItemCount());
                    updateHistory()
                } else {
                    listener?.onItemClick(data ?: "");
                }
            }
            ivItemDelete.setOnClickListener {
                deleteHistory(data ?: "")
            }
        }
    }

    override fun isEmpty(): Boolean = historyList.isEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun updateHistory() {
        layoutManager?.showAll(isShowHistoryMore)
        updateData(historyList)
    }

    /**
     * 会自动排重，最多10个
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    fun addHistory(data: String) {
        if (data.isEmpty()) return;
        // Removing an existing copy before inserting moves a repeated term to the front instead of
        // duplicating it.
        if (historyList.contains(data)) {
            historyList.remove(data)
        }
        if (historyList.isEmpty()) historyList.add(data)
        else historyList.add(0, data)
        // Only one term is added per call, so the list is at most 11 here; e.g. a full list of 10
        // plus a new term drops the oldest at index 10.
        if (historyList.size > 10) {
            historyList.removeAt(10)
        }
        updateHistory()

        //保存本地
        CourseModel.saveSearchHistory(historyList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onChangeDelete() {
        // Entering delete mode also expands the list so every term's delete icon can be reached;
        // leaving it collapses again.
        isDelete = !isDelete
        isShowHistoryMore = isDelete;
        updateHistory()
    }

    private fun deleteHistory(data: String) {
        historyList.remove(data)
        updateHistory()

        //保存本地
        SpFunctionUtils.saveSearchHistory(historyList)
        listener?.onDelete()
    }

    private var isAddBottom = false

    private var showCount = 0;

    /**
     * Time of the last addData, read by reset to ignore calls that follow within 500 ms.
     */
    private var addBottomTime = 0L;

    override fun addData(index: Int, data: String) {
        isAddBottom = true;

        // E.g. index 5 with 8 terms: expanded gives min(11, 7, 9) = 7, room for the arrow;
        // collapsed gives min(11, 5, 8) = 5.
        showCount = if (isShowHistoryMore) {
            11.coerceAtMost((index + 2).coerceAtMost(historyList.size + 1))
        } else {
            11.coerceAtMost((index).coerceAtMost(historyList.size))
        }
        LogUtils.i("addData showCount${showCount}   index${index}  isHasMore ${isAddBottom} ")

        updateHistory();
        addBottomTime = System.currentTimeMillis()
    }

    fun reset() {
        LogUtils.i("reset ")
        // A reset within 500 ms of addData is dropped, so the count just fixed there survives.
        if (System.currentTimeMillis() - addBottomTime < 500) {
            return;
        }
        isAddBottom = false

        showCount = 11;

        notifyAllItem();
    }

    private var layoutManager: AutoLineFeedLayoutManager1? = null;
    fun setLayoutManager(layoutManager: AutoLineFeedLayoutManager1) {
        this.layoutManager = layoutManager;
    }

    interface ISearchHistoryAdapterCallback {
        fun onItemClick(text: String)
        fun onDelete()
    }
}
