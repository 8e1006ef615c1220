/*
 * Binds one face-shape option per row for ShootBeautyDialog. It reads the shared BeautyModel for
 * the current shape index and the owner's llToggle for whether edits are enabled. A tap while the
 * toggle is selected stores the new index in BeautyModel, rebinds every row, pushes the index to
 * the owner's seek bar and syncs the beauty data through RemoteControlHelper.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.third.model.BeautyItem
import com.elbetra.assistants.third.model.BeautyModel
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.dramerix.elbetra.assistant.databinding.AdapterBeautyFaceItemBinding

class BeautyShapeAdapter(list: MutableList<BeautyItem>, private val owner: ShootBeautyDialog) :
    ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>(list) {
    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): AdapterBeautyFaceItemBinding {
        return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindHolder(
        holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>, position: Int, item: BeautyItem
    ) {
        holder.bind.run {
            tvItemName.text = item.name
            ivItemImage.setImageResource(item.iconId)
            // With shape off, every row is dimmed to 0.4 alpha and unselected. With it on, only
            // the row at shapeIndex is selected, and its flag shows only while the toggle is also
            // selected.
            if (BeautyModel.getBeautyModel().isOpenShape()){
                holder.itemView.alpha = 1f
                val isSelected = (position == BeautyModel.getBeautyModel().shapeIndex)
                holder.itemView.isSelected = isSelected
                tvItemSelectFlag.visibility =
                    if (isSelected && owner.bind.llToggle.isSelected) View.VISIBLE else View.INVISIBLE
            } else {
                holder.itemView.isSelected = false
                holder.itemView.alpha = 0.4f
                tvItemSelectFlag.visibility = View.INVISIBLE
            }
            // Bold follows itemView.isSelected, which both branches above have just set.
            tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
            tvItemChangeFlag.visibility =
                if (BeautyModel.checkCurTabItem(position, owner.mCurTabPos, "")) View.VISIBLE else View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // Only the owner's toggle gates the tap, so with it unselected a click changes
            // nothing.
            if (owner.bind.llToggle.isSelected) {
                BeautyModel.setBeautyShapeIndex(position)
                notifyAllItem()
                owner.bodyToSeekBar(BeautyModel.getBeautyModel().shapeIndex)
                RemoteControlHelper.syncBeautyData()
            }
        }
    }
}
