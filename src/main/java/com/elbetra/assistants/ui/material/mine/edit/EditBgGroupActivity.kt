/*
 * Lets the user manage saved background groups or template groups in a draggable two-column grid:
 * select groups, then copy, delete, show or hide them in the live room, and reorder them by
 * dragging. The companion's start sets the shared isRecord flag, which chooses the title, the
 * adapter and which groups SQLiteModel loads. Each action reads the adapter's isSelect flags and
 * asks for confirmation in a CommDialog. It then writes to the database on the IO pool and calls
 * onTitleRightClick back on the UI thread. That leads into sort(), which saves the drag order if a
 * drag happened, posts RefreshGroupDataBean and finishes the activity.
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
import com.elbetra.assistants.model.bean.RefreshGroupDataBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter
import com.elbetra.assistants.ui.material.mine.adapter.MyRecordGroupAdapter
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityEditGroupBinding
import org.greenrobot.eventbus.EventBus

open class EditBgGroupActivity : BaseActivity() {

    /**
     * Created in initEditData; every action reads the current selection from this adapter's data.
     */
    private lateinit var bgAdapter: MyGroupAdapter
    /**
     * Set to true only when a drag ends; sort() checks it to decide whether the new order must be
     * written back before closing.
     */
    private var sortChanged = false
    fun isSort() = sortChanged
    fun setSort(b: Boolean) { sortChanged = b }
    /**
     * groupSelectIndex given to copied groups; copy() resets it to 0 before each batch so that
     * copyGroup computes a fresh starting value.
     */
    var groupIndex: Long = 0L
    /**
     * Highest id handed out by the previous copyGroup call, so groups copied within the same
     * millisecond still get new ids.
     */
    private var lastCopyId = 0L

    companion object {
        /**
         * Kept in the companion, so the value persists across instances; start writes it before
         * launching, with pos 0 meaning backgrounds and any other pos meaning templates.
         */
        var isRecord: Boolean = false   //模板或背景
        fun start(context: Context, pos: Int) {
            isRecord = pos != 0
            var intent = Intent(context, EditBgGroupActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var bind: ActivityEditGroupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        initData()
    }

    /**
     * Shows the show and hide buttons, sets the title, wires the actions, then builds the grid.
     * The select-all row flips its own selected state and applies it to every item.
     */
    open fun initData() {
        bind.tvShow.visibility = View.VISIBLE
        bind.tvHide.visibility = View.VISIBLE
        bind.commTitleView.setTitle(if (isRecord) "编辑模板组" else "编辑背景组")

        bind.tvDelete.setOnClickListener { deleteGroup() }
        bind.tvShow.setOnClickListener {  //显示
            showOrHideDialog(false)
        }
        bind.tvHide.setOnClickListener { //隐藏
            showOrHideDialog(true)
        }
        bind.tvCopy.setOnClickListener {
            copy()  //复制
        }
        bind.llCheckBox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkSelectAll(it.isSelected)
        }

        initEditData()
    }

    /** 复制模板 */
    private fun copy() {
        val bgSelectList = ArrayList<BgEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect) {
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size <= 0) {
            ToastUtils.show(mAct, "请选择要复制的素材！")
            return
        }
        val title = "复制模板"
        val desc = "确认复制选中模板？"
        // Current group count plus the number being copied; for example, 2 groups with 1 selected
        // gives 3, which reaches the non-VIP limit below.
        val count = bgAdapter.data.size + bgSelectList.size
        CommDialog(mAct, title, desc).setDialogOkListener {
            // The limit is checked only after the user confirms, so a blocked copy opens the VIP
            // dialog instead of saving.
            if (!UserInfo.isVip() && count >= 3) {
                MemberCenterModel.openVipDialog()
                return@setDialogOkListener
            }
            showLoadingDialog("保存中...")
            // All selected groups are copied one after another in a single IO task, so groupIndex
            // and lastCopyId advance in order.
            ThreadUtils.getIoPool().execute {
                groupIndex = 0
                for (b in bgSelectList) {
                    copyGroup(b)
                }
                runOnUiThread {
                    dismissLoadingDialog()
                    ToastUtils.show(mAct, "复制成功")
                    // Ends through sort(), which closes the screen instead of refreshing the grid
                    // in place.
                    onTitleRightClick()
                }
            }
        }.show()
    }

    /**
     * Duplicates one group under a new group id: its layer size record, its ad records and each of
     * its backgrounds together with the background's bound data.
     */
    private fun copyGroup(b: BgEntity) {
        // New ids start from the current millisecond, or just above the previous copy's ids. For
        // t = 1000 the copied group id becomes 1001 and its backgrounds get 1002, 1003 and so on.
        var bgId = maxOf(System.currentTimeMillis(), lastCopyId + 1)
        var adId = bgId
        var groupId = bgId

        // For the first group in a batch, the index is the source index plus the item count plus
        // 10; for example, index 50 with 4 items gives 64, and the next copied group gets 63.
        if (groupIndex == 0L) {
            groupIndex = b.groupSelectIndex + bgAdapter.itemCount + 10
        } else {
            groupIndex--
        }
        bgId++
        groupId++
        val layerEntity = SQLiteModel.getInstance().getLayerById(b.groupId)
        if (layerEntity != null) {
            val copy = LayerEntity()
            copy.layerId = groupId.toString()
            copy.width = layerEntity.width
            copy.height = layerEntity.height
            SQLiteModel.getInstance().add(copy)
        }
        val adEntity = SQLiteModel.getInstance().getAdsFromId(b.groupId)
        // Ad ids come from adId, a counter that runs separately from the one used for background
        // ids.
        for (a in adEntity) {
            val copy = a.copy()
            copy.setProductId((++adId).toString())
            copy.setBackgroundId(groupId.toString())
            SQLiteModel.getInstance().add(copy)
        }

        val bgEntityList: List<BgEntity>? = SQLiteModel.getInstance().getBgsFromGroupId(b.groupId)
        // The list is asserted non-null; a null result would throw inside the IO task.
        for (c in bgEntityList!!) {
            val copy = c.copy()
            copy.setGroupId(groupId.toString())
            copy.setBackgroundId((++bgId).toString())
            copy.setGroupSelectIndex(groupIndex)
            SQLiteModel.getInstance().add(copy)
            // Bound data is copied from the old background id to the new numeric id just assigned.
            SQLiteModel.getInstance().copyBgBindData(c.backgroundId, bgId)
        }
        // The next call starts above both counters.
        lastCopyId = maxOf(bgId, adId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkSelectAll(selected: Boolean) {
        for (b in bgAdapter.data) {
            b.isSelect = selected
        }
        bgAdapter.notifyDataSetChanged()
        updateEditBtn(selected)
    }

    private fun initEditData() {
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(
                2, SizeUtils.dp2px(15f)
            )
        )
        bgAdapter = if (isRecord) {
            MyRecordGroupAdapter(this, R.layout.item_my_record_group_item)
        } else {
            MyGroupAdapter(this, R.layout.item_product_group_item)
        }
        bgAdapter.setEditStatus(true)
        bgAdapter.showAddBt(false)
        // Recounts selections after an item is toggled; the select-all box is checked only when
        // every item is selected, which also holds for an empty list (0 == 0).
        bgAdapter.setListener {
            var countSelect = 0;
            for (x in 0 until bgAdapter.data.size) {
                val backgroundBean = bgAdapter.data[x]
                if (backgroundBean.isSelect) {
                    countSelect++
                }
            }
            bind.llCheckBox.isSelected = countSelect == bgAdapter.data.size
            updateEditBtn(countSelect > 0)
        }
        bind.groupRecycleView.adapter = bgAdapter
        // Drag support: the callback wraps the adapter, the helper is attached to the grid, and
        // items are dragged by the rl_edit_bg view.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(bgAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.groupRecycleView)
        bgAdapter.enableDragItem(itemTouchHelper, R.id.rl_edit_bg, true)
        this.setOnItemDragListener(bgAdapter)
        updateAdapter()
        updateEditBtn(false)
    }

    /**
     * Only the end of a drag matters here: it redraws the grid and marks the order as changed. A
     * null adapter leaves nothing registered.
     */
    fun setOnItemDragListener(adapter: BaseItemDraggableAdapter<*, *>? = null) {
        val onItemDragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {}
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                adapter?.notifyDataSetChanged()
                setSort(true)
            }
        }
        adapter?.setOnItemDragListener(onItemDragListener)
    }

    /**
     * Loads the groups for the current isRecord mode, clears every selection flag and replaces the
     * adapter data; a null result is asserted away.
     */
    private fun updateAdapter() {
        val bgGroups: MutableList<BgEntity>? =
            SQLiteModel.getInstance().getBgGroups(isRecord);
        for (b in bgGroups!!) {
            b.isSelect = false
        }
        bgAdapter.replaceData(bgGroups)
    }

    /**
     * isHide true hides the selected groups in the live room and false shows them again. The
     * selection is read again inside the task, at confirmation time.
     */
    private fun showOrHideDialog(isHide: Boolean) {
        val bgSelectList = ArrayList<BgEntity>()
        if (isHide) {
            for (b in bgAdapter.data) {
                if (b.isSelect) {
                    bgSelectList.add(b)
                }
            }
        }
        val desc = if (isHide) "设置隐藏后，直播间将不会显示该背景组"
        else "设置显示后，直播间将恢复显示该背景组"

        CommDialog(mAct, "温馨提示", desc).setDialogOkListener {
            showLoadingDialog("保存中...")
            ThreadUtils.getIoPool().execute {
                //隐藏背景属性变更
                val bgSelectList = ArrayList<BgEntity>()
                for (b in bgAdapter.data) {
                    if (b.isSelect) {
                        bgSelectList.add(b)
                    }
                }

                bgSelectList.forEach {
                    val bgs: MutableList<BgEntity>? =
                        SQLiteModel.getInstance().getBgsFromGroupId(it.groupId)
                    // Every background in each selected group gets the new isHideLive value and is
                    // saved with its selection cleared.
                    bgs!!.forEach { bg ->
                        bg.isHideLive = isHide
                        bg.isSelect = false
                        SQLiteModel.getInstance().add(bg)
                    }
                }
                runOnUiThread {
                    dismissLoadingDialog()
                    onTitleRightClick()
                }
            }
        }.show()
    }

    /**
     * Enables or dims all four action buttons together, using 0.6 alpha for the disabled state.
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


    /**
     * Deletes each selected group through SQLiteModel.delete with the second argument set to true,
     * after confirmation, then closes through sort().
     */
    private fun deleteGroup() {
        val bgSelectList = ArrayList<BgEntity>()
        for (x in bgAdapter.data) {
            if (x.isSelect) {
                bgSelectList.add(x)
            }
        }
        if (bgSelectList.size <= 0) {
            ToastUtils.show(mAct, "请选择要删除的素材！")
            return
        }

        //删除
        val title = if (isRecord) "删除模板" else "删除背景"
        val desc: String = if (isRecord) "确认删除选中模板？删除后不可恢复。"
        else "确认删除选中背景组？删除后不可恢复。"
        CommDialog(mAct, title, desc).setDialogOkListener {
            showLoadingDialog("删除中")
            ThreadUtils.getIoPool().execute {
                for (bean in bgSelectList) {
                    SQLiteModel.getInstance().delete(bean, true)
                }
                runOnUiThread {
                    dismissLoadingDialog()
                    onTitleRightClick()
                    ToastUtils.show(mAct, "已删除")
                }
            }
        }.show()
    }

    /*排序*/
    override fun onTitleRightClick() {
        sort()
    }

    /**
     * After a drag, walks the groups in their on-screen order and gives every background of the
     * nth group the start time minus n. For example, a start of 5000 with three groups gives 5000,
     * 4999 and 4998, so earlier positions get larger indexes. Without a drag, it only posts the
     * refresh event and finishes.
     */
    private fun sort() {
        if (isSort()) {
            // The try covers only showing the dialog and scheduling the task; exceptions thrown
            // inside the IO task are not caught here.
            try {
                showLoadingDialog("排序保存中...")
                ThreadUtils.getIoPool().execute {
                    // Despite its name, this holds milliseconds and serves only as a descending
                    // sort key.
                    var nanoTime = System.currentTimeMillis()
                    for (c in bgAdapter.data) {
                        val groupBeans = SQLiteModel.getInstance().getBgsFromGroupId(c.groupId)
                        if (groupBeans != null) {
                            for (d in groupBeans) {
                                d.setGroupSelectIndex(nanoTime)
                                SQLiteModel.getInstance().add(d)
                            }
                        }
                        nanoTime--;
                    }
                    runOnUiThread {
                        dismissLoadingDialog()
                        // The refresh event is posted only after all writes finish, so listeners
                        // read the saved order.
                        EventBus.getDefault().post(RefreshGroupDataBean())
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            EventBus.getDefault().post(RefreshGroupDataBean())
            finish()
        }
    }


}
