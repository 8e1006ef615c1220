/*
 * Shows the saved anchor texts from AnchorModel in a list where the user can add, edit, delete and
 * drag them into a new order. Adds, edits and deletes are written to SQLiteModel as soon as their
 * dialog is confirmed, but the new order lives only in the adapter's list until finish() saves it.
 * Dragging is gated by isCanDrag: a touch on a row's handle sets it and a touch elsewhere on the
 * row clears it. Once a drag ends, a delayed full refresh renumbers the rows. Closing the screen
 * posts LiveAnchorTextDialogChangeEvent so subscribers reload.
 */
package com.elbetra.assistants.ui.live.anchor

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
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.event.LiveAnchorTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.dramerix.elbetra.assistant.databinding.ActivityAnchorTextManagerBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorTextEditBinding

import org.greenrobot.eventbus.EventBus

@SuppressLint("ClickableViewAccessibility")
class LiveAnchorTextManagerActivity : BaseActivity() {
    companion object {
        /**
         * Launches the screen from the given Activity with an explicit intent and no extras.
         */
        fun start(mAct: Activity) {
            mAct.startActivity(Intent(mAct, LiveAnchorTextManagerActivity::class.java))
        }
    }

    private lateinit var bind: ActivityAnchorTextManagerBinding

    /**
     * Read by isLongPressDragEnabled. A press that starts on the handle sets it, and a press on
     * the rest of the row clears it, so a long press drags only when it began on the handle.
     */
    private var isCanDrag: Boolean = false
    private lateinit var mAdapter: BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextEditBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityAnchorTextManagerBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        bind.ivAdd.setOnClickListener {
            onAddFont()
        }
        // initAdapter creates mAdapter, which is lateinit, and loads the first data before any
        // click or drag can reach it.
        initAdapter()
        initDrag()
    }

    private fun onAddFont() {
        CommMoreEditDialog(
            mAct,
            "新增播报语",
            "",
            "请输入需要播报的文字",
            100
        )
            .setDialogOkListener {
                // The entity is saved to the store before it is shown, so the list and the
                // database stay in step.
                val entity = AnchorTextEntity.create(it.toString())
                SQLiteModel.getInstance().add(entity)
                // Inserts the new row at the top of the current list, keeping the on-screen order,
                // and the empty page may now need hiding.
                mAdapter.data.add(0, entity)
                mAdapter.notifyDataSetChanged()
                checkEmpty()
            }
            .show()
    }

    private fun initAdapter() {
        mAdapter = object : BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextEditBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemAnchorTextEditBinding {
                val inflate =
                    AdapterItemAnchorTextEditBinding.inflate(inflater, parent, false)
                // Both listeners are set once per created view, not per bind, so recycled rows
                // keep them.
                inflate.ivItemSwip.setOnTouchListener(mDragItemOnTouchListener)
                inflate.root.setOnTouchListener(mItemOnTouchListener)
                return inflate
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAnchorTextEditBinding>,
                position: Int,
                item: AnchorTextEntity
            ) {
                // Numbers are 1-based adapter positions: position 0 shows "1". A drag moves rows
                // without rebinding them, so the labels stay stale until the delayed refresh.
                holder.bind.tvItemNumber.text = "${position + 1}"
                holder.bind.tvItemName.text = item.text
                holder.bind.ivItemDelete.setOnClickListener {
                    // The position is captured when the row is bound and is handed to the delete
                    // dialog as it was at that moment.
                    onClickDeleteItem(item, position)
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(item, position)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        updateData()
        checkEmpty()
    }

    private fun updateData() {
        // Replaces the adapter's list with a fresh read from AnchorModel.
        mAdapter.updateData(AnchorModel.getAnchorTexts())
    }

    private fun onEditItem(item: AnchorTextEntity, pos: Int) {
        CommMoreEditDialog(
            mAct,
            "编辑播报语",
            item.text,
            "请输入需要播报的文字",
            100
        )
            .setDialogOkListener {
                // The existing entity is changed in place and passed to add again. A full refresh
                // redraws it without needing its position.
                item.text = it.toString()
                SQLiteModel.getInstance().add(item)
                mAdapter.notifyDataSetChanged()
            }
            .show()
    }

    private fun initDrag() {
        val listItemTouchHelper =
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            ) {

                // Dragging is only allowed when the touch started on the drag handle
                override fun isLongPressDragEnabled(): Boolean {
                    return isCanDrag
                }

                override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: ViewHolder,
                    target: ViewHolder
                ): Boolean {
                    // The list changes as each neighbour is crossed. For example, on [A,B,C]
                    // moving 0 to 2: removeAt(0) takes A, leaving [B,C], and add(2, A) gives
                    // [B,C,A]. notifyItemMoved only animates the change.
                    val from = viewHolder.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    with(mAdapter) {
                        val fromItem = data.removeAt(from)
                        data.add(to, fromItem)
                        notifyItemMoved(from, to)
                    }
                    // Cancels a pending full refresh so rows are not rebound mid-drag.
                    MyApp.pHandler.removeCallbacks(refresh)
                    return true
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // This runs when a drag starts and again when the row is dropped (viewHolder
                    // null). A move cancels the first post, so in practice the full rebind fires
                    // 600 ms after release.
                    MyApp.pHandler.postDelayed(refresh, 600)
                }

                @SuppressLint("NotifyDataSetChanged")
                private val refresh = Runnable { mAdapter.notifyDataSetChanged() }
            })
        listItemTouchHelper.attachToRecyclerView(bind.recyclerView)
    }

    private fun checkEmpty() {
        // The empty page is tied to the adapter's list, so callers run this after any change to
        // that list.
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.GONE
    }

    private fun onClickDeleteItem(item: AnchorTextEntity, position: Int) {
        CommDialog(
            mAct,
            "温馨提示",
            "确定删除当前播报语吗？"
        )
            .setDialogOkListener {
                // The row is removed from the adapter first, then the entity is deleted from the
                // store, and then the empty page is rechecked.
                mAdapter.remove(position)
                SQLiteModel.getInstance().delete(item)
                checkEmpty()
            }
            .show()
    }

    private val mItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = false
        }
        // Returning false lets the row's other touch handling carry on.
        return@OnTouchListener false
    }
    private val mDragItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = true
        }
        // Returning true consumes the handle's events.
        return@OnTouchListener true
    }

    override fun finish() {
        // Persist the current order through descending creation times
        var currentTimeMillis = System.currentTimeMillis()
        mAdapter.data.forEach { e ->
            e.createTime = currentTimeMillis
            SQLiteModel.getInstance().add(e)
            currentTimeMillis--
        }
        // The event is posted after all rows are saved, so LiveAnchorTextSettingDialog's update()
        // reads the new order when it reloads.
        EventBus.getDefault().post(LiveAnchorTextDialogChangeEvent())
        super.finish()
    }

}
