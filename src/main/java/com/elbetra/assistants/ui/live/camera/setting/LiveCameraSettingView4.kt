/*
 * Shows a bottom-dialog page that lists mark layers from ManMarkModel, with a toggle for the mark
 * line and an add button that turns picked images into new layers. Which row is selected comes
 * from LiveCacheLayerModel.sManMarkKey: update reloads the list and sets isSelect from it, and
 * refresh reapplies it to the rows already loaded. Tapping a row does not change the selection
 * here; it only asks the listener to add or remove that item. Each add, rename or delete first
 * writes through SQLiteModel and then calls RemoteControlHelper.syncAllManMarkData. Each of these
 * actions is gated by LiveVipDialogModel.checkSuperVip, and a true result cancels the action.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.model.ManMarkModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.common.manager.ActivityManager
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogManMarkBinding
import com.dramerix.elbetra.assistant.databinding.LiveCameraSettingDialogChildView4Binding
import com.ypx.imageselect.bean.ImageItem

/**
 * 人物标记
 */
@SuppressLint("ViewConstructor,SetTextI18n")
class LiveCameraSettingView4(context: Context, var listener: LiveCameraDialog.OnLiveCameraSettingDialogListener? = null) :
    BaseBottomDialogChildView(context) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the
     * object is built.
     */
    private val bind =
        LiveCameraSettingDialogChildView4Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init only after the bind listeners are wired, so nothing may use it before init
     * ends.
     */
    private val mAdapter:ViewBindingAdapter<LayerEntity,AdapterItemLiveDialogManMarkBinding>

    init {
        bind.apply {
            ivCloseHint.setOnClickListener {
                flHint.visibility = View.INVISIBLE
            }
            ivToggle.setOnClickListener {
                // When checkSuperVip returns true the tap is dropped and the toggle keeps its
                // current state.
                if (LiveVipDialogModel.checkSuperVip(17)){
                    return@setOnClickListener
                }
                // The new state goes only to the listener and is not written to LiveModel here, so
                // updateToggle and update show whatever LiveModel holds.
                ivToggle.isSelected = !ivToggle.isSelected
                this@LiveCameraSettingView4.listener?.onManMarkLine(ivToggle.isSelected)
            }
            updateToggle()

            llDialogAdd.setOnClickListener {
                onAdd()
            }
        }
        mAdapter = object :ViewBindingAdapter<LayerEntity,AdapterItemLiveDialogManMarkBinding>(){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemLiveDialogManMarkBinding {
                return AdapterItemLiveDialogManMarkBinding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogManMarkBinding>,
                position: Int,
                item: LayerEntity
            ) {
                // Rows 0 to 2 load a resource found by ManMarkModel.getResId(layerId), shown whole
                // with the delete button hidden. From row 3 on, the image comes from item.path and
                // is cropped to fill.
                if (position<3){
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    holder.bind.ivItemSetting.visibility = View.INVISIBLE
                    GlideUtils.load(holder.bind.ivItemImage,ManMarkModel.getResId(item.layerId),R.mipmap.man_mark_bg)
                }else{
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.bind.ivItemSetting.visibility = View.VISIBLE
                    GlideUtils.load(holder.bind.ivItemImage,item.path,R.mipmap.man_mark_bg)
                }
                // The number is one-based, so row 0 shows "1".
                holder.bind.tvItemNumber.text = (position + 1).toString()
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                holder.bind.tvItemName.text = item.name
                holder.bind.tvItemNumber.paint.isFakeBoldText = true
                // The settings icon is reused as the delete button.
                holder.bind.ivItemSetting.setImageResource(R.mipmap.live_sticker_dialog_delete1)
                holder.bind.tvItemName.setOnClickListener {
                    // Renaming and deleting are ignored for the first three rows.
                    if (position<3){
                        return@setOnClickListener
                    }
                    if (LiveVipDialogModel.checkSuperVip(17)){
                        return@setOnClickListener
                    }
                    onEditItemName(item,position)
                }
                holder.bind.ivItemSetting.setOnClickListener {
                    if (position<3){
                        return@setOnClickListener
                    }
                    if (LiveVipDialogModel.checkSuperVip(17)){
                        return@setOnClickListener
                    }
                    onDeleteItem(item,position)
                }

                // A tap on a selected row calls onRemoveItem, and any other row calls
                // onAddItem(item). isSelect is not changed here, so the flag moves only when
                // refresh or update runs.
                holder.itemView.setOnClickListener {
                    if (LiveVipDialogModel.checkSuperVip(17)){
                        return@setOnClickListener
                    }
                    if (item.isSelect){
                        this@LiveCameraSettingView4.listener?.onRemoveItem()
                    }else {
                        this@LiveCameraSettingView4.listener?.onAddItem(item)
                    }
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        // Loads the initial list once the adapter is attached.
        update()
    }

    private fun updateToggle(){
        bind.ivToggle.isSelected = LiveModel.getToggleConfig().isManMarkLine
    }

    private fun onDeleteItem(item:LayerEntity,position:Int){
        // Needs a current activity, because the !! on getCur() throws NullPointerException when it
        // is null.
        CommDialog(ActivityManager.getCur()!!,"温馨提示","确认删除当前辅助标记").setDialogOkListener {
            SQLiteModel.getInstance().delete(item)
            mAdapter.remove(position)
            // A deleted row that was the active mark is also removed through the listener.
            if (item.isSelect){
                listener?.onRemoveItem()
            }
            RemoteControlHelper.syncAllManMarkData()
        }.show()
    }

    private fun onAdd(){
        if (LiveVipDialogModel.checkSuperVip(17)){
            return
        }
        ImagePickerHelper.selectImage(ActivityManager.getCur(),99,object :ImagePickerHelper.OnAlbumResultListener{
            override fun result(imgs: ArrayList<ImageItem>) {
                // With an empty pick nothing is stored and no sync is sent.
                if (imgs.isEmpty()) return
                // The current row count becomes the numbering base for default names: with 5 rows
                // and two images, the names end in 5 and 6.
                val number = mAdapter.itemCount
                val time = System.currentTimeMillis()
                imgs.forEachIndexed { index, s ->
                    val entity = LayerEntity()
                    // layerId and createTime are time plus index, so images picked together get
                    // distinct consecutive values, for example time 1000 gives "1000" and "1001".
                    entity.layerId = index.plus(time).toString()
                    entity.tag = ""
                    entity.path = s.path
                    entity.createTime = index.plus(time)
                    entity.name = "自定义${number.plus(index)}"
                    entity.parentId = "camera_default_cate"
                    entity.type = 100
                    SQLiteModel.getInstance().add(entity)
                }
                // Reloads from ManMarkModel instead of appending, so the new rows take that
                // model's order and the selection is worked out again.
                update()
                RemoteControlHelper.syncAllManMarkData()
            }
        })
    }

    private fun onEditItemName(item: LayerEntity,position: Int){
        // The edit dialog opens with the current name, and SQLiteModel.add is called again on the
        // existing entity to save the new name.
        CommEditDialog(ActivityManager.getCur()!!, "修改名称", item.name).setDialogOkListener {
            item.name = it.toString()
            SQLiteModel.getInstance().add(item)
            mAdapter.notifyItemChanged(position)
            RemoteControlHelper.syncAllManMarkData()
        }.show()
    }

    /**
     * Fully reloads the rows, recomputes isSelect from sManMarkKey and re-reads the toggle from
     * LiveModel.
     */
    fun update(){
        val list = ManMarkModel.getAllManMark()
        list.forEach {
            it.isSelect = it.layerId == LiveCacheLayerModel.sManMarkKey
        }
        mAdapter.updateData(list)
        bind.ivToggle.isSelected = LiveModel.getToggleConfig().isManMarkLine
    }

    /**
     * Does not reload; it only reapplies the selection to the rows already shown and redraws them
     * all.
     */
    override fun refresh() {
        mAdapter.data.forEach {
            it.isSelect = it.layerId == LiveCacheLayerModel.sManMarkKey
        }
        mAdapter.notifyAllItem()
    }
}
