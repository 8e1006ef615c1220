/*
 * Opens a bottom dialog listing the entries from ColorModel and lets the user pick one. A tap
 * selects a single entry, and confirming passes the first selected entity to mIDialogOkListener
 * and closes the dialog. If nothing is selected, a toast appears and the dialog stays open. All
 * setup happens in onCreate, so the lateinit bind and mAdapter exist only after the dialog is
 * created.
 */
package com.elbetra.assistants.ui.live.color

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogSport2Binding
import com.dramerix.elbetra.assistant.databinding.DialogChoiceSportBinding

class ChoiceColorDialog(context: Context) :LiveBaseDialog(context){

    private lateinit var bind:DialogChoiceSportBinding
    private lateinit var mAdapter:ViewBindingAdapter<ColorEntity,AdapterItemLiveDialogSport2Binding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceSportBinding.inflate(layoutInflater)
        initBottomDialog(bind.root,false)

        bind.tvDialogTitle.text = "关联调色"

        initAdapter()

        bind.llDialogAdd.setOnClickListener {
            onConfirmClick()
        }
        bind.ivDialogClose.setOnClickListener { dismiss() }
    }

    private fun initAdapter(){
        // Adds spacing between grid cells, with 10dp turned into pixels by SizeUtils.
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(10f)))
        mAdapter = object :ViewBindingAdapter<ColorEntity,AdapterItemLiveDialogSport2Binding>(){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemLiveDialogSport2Binding {
                return AdapterItemLiveDialogSport2Binding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogSport2Binding>,
                position: Int,
                item: ColorEntity
            ) {
                holder.bind.rlEdit.visibility = View.VISIBLE
                holder.bind.ivItemFlag.visibility = View.INVISIBLE
                // The checkbox's selected state mirrors item.isSelect.
                holder.bind.checkbox.isSelected = item.isSelect
                holder.itemView.setOnClickListener {
                    // Clears every other entry and selects the tapped one, comparing with ==
                    // (equals), then redraws all rows.
                    data.forEach {
                        it.isSelect = it == item
                    }
                    notifyAllItem()
                }
                // Every row shows the same default_color image, whatever the entry is.
                GlideUtils.load(holder.bind.ivItemImage,R.mipmap.default_color,R.mipmap.default_color)
                holder.bind.tvItemName.text = item.name
            }
        }
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateData(){
        // Selection is cleared on load, so the dialog always opens with no color chosen.
        val list = ColorModel.getAll()
        list.forEach {
            it.isSelect = false
        }
        mAdapter.updateData(list)
    }

    private fun onConfirmClick(){
        var check = false
        // Takes the first selected entry in list order and stops there, so at most one entity is
        // passed on.
        for (b in mAdapter.data){
            if (!b.isSelect){
                continue
            }
            check = true
            // If no listener is set, the call is skipped and the dialog only closes.
            mIDialogOkListener?.onClick(b)
            dismiss()
            break
        }
        if (!check){
            ToastUtils.show(mAct,"请选择调色！")
        }
    }
}
