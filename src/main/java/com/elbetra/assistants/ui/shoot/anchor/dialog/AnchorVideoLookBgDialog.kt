/*
 * Shows the saved shoot backgrounds in a bottom dialog and keeps exactly one row marked as the
 * current background. Tapping the add area first runs AnchorVideoModel.checkRecord, then a type
 * chooser that opens ChoiceShootBgActivity. Tapping a row changes the selection in place and
 * reports it through the listener. Deleting asks for confirmation and then removes the entry from
 * the adapter, the listener and SQLite. Callers refill the list with update(list), and both update
 * methods take the selection from AnchorVideoModel.getCurBgId().
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.ShootBgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.material.choice.shoot.ChoiceShootBgActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveBgItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveLookBgBinding

/**
 * The listener is a public nullable var, so it can be swapped at any time; while it is null,
 * clicks and deletes still change the list but report nothing.
 */
class AnchorVideoLookBgDialog(
    context: Context,
    var listener: IShootLiveLookBgDialogListener? = null
) : LiveBaseDialog(context) {

    /**
     * This stays null until onCreate runs. Every use goes through a safe call, so adapter work
     * asked for earlier is silently skipped.
     */
    private var mAdapter: ViewBindingAdapter<ShootBgEntity, AdapterShootLiveBgItemBinding>? = null
    /**
     * This is assigned only in onCreate. Calling either update method before the dialog is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogShootLiveLookBgBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootLiveLookBgBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        // These sizes are computed once and captured by every row binding. They go to
        // GlideUtils.load as 75 dp and then 126 dp, converted to pixels.
        val dp126 = SizeUtils.dp2px(126F)
        val dp75 = SizeUtils.dp2px(75F)
        bind.llAdd.setOnClickListener {
            // A true result aborts the upload. The cast throws ClassCastException unless the host
            // activity is an AnchorVideoActivity.
            if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "上传背景"))
                return@setOnClickListener
            LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createBg2(false))
                .setDialogOkListener {
                    // The chooser hands back an Int. Choice 0 passes true to
                    // ChoiceShootBgActivity.start and any other choice passes false, always with
                    // the "anchor_video_bg" tag.
                    val type = it as Int
                    ChoiceShootBgActivity.start(
                        mAct, type == 0,
                        "anchor_video_bg"
                    )
                }.show()
        }
        mAdapter = object : ViewBindingAdapter<ShootBgEntity, AdapterShootLiveBgItemBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int):
                    AdapterShootLiveBgItemBinding = AdapterShootLiveBgItemBinding.inflate(inflater, parent, false)

            override fun onBindHolder(holder: ViewBindingHolder<AdapterShootLiveBgItemBinding>, position: Int, item: ShootBgEntity) {
                // Rows are recycled, so every visual property is reset on each bind rather than
                // only when it differs.
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.bind.ivItemFlag.visibility =
                    if (item.isSelect) View.VISIBLE else View.INVISIBLE
                GlideUtils.load(holder.bind.ivItemImage, item.path, dp75, dp126)
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemVideoFlag.visibility =
                    if (item.isVideo()) View.VISIBLE else View.INVISIBLE
                // A tap clears isSelect on every entry except those equal to the tapped item. It
                // then redraws and reports the tapped position and item to the listener.
                holder.itemView.setOnClickListener {
                    data.forEach {
                        it.isSelect = it == item
                    }
                    notifyAllItem()
                    listener?.onItemClick(position, item)
                }
                // Deletion is never immediate; it goes through the confirmation in onDeleteItem.
                holder.bind.ivItemDelete.setOnClickListener {
                    onDeleteItem(position, item)
                }
            }

        }
        bind.recyclerView.adapter = mAdapter
    }


    /**
     * Only the OK callback deletes. The row is removed at the position captured at bind time, the
     * listener is told, the database row is deleted, and update() then recomputes the selection
     * flags and the empty label.
     */
    private fun onDeleteItem(
        position: Int,
        item: ShootBgEntity?
    ) {
        CommDialog(mAct, "温馨提示", "确认删除当前背景")
            .setDialogOkListener {
                mAdapter?.remove(position)
                listener?.onDelete(item)
                SQLiteModel.getInstance().delete(item)
                update()
            }.show()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        mAdapter?.data?.forEach {
            it.isSelect = AnchorVideoModel.getCurBgId() == it.bgId
        }
        mAdapter?.notifyDataSetChanged()
        // The empty label uses INVISIBLE rather than GONE, so its layout space is kept while rows
        // are shown.
        bind.tvEmpty.visibility = if (mAdapter?.isEmpty == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun update(list: List<ShootBgEntity>) {
        // Flags are written onto the caller's own entities before the adapter takes the list.
        list.forEach {
            it.isSelect = AnchorVideoModel.getCurBgId() == it.bgId
        }
        mAdapter?.updateData(list)
        bind.tvEmpty.visibility = if (mAdapter?.isEmpty == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }


    /**
     * onDelete fires after the row leaves the adapter but before the SQLite delete. onItemClick
     * fires after the new selection has been redrawn.
     */
    interface IShootLiveLookBgDialogListener {
        fun onDelete(item: ShootBgEntity?)
        fun onItemClick(position: Int, item: ShootBgEntity?)
    }
}
