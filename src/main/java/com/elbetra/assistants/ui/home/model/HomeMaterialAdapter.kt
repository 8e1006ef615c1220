/*
 * Shows one section of material items as up to ten material rows followed by one end row. The item
 * count is capped at 11, and getItemViewType gives the end layout to the last counted position.
 * That position uses up a data item but shows none of its fields. Material rows report taps, and
 * taps on the collect control with the bound position and sortTag, to
 * IHomeMaterialAdapterListener. The end row only calls onItemMore with sortTag.
 */
package com.elbetra.assistants.ui.home.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemHomeMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemHomeMaterialEndBinding

class HomeMaterialAdapter(
    var sortTag: String = "",
    var listener: IHomeMaterialAdapterListener? = null
) : BaseViewBindingAdapter<MaterialBean, ViewBinding>() {
    /**
     * View type codes. 0 is a material row and 1 is the end row.
     */
    private var ITEM = 0
    private var ITEM_BOTTOM = 1

    /**
     * Each callback gets the adapter's sortTag or item, so the host can tell which section raised
     * it.
     */
    interface IHomeMaterialAdapterListener {
        fun onItemClick(item: MaterialBean)
        fun onItemMore(sortTag: String)
        fun onCollectItem(item: MaterialBean, index: Int, sortTag: String)
    }

    /**
     * This compares against the capped itemCount. With 15 items the count is 11, so positions 0–9
     * are material rows and position 10 is the end row, which drops item 10. With 3 items there
     * are two material rows and the end row. With 1 item only the end row shows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount - 1) {
            ITEM
        } else ITEM_BOTTOM
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ViewBinding {
        // The layout comes only from the view type, so onBindHolder can tell the row kind by
        // checking the binding's class.
        return if (viewType == ITEM) {
            AdapterItemHomeMaterial1Binding.inflate(inflater, parent, false)
        } else {
            AdapterItemHomeMaterialEndBinding.inflate(inflater, parent, false)
        }
    }

    override fun onBindHolder(
        holder: ViewBindingHolder<ViewBinding>,
        position: Int,
        item: MaterialBean
    ) {
        // End-row holders skip all data binding and only get the "more" click.
        if (holder.bind is AdapterItemHomeMaterial1Binding) {
            // Clock, gj and svga items fit the whole image into the view, and everything else is
            // cropped. Both branches set the scale type because holders are recycled between the
            // two kinds.
            if (item.isClock || item.isGj || item.isSvga) {
                (holder.bind as AdapterItemHomeMaterial1Binding).ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                (holder.bind as AdapterItemHomeMaterial1Binding).ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            GlideUtils.load((holder.bind as AdapterItemHomeMaterial1Binding).ivItemImage, item.preview, R.mipmap.default_placeholder1, LiveModel.dp80, LiveModel.dp142)
            (holder.bind as AdapterItemHomeMaterial1Binding).ivItemVip.setImageResource(item.vipRes)
            (holder.bind as AdapterItemHomeMaterial1Binding).tvItemDesc.text = item.downStr
            (holder.bind as AdapterItemHomeMaterial1Binding).tvItemName.text = item.name
            (holder.bind as AdapterItemHomeMaterial1Binding).llItemCollect.isSelected = item.isCollect
            (holder.bind as AdapterItemHomeMaterial1Binding).tvItemCollect.text = item.collectStr2
            GlideUtils.load((holder.bind as AdapterItemHomeMaterial1Binding).ivMaterialType, item.resIcon, R.mipmap.material_item_bg)
            GlideUtils.loadCircle((holder.bind as AdapterItemHomeMaterial1Binding).ivItemAvatar, item.itemCreatorAvatar, R.mipmap.default_avatar)
            (holder.bind as AdapterItemHomeMaterial1Binding).tvItemAvatarName.text = item.creatorName

            holder.itemView.setOnClickListener {
                listener?.onItemClick(item)
            }
            (holder.bind as AdapterItemHomeMaterial1Binding).llItemCollect.setOnClickListener {
                // The position is captured at bind time and sent with sortTag, so the host can
                // find the row to refresh.
                listener?.onCollectItem(item, position, sortTag)
            }
        } else {
            holder.itemView.setOnClickListener {
                listener?.onItemMore(sortTag)
            }
        }
    }

    override fun getItemCount(): Int {
        // Ten material rows plus the end row make 11. Shorter lists are shown whole, and their
        // last item becomes the end row.
        return if (super.getItemCount() > 11) {
            11
        } else {
            super.getItemCount()
        }
    }

}
