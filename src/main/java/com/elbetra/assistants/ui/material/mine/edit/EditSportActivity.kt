/*
 * Manages saved SportEntity items in a three-column grid, with select, select-all, copy, delete
 * and drag reordering. The list comes from SportModel.getAllSaved and shows in EditSportAdapter,
 * whose per-item isSelect flags drive the handlers. Unlike the phantom screen, each item can own
 * child entities linked by parentId, which SQLiteModel.getSportEntityByParentId returns. Copy and
 * delete reach one level of these children. Both end in onTitleRightClick, which saves a dragged
 * order when the inherited sort flag is set and then closes the screen without posting an event.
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
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.sport.SportModel
import com.elbetra.assistants.ui.material.mine.adapter.EditSportAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R

class EditSportActivity : EditBgGroupActivity() {
    /**
     * Assigned in initAdapter during initData; the click handlers rely on it being set.
     */
    lateinit var mAdapter: EditSportAdapter

    companion object {
        fun start(context: Context?) {
            // A null context makes the call do nothing.
            context ?: return
            val intent = Intent(context, EditSportActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        bind.commTitleView.setTitle("")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvHide.visibility = View.GONE
        bind.tvCopy.visibility = View.VISIBLE
        bind.tvShow.visibility = View.GONE
        bind.tvMove.visibility = View.GONE
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            // Flips the select-all box and applies the result to every item.
            checkSelectAll(it.isSelected)
        }

        initAdapter()
        // Both action buttons start disabled because updateData clears all selections.
        updateBottomBtn(false)
    }

    private fun copy() {
        val selectList = mAdapter.data.filter { it.isSelect }
        if (selectList.size > 0) {
            val title = "复制运镜"
            val desc = "确认复制选中运镜？"
            CommDialog(mAct, title, desc)
                .setDialogOkListener {
                    // Both counters are seeded from the clock; the two reads may differ by a
                    // millisecond, which copySport absorbs by always taking the larger one.
                    sportId = System.currentTimeMillis()
                    sportId1 = System.currentTimeMillis()
                    selectList.forEach {
                        copySport(it)
                    }
                    // The copies go only to the database; the screen then closes.
                    onTitleRightClick()
                }.show()
        } else {
            ToastUtils.show(mAct, "请选择要复制的运镜！")
        }
    }

    /**
     * Last id given to a copied parent.
     */
    private var sportId = 0L
    /**
     * Last id given to a copied child. Together with sportId it keeps every new id above all the
     * ids handed out before.
     */
    private var sportId1 = 0L
    private fun copySport(g: SportEntity) {
        // New parent id is one past the larger counter. Seeded at T, a parent with two children
        // gets T+1, its children T+2 and T+3, and the next selected parent T+4.
        sportId = maxOf(sportId, sportId1) + 1
        g.sportId
        val copy = g.copy()
        copy.sportId = "" + sportId
        copy.createTime = sportId
        SQLiteModel.getInstance().add(copy)

        // Children are found by the original's sportId, and each copy is then re-pointed at the
        // new parent id.
        val list = SQLiteModel.getInstance().getSportEntityByParentId(g.sportId)
        list.forEach {
            val copy1 = it.copy()
            copy1.parentId = "" + sportId
            sportId1 = maxOf(sportId, sportId1) + 1
            copy1.sportId = "" + sportId1
            copy1.createTime = sportId1
            SQLiteModel.getInstance().add(copy1)

        }

    }

    /**
     * Sets every item's flag, redraws the whole grid and enables or disables the actions to match.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach {
            it.isSelect = selected
        }
        mAdapter.notifyDataSetChanged()
        updateBottomBtn(selected)
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(mAct, 3)
        bind.groupRecycleView.layoutManager = layoutManager
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = EditSportAdapter(object : EditSportAdapter.OnItemListener {
            override fun updateName(item: SportEntity, position: Int) {

            }

            // Counts the selected items after a toggle. The select-all box is checked only when
            // the count equals the list size, so an empty list also checks it.
            override fun onSelectedChange() {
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
                // Redraws the grid, then marks the order as changed so that sort saves it on exit.
                mAdapter.notifyDataSetChanged()
                setSort(true)
            }
        })
        bind.groupRecycleView.adapter = mAdapter

        updateData()
    }

    private fun updateBottomBtn(b: Boolean) {
        // With no selection, delete and copy drop to 0.6 alpha and stop taking clicks.
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b

        bind.tvCopy.alpha = if (b) 1f else 0.6f
        bind.tvCopy.isEnabled = b
    }

    private fun updateData() {
        val list = SportModel.getAllSaved()
        // Clears any stale selection flags before the items are shown.
        list.forEach { it.isSelect = false }
        mAdapter.replaceData(list)
    }

    private fun deleteGroup() {
        val bgSelectList = mAdapter.data.filter { it.isSelect }

        if (bgSelectList.size > 0) {
            val title = "删除运镜"
            val desc =
                if (bind.llCheckBox.isSelected) "确认删除全部运镜？" else "确认删除选中运镜？"
            CommDialog(mAct, title, desc)
                .setDialogOkListener {
                    bgSelectList.forEach {
                        deleteSport(it)
                    }
                    // Dropping the deleted items from the adapter before onTitleRightClick keeps
                    // sort from saving them again.
                    mAdapter.data.removeAll(bgSelectList)
                    onTitleRightClick()
                    ToastUtils.show(mAct, "已删除")
                }.show()
        } else {
            ToastUtils.show(mAct, "请选择要删除的运镜！")
        }
    }

    private fun deleteSport(bean: SportEntity) {
        // Removes the item, then every entity whose parentId equals its sportId; deeper
        // descendants are not looked up.
        SQLiteModel.getInstance().delete(bean)

        val list = SQLiteModel.getInstance().getSportEntityByParentId(bean.sportId)
        list.forEach {
            SQLiteModel.getInstance().delete(it)
        }
    }


    override fun onTitleRightClick() {
        // Sort must run before finish, because it reads the adapter's current order.
        sort()
        finish()
    }

    private fun sort() {
        if (isSort()) {
            // Only after a drag does this give items descending createTime in the shown order,
            // starting one below now: at time T the first three become T-1, T-2 and T-3. Each item
            // is passed back to SQLiteModel.add.
            var nanoTime = System.currentTimeMillis()
            mAdapter.data.forEach {
                nanoTime--
                it.createTime = nanoTime
                SQLiteModel.getInstance().add(it)
            }
        }
    }
}
