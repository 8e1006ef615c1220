/*
 * Turns the shared material dialog into a list of effect layers for the anchor video screen. It
 * sets the titles, the picker tag and the parent id, and builds rows that ask the listener to add
 * or remove a layer. Rows also open ShootLiveSvgSettingDialog for editing and use the inherited
 * delete flow. Uploads run AnchorVideoModel.checkRecord before a chooser that opens either the
 * in-app picker or the system file picker. EventBus registration lasts from onCreate to onDestroy.
 * An add-data event reloads the cached layers for this parent id, and an update event recomputes
 * the selection flags from LiveCacheLayerModel.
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
import com.elbetra.assistants.model.event.LiveZjDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.material.choice.shoot.ChoiceShootZjActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.ui.shoot.shoot2.ShootModel
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveMaterialBaseDialog
import com.elbetra.assistants.ui.shoot.shoot2.dialog.ShootLiveSvgSettingDialog
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lint suppression sits on the class, so it also covers the full redraw in
 * onUpdateLiveGjDialogEvent.
 */
@SuppressLint("NotifyDataSetChanged")
class AnchorVideoSvgDialog(context: Context, var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?) :
    ShootLiveMaterialBaseDialog(context, l) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens after super.onCreate and is paired with the unregister in
        // onDestroy. Both subscribers are delivered on the main thread.
        EventBus.getDefault().register(this)
        bind.tvDialogTitle.text = "特效素材"
        bind.tvDialogConfirm.text = "上传特效"
    }

    override fun getChoiceTag(): String {
        return "Lmzs-svga"
    }

    /**
     * The same id goes to ChoiceShootZjActivity and is used to read ShootModel's cache in
     * onLiveZjDialogAddDataEvent. Layers saved under it are therefore the ones that reappear in
     * this list.
     */
    override fun getDataParentId(): String {
        return "anchor_svg_parent_id"
    }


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
                // FIT_CENTER shows the whole effect preview, and R.mipmap.default_svga is passed
                // to GlideUtils.load along with the path and the inherited sizes.
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.bind.ivItemFlag.visibility =
                    if (item.isSelect) View.VISIBLE else View.INVISIBLE
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.path,
                    R.mipmap.default_svga,
                    dp75,
                    dp126
                )
                // A null name becomes empty text, so a recycled row never keeps the previous
                // item's name.
                holder.bind.tvItemName.text = item.name ?: ""
                holder.bind.ivItemEdit.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    // A tap only asks the listener to remove a selected layer or add an unselected
                    // one. The flag itself is not changed here; onUpdateLiveGjDialogEvent
                    // refreshes it from LiveCacheLayerModel.
                    if (item.isSelect) {
                        this@AnchorVideoSvgDialog.listener?.onDelete(item)
                    } else {
                        this@AnchorVideoSvgDialog.listener?.onAdd(item)
                    }
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    onDeleteItem(position, item, true)
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(position, item)
                }
            }
        }
    }

    private fun onEditItem(position: Int, item: LayerEntity?) {
        // A null item does nothing. Otherwise the settings dialog gets the layer id, its parent id
        // and the listener l.
        item?.let {
            ShootLiveSvgSettingDialog(mAct, it.layerId, it.parentId, l).show()
        }
    }

    override fun showChoiceDialog() {
        // A true result from checkRecord aborts before any chooser is shown. The cast requires the
        // host to be an AnchorVideoActivity.
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "上传特效"))
            return
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createSvg2(false))
            .setDialogOkListener {
                val type = it as Int
                // Choice 0 opens the in-app picker with this dialog's tag and parent id. Any other
                // choice opens the file picker with a MIME filter that accepts every type.
                if (type == 0) {
                    ChoiceShootZjActivity.start(mAct, getChoiceTag(), true, getDataParentId())
                } else {
                    // 262 is the request code for picking a local file
                    ChoiceFileModel.open(mAct, "*/*", 262)
                }
            }.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveZjDialogAddDataEvent(event: LiveZjDialogAddDataEvent) {
        val data = ShootModel.getCatchLayers(getDataParentId())
        this.update(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveGjDialogEvent(event: UpdateLiveGjDialogEvent) {
        // The property is copied into a local so the flag pass and the redraw use the same adapter
        // instance. Each row is then flagged exactly when LiveCacheLayerModel.check reports its
        // key.
        val mAdapter = mAdapter
        mAdapter?.data?.forEach {
            it.isSelect = LiveCacheLayerModel.check(it.key)
        }
        mAdapter?.notifyDataSetChanged()
    }

}
