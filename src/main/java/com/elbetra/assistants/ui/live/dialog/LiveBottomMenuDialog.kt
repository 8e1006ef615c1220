/*
 * Shows a panel, built as a FrameLayout rather than a dialog, that lists LiveMenuBean items in a
 * RecyclerView. show loads the menu list and sets the state of item 8 from the push flag and item
 * 9 from the record flag. Tapping an item calls dismiss and then hands the item id to listener. A
 * long press lets the user drag items into a new order, and save stores that order.
 * updateRecordState, checkOnPushState and setRecordItemText later patch items 9 and 8 while the
 * panel is in use.
 */
package com.elbetra.assistants.ui.live.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveMenuBean
import com.elbetra.assistants.ui.live.view.ILiveMenuListener
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ValueAnimatorUtil
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveMenuBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveBottomMenuBinding

/**
 * 底部菜单
 *
 * @param context Context
 */
@SuppressLint("ViewConstructor")
open class LiveBottomMenuDialog(context: Context, var listener: ILiveMenuListener? = null) : FrameLayout(context) {

    /**
     * Passing true to inflate attaches the inflated layout as a child of this FrameLayout.
     */
    private val bind: DialogLiveBottomMenuBinding = DialogLiveBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private val mBottomAdapter: ViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenuBinding>

    private var mMenuAnimator: ValueAnimator? = null

    /**
     * This colour is used only for the label of item 9 while it is selected.
     */
    private var color_ff4f5a = ColorUtils.getColor(R.color.color_ff4f5a)

    init {
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.ivSwitch.setOnClickListener {
            listener?.onSwitchMenuType()
        }
        mBottomAdapter = object : ViewBindingAdapter<LiveMenuBean, AdapterItemLiveMenuBinding>() {

            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterItemLiveMenuBinding {
                return AdapterItemLiveMenuBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemLiveMenuBinding>, position: Int, item: LiveMenuBean) {
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemImage.setImageResource(item.icon)
                holder.bind.ivItemImage.isSelected = item.isSelect
                // -0x1 is opaque white as an ARGB int, so every other label, and item 9 when not
                // selected, is drawn in white.
                holder.bind.tvItemName.setTextColor(if (item.id == 9 && item.isSelect) color_ff4f5a else -0x1)
                holder.bind.ivItemFlag.setImageResource(item.vip)
                // The listener is set again on each bind, so it always captures the item now at
                // this position.
                holder.itemView.setOnClickListener {
                    dismiss()
                    listener?.onItemClick(item.id)
                }
            }
        }
        bind.rvBottom.adapter = mBottomAdapter
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        ) {
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // This moves the item inside the adapter's own list. For example, dragging from 3 to 1
            // removes the item at 3 and inserts it at 1, so the old items at 1 and 2 shift to 2
            // and 3.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                //Move the item and notify the adapter
                val item = mBottomAdapter.data.removeAt(fromPosition)
                mBottomAdapter.data.add(toPosition, item)
                mBottomAdapter.notifyItemMoved(fromPosition, toPosition)
                // Each move cancels any pending full refresh, so the list is not rebound in the
                // middle of a drag.
                handler.removeCallbacks(refreshRunnable)
                return true
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // ItemTouchHelper calls this when a drag starts and again when it ends. After
                // release, the posted refresh rebinds all rows 600 ms later, once the drop has
                // settled.
                handler.postDelayed(refreshRunnable, 600)
            }

            @SuppressLint("NotifyDataSetChanged")
            private val refreshRunnable = Runnable { mBottomAdapter.notifyDataSetChanged() }

            // Swipe directions are enabled, but a swipe does not change the data.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        itemTouchHelper.attachToRecyclerView(bind.rvBottom)
    }

    /**
     * This saves the adapter list in its current order, including any reordering from drags.
     */
    fun save() {
        LiveMenuBean.saveBottom(mBottomAdapter.data)
    }

    /**
     * show fetches a fresh list each time and replaces the adapter data. Item 8 gets its selection
     * and label from isPush, and item 9 gets its selection from isRecord.
     */
    open fun show(isPush: Boolean, isRecord: Boolean) {
        val list = LiveMenuBean.getBottomMenus()
        for (a in list) {
            if (a.id == 8) {
                a.isSelect = isPush
                a.name = if (isPush) "停播" else "开播"
            } else if (a.id == 9) {
                a.isSelect = isRecord
            }
        }
        mBottomAdapter.updateData(list)
    }

    /**
     * This does nothing here. The close button and every item tap call it, so subclasses override
     * it to hide the panel.
     */
    open fun dismiss() {
    }

    private fun showAnim(isAnim: Boolean) {
        if (mMenuAnimator != null) {
            mMenuAnimator!!.cancel()
        }
        val height = MyApp.sScreenHeight.toFloat()
        mMenuAnimator = ValueAnimatorUtil.ofFloat(
            if (isAnim) height else 0f,
            if (isAnim) 0f else height
        )
        mMenuAnimator?.duration = 500
        mMenuAnimator?.start()
        mMenuAnimator?.addUpdateListener { animation: ValueAnimator ->
            val t = animation.animatedValue as Int
            bind.root.translationY = t.toFloat()
            LogUtils.e("t.toFloat() " + t.toFloat())
        }
    }

    /**
     * Only the first item with id 9 is changed. It is updated in place, then all rows are
     * refreshed. Any exception is only logged.
     */
    fun updateRecordState(b: Boolean) {
        try {
            for ((i, a) in mBottomAdapter.data.withIndex()) {
                if (a.id == 9) {
                    mBottomAdapter.getItem(i).isSelect = b
                    mBottomAdapter.notifyAllItem()
                    break
                }
            }
        } catch (e: Exception) {
            LogUtils.e("updateRecordState notify adapter err " + e.message)
        }
    }


    /**
     * This writes the text straight onto the bound row and leaves the item's name unchanged. Any
     * later rebind, such as a refresh after a drag, shows item.name again. If the row has no view
     * holder, the cast throws and the error is only logged.
     */
    fun setRecordItemText(text: String) {
        for ((i, a) in mBottomAdapter.data.withIndex()) {
            if (a.id == 9) {
                val vh = bind.rvBottom.findViewHolderForAdapterPosition(i)
                try {
                    ((vh as ViewBindingHolder<*>).bind as AdapterItemLiveMenuBinding).tvItemName.text = text
                } catch (e: Exception) {
                    LogUtils.e("updateRecordState notify adapter err " + e.message)
                }
                break
            }
        }
    }


    /**
     * This applies show's id 8 rule to live data: the selection and the label follow b. Only that
     * one row is rebound.
     */
    fun checkOnPushState(b: Boolean) {
        try {
            for ((i, a) in mBottomAdapter.data.withIndex()) {
                if (a.id == 8) {
                    mBottomAdapter.getItem(i).isSelect = b
                    mBottomAdapter.getItem(i).name = if (b) "停播" else "开播"
                    mBottomAdapter.notifyItemChanged(i)
                    break
                }
            }
        } catch (e: Exception) {
            LogUtils.e("checkOnPushState err " + e.message)
        }
    }
}
