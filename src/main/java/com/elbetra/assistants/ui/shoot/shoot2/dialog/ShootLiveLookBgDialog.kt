/*
 * Shows a bottom dialog listing saved shoot backgrounds, where only one can be marked as selected.
 * onCreate builds the binding and the adapter, and wires the add button to a choice-type dialog
 * that opens ChoiceShootBgActivity. Both update methods mark the row whose bgId equals
 * ShootModel.getCurBgId() and toggle the empty label. They read the lateinit bind, so they must
 * run after onCreate. Deleting a row asks for confirmation first, then removes it from the
 * adapter, the listener and SQLite.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ShootBgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.material.choice.shoot.ChoiceShootBgActivity
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveBgItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveLookBgBinding

class ShootLiveLookBgDialog(context: Context, var listener: IShootLiveLookBgDialogListener? = null) : LiveBaseDialog(context) {
    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogShootLiveLookBgBinding
    private var mAdapter: ViewBindingAdapter<ShootBgEntity, AdapterShootLiveBgItemBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootLiveLookBgBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        // Pixel sizes captured by the adapter below and passed to GlideUtils.load for every
        // thumbnail.
        val dp126 = SizeUtils.dp2px(126f)
        val dp75 = SizeUtils.dp2px(75f)

        bind.llAdd.setOnClickListener {
            LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createBg2(false)).setDialogOkListener {
                // Only a result of 0 passes true to start.
                ChoiceShootBgActivity.start(mAct, (it as Int) == 0)
            }.show()
        }
        mAdapter = object : ViewBindingAdapter<ShootBgEntity, AdapterShootLiveBgItemBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterShootLiveBgItemBinding {
                return AdapterShootLiveBgItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterShootLiveBgItemBinding>, position: Int, item: ShootBgEntity) {
                // CENTER_CROP fills the whole tile with the background image, unlike the
                // FIT_CENTER used for layer items.
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
                GlideUtils.load(holder.bind.ivItemImage, item.path, dp75, dp126)
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemVideoFlag.visibility = if (item.isVideo) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    // Single selection: each row's flag becomes whether it equals the tapped item.
                    // For example, tapping the second of three rows leaves only the second marked.
                    for (b in this.data) {
                        b.isSelect = b == item
                    }
                    notifyAllItem()
                    // position is the one captured when the row was bound.
                    listener?.onItemClick(position, item)
                }
                holder.bind.ivItemDelete.setOnClickListener { onDeleteItem(position, item) }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    fun onDeleteItem(position: Int, item: ShootBgEntity) {
        // The removal steps run only inside the confirm listener.
        CommDialog(mAct, "温馨提示", "确认删除当前背景").setDialogOkListener {
            // The row leaves the adapter before the database delete, and then update() re-marks
            // selection and the empty label.
            mAdapter?.remove(position)
            listener?.onDelete(item)
            SQLiteModel.getInstance().delete(item)
            update()
        }.show()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        // Selection here comes from the current background id, not from the last tap.
        for (b in mAdapter?.data ?: arrayListOf()) {
            b.isSelect = ShootModel.getCurBgId() == b.bgId
        }
        mAdapter?.notifyDataSetChanged()
        // The label shows only when the adapter exists and is empty.
        bind.tvEmpty.visibility = if (mAdapter != null && mAdapter!!.isEmpty) View.VISIBLE else View.INVISIBLE

    }


    /**
     * Flags are set on the new list before updateData, so the new rows draw with the right
     * selection.
     */
    fun update(list: List<ShootBgEntity>) {
        for (b in list) {
            b.isSelect = ShootModel.getCurBgId() == b.bgId
        }
        mAdapter?.updateData(list)
        bind.tvEmpty.visibility = if (mAdapter != null && mAdapter!!.isEmpty) View.VISIBLE else View.INVISIBLE
    }

    fun onDestroy() {
    }

    /**
     * onDelete is called after a confirmed removal from the adapter, and onItemClick after the
     * selection has been changed.
     */
    interface IShootLiveLookBgDialogListener {
        fun onDelete(item: ShootBgEntity?)
        fun onItemClick(position: Int, item: ShootBgEntity?)
    }
}
