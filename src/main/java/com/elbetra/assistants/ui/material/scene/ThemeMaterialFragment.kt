/*
 * Binds a material item's preview image, then leaves the rest of the item to the base class. The
 * preview field is first parsed as a JSON array of strings; its first element is loaded when there
 * is one, otherwise the raw preview string is loaded, each time with the same placeholder and
 * size.
 */
package com.elbetra.assistants.ui.material.scene

import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.JsonUtils
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterHomeCommMaterialItemBinding

open class ThemeMaterialFragment : BaseMaterialFragment, OnRefreshListener, OnLoadMoreListener {

    constructor(userType: String = "", parentTag: String, childTag: String,) : super(userType, parentTag, childTag)


    override fun onBindItemData(
        holder: ViewBindingHolder<AdapterHomeCommMaterialItemBinding>,
        position: Int,
        item: MaterialBean
    ) {
        // preview may be a JSON array of image URLs; use the first one if there is any
        val gsonArr = JsonUtils.fromJsonArr(item.preview, String::class.java)
        // A null parse result means the preview is not taken as an array, so the raw string is
        // loaded in the else branch.
        if(gsonArr!=null){
            // The first element is used whenever the array has at least one entry.
            if(gsonArr.size>0){
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    gsonArr[0],
                    R.mipmap.default_placeholder1,
                    LiveModel.dp80,
                    LiveModel.dp142
                )
            }else{
                // An empty array has no element to pick, so the raw preview string is loaded
                // instead.
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.preview,
                    R.mipmap.default_placeholder1,
                    LiveModel.dp80,
                    LiveModel.dp142
                )
            }
        }else{
            GlideUtils.load(
                holder.bind.ivItemImage,
                item.preview,
                R.mipmap.default_placeholder1,
                LiveModel.dp80,
                LiveModel.dp142
            )
        }
        // The base binding runs after the image is set.
        super.onBindItemData(holder, position, item)
    }
}
