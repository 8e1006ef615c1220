/*
 * Shows and edits an ordered list of saved text entries in the "anchor_video_font" category, read
 * through LiveFontModel and written through SQLiteModel. New entries are saved at once and placed
 * at the top. Deletion asks for confirmation, then removes the row from the adapter and the
 * database. Rows are reordered with ItemTouchHelper, and long-press drag works only when the touch
 * began on a row's drag handle. On finish the current order is stored as descending createTime
 * values and a LiveTextDialogChangeEvent is posted.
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
import com.elbetra.assistants.model.event.LiveTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.TextEntity
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.font.LiveFontModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.ActivityLiveTextManagerBinding
import com.dramerix.elbetra.assistant.databinding.AdapterDialogTextEditItemBinding

import org.greenrobot.eventbus.EventBus

@SuppressLint("ClickableViewAccessibility")
class AnchorVideoFontManagerActivity : BaseActivity() {
	
	companion object {
		fun start(mAct: Activity) {
			val intent = Intent(mAct, AnchorVideoFontManagerActivity::class.java)
			mAct.startActivity(intent)
		}
	}
	
	private lateinit var bind: ActivityLiveTextManagerBinding
	private lateinit var mAdapter: BaseViewBindingAdapter<TextEntity, AdapterDialogTextEditItemBinding>
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bind = ActivityLiveTextManagerBinding.inflate(layoutInflater)
		setContentView(bind.root)
		
		initTitleClick(bind.commTitleView)
		bind.commTitleView.setTitle("管理文字")
		bind.ivAdd.setImageResource(R.mipmap.font_edit_add1)
		bind.ivAdd.setOnClickListener { onAddFont() }
		
		initAdapter()
		initDrag()
	}
	
	private fun onAddFont() {
		// When checkVip returns true, the add dialog never opens.
		if (LiveVipDialogModel.checkVip(9)) return
		
		val dialog = CommEditDialog(mAct, "新增文字", "", "请输入文字")
		dialog.setDialogOkListener {
			val entity = TextEntity.createFontEntity(it.toString(), "anchor_video_font")
			SQLiteModel.getInstance().add(entity)
			// Inserts the new row at the top of the current list, keeping the on-screen order.
			mAdapter.data.add(0, entity)
			mAdapter.notifyDataSetChanged()
			checkEmpty()
		}
		dialog.setInputRectMinHeight(LiveModel.dp80)
		dialog.show()
	}
	
	private fun initAdapter() {
		mAdapter = object : BaseViewBindingAdapter<TextEntity, AdapterDialogTextEditItemBinding>() {
			override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterDialogTextEditItemBinding {
				val inflate = AdapterDialogTextEditItemBinding.inflate(inflater, parent, false)
				inflate.ivItemSwip.setOnTouchListener(mDragItemOnTouchListener)
				inflate.root.setOnTouchListener(mItemOnTouchListener)
				return inflate
			}
			
			@SuppressLint("SetTextI18n")
			override fun onBindHolder(holder: ViewBindingHolder<AdapterDialogTextEditItemBinding>, position: Int, item: TextEntity) {
				// Numbers are one-based, so the first row shows 1; after a drag they are only
				// redrawn by the delayed full refresh.
				holder.bind.tvItemNumber.text = (position + 1).toString()
				holder.bind.tvItemName.text = item.text
				// The position is captured at bind time, so it is only current once the row has
				// been rebound.
				holder.bind.ivItemDelete.setOnClickListener { onClickDeleteItem(item, position) }
			}
		}
		bind.recyclerView.adapter = mAdapter
		mAdapter.updateData(LiveFontModel.getAll("anchor_video_font"))
		checkEmpty()
	}
	
	private fun initDrag() {
		val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.UP or ItemTouchHelper.DOWN) {
			// isCanDrag is set by the two touch listeners below, so a long press drags only when
			// it started on ivItemSwip.
			override fun isLongPressDragEnabled() = isCanDrag
			
			// Swipe directions are passed to the callback, but a swipe changes nothing.
			override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
			
			override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
				val from = viewHolder.bindingAdapterPosition
				val to = target.bindingAdapterPosition
				// Moving a row from 3 to 1 removes index 3 and reinserts it at 1, so the old rows
				// 1 and 2 shift down one.
				val fromDatum = mAdapter.data.removeAt(from)
				mAdapter.data.add(to, fromDatum)
				mAdapter.notifyItemMoved(from, to)
				// This cancels the pending full refresh so rows are not rebound mid-drag.
				MyApp.pHandler.removeCallbacks(refresh)
				return true
			}
			
			@SuppressLint("NotifyDataSetChanged")
			override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
				super.onSelectedChanged(viewHolder, actionState)
				// This runs when a row is picked up and again when it is dropped. Each call
				// schedules a refresh 600 ms later, and every move cancels it again, so rows are
				// renumbered only once the list has settled.
				MyApp.pHandler.postDelayed(refresh, 600L)
			}
			
			@SuppressLint("NotifyDataSetChanged")
			private val refresh = Runnable { mAdapter.notifyDataSetChanged() }
		})
		itemTouchHelper.attachToRecyclerView(bind.recyclerView)
	}
	
	private fun checkEmpty() {
		// Reads the adapter's current data, so call it after every add, remove or initial load.
		bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.GONE
	}
	
	private fun onClickDeleteItem(item: TextEntity, position: Int) {
		CommDialog(mAct, "温馨提示", "确定删除当前文字吗？").setDialogOkListener {
			// Removes the row at the bind-time position, then deletes the entity from the
			// database.
			mAdapter.remove(position)
			SQLiteModel.getInstance().delete(item)
			checkEmpty()
		}.show()
	}
	
	// 拖拽监听
	private var isCanDrag = false
	/**
	 * ACTION_DOWN on the row body clears the flag; returning false lets the touch reach the row as
	 * usual.
	 */
	private val mItemOnTouchListener = View.OnTouchListener { v, event ->
		if (event.action == MotionEvent.ACTION_DOWN) isCanDrag = false
		false
	}
	/**
	 * Returning true consumes the handle's touches, and the flag lets ItemTouchHelper start a
	 * long-press drag.
	 */
	private val mDragItemOnTouchListener = View.OnTouchListener { v, event ->
		if (event.action == MotionEvent.ACTION_DOWN) isCanDrag = true
		true
	}
	
	override fun finish() {
		// With three items and a current time T, they get T, T-1 and T-2, so the stored createTime
		// order matches the list order.
		var newTime = System.currentTimeMillis()
		mAdapter.data.forEach {
			it.createTime = newTime
			SQLiteModel.getInstance().add(it)
			newTime--
		}
		// The event is posted only after every row has been saved again.
		EventBus.getDefault().post(LiveTextDialogChangeEvent())
		super.finish()
	}
}
