/*
 * Fills one tab page with the LayerEntity rows whose parent is the tab id, read from SQLiteModel.
 * Each row is marked selected when LiveCacheLayerModel.check finds its key, and the page title
 * comes from the mix of row kinds. Tapping a row asks the listener to add or delete it, subject to
 * the image and video limits. Tapping a name opens a rename dialog that saves the row, and refresh
 * re-reads the selection without querying the database.
 */
package com.elbetra.assistants.ui.live.gj

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.DbEntityDataModel
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.LiveDialogResBaseChildView
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterialBinding

class LiveGjDialogChildView @JvmOverloads constructor(context: Context, var listener: LiveGjDialog.ILiveStickerDialogListener? = null) : LiveDialogResBaseChildView<LayerEntity, AdapterItemLiveDialogMaterialBinding>(context) {
    override fun initData(parentId: String) {
        val list = SQLiteModel.getInstance().getLayerByParentId(parentId)
        // Cleared first so that an empty list leaves the title blank.
        childTitleName = ""
        for (entity in list) {
            //选中状态
            entity.isSelect = LiveCacheLayerModel.check(entity.key);
        }
        mAdapter.updateData(list)
        bind.llEmpty.llEmptyPage.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
        mAdapter.updateData(list)
        // This later assignment is the one that stands: the empty page shows only when parentId is
        // non-empty and no rows came back.
        bind.llEmpty.llEmptyPage.visibility = if (!TextUtils.isEmpty(parentId) && list.isEmpty()) View.VISIBLE else View.INVISIBLE
        // Original rows set the net or local-zip flags, and any other row sets isOther. For
        // example, one original net row plus one custom row gives isLocalZip false, isOther true
        // and isNetZip true.
        if (list.size > 0) {
            var isLocalZip = false //本地zip
            var isOther = false //自定义
            var isNetZip = false //网络挂件
            for (b in list) {
                if (b.isOriginal) {
                    if (b.isNet) {
                        isNetZip = true
                    }
                    if (b.isLocalZip) {
                        isLocalZip = true
                    }
                } else {
                    isOther = true
                }
            }
            childTitleName = DbEntityDataModel.getDbResTypeName(isLocalZip, isOther, isNetZip)
        }
    }

    override fun refresh() {
        // Only the selection is recomputed against the cache; the rows already in the adapter are
        // kept.
        for (b in mAdapter.data){
            b.isSelect = LiveCacheLayerModel.check(b.key)
        }
        mAdapter.notifyAllItem()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildHolder(holder: ViewBindingHolder<AdapterItemLiveDialogMaterialBinding>, position: Int, item: LayerEntity) {
        super.onBindChildHolder(holder, position, item)
        holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.load1(holder.bind.ivItemImage, item.path, R.mipmap.default_placeholder,
                R.mipmap.default_placeholder_err, LiveModel.dp80,
                LiveModel.dp142)
        holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        holder.bind.ivItemSetting.visibility = View.INVISIBLE
        holder.bind.tvItemName.text = item.name
        holder.bind.tvItemNumber.paint.isFakeBoldText = true
        // Numbers are 1-based, so position 0 shows "1".
        holder.bind.tvItemNumber.text = (position + 1).toString() + ""
        holder.bind.tvItemName.setOnClickListener { v: View? -> onEditItemName(item, position) }
        holder.itemView.setOnClickListener { onSelectItem(item) }
    }

    override fun onCreateHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemLiveDialogMaterialBinding {
        return  AdapterItemLiveDialogMaterialBinding.inflate(inflater, parent, false)
    }

    private fun onSelectItem(item: LayerEntity) {
        // The limits block only new selections; a selected item can always be tapped to remove it.
        if (item.isGJ && !item.isSelect && LiveCacheLayerModel.isGjMax()) {
            LiveModel.showToast("${"${"图片挂件数已达上限"}\n"}${"过多可能会引起画面质量不佳"}")
            return
        }
        if (item.isVideoGj && !item.isSelect && LiveCacheLayerModel.isTxMax()) {
            LiveModel.showToast("最多只能添加3个视频挂件哦！")
            return
        }
        // isSelect is not changed here; it changes only when refresh or initData reads
        // LiveCacheLayerModel again.
        if (item.isSelect) {
            listener?.onDelete(item)
        } else {
            listener?.onAddStickerData(item)
        }
    }

    private fun onEditItemName(item: LayerEntity, position: Int) {
        CommEditDialog(mAct, "修改挂件名称", item.name).setDialogOkListener {
            // The new name is set on the same object, saved through SQLiteModel.add, and only that
            // row is redrawn.
            item.name = it.toString()
            SQLiteModel.getInstance().add(item)
            mAdapter.notifyItemChanged(position)
        }.show()

    }
}
