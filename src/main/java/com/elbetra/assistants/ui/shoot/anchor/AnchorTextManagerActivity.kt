/*
 * Shows the stored anchor scripts in a RecyclerView where the user can add, edit, delete and drag
 * rows into a new order. The list is reloaded from AnchorModel on every onResume. Drag order lives
 * only in the adapter's list until saveOrder writes it back, which happens before opening the
 * editor and in finish. Two touch listeners share the isCanDrag flag: a press on a row's handle
 * sets it and a press on the row clears it, and the ItemTouchHelper callback reads it to decide
 * whether a long press starts a drag.
 */
package com.elbetra.assistants.ui.shoot.anchor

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
import com.elbetra.assistants.model.event.LiveAnchorTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.third.xunfei.XunFeiConfig
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityAnchorTextManagerBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorTextEditBinding
import org.greenrobot.eventbus.EventBus

/**
 * 管理页面
 */
@SuppressLint("ClickableViewAccessibility")
class AnchorTextManagerActivity : BaseActivity() {

    companion object {
        fun start(mAct: Activity) {
            mAct.startActivity(Intent(mAct, AnchorTextManagerActivity::class.java))
        }
    }

    private lateinit var bind: ActivityAnchorTextManagerBinding

    /**
     * Set true by a press on a row's handle and false by a press on the row body; read by
     * isLongPressDragEnabled.
     */
    private var isCanDrag = false
    private lateinit var mAdapter: BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextEditBinding>

    /**
     * Returns false so the row's normal touch handling and the click listeners on its buttons
     * still work.
     */
    private val mItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = false
        }
        false
    }

    /**
     * Returns true, so the handle consumes the gesture and the row's own listener does not clear
     * the flag for that press.
     */
    private val mDragItemOnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            isCanDrag = true

        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityAnchorTextManagerBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        bind.commTitleView.setTitle("管理台本")

        bind.ivAdd.setImageResource(R.mipmap.add_anchor_text1)

        bind.ivAdd.setOnClickListener { onAddFont() }

        initAdapter()
        initDrag()
    }

    private fun onAddFont() {
        // Drag order exists only in memory, and onResume reloads from storage, so it is saved
        // before leaving.
        saveOrder()
        AnchorEditTextActivity.start(mAct, "", 0)
    }

    private fun saveOrder() {
        // Gives each row a creation time one lower than the row before it. With three rows and a
        // current time of T, the rows get T, T-1 and T-2, so the first row has the largest value.
        var time = System.currentTimeMillis()
        mAdapter.data.forEach {
            it.createTime = time--
            SQLiteModel.getInstance().add(it)
        }
    }

    private fun initAdapter() {
        mAdapter = object :
            BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextEditBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemAnchorTextEditBinding {
                return AdapterItemAnchorTextEditBinding.inflate(inflater, parent, false).apply {
                    ivItemSwip.setOnTouchListener(mDragItemOnTouchListener)
                    root.setOnTouchListener(mItemOnTouchListener)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAnchorTextEditBinding>,
                position: Int,
                item: AnchorTextEntity
            ) {
                // Shows a 1-based number, so position 0 is displayed as "1".
                holder.bind.tvItemNumber.text = (position + 1).toString()
                holder.bind.tvItemName.text = item.text
                holder.bind.ivItemDelete.apply {
                    setOnClickListener { onClickDeleteItem(item, position) }
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(item, position)
                }
            }

        }

        bind.recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    private fun updateData() {
        // Replaces the whole list each time the screen resumes, so changes made in
        // AnchorEditTextActivity appear on return.
        mAdapter.updateData(AnchorModel.getAnchorTexts("anchor_text_parent_id"))
        checkEmpty()
    }

    private fun onEditItem(item: AnchorTextEntity, pos: Int) {
        // The script that XunFeiConfig reports as current cannot be edited; the method returns
        // before saving the order.
        if (item.textId == XunFeiConfig.getCurTextId()) {
            ToastUtils.show(mAct, "当前选中的台本不可编辑")
            return
        }
        saveOrder()
        AnchorEditTextActivity.start(mAct, item.textId, 1)
    }


    /**
     * The drag flags value 3 combines UP (1) and DOWN (2), and swipe flags of 0 disable swiping,
     * so rows can only be moved vertically.
     */
    private fun initDrag() {
        //可以上下拖动
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            3,
            0
        ) {
            // A long press starts a drag only if the last press landed on the handle.
            override fun isLongPressDragEnabled(): Boolean {
                return isCanDrag
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Moves the item within the backing list. For example, moving from 0 to 2 in
                // [A,B,C] removes A to leave [B,C], then inserts it at 2 to give [B,C,A].
                mAdapter.data.removeAt(from).also { mAdapter.data.add(to, it) }
                mAdapter.notifyItemMoved(from, to)
                // Drops the delayed full refresh queued by onSelectedChanged so it cannot rebind
                // rows mid-drag.
                MyApp.pHandler.removeCallbacks(refresh)
                return true
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Runs when a drag starts and when it ends. It queues a full rebind after 600 ms
                // so the row numbers and the positions captured by the click listeners match the
                // new order.
                MyApp.pHandler.postDelayed(refresh, 600)
            }

            @SuppressLint("NotifyDataSetChanged")
            private val refresh = Runnable { mAdapter.notifyDataSetChanged() }
        })
        itemTouchHelper.attachToRecyclerView(bind.recyclerView)
    }

    private fun checkEmpty() {
        // Shows the empty-page layout only when the adapter has no items.
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onClickDeleteItem(item: AnchorTextEntity, position: Int) {
        CommDialog(mAct, "温馨提示", "确定删除当前台本吗？").setDialogOkListener {
            // Removes the row from the adapter first, then deletes the entity from the database.
            mAdapter.remove(position)
            SQLiteModel.getInstance().delete(item)
            checkEmpty()
        }.show()
    }


    //按拖动后的顺序写入递减的创建时间并保存，再通知刷新
    override fun finish() {
        // Saves the on-screen order before closing, then posts the change event so any subscriber
        // can reload the scripts.
        saveOrder()

        EventBus.getDefault().post(LiveAnchorTextDialogChangeEvent())

        super.finish()
    }

}
