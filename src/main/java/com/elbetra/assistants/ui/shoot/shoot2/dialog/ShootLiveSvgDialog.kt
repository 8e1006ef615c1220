/*
 * Specialises the material list for effect items under its own parent id, with rows showing a
 * thumbnail, a selection flag and edit and delete buttons. Tapping a row only asks the listener to
 * add or remove the item. The row flags change later, when onUpdateLiveGjDialogEvent recomputes
 * them from LiveCacheLayerModel. The dialog registers with EventBus in onCreate and unregisters in
 * onDestroy, so it receives events until onDestroy is called. Adding starts from a type-choice
 * dialog, and a LiveZjDialogAddDataEvent reloads the list from the cache.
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
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.material.choice.shoot.ChoiceShootZjActivity
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class ShootLiveSvgDialog(context: Context, var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?) :
    ShootLiveMaterialBaseDialog(context, l) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens after super.onCreate so the event handlers find bind and mAdapter
        // already set.
        EventBus.getDefault().register(this)
        // These replace the title and button texts that the base onCreate just set.
        bind.tvDialogTitle.text = "特效素材"
        bind.tvDialogConfirm.text = "上传特效"
    }


    override fun getChoiceTag() = "Lmzs-svga"

    override fun getDataParentId(): String = "shoot_svg_parent_id"

    override fun createAdapter(): ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding> {
        return object : ViewBindingAdapter<LayerEntity, AdapterShootLiveTxItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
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
                holder.bind.ivItemFlag.visibility = if(item.isSelect) View.VISIBLE else View.INVISIBLE
                // Loads item.path with the default svga image as placeholder, passing the two
                // pixel sizes precomputed in the base.
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.path,
                    R.mipmap.default_svga,
                    dp75,
                    dp126
                )
                holder.bind.tvItemName.text = item.name ?: ""
                holder.bind.ivItemEdit.visibility = View.VISIBLE

                // The click does not flip isSelect here; a selected item asks for removal and an
                // unselected one for adding, and the flag updates only on the next refresh event.
                holder.itemView.setOnClickListener {
                    if (item.isSelect){
                        listener?.onDelete(item)
                    }else{
                        listener?.onAdd(item)
                    }
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    // isTx = true selects the effect wording in the delete prompt.
                    onDeleteItem(position, item, isTx = true)
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(position, item)
                }
            }

        }
    }

    /**
     * A null item is ignored; the settings dialog looks the layer up again by layerId and
     * parentId.
     */
    private fun onEditItem(position: Int, item: LayerEntity?) {
        item?.apply {
            ShootLiveSvgSettingDialog(mAct, this.layerId,this.parentId, l).show()
        }

    }

    override fun showChoiceDialog() {
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createSvg2(false))
            .setDialogOkListener {
                // The choice result is cast to Int: 0 opens the shoot material chooser with this
                // dialog's tag and parent id, and any other value opens the file picker for any
                // type with request code 261.
                if ((it as Int) == 0) {
                    ChoiceShootZjActivity.start(mAct, getChoiceTag(), true,getDataParentId())
                } else {
                    ChoiceFileModel.open(mAct, "*/*", 261)
                }
            }.show()
    }

    override fun onDestroy() {
        // The base dismisses and clears the listener first, then the dialog stops receiving
        // events.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveZjDialogAddDataEvent(event: LiveZjDialogAddDataEvent) {
        // Reloads the full list from the cache, so selection flags are recomputed in update.
        val catchLayers = ShootModel.getCatchLayers(getDataParentId())
        update(catchLayers)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEvent(event: UpdateLiveGjDialogEvent) {
        // Refreshes only the selection flags of the rows already shown, without reloading; with no
        // adapter the loop runs over an empty list.
        val data = mAdapter?.data ?: arrayListOf()
        for (bean in data) {
            bean.isSelect = LiveCacheLayerModel.check(bean.key)
        }
        mAdapter?.notifyDataSetChanged()
    }

}
