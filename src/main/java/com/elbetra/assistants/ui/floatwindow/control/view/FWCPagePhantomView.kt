/*
 * Builds a float-window page listing phantom entries and turns taps and dialog actions into
 * remote-control messages sent through FWCTools. The list always starts with a blank
 * RemoteControlBean as the add entry, followed by FWCTools.allPhantomList, and refresh marks as
 * selected the entries whose key matches the current background phantom key. The add entry and
 * each settings icon open a FwcPhantomSettingDialog hosted in bind.dialogLayout. Its callbacks
 * serialize the edited PhantomEntity into the bean's jsonInfo, set sourceType 16 and send it with
 * a message code.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcCommEditDialog
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcPhantomSettingDialog
import com.elbetra.assistants.ui.live.phantom.PhantomModel
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.FwcPhantomPageBinding
import java.util.ArrayList

@SuppressLint("SetTextI18n")
open class FWCPagePhantomView(context: Context) : FWCPageBaseView(context) {
    /**
     * Rebuilt by update. Index 0 is the add entry, so adapter positions run one ahead of
     * allPhantomList.
     */
    private val mList = ArrayList<RemoteControlBean>()
    var bind: FwcPhantomPageBinding
    var inflater: LayoutInflater
    var mResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>? = null

    /**
     * The binding must be inflated and attached to this view before loadResView touches
     * bind.flPage1 and bind.rvRes.
     */
    init {
        inflater = LayoutInflater.from(context)
        bind = FwcPhantomPageBinding.inflate(inflater, this, true)
        bind.tvTab1.isSelected = true
        loadResView()
    }

    private fun loadResView() {
        bind.flPage1.visibility = View.VISIBLE
        // Builds the adapter and fills it only on the first call.
        if (mResAdapter == null) {
            mResAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ): AdapterFloatWindowRemoteMaterial1Binding {
                    return AdapterFloatWindowRemoteMaterial1Binding
                        .inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterial1Binding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    // Position 0 uses the item's previewUrl with the add-icon placeholder. Later
                    // positions ignore the item's URL and load PhantomModel.getPhantomRes(position
                    // - 1), so position 3 loads resource 2.
                    if (position == 0) {
                        GlideUtils.load(
                            holder.bind.ivItemImage,
                            item.previewUrl,
                            R.mipmap.fwc_item_add_phantom
                        )
                    } else {
                        GlideUtils.load(
                            holder.bind.ivItemImage,
                            PhantomModel.getPhantomRes(position - 1),
                            R.mipmap.phantom_default
                        )
                    }
                    // The settings icon shows only from position 13 on. For positions 0 to 12 it
                    // is INVISIBLE and keeps its space, while the flag uses GONE.
                    holder.bind.ivItemSetting.visibility =
                        if (position > 12) View.VISIBLE else View.INVISIBLE
                    holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                    holder.bind.tvItemName.text = item.name
                    // Both listeners capture this bind's item and position and are replaced on
                    // each rebind.
                    holder.itemView.setOnClickListener { onItemClick(item, position) }
                    holder.bind.ivItemSetting.setOnClickListener { onItemSettingClick(item) }
                }
            }
            bind.rvRes.adapter = mResAdapter
            update()
        }
    }


    private fun onItemSettingClick(item: RemoteControlBean) {
        onAdd(item)
    }

    /**
     * Kept so the name prompt's OK handler can dismiss the settings dialog.
     */
    private var dialog: FwcPhantomSettingDialog? = null

    private fun onAdd(item: RemoteControlBean) {
        // When fromJson returns null, a default PhantomEntity is edited instead.
        val element = JsonUtils.fromJson(item.jsonInfo, PhantomEntity::class.java)
            ?: PhantomEntity()
        dialog = FwcPhantomSettingDialog(context, element, object : FwcPhantomSettingDialog.ILiveStickerDialogListener {
            override fun showInputNameDialog(bean: PhantomEntity) {
                // On OK, the settings dialog is dismissed and the host layout cleared. Then the
                // bean is named, stamped with an id and createTime from the clock and a fixed
                // parentId, written into item, and sent with code 26. The prompt's initial text
                // comes from element, not bean.
                showDialog(
                    FwcCommEditDialog(context, "请输入幻影名称", element.name, "")
                        .setDialogOkListener {
                            dialog?.dismiss()
                            bind.dialogLayout.removeAllViews()
                            bean.name = it.toString()
                            // The id and createTime read the clock separately, so they can differ
                            // by a millisecond.
                            bean.phantomId = System.currentTimeMillis().toString()
                            bean.parentId = "shadow_default_cate"
                            bean.createTime = System.currentTimeMillis()
                            item.jsonInfo = JsonUtils.toJson(bean)
                            item.sourceType = 16
                            FWCTools.sendMsg(item, 26)
                        }
                        .setOnToastListener { showToast(it) }
                )
            }

            // Save (26) and update (24) pass false as the third argument. Close (20) and open (19)
            // use the two-argument form.
            override fun onSaveData(entity: PhantomEntity) {
                item.jsonInfo = JsonUtils.toJson(entity)
                item.sourceType = 16
                FWCTools.sendMsg(item, 26, false)
            }

            override fun onUpdateData(bean: PhantomEntity) {
                item.jsonInfo = JsonUtils.toJson(bean)
                item.sourceType = 16
                FWCTools.sendMsg(item, 24, false)
            }

            override fun onClosePre(bean: PhantomEntity) {
                item.jsonInfo = JsonUtils.toJson(bean)
                item.sourceType = 16
                FWCTools.sendMsg(item, 20)
            }

            override fun onOpenPre(bean: PhantomEntity) {
                item.jsonInfo = JsonUtils.toJson(bean)
                item.sourceType = 16
                FWCTools.sendMsg(item, 19)
            }
        })
        // Keeps at most one dialog in the host layout by clearing it before adding.
        bind.dialogLayout.removeAllViews()
        bind.dialogLayout.addView(dialog)
    }

    open fun onItemClick(item: RemoteControlBean, position: Int) {
        // The add entry always edits a new blank bean rather than the list entry.
        if (position == 0) {
            onAdd(RemoteControlBean())
            return
        }
        // A selected entry sends code 2 and an unselected one sends code 1.
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
            return
        }
        FWCTools.sendMsg(item, 1)
    }

    open fun update() {
        mList.clear()
        // the leading empty entry is the "add phantom" item
        mList.add(RemoteControlBean())
        mList.addAll(FWCTools.allPhantomList)
        refresh()
        // Hidden even when allPhantomList is empty, since the list always holds the add entry.
        bind.tvEmpty1.visibility = View.INVISIBLE
    }

    fun refresh() {
        val key = FWCTools.getCurBgPhantomEntityKey()
        // Selection is recomputed for every entry, so several beans sharing the key would all show
        // the flag.
        mList.forEach { it.isSelect = it.key == key }
        mResAdapter?.updateData(mList)
    }
}
