/*
 * Lets the user manage saved PhantomEntity items in a three-column grid, with selecting,
 * select-all, copying, deleting and drag reordering. initData builds the grid once and fills
 * EditPhantomAdapter from PhantomModel.getAllSaved. Each item's isSelect flag is the shared state
 * that the copy, delete and select-all handlers read. Copy and delete write through SQLiteModel
 * after a CommDialog confirmation, and both then call onTitleRightClick. That call saves a dragged
 * order if the inherited sort flag is set, posts LivePhantomDialogAddDataEvent and closes the
 * screen.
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
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.phantom.LivePhantomDialogAddDataEvent
import com.elbetra.assistants.ui.live.phantom.PhantomModel
import com.elbetra.assistants.ui.material.mine.adapter.EditPhantomAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R

import org.greenrobot.eventbus.EventBus

class EditPhantomActivity : EditBgGroupActivity() {
    /**
     * Assigned in initAdapter, which initData calls; it must be set before any click handler reads
     * it.
     */
    lateinit var mAdapter: EditPhantomAdapter

    companion object {
        /**
         * Label inserted into every dialog and toast text here; because it lives in the companion,
         * all instances share it.
         */
        var mName = "幻影"

        fun start(context: Context?) {
            // A null context makes the call do nothing.
            context ?: return
            val intent = Intent(context, EditPhantomActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        bind.commTitleView.setTitle("管理幻影")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvHide.visibility = View.GONE
        bind.tvCopy.visibility = View.VISIBLE
        bind.tvShow.visibility = View.GONE
        bind.tvMove.visibility = View.GONE
        bind.llCheckBox.setOnClickListener {
            // Flips the select-all box, then applies its new state to every item.
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }

        initAdapter()
        // Delete and copy start disabled because updateData has just cleared every selection.
        updateBottomBtn(false)
    }

    private fun copy() {
        val selectList = mAdapter.data.filter { it.isSelect }
        if (selectList.size > 0) {
            val title = "复制${mName}"
            val desc = "确认复制选中${mName}？"
            CommDialog(mAct, title, desc)
                .setDialogOkListener {
                    // Seeds the id counter with the current time, and copySport increments it
                    // before each use, so three items copied at time T get ids and createTime T+1,
                    // T+2 and T+3.
                    layerId = System.currentTimeMillis()
                    selectList.forEach {
                        copySport(it)
                    }
                    // The copies are only stored, not added to the adapter, because the screen
                    // closes right after.
                    onTitleRightClick()
                }.show()
        } else {
            ToastUtils.show(mAct, "请选择要复制的${mName}！")
        }
    }

    /**
     * Counter for copy ids and createTime; it only holds a meaningful value after copy seeds it.
     */
    private var layerId = 0L
    private fun copySport(g: PhantomEntity) {
        layerId++
        val copy = g.copy()
        // The copy gets the counter as both its phantomId string and its createTime before it is
        // passed to SQLiteModel.add.
        copy.phantomId = "" + layerId
        copy.createTime = layerId
        SQLiteModel.getInstance().add(copy)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach {
            it.isSelect = selected
        }
        // Refreshes the whole grid because every item's flag may have changed.
        mAdapter.notifyDataSetChanged()
        updateBottomBtn(selected)
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(mAct, 3)
        bind.groupRecycleView.layoutManager = layoutManager
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = EditPhantomAdapter(object : EditPhantomAdapter.OnItemListener {
            override fun updateName(item: PhantomEntity, position: Int) {

            }

            override fun onSelectedChange() {
                // Recounts the selections after an item toggles. The select-all box is checked
                // only when every item is selected, which an empty list also meets because 0
                // equals 0.
                var countSelect = 0
                val size = mAdapter.data.size
                for (x in 0 until size) {
                    val bean = mAdapter.data[x]
                    if (bean.isSelect) {
                        countSelect++
                    }
                }

                bind.llCheckBox.isSelected = countSelect == mAdapter.data.size
                updateEditBtn(countSelect > 0)
            }

        })
        // Puts the adapter in edit mode so the items show their selection state.
        mAdapter.setEditStatus(true)
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // 开启拖动事件，第二个参数是拖动的holder对应的view的id
        //第三个参数是开启长按拖拽
        mAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
                // Redraws the grid after the move, then flags the order as changed so that sort
                // rewrites createTime on exit.
                mAdapter.notifyDataSetChanged()
                setSort(true)
            }
        })
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateBottomBtn(b: Boolean) {
        // Nothing selected dims both buttons to 0.6 alpha and disables them.
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b

        bind.tvCopy.alpha = if (b) 1f else 0.6f
        bind.tvCopy.isEnabled = b
    }

    private fun updateData() {
        val list = PhantomModel.getAllSaved()
        // Clears any selection left on the loaded items so the screen opens with none selected.
        list.forEach { it.isSelect = false }
        mAdapter.replaceData(list)
        bind.llCheckBox.isSelected = false
    }

    private fun deleteGroup() {
        val bgSelectList = mAdapter.data.filter { it.isSelect }

        if (bgSelectList.size > 0) {
            val title = "删除${mName}"
            val desc =
                (if (bind.llCheckBox.isSelected) "确认删除全部" else "确认删除选中") + "${mName}？"
            CommDialog(mAct, title, desc)
                .setDialogOkListener {
                    bgSelectList.forEach {
                        deleteSport(it)
                    }
                    // Deleted items leave the adapter list before onTitleRightClick runs, so sort
                    // does not write them back.
                    mAdapter.data.removeAll(bgSelectList)
                    onTitleRightClick()
                    ToastUtils.show(mAct, "已删除")
                }.show()
        } else {
            ToastUtils.show(mAct, "请选择要删除的${mName}！")
        }
    }

    private fun deleteSport(bean: PhantomEntity) {
        SQLiteModel.getInstance().delete(bean)
    }


    override fun onTitleRightClick() {
        sort()
        // Posted after sort so that listeners reload an order that is already saved.
        EventBus.getDefault().post(LivePhantomDialogAddDataEvent())
        finish()
    }

    private fun sort() {
        if (isSort()) {
            // Runs only when a drag has set the sort flag. Walking the shown order, each item gets
            // a createTime one lower than the one before, so at time T three items get T-1, T-2
            // and T-3 and the first item holds the largest value.
            var nanoTime = System.currentTimeMillis()
            mAdapter.data.forEach {
                nanoTime--
                it.createTime = nanoTime
                SQLiteModel.getInstance().add(it)
            }
        }
    }
}
