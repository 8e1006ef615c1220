/*
 * Lists the backgrounds of one group as a page of the live background dialog. initData loads the
 * group's entities from SQLite, marks the one matching LiveBgModel's current background id, and
 * derives the share flag and page title. onBindChildHolder draws each entity and sends clicks to
 * the listener. Module mode, set through setModule, adds a layer button per row and affects the
 * share flag, so it must be set before initData.
 */
package com.elbetra.assistants.ui.live.bg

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
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.module.LiveModuleEditDialog
import com.elbetra.assistants.ui.live.view.LiveDialogResBaseChildView
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterialBinding

class LiveBgDialogChildView @JvmOverloads constructor(
    context: Context,
    var mListener: OnLookBgDialogListener? = null
) : LiveDialogResBaseChildView<BgEntity, AdapterItemLiveDialogMaterialBinding>(context) {
    private var isModule: Boolean = false

    override fun initData(parentId: String) {
        val list = SQLiteModel.getInstance().getBgsFromGroupId(parentId)
        // Sharing starts allowed and is turned off only in module mode, by an original item that
        // is not editable.
        isShare = true
        childTitleName = ""
        list.forEach {
            it.isSelect = it.backgroundId == LiveBgModel.getCurBgId()
            if (it.isOriginal && isModule) {
                if (!it.isEdit) {
                    isShare = false
                }
            }
        }
        mAdapter.updateData(list)
        // The empty page shows only for a non-empty group id with no backgrounds; INVISIBLE keeps
        // its space when hidden.
        if (TextUtils.isEmpty(parentId) || list.isEmpty().not()) {
            bind.llEmpty.llEmptyPage.visibility = View.INVISIBLE
        } else {
            bind.llEmpty.llEmptyPage.visibility = View.VISIBLE
        }
        if (list.size > 0) {
            val entity = list.get(0)
            childTitleName = entity.moduleTypeName1

            // The title reflects the item mix: an original network-and-custom item sets isNet, an
            // original local zip sets isLocal, any non-original item sets isCustom. E.g. one
            // original local zip plus one non-original item gives isLocal and isCustom true, isNet
            // false.
            if (entity.isCustomModule) {
                var isLocal = false
                var isCustom = false
                var isNet = false
                list.forEach {
                    if (it.isOriginal) {
                        if (it.isNetAndCustom) {
                            isNet = true
                        }
                        if (it.isLocalZip) {
                            isLocal = true
                        }
                    } else {
                        isCustom = true
                    }
                }
                if (entity.isRecord) {
                    childTitleName = DbEntityDataModel.getDbResTypeName3(isNet)
                } else {
                    childTitleName = DbEntityDataModel.getDbResTypeName(isLocal, isCustom, isNet)
                }
            }
        }
    }

    /**
     * Recomputes only the selection marks on already loaded items, without a new database read,
     * then redraws all rows.
     */
    override fun refresh() {
        mAdapter.getData().forEach {
            it.isSelect = it.backgroundId == LiveBgModel.getCurBgId()
        }
        mAdapter.notifyAllItem()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildHolder(
        holder: ViewBindingHolder<AdapterItemLiveDialogMaterialBinding>,
        position: Int,
        item: BgEntity
    ) {
        super.onBindChildHolder(holder, position, item)

        holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.load1(
            holder.bind.ivItemImage,
            item.realPath,
            R.mipmap.default_placeholder,
            R.mipmap.default_placeholder_err,
            LiveModel.dp80,
            LiveModel.dp142
        )

        holder.bind.ivItemFlag.visibility = if (item.isSelect) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.bind.tvItemName.text = item.remarkName
        holder.bind.tvItemNumber.getPaint().setFakeBoldText(true)
        // Rows are numbered from 1, so position 0 shows "1".
        holder.bind.tvItemNumber.text = "${position + 1}"
        holder.bind.ivItemSetting.setImageResource(R.mipmap.live_module_dialog_layer)
        holder.bind.ivItemSetting.visibility = if (isModule) View.VISIBLE else View.GONE
        holder.bind.tvItemName.setOnClickListener {
            onEditItemName(item, position)
        }
        holder.itemView.setOnClickListener {
            mListener?.onItemClick(item)
        }
        // The long click is consumed even when onItemLongClick ignores a non-record item.
        holder.itemView.setOnLongClickListener {
            onItemLongClick(item)
            return@setOnLongClickListener true
        }
        // Selects the item through onItemClick before opening the layer dialog; outside module
        // mode the button is hidden and ignored.
        holder.bind.ivItemSetting.setOnClickListener {
            if (isModule) {
                mListener?.onItemClick(item)
                mListener?.openLayerDialog()
            }
        }
    }

    /**
     * Only record items react: the item is applied first, then the edit dialog opens with the
     * inverse of isCustomModule.
     */
    private fun onItemLongClick(item: BgEntity) {
        if (item.isRecord) {
            mListener?.onItemClick(item)
            LiveModuleEditDialog(mAct, item, item.isCustomModule.not(), mListener).show()
        }
    }

    /**
     * Any exception from the lookup or cast gives null, which LiveBgDialog treats as a page with
     * nothing to apply.
     */
    fun getFirstItem(): BgEntity? {
        return try {
            mAdapter.getItem(0) as BgEntity
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Changes the entity in place, saves it with add, and redraws only the row at the position
     * captured when it was bound.
     */
    private fun onEditItemName(item: BgEntity, position: Int) {
        CommEditDialog(mAct, "修改背景图名称", item.remarkName)
            .setDialogOkListener {
                item.remarkName = it.toString()
                SQLiteModel.getInstance().add(item)
                mAdapter.notifyItemChanged(position)
            }.show()
    }


    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterItemLiveDialogMaterialBinding {
        return AdapterItemLiveDialogMaterialBinding.inflate(inflater, parent, false)

    }

    fun setModule(isModule: Boolean) {
        this.isModule = isModule
    }

    fun getTitleName() = childTitleName

}
