/*
 * Lists skin-beauty options for ShootBeautyDialog with two row layouts. Ordinary rows use the
 * face-item layout. The row at the owner's childBeautyItemPos, while the skin index is 0, uses an
 * expanded layout that hosts the owner's child adapter. Row state mirrors BeautyModel's skin
 * settings and the owner's toggle. Tapping an ordinary row while the toggle is selected stores the
 * index, decides whether the expanded row opens, rebinds everything, and pushes the value to the
 * seek bar and remote sync.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.third.model.BeautyItem
import com.elbetra.assistants.third.model.BeautyModel
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.dramerix.elbetra.assistant.databinding.AdapterBeautyFaceItemBinding
import com.dramerix.elbetra.assistant.databinding.AdapterBeautyItemChildBinding

class BeautyTabAdapter(list: List<BeautyItem>, private val owner: ShootBeautyDialog) :
    BaseViewBindingAdapter<BeautyItem, ViewBinding>(list) {
    override fun getItemViewType(position: Int): Int {
        // Both conditions must hold. For example, with childBeautyItemPos 0 and skinIndex 0, row 0
        // gets CHILD_ITEM. After a tap on row 2 the position becomes NO_POSITION (-1), so no row
        // matches.
        return if (position == owner.childBeautyItemPos && BeautyModel.getBeautyModel().skinIndex == 0) {
            owner.CHILD_ITEM
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewBinding {
        // The view type picks the binding class, and onBindHolder then dispatches on that class
        // with is checks.
        return if (viewType == owner.CHILD_ITEM) {
            AdapterBeautyItemChildBinding.inflate(inflater, parent, false)
        } else {
            AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
        }
    }

    override fun onBindHolder(
        holder: ViewBindingHolder<ViewBinding>, position: Int, item: BeautyItem
    ) {
        val bind = holder.bind
        if (bind is AdapterBeautyFaceItemBinding) {
            bind.run {
                tvItemName.text = item.name
                ivItemImage.setImageResource(item.iconId)
                if (BeautyModel.getBeautyModel().isOpenSkin()) {
                    holder.itemView.alpha = 1f
                    val isSelected = position == BeautyModel.getBeautyModel().getSkinIndex()
                    holder.itemView.isSelected = isSelected
                    tvItemSelectFlag.visibility =
                        if (isSelected && owner.bind.llToggle.isSelected) View.VISIBLE else View.INVISIBLE
                } else {
                    holder.itemView.isSelected = false
                    holder.itemView.alpha = 0.4f
                    tvItemSelectFlag.visibility = View.INVISIBLE
                }
                tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
                tvItemChangeFlag.visibility =
                    if (BeautyModel.checkCurTabItem(position, owner.mCurTabPos, "")) View.VISIBLE else View.INVISIBLE
            }
            holder.itemView.setOnClickListener {
                if (owner.bind.llToggle.isSelected) {
                    // Set before setBeautyIndex and notifyAllItem so the rebind's getItemViewType
                    // sees it. Tapping row 0 opens the expanded row, and any other row closes it.
                    owner.childBeautyItemPos = if (position == 0) 0 else RecyclerView.NO_POSITION
                    BeautyModel.setBeautyIndex(position)
                    notifyAllItem()
                    owner.beautyToSeekBar(BeautyModel.getBeautyModel().skinIndex)
                    RemoteControlHelper.syncBeautyData()
                }
            }
        } else if (bind is AdapterBeautyItemChildBinding) {
            bind.run {
                // The child adapter is attached and refilled from getBeautyChildList on every
                // bind. If it is null, the list gets no adapter and the refill is skipped.
                rvChild.adapter = owner.mBeautyChildAdapter
                tvItemName.text = item.name
                owner.mBeautyChildAdapter?.updateData(owner.getBeautyChildList())
                // Clearing the position and rebinding only this row makes getItemViewType no
                // longer match, so the row is recreated with the face-item layout.
                flItemClose.setOnClickListener {
                    owner.childBeautyItemPos = RecyclerView.NO_POSITION
                    this@BeautyTabAdapter.notifyItemChanged(position)
                }
            }
        }
    }

}
