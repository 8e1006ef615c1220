/*
 * Manages the saved colors in a three-column grid where the user can select items, select all,
 * drag to reorder, and copy or delete the selected colors. initData wires the bottom buttons and
 * the select-all box. initAdapter then loads every saved color through ColorModel.getAllSaved with
 * its selection cleared. Selection lives on each ColorEntity's isSelect flag. Copy and delete ask
 * for confirmation, write through SQLiteModel, and end in onTitleRightClick, which saves the drag
 * order if one happened, posts LiveColorDialogChangeDataEvent and finishes the screen.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.live.color.ColorModel
import com.elbetra.assistants.ui.live.color.LiveColorDialogChangeDataEvent
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.mine.adapter.EditColorAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R
import org.greenrobot.eventbus.EventBus

open class EditColorActivity : EditBgGroupActivity(){

    companion object{
        fun start(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, EditColorActivity::class.java))
            }
        }
        /**
         * Lives in the companion, so it is shared by every instance, and it is spliced into each
         * dialog title, prompt and toast on this screen.
         */
        var mName = "调色"
    }
    lateinit var mAdapter: EditColorAdapter
    override fun initData() {
        bind.commTitleView.setTitle("管理调色")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvHide.isVisible = false
        bind.tvCopy.isVisible = true
        bind.tvShow.isVisible = false
        bind.tvMove.isVisible = false
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        updateBottomBtn(false)
    }

    /**
     * Set to the current time when a copy is confirmed. Each copy(g) increments it before use, so
     * starting at T, two selected colors get ids and createTime values T+1 and T+2.
     */
    private var layerId: Long = 0
    private fun copy() {
        val selectList = ArrayList<ColorEntity>()
        for (x in mAdapter.data) {
            if (x.isSelect){
                selectList.add(x)
            }
        }
        if (selectList.size>0){
            // The selection is captured before the dialog opens, so confirming copies exactly the
            // colors that were selected when Copy was tapped.
            CommDialog(mAct, "复制$mName", "确认复制选中$mName？")
                .setDialogOkListener {
                    layerId = System.currentTimeMillis()
                    for (g in selectList){
                        copy(g)
                    }
                    // The copies are saved but not added to the adapter list, because the screen
                    // closes right after.
                    onTitleRightClick()
                }
                .show()
        }else ToastUtils.show(mAct,"请选择要复制的$mName！")
    }

    /**
     * Duplicates one color with a fresh colorId and a createTime equal to that id, then stores it
     * as a new row.
     */
    private fun copy(g: ColorEntity) {
        layerId++
        val copy = g.copy()
        copy.colorId = layerId.toString()
        copy.createTime = layerId
        SQLiteModel.getInstance().add(copy)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        for (b in mAdapter.data){
            b.isSelect = selected
        }
        mAdapter.notifyDataSetChanged()
        updateBottomBtn(selected)
    }

    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct,3)
        val mSpace: Int = SizeUtils.dp2px(10f)
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(3, mSpace)
        )
        mAdapter = EditColorAdapter(object : EditColorAdapter.OnItemListener{
            override fun onSelectedChange() {

                // Recounts the selection on each change; the select-all box ends up checked only
                // when every item is selected.
                var countSelect = 0
                for (x in mAdapter.data.indices) {
                    val bean: ColorEntity = mAdapter.data[x] as ColorEntity
                    if (bean.isSelect) {
                        countSelect++
                    }
                }
                bind.llCheckBox.isSelected = countSelect == mAdapter.data.size
                updateEditBtn(countSelect > 0)
            }

            override fun updateName(item: ColorEntity, position: Int) {

            }
        })
            mAdapter.setEditStatus(true)

        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // A drag can start only from each row's rl_edit view.
        mAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                mAdapter.notifyDataSetChanged()
                // Marks the order as changed; sort() checks isSort() before it rewrites createTime
                // for the new order.
                setSort(true)
            }
        })


        bind.groupRecycleView.adapter = mAdapter

        updateData()
    }

    private fun updateBottomBtn(b: Boolean) {
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b
        bind.tvCopy.alpha = if (b) 1f else 0.6f
        bind.tvCopy.isEnabled = b
    }

    /**
     * Reloads the colors from storage and clears every selection and the select-all box; the
     * bottom buttons are not touched here.
     */
    private fun updateData() {
        val pList = ColorModel.getAllSaved()
        for (b in pList){
            b.isSelect = false
        }
        mAdapter.replaceData(pList)
        bind.llCheckBox.isSelected = false
    }


    private fun deleteGroup() {
        val bgSelectList = ArrayList<ColorEntity>()
        for (x in mAdapter.data) {
            if (x.isSelect){
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size>0){
            // The prompt says "all" when the select-all box is checked, and "selected" otherwise.
            CommDialog(mAct, "删除$mName",if (bind.llCheckBox.isSelected) "确认删除全部$mName？"
            else "确认删除选中$mName？")
                .setDialogOkListener {
                    for(bean in bgSelectList) deleteSport(bean)
                    // The deleted items must leave the adapter list before onTitleRightClick, or
                    // sort() would pass them to SQLiteModel.add again.
                    mAdapter.data.removeAll(bgSelectList)
                    onTitleRightClick()
                    ToastUtils.show(mAct,"已删除")
                }
                .show()
        }else ToastUtils.show(mAct,"请选择要删除的$mName！")
    }

    private fun deleteSport(bean: ColorEntity) {
        SQLiteModel.getInstance().delete(bean)
    }

    /**
     * sort() must run before the event is posted, so that listeners reloading the colors see the
     * new order.
     */
    override fun onTitleRightClick() {
        sort()
        EventBus.getDefault().post(LiveColorDialogChangeDataEvent())
        finish()
    }

    private fun sort() {
        if (isSort()){
            // Values count down from the current time in milliseconds, so the first item gets the
            // largest createTime. For N and three items: N-1, N-2, N-3.
            var atomicInteger = System.currentTimeMillis()
            for (b in mAdapter.data) {
                atomicInteger--
                b.createTime = atomicInteger
                // Each item is saved again with its new createTime, so the stored order matches
                // the grid order.
                SQLiteModel.getInstance().add(b)
            }
        }

    }
}
