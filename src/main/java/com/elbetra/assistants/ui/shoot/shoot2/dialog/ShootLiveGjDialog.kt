/*
 * Shows the saved layer materials for the shoot screen as a selectable list, building on
 * ShootLiveMaterialBaseDialog. It supplies the item adapter, the titles, the data parent id and
 * the choice tag. It registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered, an add-data event reloads the whole list from ShootModel, and an update event
 * recomputes every row's selection from LiveCacheLayerModel. Tapping a row asks the listener to
 * add or remove that layer; the row's own selection flag is only refreshed by that update event.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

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
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class ShootLiveGjDialog(
        context: Context,
        var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?
) : ShootLiveMaterialBaseDialog(context, l) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both subscribers below only receive events between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        bind.tvDialogTitle.text = "挂件素材"
        bind.tvDialogConfirm.text = "上传挂件"
    }

    override fun createAdapter(): ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding> {
        return object : ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterShootLiveTxItemBinding {
                return AdapterShootLiveTxItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterShootLiveTxItemBinding>, position: Int, item: LayerEntity) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                // isSelect is recomputed by onUpdateLiveGjDialogEvent, so this flag lags until
                // that event arrives.
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
                GlideUtils.load(holder.bind.ivItemImage, item.path, dp75, dp126)
                holder.bind.tvItemName.text = item.name ?: ""
                holder.bind.ivItemEdit.visibility = View.GONE
                // Only isVideoGj items show the edit icon; INVISIBLE keeps its space so row
                // layouts stay aligned.
                holder.bind.ivItemEdit.visibility = if (item.isVideoGj) View.VISIBLE else View.INVISIBLE
                // A selected row calls onDelete and an unselected one calls onAdd; the listener
                // decides what happens next.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        listener?.onDelete(item)
                    } else {
                        listener?.onAdd(item)
                    }
                }
                // Delegates to the base class's onDeleteItem with false as the third argument.
                holder.bind.ivItemDelete.setOnClickListener { onDeleteItem(position, item, false) }
                holder.bind.ivItemEdit.setOnClickListener { onEditItem(position, item) }
            }
        }
    }


    private fun onEditItem(position: Int, item: LayerEntity?) {
        item?.let {
            // The setting dialog gets the layer's layerId and parentId plus the same listener this
            // dialog holds.
            ShootLiveStickerSettingDialog(mAct, it.layerId, it.parentId, l).show()
        }
    }

    override fun showChoiceDialog() {
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createGj2(false)).setDialogOkListener {
            // The chosen value is cast to Int, and only 0 passes true to start. For example,
            // picking the first option gives true, and picking the second gives false.
            ChoiceShootWidgetActivity.start(mAct, (it as Int) == 0)
        }.show()
    }

    /**
     * Also the key for the ShootModel.getCatchLayers lookup in onLiveStickerDialogAddDataEvent.
     */
    override fun getDataParentId(): String = "shoot_gj_parent_id"
    override fun getChoiceTag(): String = "Lmzs-Picture"

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStickerDialogAddDataEvent(event: LiveStickerDialogAddDataEvent) {
        // Reloads every cached layer for this parent id and ignores the event's contents.
        val list = ShootModel.getCatchLayers(getDataParentId())
        update(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEvent(event: UpdateLiveGjDialogEvent) {
        // A null adapter gives an empty list, so the loop does nothing.
        for (b in mAdapter?.data ?: arrayListOf()) {
            b.isSelect = LiveCacheLayerModel.check(b.key)
        }
        mAdapter?.notifyDataSetChanged()
    }
}
