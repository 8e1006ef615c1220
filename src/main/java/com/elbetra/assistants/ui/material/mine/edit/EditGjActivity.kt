/*
 * Edits the pendant layers that belong to one parent group, loaded with
 * SQLiteModel.getLayerByParentId into a three-column grid. The user can select, select all, drag
 * to reorder, copy, delete, or move items through InsertGjDialog. The companion parentId is set by
 * start() before launch, so the screen must be opened through start. Copy and delete save their
 * changes and then onTitleRightClick renumbers the remaining items and finishes. Move reloads the
 * list instead, and an empty reload closes the screen.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.gj.InsertGjDialog
import com.elbetra.assistants.ui.material.mine.adapter.EditGjAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dramerix.elbetra.assistant.R

class EditGjActivity : EditBgGroupActivity() {
    companion object{
        /**
         * Shared by every instance; each start() call overwrites it, and updateBgData and copyGj
         * both read it.
         */
        var parentId = ""
        fun start(context: Context?,groupId:String) {
            parentId = groupId
            context?.let {
                it.startActivity(Intent(it, EditGjActivity::class.java))
            }
        }
    }
    private lateinit var bgAdapter: EditGjAdapter
    override fun initData() {
        bind.commTitleView.setTitle("编辑挂件")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvHide.isVisible = false
        bind.tvShow.isVisible = false
        bind.tvMove.isVisible = true
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvMove.setOnClickListener { move() }
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        updateBottomBtn(false)
    }

    private fun move() {
        val bgSelectList = ArrayList<LayerEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect)bgSelectList.add(x)
        }
        if (bgSelectList.size>0){
            // The dialog gets the selected layers, the first selected layer's parentId and the
            // constant 1.
            val dialog = InsertGjDialog(mAct, bgSelectList,bgSelectList[0].parentId,1)
            // On confirm the list is reloaded from storage, so whatever the dialog saved is shown.
            // If nothing is left under parentId, the screen closes.
            dialog.setDialogOkListener { updateBgData() }
            dialog.show()
        } else{
            ToastUtils.show(mAct,"请选择要移动的素材！")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        for (b in bgAdapter.data){
            b.isSelect = selected
        }
        bgAdapter.notifyDataSetChanged()
        updateBottomBtn(selected)
    }

    /**
     * Seeded from the clock when the activity is created. copyGj increments it before each use, so
     * copies made from start time T get ids T+1, T+2 and so on.
     */
    private var layerId: Long = System.currentTimeMillis()
    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct,3)
        val mSpace: Int = SizeUtils.dp2px(10f)
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(3, mSpace)
        )
        // The callback receives the selected records. The box is checked when all rows are
        // selected, and the buttons are enabled while any row is selected.
        bgAdapter = EditGjAdapter(ArrayList()) { records ->
            bind.llCheckBox.isSelected = records.size == bgAdapter.data.size
            updateBottomBtn(records.size>0)
        }
        bgAdapter.setEditStatus(true)

        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(bgAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        bgAdapter.enableDragItem(itemTouchHelper, R.id.fl_edit, true)
        // The inherited drag listener is attached here. sort() in this class runs whether or not a
        // drag happened.
        setOnItemDragListener(bgAdapter)
        bind.groupRecycleView.adapter = bgAdapter
        updateBgData()
    }

    private fun updateBottomBtn(b: Boolean) {
        bind.tvCopy.alpha = if (b) 1f else 0.6f
        bind.tvCopy.isEnabled = b
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b
        bind.tvMove.alpha = if (b) 1f else 0.6f
        bind.tvMove.isEnabled = b
    }
    /**
     * Numbers indexAsc from 1 in the stored order (three layers get 1, 2, 3) and clears each
     * selection. The select-all box and the bottom buttons are left unchanged.
     */
    private fun updateBgData() {
        val pList = SQLiteModel.getInstance().getLayerByParentId(parentId)
        var i = 1
        for (b in pList){
            b.isSelect = false
            b.indexAsc = i
            i++
        }
        bgAdapter.replaceData(pList)
        if (pList.isEmpty())onTitleRightClick()
    }


    private fun copy() {
        val bgSelectList = ArrayList<LayerEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect){
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size>0){
            CommDialog(mAct, "复制挂件", "确认复制选中挂件？")
                .setDialogOkListener {
                    for (b in bgSelectList){
                        copyGj(b)
                    }
                    ToastUtils.show(mAct,"复制成功")
                    onTitleRightClick()
                }
                .show()
        }else ToastUtils.show(mAct,"请选择要复制的素材！")
    }

    private fun copyGj(g: LayerEntity) {
        layerId++
        val gjGroup = g.copy()
        gjGroup.layerId = layerId.toString()
        // Each copy is placed in the current parent group, whatever parentId the source layer had.
        gjGroup.parentId = parentId
        gjGroup.createTime = layerId
        SQLiteModel.getInstance().add(gjGroup)
    }

    private fun deleteGroup() {
        val bgSelectList = ArrayList<LayerEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect){
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size>0){
            CommDialog(mAct, "删除挂件",if (bind.llCheckBox.isSelected) "确认删除全部挂件？"
                else "确认删除选中挂件？")
                .setDialogOkListener {
                   for(bean in bgSelectList) SQLiteModel.getInstance().delete(bean)
                    // The deleted layers must leave the adapter list before onTitleRightClick, or
                    // sort() would write them back through SQLiteModel.add.
                    bgAdapter.data.removeAll(bgSelectList)
                    onTitleRightClick()
                    ToastUtils.show(mAct,"已删除")
                }
                .show()
        }else ToastUtils.show(mAct,"请选择要删除的素材！")
    }

    override fun onTitleRightClick() {
        sort()
        finish()
    }

    /**
     * Rewrites createTime as 1 to N in grid order, so three layers get 1, 2 and 3. This ascends,
     * unlike the color screen, which counts down from the clock.
     */
    private fun sort() {
        var num = 0L
        for (b in bgAdapter.data){
            num++
            b.createTime = num
            SQLiteModel.getInstance().add(b)
        }
    }
}
