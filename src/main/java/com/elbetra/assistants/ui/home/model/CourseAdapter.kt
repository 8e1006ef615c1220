/*
 * Binds course items into a list that shows at most four rows. Each row crops the cover image,
 * loads a round creator avatar, and fills in the download text, title and creator name. A tap on a
 * row passes its item to the listener.
 */
package com.elbetra.assistants.ui.home.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.listeners.OnItemClickListener
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemCourseBinding

class CourseAdapter(
    var listener: OnItemClickListener<CourseBean>? = null
) : BaseViewBindingAdapter<CourseBean, AdapterItemCourseBinding>() {
    /** Category id of the section this adapter shows; its "more" button opens search with it. */
    var tag: String = ""

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterItemCourseBinding {
        return AdapterItemCourseBinding.inflate(inflater, parent, false)
    }

    override fun onBindHolder(
        holder: ViewBindingHolder<AdapterItemCourseBinding>,
        position: Int,
        item: CourseBean
    ) {
        // Every bind sets the scale type, so a recycled row always crops its cover.
        holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.load(
            holder.bind.ivItemImage,
            item.cover,
            R.mipmap.default_placeholder1,
            LiveModel.dp80,
            LiveModel.dp142,
        )
        holder.bind.tvItemDesc.text = item.downStr
        holder.bind.tvItemName.text = item.title

        GlideUtils.loadCircle(holder.bind.ivItemAvatar, item.itemCreatorAvatar, R.mipmap.default_avatar)
        holder.bind.tvItemAvatarName.text = item.creatorName

        // The listener is read when the tap happens, so a listener assigned after binding still
        // gets taps. While it is null, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    /**
     * This caps the list at four rows. With 7 items it reports 4, and items from index 4 on are
     * never bound. With 3 items it reports 3.
     */
    override fun getItemCount() = if (super.getItemCount() > 4) 4 else super.getItemCount()
}
