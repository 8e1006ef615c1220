/*
 * Shows the saved phantoms in a grid-spaced list inside a bottom dialog and lets the user pick
 * exactly one. The pick lives in each entity's isSelect flag: a row tap sets it, and the confirm
 * button reads it back. updateData clears every flag first, so the dialog always opens with
 * nothing picked. Confirm passes the first flagged entity to mIDialogOkListener and closes. With
 * no pick it shows a toast and stays open.
 */
package com.elbetra.assistants.ui.live.phantom

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogSport2Binding
import com.dramerix.elbetra.assistant.databinding.DialogChoiceSportBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ChoicePhantomDialog(context: Context) : LiveBaseDialog(context) {

    private lateinit var bind: DialogChoiceSportBinding

    private lateinit var mAdapter: ViewBindingAdapter<PhantomEntity, AdapterItemLiveDialogSport2Binding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceSportBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.tvDialogTitle.text = "关联幻影"
        initAdapter()
        bind.llDialogAdd.setOnClickListener {
            onConfirmClick()
        }
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initAdapter() {
        // The decoration is given a spacing of 10dp, converted to pixels for the current screen
        // density.
        bind.groupRecycleView.addItemDecoration(
            GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = object: ViewBindingAdapter<PhantomEntity, AdapterItemLiveDialogSport2Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemLiveDialogSport2Binding {
                return AdapterItemLiveDialogSport2Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogSport2Binding>,
                position: Int,
                item: PhantomEntity
            ) {
                holder.bind.rlEdit.visibility = View.VISIBLE
                holder.bind.ivItemFlag.visibility = View.INVISIBLE
                // The checkbox shows the pick through its selected state, not a checked state.
                holder.bind.checkbox.isSelected = item.isSelect
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                // The image is chosen by list position, not from the entity, so it follows row
                // order in PhantomModel.getAll().
                GlideUtils.load(holder.bind.ivItemImage,
                    PhantomModel.getPhantomRes(position),
                R.mipmap.phantom_default)
                holder.bind.tvItemName.text = item.name
                holder.itemView.setOnClickListener {
                    // Single choice: each entity's flag becomes whether it equals the tapped item.
                    // All rows are then redrawn, because the row that was picked before must also
                    // clear its checkbox.
                    for(s in data) {
                        s.isSelect = s == item
                    }
                    notifyAllItem()
                }
            }
        }
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateData() {
        val list = PhantomModel.getAll()
        // Entities may come back with isSelect already set, so clearing the flags here forces an
        // explicit tap before confirm can succeed.
        list.forEach {
            it.isSelect = false
        }
        mAdapter.updateData(list)
    }

    private fun onConfirmClick() {
        var check = false
        // Only the first flagged entity is used. The break stops the listener from firing more
        // than once. If mIDialogOkListener is null, the dialog still dismisses.
        for (b in mAdapter.data) {
            if (b.isSelect) {
                check = true
                mIDialogOkListener?.onClick(b)
                dismiss()
                break
            }
        }
        if (!check) {
            ToastUtils.show(mAct, "请选择幻影！")
        }
    }
}
