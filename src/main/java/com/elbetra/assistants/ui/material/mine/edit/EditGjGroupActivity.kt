/*
 * Shows the locally stored groups from MaterialModel.loadWidgetLocalClassify in an editable
 * two-column grid, where the user can select, rename, copy, delete and drag groups to reorder
 * them. Each entity's isSelect flag holds the selection, and the adapter listener counts these
 * flags to drive the select-all box and updateEditBtn. Copy and delete write to SQLiteModel on the
 * IO pool and then, on the UI thread, call onTitleRightClick. That call runs sort, which saves the
 * drag order only if a drag happened, posts LiveStickerDialogAddDataEvent(1) and closes the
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
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.adapter.MyGjGroupAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityEditGroupBinding
import org.greenrobot.eventbus.EventBus

/**
 * Both copy and delete end by closing the screen through sort, so the grid is never reloaded after
 * a database change.
 */
class EditGjGroupActivity : BaseActivity() {
    /**
     * Set only when a drag ends, so sort rewrites createTime values only when the order may have
     * changed.
     */
    private var isSort = false
    /**
     * Copied groups take their ids from this counter, which moves past every group and child id
     * already given out, so ids stay distinct within this screen. The copied group also reuses the value as its
     * createTime.
     */
    private var ggGroupId = System.currentTimeMillis()
    /**
     * Child-id counter for copies; it starts from the same clock reading as ggGroupId and only
     * grows.
     */
    private var layerId = System.currentTimeMillis()
    lateinit var bind: ActivityEditGroupBinding
    private lateinit var bgAdapter: MyGjGroupAdapter
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EditGjGroupActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        initData()
    }

    fun initData() {
        bind.tvShow.visibility = View.GONE
        bind.tvHide.visibility = View.GONE
        bind.commTitleView.setTitle("编辑挂件分组")
        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvCopy.setOnClickListener { copy() }
        // Toggles the box's own selected state and applies it to every item, so tapping it again
        // clears the whole selection.
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }
        initEditData()
    }

    private fun copy() {
        val bgSelectList = ArrayList<LayerEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect) {
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size > 0) {
            CommDialog(mAct, "复制分组", "确认复制选中分组？").setDialogOkListener {
                showLoadingDialog("保存中...")
                ThreadUtils.getIoPool().execute {
                    for (g in bgSelectList) {
                        copyGroup(g)
                    }
                    runOnUiThread {
                        dismissLoadingDialog()
                        ToastUtils.show(mAct, "复制成功")
                        onTitleRightClick()
                    }
                }
            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要复制的素材！")
        }
    }

    private fun copyGroup(g: LayerEntity) {
        // Starting both counters at 1000, the first group gets 1001, layerId is bumped to 1001,
        // and two children get 1002 and 1003. The next group then takes max(1001, 1003) + 1 =
        // 1004. A new id is therefore always above every id handed out before it.
        ggGroupId = maxOf(ggGroupId, layerId) + 1
        layerId += 1
        val ggGroupBean = g.copy()
        ggGroupBean.layerId = ggGroupId.toString()
        ggGroupBean.createTime = ggGroupId
        ggGroupBean.parentId = "lm_sticker_gj_000"
        SQLiteModel.getInstance().add(ggGroupBean)
        // Only direct children whose parentId matches the source group are copied, and each one is
        // re-parented to the new group id.
        val list = SQLiteModel.getInstance().getLayerByParentId(g.layerId)
        for (e in list) {
            val newLayer = e.copy()
            newLayer.parentId = ggGroupId.toString()
            layerId += 1
            newLayer.layerId = layerId.toString()
            SQLiteModel.getInstance().add(newLayer)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(select: Boolean) {
        for (b in bgAdapter.data) {
            b.isSelect = select
        }
        bgAdapter.notifyDataSetChanged()
        updateEditBtn(select)
    }

    private fun initEditData() {
        val divider = SizeUtils.dp2px(15f)
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(2, divider))
        bgAdapter = MyGjGroupAdapter(R.layout.item_my_record_group_item, ArrayList())
        bgAdapter.setEditStatus(true)
        bgAdapter.showAddBt(false)
        bgAdapter.setListener(object : MyGjGroupAdapter.OnItemListener {
            override fun onSelect() {
                var selectCount = 0
                for (x in 0 until bgAdapter.data.size) {
                    val backgroundBean = bgAdapter.data[x]
                    if (backgroundBean.isSelect) {
                        selectCount++
                    }
                }
                // With an empty list, 0 equals 0, so the select-all box shows as selected even
                // though nothing is selected.
                bind.llCheckBox.isSelected = selectCount == bgAdapter.data.size

                updateEditBtn(selectCount > 0)
            }

            override fun onItemClick(entity: LayerEntity, position: Int) {

            }

            override fun updateName(item: LayerEntity, name: String, position: Int) {
                // The edited name is saved through SQLiteModel.add, the same call used when copies
                // are inserted, and only that grid cell is redrawn.
                CommEditDialog(mAct, "修改挂件分组名称", "", item.getName())
                    .setDialogOkListener {
                        item.setName(it.toString())
                        SQLiteModel.getInstance().add(item)
                        bgAdapter.notifyItemChanged(position)
                    }.show()
            }

        })
        bind.groupRecycleView.adapter = bgAdapter
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(bgAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        // Dragging starts from the view with id rl_edit_bg inside each item, and the
        // ItemDragAndSwipeCallback attached above moves the rows within the adapter's data.
        bgAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit_bg, true)
        bgAdapter.setOnItemDragListener(object : OnItemDragListener {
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
                bgAdapter.notifyDataSetChanged()
                isSort = true
            }
        })
        updateAdapter()
        updateEditBtn(false)
    }

    private fun updateAdapter() {
        val gjs = MaterialModel.loadWidgetLocalClassify()
        for (g in gjs) {
            // Clears any selection left in the loaded entities so the grid opens with nothing
            // selected, which matches updateEditBtn(false) in initEditData.
            g.isSelect = false
        }
        bgAdapter.replaceData(gjs)
    }

    /**
     * The show and hide buttons are hidden in initData but are still enabled and dimmed here along
     * with copy and delete.
     */
    fun updateEditBtn(select: Boolean) {
        bind.tvCopy.alpha = if (select) 1.0f else 0.6f
        bind.tvCopy.isEnabled = select
        bind.tvDelete.alpha = if (select) 1.0f else 0.6f
        bind.tvDelete.isEnabled = select
        bind.tvShow.alpha = if (select) 1.0f else 0.6f
        bind.tvShow.isEnabled = select
        bind.tvHide.alpha = if (select) 1.0f else 0.6f
        bind.tvHide.isEnabled = select
    }

    private fun deleteGroup() {
        val bgSelectList = ArrayList<LayerEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect) {
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size > 0) {
            CommDialog(mAct, "删除挂件分组", "确认删除选中挂件分组？删除后不可恢复。").setDialogOkListener {
                showLoadingDialog("删除中...")
                ThreadUtils.getIoPool().execute {
                    // Deleting a group also deletes its direct children, found by parentId. Deeper
                    // descendants are not searched.
                    for (bean in bgSelectList) {
                        SQLiteModel.getInstance().delete(bean)
                        val list = SQLiteModel.getInstance().getLayerByParentId(bean.layerId)
                        for (e in list) {
                            SQLiteModel.getInstance().delete(e)
                        }
                    }
                    runOnUiThread {
                        dismissLoadingDialog()
                        // The list is removed from without notifying the adapter, because the sort
                        // call right after it closes the screen.
                        bgAdapter.data.removeAll(bgSelectList)
                        ToastUtils.show(mAct, "已删除")
                        onTitleRightClick()
                    }
                }

            }.show()
        } else {
            ToastUtils.show(mAct, "请选择要删除的素材！")
        }
    }

    override fun onTitleRightClick() {
        //排序
        sort()
    }

    private fun sort() {
        // When no drag happened, this branch posts the same event and closes without writing
        // anything to the database.
        if (isSort) {
            showLoadingDialog("排序保存中...")
            ThreadUtils.getIoPool().execute {
                try {
                    // Walking the list in display order gives each item a createTime one lower
                    // than the one before it. With a start time of 5000, the first three items get
                    // 4999, 4998 and 4997, so strictly decreasing createTime encodes their
                    // positions.
                    var createTime = System.currentTimeMillis()
                    for (c in bgAdapter.data) {
                        createTime -= 1
                        c.createTime = createTime
                        SQLiteModel.getInstance().add(c)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                runOnUiThread {
                    dismissLoadingDialog()
                    EventBus.getDefault()
                        .post(LiveStickerDialogAddDataEvent(1))
                    finish()
                }
            }
        } else {
            EventBus.getDefault().post(LiveStickerDialogAddDataEvent(1))
            finish()
        }
    }
}
