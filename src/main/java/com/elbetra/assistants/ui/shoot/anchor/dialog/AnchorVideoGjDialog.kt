/*
 * Sets up the shared material dialog base for pendant layers: its titles, its choice tag, its data
 * parent key, its item adapter and its upload flow. getDataParentId() returns one key that both
 * the upload screen and the ShootModel layer cache use, which ties new uploads to this list. Two
 * EventBus handlers keep the list current. One reloads the cached layers after material is added,
 * and the other recomputes selection from LiveCacheLayerModel.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.material.choice.shoot.ChoiceShootWidgetActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveMaterialBaseDialog
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveStickerSettingDialog
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播》挂件弹窗
 */
@SuppressLint("NotifyDataSetChanged")
class AnchorVideoGjDialog(context: Context, var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?) :
    ShootLiveMaterialBaseDialog(context, l) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy(); both handlers depend on this.
        EventBus.getDefault().register(this)
        bind.tvDialogTitle.text = "挂件素材"
        bind.tvDialogConfirm.text = "上传挂件"
    }

    override fun getChoiceTag(): String {
        return "Lmzs-Picture"
    }

    /**
     * Must match the key passed to ChoiceShootWidgetActivity and the key used to read ShootModel's
     * cache, or uploads will not show up here.
     */
    override fun getDataParentId(): String {
        return "anchor_gj_parent_id"
    }

    override fun createAdapter(): ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding> {
        return object : ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterShootLiveTxItemBinding {
                return AdapterShootLiveTxItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterShootLiveTxItemBinding>,
                position: Int,
                item: LayerEntity
            ) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                // INVISIBLE rather than GONE keeps the flag's space, so item layouts stay the same
                // whether an item is selected or not.
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
                GlideUtils.load(
                    holder.bind.ivItemImage, item.path, dp75,
                    dp126
                )
                holder.bind.tvItemName.text = item.name ?: ""
                holder.bind.ivItemEdit.visibility = View.GONE

                // Only video pendants can be edited; this value replaces the GONE set just above.
                holder.bind.ivItemEdit.visibility =
                    if (item.isVideoGj()) View.VISIBLE else View.INVISIBLE

                // The choice goes to the listener passed to the base; this adapter does not toggle
                // isSelect here.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        // 删除
                        listener?.onDelete(item)
                    } else {
                        listener?.onAdd(item)
                    }
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    // Deletion is handled by the base class, which gets the bound position and the
                    // item.
                    onDeleteItem(position, item, false)
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(position, item)
                }
            }
        }
    }

    private fun onEditItem(position: Int, item: LayerEntity?) {
        // A null item is ignored; otherwise the settings dialog gets the layer and parent ids and
        // the same listener l.
        if (item != null) {
            ShootLiveStickerSettingDialog(mAct, item.layerId, item.parentId, l).show()
        }

    }


    override fun showChoiceDialog() {
        // If checkRecord returns true, no upload starts. The host must be an AnchorVideoActivity
        // or the cast fails.
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "上传挂件")) {
            return
        }
        var bean = LiveChoiceTypeDialogBean.createGj2(false)
        LiveChoiceTypeDialog(mAct, bean).setDialogOkListener { result ->
            val type = result as Int
            ChoiceShootWidgetActivity.start(mAct, type == 0, getDataParentId())
        }.show()
    }

    override fun onDestroy() {
        // Base cleanup runs first, then this dialog stops receiving events.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听填充数据事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStickerDialogAddDataEvent(event: LiveStickerDialogAddDataEvent) {
        // Reloads the whole list from the cache stored under this dialog's parent key instead of
        // using data from the event.
        val catchLayers = ShootModel.getCatchLayers(getDataParentId())
        update(catchLayers)
    }

    /**
     * 监听挂件选中状态更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEvent(event: UpdateLiveGjDialogEvent) {
        // With no adapter yet, an empty list is used, so the loop and refresh do nothing.
        var data = mAdapter?.data ?: ArrayList<LayerEntity>()
        for (b in data) {
            // Selection is recomputed from the layer cache by key, so every item's flag matches
            // the layers currently in use.
            b.isSelect = LiveCacheLayerModel.check(b.key)
        }
        // A full refresh, because any number of flags may have changed.
        mAdapter?.notifyDataSetChanged()
    }

}
