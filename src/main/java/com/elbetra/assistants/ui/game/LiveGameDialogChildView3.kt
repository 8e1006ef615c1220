/*
 * Shows a grid of materials loaded through MaterialModel, with at most 100 requested in one call.
 * The item whose id equals LiveCacheLayerModel.sManPreKey is shown with a selection flag. When a
 * tile is tapped, LiveVipDialogModel.checkSuperVip(18) is checked first. If it returns false,
 * onSelectItem builds a type-9 LayerEntity from the material and redraws that tile. refresh works
 * out the flags again from the cached key, so the view follows changes made to sManPreKey
 * elsewhere.
 */
package com.elbetra.assistants.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.LiveCameraSettingDialogChildView3Binding

@SuppressLint("ViewConstructor")
class LiveGameDialogChildView3(context: Context, var listener: LiveGameDialog.IGameConnectDialogListener? = null) : BaseBottomDialogChildView(context) {

    private val bind = LiveCameraSettingDialogChildView3Binding.inflate(LayoutInflater.from(context), this, true)

    private var isDownloadFile = false

    /**
     * Each tile shows its preview image fit-centred with a placeholder, plus its name and the
     * selection flag. The VIP, number and setting views are always hidden.
     */
    private val mAdapter = object : ViewBindingAdapter<MaterialBean, AdapterItemLiveDialogMaterial1Binding>() {

        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemLiveDialogMaterial1Binding {
            return AdapterItemLiveDialogMaterial1Binding.inflate(inflater, parent, false)
        }

        override fun onBindHolder(holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>, position: Int, item: MaterialBean) {

            holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
            GlideUtils.load1(holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder, R.mipmap.default_placeholder, LiveModel.dp80, LiveModel.dp142)

            holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            holder.bind.tvItemName.text = item.name
            holder.bind.ivItemVip.visibility = View.GONE
            holder.bind.tvItemNumber.visibility = View.GONE
            // The setting icon is INVISIBLE rather than GONE, so it still takes up its space and
            // the tile layout stays the same.
            holder.bind.ivItemSetting.visibility = View.INVISIBLE

            holder.itemView.setOnClickListener {
                onItemClick(item, position)
            }
        }
    }

    init {
        bind.recyclerView.adapter = mAdapter

        val request = MaterialRequest("Lmzs-contrast", "", 1, 100)
        // The selection flags are set before updateData, so the first draw already shows which
        // item is selected.
        MaterialModel.getMaterialList(request) {
            for (i in it) {
                i.isSelect = i.id.equals(LiveCacheLayerModel.sManPreKey)
            }

            mAdapter.updateData(it)
        }
    }

    /**
     * 切换
     */
    private fun onSelectItem(b: MaterialBean, pos: Int) {
        // The entity copies the material's id, sortTag and name, with type 9 and the material URL
        // as its path. Only the tapped position is then redrawn.
        val item = LayerEntity.create(b.id, b.sortTag, b.name)
        item.type = 9
        item.path = b.url
        mAdapter.notifyItemChanged(pos)
    }

    private fun onItemClick(item: MaterialBean, position: Int) {
        // When checkSuperVip(18) returns true, the tap stops here and nothing is selected.
        if (LiveVipDialogModel.checkSuperVip(18)) {
            return
        }
        onSelectItem(item, position)
    }

    override fun refresh() {
        for (i in mAdapter.getData()) {
            i.isSelect = i.id.equals(LiveCacheLayerModel.sManPreKey)
        }
        mAdapter.notifyAllItem()
    }
}
