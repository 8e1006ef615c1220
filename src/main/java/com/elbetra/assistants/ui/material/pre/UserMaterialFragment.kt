/*
 * Shows one user's published materials in a three-column grid. It reuses the paging, refresh and
 * request guard of BaseMaterialFragment and replaces only the grid layout, the adapter and the
 * request's user id. setUid stores an id that requestData copies into each outgoing
 * MaterialRequest before the base class sends it. Each cell shows the price and sort tag, and
 * keeps the creator row hidden.
 */
package com.elbetra.assistants.ui.material.pre

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.scene.BaseMaterialFragment
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.ScreenUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterUserMaterialItemBinding

/**
 * 个人作品列表
 */
open class UserMaterialFragment(userType: String = "", parentTag: String) :
    BaseMaterialFragment(userType, parentTag) {

    /**
     * No-argument constructor, needed when Android re-creates the fragment; it fixes userType to
     * "1" and leaves parentTag empty.
     */
    constructor() : this("1", "")

    /**
     * An empty value means no user filter, and the request keeps whatever uId it was built with.
     */
    open var userId: String = ""

    /**
     * Must be called before the first fetch, which onResume starts when the list is empty;
     * otherwise that page is requested without the user id.
     */
    fun setUid(userId: String) {
        this.userId = userId
    }

    override fun requestData(request: MaterialRequest) {
        if (!TextUtils.isEmpty(userId)) {
            request.uId = userId
        }
        super.requestData(request)
    }

    /**
     * Replaces the base two-column setup without calling super, so exactly one three-column
     * decoration with a 10dp gap is added.
     */
    override fun initRecyclerView() {
        bind.recyclerView.layoutManager = GridLayoutManager(mAct, 3)
        //10dp
        bind.recyclerView.addItemDecoration(
            GridItemMiddleDecoration(3, ScreenUtils.dip2px(mAct, 10f))
        )
    }

    override fun createAdapter(): BaseViewBindingAdapter<MaterialBean, *> {
        return object :
            BaseViewBindingAdapter<MaterialBean, AdapterUserMaterialItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
            ): AdapterUserMaterialItemBinding {
                return AdapterUserMaterialItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterUserMaterialItemBinding>,
                position: Int,
                item: MaterialBean,
            ) {
                // Holders are recycled, so both branches set scaleType; clock, Gj and Svga
                // previews are fitted whole, and all other previews are cropped to fill.
                if (item.isClock || item.isGj || item.isSvga) {
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.preview,
                    R.mipmap.default_placeholder1,
                    LiveModel.dp80,
                    LiveModel.dp142
                )
                GlideUtils.loadCircle(
                    holder.bind.ivItemAvatar,
                    item.itemCreatorAvatar,
                    R.mipmap.default_avatar
                )
                holder.bind.ivItemVip.setImageResource(item.vipRes)
                holder.bind.tvItemDesc.text = item.sortTagName
                holder.bind.tvItemAvatarName.text = item.creatorName

                setItemName(holder.bind.tvItemName,item)
                // INVISIBLE keeps the creator row's space, so every cell stays the same height.
                holder.bind.llCreator.visibility = View.INVISIBLE
                holder.bind.tvItemPrice.visibility = View.VISIBLE
                holder.bind.tvItemPrice.text = item.coinResConfig.amountStr1
                // Opening the item goes through the base onItemClick; this adapter wires no
                // collect button.
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }
}
