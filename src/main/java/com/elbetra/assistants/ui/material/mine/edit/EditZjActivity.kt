/*
 * Lets the user pick, copy, delete and drag-reorder the layer entries stored under one default
 * category, chosen by the companion's `mType`. `start` sets the static `mType` and `mName` before
 * the screen opens. `initData` then builds the grid, and `updateData` loads the rows from
 * `SQLiteModel` into `mAdapter`. The `isSelect` flags on the adapter's items hold the selection
 * that copy, delete and select-all work on. Copy and delete write to the database only after a
 * confirm dialog, then go through `onTitleRightClick`, which saves any dragged order, posts
 * `LiveZjDialogAddDataEvent` and finishes the activity.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.mine.adapter.EditZjAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R
import org.greenrobot.eventbus.EventBus

open class EditZjActivity : EditBgGroupActivity() {
    lateinit var mAdapter: EditZjAdapter
    /**
     * Id seed for copies: it is reset to the current millis on each confirmed copy and raised by
     * one per copied item, so each item in one batch gets a distinct value.
     */
    private var layerId = 0L

    override fun initData() {
        bind.commTitleView.setTitle("编辑${mName}")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvHide.visibility = View.GONE
        bind.tvCopy.visibility = View.VISIBLE
        bind.tvShow.visibility = View.GONE
        bind.tvMove.visibility = View.GONE
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            // The row's new selected state is pushed onto every item, so tapping it toggles
            // between all selected and none selected.
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        updateBottomBtn(false)

    }

    private fun copy() {
        // The selection is captured before the dialog opens, so the confirm handler copies exactly
        // these items.
        val selectList = mAdapter.data.filter { it.isSelect }
        if (selectList.size > 0) {
            val title = "复制${mName}"
            val desc = "确认复制选中${mName}？"
            CommDialog(mAct, title, desc).setDialogOkListener {
                layerId = System.currentTimeMillis()
                // For example, with a clock value of 1000 and two items selected, the copies get
                // layerId "1001" and "1002", with createTime equal to those numbers.
                selectList.forEach { copySport(it) }
                ToastUtils.show(mAct, "复制成功")
                // The screen closes after copying instead of reloading, so new rows appear only
                // where the posted event is handled.
                onTitleRightClick()
            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要复制的${mName}！")
        }
    }

    private fun copySport(g: LayerEntity) {
        this.layerId += 1
        val copy = g.copy()
        // The copy gets the counter as a string id and as its createTime, then is stored with
        // `add`.
        copy.layerId = layerId.toString()
        copy.createTime = layerId
        SQLiteModel.getInstance().add(copy)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        // `map` is used only for its side effect on each item, and its result is discarded.
        mAdapter.data.map { it.isSelect = selected }
        mAdapter.notifyDataSetChanged()
        updateBottomBtn(selected)
    }

    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(3, SizeUtils.dp2px(10f))
        )
        mAdapter = EditZjAdapter(object : EditZjAdapter.OnItemListener {
            override fun updateName(item: LayerEntity, position: Int) {

            }

            override fun onItemClick(item: LayerEntity?, position: Int) {

            }

            // Recounts the selection on every change: select-all shows selected only when the
            // count equals the list size (for example, 3 of 3), and the edit buttons are enabled
            // when at least one item is selected.
            override fun onSelectedChange() {
                var countSelect = 0
                for (x in 0 until mAdapter.data.size) {
                    val backgroundBean = mAdapter.data[x]
                    if (backgroundBean.isSelect) {
                        countSelect++
                    }
                }
                bind.llCheckBox.isSelected = countSelect == mAdapter.data.size
                updateEditBtn(countSelect > 0)
            }
        })
        mAdapter.setEditStatus(true)

        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // Dragging is bound to the `rl_edit` view inside each item.
        mAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit, true)
        mAdapter.setOnItemDragListener(
            object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, p1: Int) {
                }

                override fun onItemDragMoving(
                    viewHolder: RecyclerView.ViewHolder,
                    p1: Int,
                    viewHolder1: RecyclerView.ViewHolder,
                    p2: Int
                ) {
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    mAdapter.notifyDataSetChanged()
                    // Flags that the order changed, so `sort` later writes the new positions to
                    // the database.
                    setSort(true)
                }
            })
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateBottomBtn(b: Boolean) {
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b
    }

    private fun updateData() {
        // Types 8, 9 and 10 each map to a fixed default category id, whose layers are listed here.
        val parentId = when (mType) {
            8 -> "svg_default_cate"
            9 -> "ctp_default_cate"
            10 -> "clock_default_cate"
            else -> ""
        }
        val list = SQLiteModel.getInstance().getLayerByParentId(parentId)
        var i = 1
        list.map {
            it.isSelect = false
            // Positions are numbered from 1 in query order, so the first row gets 1 and the second
            // gets 2.
            it.indexAsc = i++
        }
        mAdapter.replaceData(list)
        // Every item was just unselected, so the select-all row is cleared to match.
        bind.llCheckBox.isSelected = false
    }

    private fun deleteGroup() {
        val bgSelectList = mutableListOf<LayerEntity>()
        mAdapter.data.forEach {
            if (it.isSelect) {
                bgSelectList.add(it)
            }
        }
        if (bgSelectList.size > 0) {
            val title = "删除$mName"
            val desc =
                if (bind.llCheckBox.isSelected) "确认删除全部$mName？" else "确认删除选中$mName？"
            CommDialog(mAct, title, desc).setDialogOkListener {
                bgSelectList.forEach { deleteSport(it) }
                // The deleted items are dropped from the adapter's list without a notify, because
                // `onTitleRightClick` finishes the screen right after.
                mAdapter.data.removeAll(bgSelectList)
                onTitleRightClick()
                ToastUtils.show(mAct, "已删除")
            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要删除的${mName}！")
        }
    }

    private fun deleteSport(bean: LayerEntity) {
        SQLiteModel.getInstance().delete(bean)
    }

    override fun onTitleRightClick() {
        // `sort` runs before the event is posted and before the finish, so the new order is
        // already stored by then.
        sort()
        EventBus.getDefault().post(LiveZjDialogAddDataEvent(mType))
        finish()
    }

    private fun sort() {
        // Runs only after a drag has ended. Each item's createTime is rewritten to its 1-based
        // position in the adapter and saved again, so three items become 1, 2 and 3.
        if (isSort()) {
            // Store the current display order as ascending createTime
            var nanoTime = 0
            mAdapter.data.map {
                nanoTime++
                it.createTime = nanoTime.toLong()
                SQLiteModel.getInstance().add(it)
            }
        }
    }

    companion object {
        /**
         * These are static and shared by all instances; `start` sets them, and `initData` and
         * `updateData` read them.
         */
        var mType = 0
        var mName = "特效"

        fun start(context: Context?, type: Int = 8) {
            mType = type
            mName = when (type) {
                8 -> {
                    "特效"
                }
                9 -> {
                    "分镜"
                }
                10 -> {
                    "时钟"
                }
                else -> "特效"
            }
            // A null context launches nothing, but `mType` and `mName` are still updated.
            context?.run { startActivity(Intent(context, EditZjActivity::class.java)) }
        }
    }
}
