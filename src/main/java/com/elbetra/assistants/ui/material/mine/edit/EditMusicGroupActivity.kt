/*
 * Shows the user's local music groups in a two-column editable grid where they can select, rename,
 * drag to reorder, copy or delete groups. Each LayerEntity's isSelect flag in the adapter data
 * holds the selection. The select-all box and the adapter's onSelect callback keep the checkbox
 * and action buttons in step through updateEditBtn. Copy and delete write through SQLiteModel and
 * then call onTitleRightClick, which saves a new order only after a drag and then closes the
 * screen.
 */
package com.elbetra.assistants.ui.material.mine.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.adapter.EditMusicGroupAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityEditGroupBinding

class EditMusicGroupActivity : BaseActivity() {
    companion object {
        /**
         * Opens the screen with no extras, since all data is loaded from local storage in
         * initEditData.
         */
        fun start(context: Context) {
            val intent = Intent(context, EditMusicGroupActivity::class.java)
            context.startActivity(intent)
        }
    }
    lateinit var bind: ActivityEditGroupBinding
    /**
     * Only onItemDragEnd sets this to true, and sort() writes the order to the database only when
     * it is true.
     */
    private var isSort: Boolean = false
    private lateinit var mAdapter: EditMusicGroupAdapter
    /**
     * Both counters start at the current time and only ever grow; groups and items draw ids from
     * layerId, so each copy gets a new id in this session.
     */
    private var groupId: Long = System.currentTimeMillis()
    private var layerId: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        initData()
    }

    fun initData() {
        // updateEditBtn still sets alpha and enabled on the hidden show and hide views, which has
        // no visible effect while they stay GONE.
        bind.tvShow.visibility = View.GONE
        bind.tvHide.visibility = View.GONE
        bind.tvMove.visibility = View.GONE
        bind.commTitleView.setTitle("编辑音乐分组")
        bind.tvDelete.setOnClickListener {
            deleteGroup()
        }
        bind.tvCopy.setOnClickListener {
            copy()
        }
        // Flips the box's own selected state and applies it to every item, so one tap selects or
        // clears all groups.
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initEditData()
    }

    private fun copy() {
        // Acts only on items flagged as selected. If none are selected, a toast is shown and no
        // dialog opens.
        val bgSelectList = mAdapter.data.filter {
            it.isSelect
        }
        if (bgSelectList.isNotEmpty()) {
            val dialog = CommDialog(mAct, "复制分组", "确认复制选中分组？")
            dialog.setDialogOkListener {
                bgSelectList.forEach {
                    copyGroup(it)
                }
                // The copies are not added to the grid. onTitleRightClick saves any pending order
                // and closes the screen.
                onTitleRightClick()
                ToastUtils.show(mAct, "复制成功")
            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要复制的素材！")
        }
    }

    private fun copyGroup(g: LayerEntity) {
        // layerId is raised before use, and the group's id is taken from the same counter as its
        // items. For example, if layerId starts at T, the first group gets T+1, its two items get
        // T+2 and T+3, and the next group gets T+4.
        layerId++
        groupId = layerId
        // 复制分组信息
        val musicGroup = g.copy()
        musicGroup.layerId = groupId.toString()
        musicGroup.createTime = groupId
        // Each copied group gets this fixed parent, whatever parent the source group had.
        musicGroup.parentId = "lm_music_000"
        SQLiteModel.getInstance().add(musicGroup)
        // 复制分组下音乐
        val items =
            SQLiteModel.getInstance().getLayerByParentId(g.layerId)
        items.forEach { it ->
            val musicInfo = it.copy()
            musicInfo.parentId = groupId.toString()
            layerId++
            musicInfo.layerId = layerId.toString()
            SQLiteModel.getInstance().add(musicInfo)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        mAdapter.data.forEach {
            it.isSelect = selected
        }
        mAdapter.notifyDataSetChanged()
        updateEditBtn(selected)
    }

    private fun initEditData() {
        // Passes 2 and 15dp, converted to pixels, to the grid decoration.
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(
                2,
                SizeUtils.dp2px(15f)
            )
        )
        mAdapter = EditMusicGroupAdapter()
        mAdapter.setEditStatus(true)
        mAdapter.setListener(object : EditMusicGroupAdapter.OnItemListener {
            override fun onItemClick(item: LayerEntity, position: Int) {
            }

            override fun updateName(item: LayerEntity, position: Int) {
                val dialog = CommEditDialog(
                    mAct,
                    "修改音乐分组名称",
                    "",
                    item.name
                )
                // The new name is set on the entity and stored through the same add call used for
                // new rows, then only that row is redrawn.
                dialog.setDialogOkListener {
                    // 修改显示名称
                    val newName = it.toString()
                    item.name = newName
                    // 修改数据库名称
                    SQLiteModel.getInstance().add(item)
                    mAdapter.notifyItemChanged(position)

                }.show()
            }

            override fun onSelect() {
                val count = mAdapter.data.filter {
                    it.isSelect
                }.size
                // The box shows as ticked only when every item is selected. With an empty list, 0
                // equals 0, so it shows ticked while the buttons stay disabled.
                bind.llCheckBox.isSelected = count == mAdapter.data.size
                updateEditBtn(count > 0)
            }
        })
        bind.groupRecycleView.adapter = mAdapter
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // Dragging starts from the rl_edit_bg view inside each row.
        mAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit_bg, true)
        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(
                viewHolder: RecyclerView.ViewHolder,
                pos: Int
            ) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(
                viewHolder: RecyclerView.ViewHolder,
                pos: Int
            ) {
                // The library has already moved the item in mAdapter.data. Setting the flag makes
                // the new order get saved on exit.
                mAdapter.notifyDataSetChanged()
                isSort = true
            }
        })
        updateAdapter()
        updateEditBtn(false)
    }

    private fun updateAdapter() {
        // Clears isSelect on every group so the screen always opens with nothing selected.
        val gjs = MaterialModel.loadMusicLocalClassify()
        gjs.forEach {
            it.isSelect = false
        }
        mAdapter.replaceData(gjs)
    }

    /**
     * The same flag drives the copy, delete, show and hide controls. Disabled controls are dimmed
     * to 0.6 alpha.
     */
    fun updateEditBtn(b: Boolean) {
        bind.tvCopy.alpha = if (b) 1.0f else 0.6f
        bind.tvCopy.isEnabled = b
        bind.tvDelete.alpha = if (b) 1.0f else 0.6f
        bind.tvDelete.isEnabled = b
        bind.tvShow.alpha = if (b) 1.0f else 0.6f
        bind.tvShow.isEnabled = b
        bind.tvHide.alpha = if (b) 1.0f else 0.6f
        bind.tvHide.isEnabled = b
    }

    private fun deleteGroup() {
        val bgSelectList = mAdapter.data.filter {
            it.isSelect
        }
        if (bgSelectList.isNotEmpty()) {
            val dialog =
                CommDialog(mAct, "删除挂件分组", "确认删除选中挂件分组？删除后不可恢复。")
            dialog.setDialogOkListener {
                bgSelectList.forEach {
                    SQLiteModel.getInstance().delete(it)
                }
                // Removing the items before onTitleRightClick means a pending reorder saves only
                // the groups that remain.
                mAdapter.data.removeAll(bgSelectList)
                onTitleRightClick()
                ToastUtils.show(mAct, "已删除")
            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要删除的素材！")
        }
    }


    override fun onTitleRightClick() {
        sort()
        finish()
    }

    private fun sort() {
        if (isSort) {
            try {
                var currentTime = System.currentTimeMillis()
                // Each item gets a createTime one millisecond lower than the item before it, so
                // the first item in the grid has the largest value. For example, with a current
                // time of 1000, three items get 999, 998 and 997.
                mAdapter.data.forEach { bean ->
                    currentTime--
                    bean.createTime = currentTime
                    SQLiteModel.getInstance().add(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
