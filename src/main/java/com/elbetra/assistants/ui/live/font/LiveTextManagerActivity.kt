/*
 * Shows the text entries stored under parent id "live_font" and lets the user add them, delete
 * them and reorder them by drag. The adapter's data list holds the order shown on screen. Adding
 * and deleting write to SQLiteModel at once. A reorder exists only in that list until finish hands
 * every entry back to SQLiteModel with a fresh createTime and then posts
 * LiveTextDialogChangeEvent. Touch listeners on each row set isCanDrag, which decides whether a
 * long press starts a drag.
 */
package com.elbetra.assistants.ui.live.font

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.event.LiveTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.TextEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.dramerix.elbetra.assistant.databinding.ActivityLiveTextManagerBinding
import com.dramerix.elbetra.assistant.databinding.AdapterDialogTextEditItemBinding
import org.greenrobot.eventbus.EventBus

/**
 * 直播文字管理
 */
@SuppressLint("ClickableViewAccessibility")
class LiveTextManagerActivity : BaseActivity() {

    private lateinit var bind: ActivityLiveTextManagerBinding

    private lateinit var mAdapter: BaseViewBindingAdapter<TextEntity, AdapterDialogTextEditItemBinding>

    companion object {
        fun start(mAct: Activity) {
            mAct.startActivity(Intent(mAct, LiveTextManagerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityLiveTextManagerBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)

        bind.ivAdd.setOnClickListener {
            onAddFont()
        }

        initAdapter()
        initDrag()
    }

    private fun onAddFont() {
        // When checkVip(9) returns true, the method returns before any dialog is created.
        if (LiveVipDialogModel.checkVip(9)) {
            return
        }

        val dialog = CommEditDialog(mAct, "新增字幕", "", "请输入文本")
        dialog.setDialogOkListener { msg ->
            val entity = TextEntity.createFontEntity(msg.toString())
            // The entity is written to the database first and only then placed in the adapter
            // list.
            SQLiteModel.getInstance().add(entity)
            // Inserts the new row at the top of the current list, keeping the on-screen order.
            mAdapter.data.add(0, entity)
            // A full refresh is needed because inserting at index 0 shifts every row's displayed
            // number (position + 1).
            mAdapter.notifyDataSetChanged()
            checkEmpty()
        }
        dialog.setInputRectMinHeight(LiveModel.dp80)
        dialog.show()
    }

    /**
     * A touch that starts on the row body clears isCanDrag. Returning false leaves the event for
     * the row's normal handling.
     */
    private val mItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = false
        }
        false
    }

    /**
     * A touch that starts on the drag handle sets isCanDrag. Returning true consumes the event, so
     * the row root's listener does not clear the flag for this gesture.
     */
    private val mDragItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = true
        }
        true
    }

    private fun initAdapter() {
        mAdapter = object :
            BaseViewBindingAdapter<TextEntity, AdapterDialogTextEditItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterDialogTextEditItemBinding {
                return AdapterDialogTextEditItemBinding.inflate(inflater, parent, false).also {
                    it.ivItemSwip.setOnTouchListener(mDragItemOnTouchListener)
                    it.root.setOnTouchListener(mItemOnTouchListener)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterDialogTextEditItemBinding>,
                position: Int,
                item: TextEntity
            ) {
                // Numbers come from the bind position, so they stay stale after notifyItemMoved
                // until the row is bound again.
                holder.bind.tvItemNumber.text = (position + 1).toString()
                holder.bind.tvItemName.text = item.text
                holder.bind.ivItemDelete.setOnClickListener {
                    // The delete click uses the position captured when this row was last bound.
                    onClickDeleteItem(item, position)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        mAdapter.updateData(SQLiteModel.getInstance().getFontsByParentId("live_font"))
        checkEmpty()
    }

    /**
     * Read by isLongPressDragEnabled and set again at the ACTION_DOWN of each gesture on a row.
     */
    private var isCanDrag: Boolean = false
    private fun initDrag() {
        val itemTouchHelper = ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN, // 拖动的方向
                0 // 滑动的方向
            ) {
                override fun isLongPressDragEnabled(): Boolean {
                    // A long press starts a drag only when that gesture began on the handle.
                    return isCanDrag
                }

                // Swipe flags are 0, so no swipe is ever reported here.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition

                    mAdapter.apply {
                        // Moving the element inside data keeps the list in the on-screen order
                        // that finish later saves.
                        val remove = data.removeAt(fromPosition)

                        data.add(toPosition, remove)

                        // This only animates the move without rebinding. Dragging row 3 to the top
                        // shows labels 3, 1, 2 until refresh relabels them 1, 2, 3.
                        notifyItemMoved(fromPosition, toPosition)
                    }

                    // Cancels the pending refresh while rows keep moving.
                    MyApp.pHandler.removeCallbacks(refresh)
                    return true
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // Runs when a drag starts and when it ends. Each call schedules a full rebind
                    // 600 ms later, and any further onMove cancels the pending one.
                    MyApp.pHandler.postDelayed(refresh, 600)
                }

                @SuppressLint("NotifyDataSetChanged")
                private val refresh = Runnable { mAdapter.notifyDataSetChanged() }
            })
        itemTouchHelper.attachToRecyclerView(bind.recyclerView)
    }

    private fun checkEmpty() {
        // Toggles the empty-page view after the initial load, after each add and after each
        // delete.
        bind.llEmpty.llEmptyPage.visibility =
            if (mAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 移除当前index
     */
    private fun onClickDeleteItem(item: TextEntity, position: Int) {
        CommDialog(mAct, "温馨提示", "确定删除当前字幕吗？").setDialogOkListener {
            // The row is removed from the adapter first, then from the database.
            mAdapter.remove(position)
            SQLiteModel.getInstance().delete(item)
            checkEmpty()
        }.show()
    }

    override fun finish() {
        // 保存排序结果
        var initTimestamp = System.currentTimeMillis()
        mAdapter.data.forEach {
            it.createTime = initTimestamp
            SQLiteModel.getInstance().add(it)
            initTimestamp--
        }

        // Posted only after every entry has been passed to SQLiteModel again.
        EventBus.getDefault().post(LiveTextDialogChangeEvent())
        super.finish()
    }
}
