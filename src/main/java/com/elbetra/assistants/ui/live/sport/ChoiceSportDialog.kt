/*
 * Bottom dialog showing sport groups in a grid with single selection and a confirm button. The
 * rows come from SportModel.getAllSportGroup with the first group dropped and every isSelect flag
 * cleared. Selection lives on the SportEntity objects themselves: a tap rewrites every item's flag
 * and redraws all rows. Confirm hands the first selected item's sportId to LiveBgModel.addSport,
 * dismisses, then calls mIDialogOkListener with an empty string; with nothing selected it only
 * shows a toast.
 */
package com.elbetra.assistants.ui.live.sport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogSport1Binding
import com.dramerix.elbetra.assistant.databinding.DialogChoiceSportBinding

class ChoiceSportDialog(context: Context) : LiveBaseDialog(context){
    private lateinit var bind: DialogChoiceSportBinding
    private lateinit var mAdapter: ViewBindingAdapter<SportEntity, AdapterItemLiveDialogSport1Binding>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceSportBinding.inflate(layoutInflater)
        initBottomDialog(bind.root,false)
        initAdapter()
        bind.llDialogAdd.setOnClickListener { onConfirmClick() }
        bind.ivDialogClose.setOnClickListener { dismiss() }
    }

    private fun initAdapter() {
        bind.groupRecycleView.addItemDecoration(GridItemMiddleDecoration(3,SizeUtils.dp2px(10f)))
        mAdapter = object : ViewBindingAdapter<SportEntity, AdapterItemLiveDialogSport1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemLiveDialogSport1Binding {
                return AdapterItemLiveDialogSport1Binding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogSport1Binding>,
                position: Int,
                item: SportEntity
            ) {
                holder.bind.rlEdit.visibility = View.VISIBLE
                holder.bind.ivItemFlag.visibility = View.INVISIBLE
                holder.bind.checkbox.isSelected = item.isSelect
                holder.itemView.setOnClickListener {
                    // Marks only the items equal to the tapped one as selected and clears the
                    // rest, then redraws everything so each checkbox reflects the new state.
                    data.forEach{ it.isSelect = it == item}
                    notifyAllItem()
                }
                // The first row always shows a fixed mipmap instead of its own path; that row is
                // the model's second group, because the first is dropped in updateData.
                val cp = if (position == 0) R.mipmap.live_sport_z else item.path
                GlideUtils.load(holder.bind.ivItemImage,cp)
                holder.bind.tvItemName.text = item.name


            }
        }
        bind.groupRecycleView.adapter = mAdapter
        updateData()
    }

    private fun updateData() {
        val list = SportModel.getAllSportGroup()
        val mList = arrayListOf<SportEntity>()
        // the first group is left out of the choice list
        if(list.isNotEmpty()){
            // For a model list of 4 groups this keeps entries 1 to 3; a one-entry list gives no
            // rows at all.
            val l = list.subList(1, list.size)
            mList.addAll(l)
        }
        // Clearing every flag makes the dialog open with nothing chosen, so confirm needs a fresh
        // tap.
        mList.forEach { it.isSelect = false }
        mAdapter.updateData(mList)
    }

    private fun onConfirmClick() {
        // Only the first selected item is used, and the return stops the toast and any further
        // adds.
        for (item in mAdapter.data) {
            if (item.isSelect) {
                LiveBgModel.addSport(item.sportId)
                dismiss()
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                mIDialogOkListener?.onClick("")
                return
            }
        }
        // Reached when no row is selected, including when the list is empty.
        ToastUtils.show(mAct, "请选择运镜！")
    }
}
