/*
 * Shows the backgrounds of one group in an editable three-column grid where items can be selected
 * and dragged into a new order, then copied, moved to another group or deleted. The target group,
 * record flag and module type reach the activity through companion fields, so start must set them
 * before launch. The copy, delete and move buttons are enabled only while at least one item is
 * selected. When isSort reports a changed order, sort writes new increasing selectIndex values to
 * the database before a copy, a move or closing the screen. Each confirmed action ends in
 * onTitleRightClick, which closes the screen.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.bg.InsertBgDialog1
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.module.ModuleZip
import com.elbetra.assistants.ui.material.mine.adapter.EditBgAdapter
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dramerix.elbetra.assistant.R

class EditBgActivity : EditBgGroupActivity() {

    private lateinit var bgAdapter: EditBgAdapter
    private var moduleShare: ModuleZip? = null

    override fun initData() {
        // deleteGroup removes only the selected backgrounds, not the group itself.
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvHide.visibility = View.GONE
        bind.tvShow.visibility = View.GONE
        bind.tvMove.visibility = View.VISIBLE
        bind.tvCopy.setOnClickListener { copy() }
        bind.tvMove.setOnClickListener{move()}
        // The select-all box flips its own state and applies it to every item and to the bottom
        // buttons.
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initAdapter()
        // The buttons start disabled because updateBgData has just cleared every selection.
        updateBottomBtn(false)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(select: Boolean) {
        bgAdapter.data.forEach { it.isSelect = select }
        bgAdapter.notifyDataSetChanged()
        updateBottomBtn(select)

    }

    private fun initAdapter() {
        bind.groupRecycleView.layoutManager = GridLayoutManager(mAct, 3)
        val spacingInPixels = SizeUtils.dp2px(10f)
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, spacingInPixels))
        // The callback receives the currently selected items; the select-all box is ticked only
        // when all are selected (3 of 3), and the buttons enable when there is at least one.
        bgAdapter = EditBgAdapter(ArrayList()) {
            bind.llCheckBox.isSelected = it.size == bgAdapter.data.size
            updateBottomBtn(it.size > 0)
        }
        bgAdapter.setEditStatus(true)
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(bgAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // Dragging starts from the item's R.id.fl_edit view.
        bgAdapter.enableDragItem(itemTouchHelper, R.id.fl_edit, true);
        setOnItemDragListener(bgAdapter)
        bind.groupRecycleView.adapter = bgAdapter
        updateBgData()
    }

    private fun updateBottomBtn(b: Boolean) {
        // Disabled buttons are dimmed to 0.6 alpha instead of being hidden.
        bind.tvCopy.alpha = if (b) 1f else 0.6f
        bind.tvCopy.isEnabled = b
        bind.tvDelete.alpha = if (b) 1f else 0.6f
        bind.tvDelete.isEnabled = b
        bind.tvMove.alpha = if (b) 1f else 0.6f
        bind.tvMove.isEnabled = b
    }

    /**
     * Reloads the group, clears selection and numbers indexAsc from 1 in load order, so three
     * items get 1, 2, 3; an empty group closes the screen.
     */
    private fun updateBgData() {
        val bgs = SQLiteModel.getInstance().getBgsFromGroupId(groupId)
        var index =1
        bgs.forEach {
            it.isSelect=false
            it.indexAsc =index
            index++
        }
        bgAdapter.replaceData(bgs)
        if (bgs.isEmpty())
            finish()
    }

    private fun  move() {
        val listSelect = ArrayList<BgEntity>()
        bgAdapter.data.forEach {
            if (it.isSelect) listSelect.add(it)
        }
        if (listSelect.size > 0) {
            // Saves the current drag order before the move dialog reads the selection.
            sort()
            InsertBgDialog1(mAct, isRecord, moduleType, listSelect).apply {
                setDialogOkListener {
                    updateBgData()
                    onTitleRightClick()
                }
            }.show()
        } else ToastUtils.show(mAct, "请选择要移动的素材！")
    }

    private fun copy() {
        val listSelect = ArrayList<BgEntity>()
        bgAdapter.data.forEach {
            if (it.isSelect) listSelect.add(it)
        }
        if (listSelect.size > 0) {
            CommDialog(mAct, "复制${name}", "确认复制选中${name}？").apply {
                setDialogOkListener {
                    // Non-VIP users are limited in the total number of backgrounds
                    if (!UserInfo.isVip()) {
                        val bgBeans = SQLiteModel.getInstance().getBgs(0)
                        // The count from getBgs(0) plus the selection must stay under 20, so 15
                        // stored plus 5 selected opens the VIP dialog and nothing is copied.
                        if (listSelect.size + bgBeans.size >= 20) {
                            MemberCenterModel.openVipDialog()
                            return@setDialogOkListener
                        }
                    }
                    // Copies are made only after the current order has been saved.
                    sort()
                    listSelect.forEach {
                        SQLiteModel.getInstance().copyBg(it)
                    }
                    updateBgData()
                    onTitleRightClick()
                    ToastUtils.show(this@EditBgActivity.mAct, "复制成功")
                }
            }.show()
        } else ToastUtils.show(mAct, "请选择要复制的${name}！")
    }


    private fun deleteGroup() {
        val listSelect = ArrayList<BgEntity>()
        bgAdapter.data.forEach {
            if (it.isSelect) listSelect.add(it)
        }
        if (listSelect.size > 0)
            CommDialog(mAct, "删除${name}", "确认删除${if (bind.llCheckBox.isSelected) "全部" else "选中"}${name}？").apply {
                setDialogOkListener {
                    listSelect.forEach { bean ->
                        SQLiteModel.getInstance().delete(bean,false)
                    }
                    // Removing the deleted items from the adapter list matters because finish runs
                    // sort, which would write every item still in the list back with add.
                    bgAdapter.data.removeAll(listSelect)
                    onTitleRightClick()
                    ToastUtils.show(this@EditBgActivity.mAct, "已删除")
                }
            }.show()
        else ToastUtils.show(mAct, "请选择要删除的素材！")
    }


    override fun onTitleRightClick() {
        finish()
    }

    private fun sort() {
        if (isSort()) {
            // Values start at the current time in milliseconds and rise by one per item in list
            // order (for example 1000, 1001, 1002), so later positions always get larger values.
            var index = System.currentTimeMillis()
            bgAdapter.data.forEach {
                it.selectIndex = index
                index++
                SQLiteModel.getInstance().add(it)
            }
        }
    }

    override fun finish() {
        // Closing the screen by any path saves a changed order first.
        sort()
        super.finish()
    }

    /**
     * These fields are shared by every instance, and each call to start overwrites them.
     */
    companion object {
        var groupId = ""
        var isRecord = false
        var name = "背景"
        var moduleType = 0
        @JvmStatic
        fun start(context: Context?, groupId: String, isRecord: Boolean = false, moduleType: Int = 0) {
            Companion.groupId = groupId
            Companion.isRecord = isRecord
            Companion.moduleType = moduleType
            // The label appears in dialog titles and toasts and depends only on isRecord.
            name = if (isRecord) "模板" else "背景"
            context?.startActivity(Intent(context, EditBgActivity::class.java))
        }
    }


}
