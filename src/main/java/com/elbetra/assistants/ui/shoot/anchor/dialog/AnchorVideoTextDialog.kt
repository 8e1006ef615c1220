/*
 * Shows a bottom dialog listing the anchor scripts from AnchorModel. Tapping a row either makes it
 * the only selected row or clears it, and reports the change to the listener as play or stop. The
 * list is reloaded on every show() and whenever a LiveAnchorTextDialogChangeEvent arrives on the
 * main thread, so changes made in other screens appear here. The dialog registers with EventBus in
 * onCreate and unregisters only in onDestroy, so its owner must call onDestroy rather than just
 * dismiss. The add, manage and edit actions cast mAct to AnchorVideoActivity and return early when
 * AnchorVideoModel.checkRecord returns true.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.event.LiveAnchorTextDialogChangeEvent
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.third.xunfei.XunFeiConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.shoot.anchor.AnchorEditTextActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorTextManagerActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorTextBinding
import com.dramerix.elbetra.assistant.databinding.DialogAnchorTextSettingBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorVideoTextDialog(context: Context, var listener: IAnchorTextDialogListener? = null) : LiveBaseDialog(context) {

    private lateinit var bind: DialogAnchorTextSettingBinding
    private lateinit var mAdapter: BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogAnchorTextSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        // Registration lasts until onDestroy, so a dismissed but not destroyed dialog still
        // receives change events and runs update.
        EventBus.getDefault().register(this)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        val color_fe9600 = ColorUtils.getColor(R.color.color_fe9600)
        mAdapter = object : BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterItemAnchorTextBinding {
                return AdapterItemAnchorTextBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemAnchorTextBinding>, position: Int, item: AnchorTextEntity) {
                // The displayed number is 1-based, so position 0 shows "1".
                holder.bind.tvItemNumber.text = "${position + 1}"
                holder.bind.tvItemName.text = item.text
                holder.bind.tvItemName.paint.isFakeBoldText = item.isSelect
                holder.bind.tvItemPlay.text = if (item.isSelect) "已选" else "选择"
                holder.bind.tvItemPlay.delegate.backgroundColor = if (item.isSelect) color_fe9600 else ColorUtils.themeColor
                holder.itemView.isSelected = item.isSelect
                // Tapping the selected row clears it and stops playback. Tapping any other row
                // selects it and starts playing it. Every row is then rebound because the
                // selection of other rows may have changed.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        item.isSelect = false
                        listener?.onEndPlayText()
                    } else {
                        item.isSelect = true
                        // Leaves exactly one entry selected: with row 2 selected, tapping row 4
                        // sets row 4 true and every other entry, row 2 included, false.
                        data.forEach { it.isSelect = it == item }
                        listener?.onPlayText(item)
                    }
                    notifyAllItem()
                }
                holder.bind.tvItemEdit.setOnClickListener {
                    onEditItem(item, position)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        bind.llDialogAdd.setOnClickListener { onAdd() }
        bind.llDialogManager.setOnClickListener { onManager() }
    }

    private fun onManager() {
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "管理台本")) return
        AnchorTextManagerActivity.start(mAct)
    }

    private fun onAdd() {
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "新增台本")) return
        AnchorEditTextActivity.start(mAct, "", 0)
    }

    /**
     * 编辑条目
     */
    private fun onEditItem(item: AnchorTextEntity, pos: Int) {
        // A script counts as in use if it is selected here or if its textId matches the current
        // text id from XunFeiConfig, and either case blocks editing with a toast.
        if (item.isSelect || item.textId.equals(XunFeiConfig.getCurTextId())) {
            ToastUtils.show(mAct, "当前选中的台本不可编辑")
            return
        }
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "编辑台本")) return
        // Passes the item's textId with 1, whereas onAdd passes an empty id with 0.
        AnchorEditTextActivity.start(mAct, item.textId, 1)
    }

    override fun show() {
        super.show()
        // Android creates the dialog inside super.show() on first display, so update must run
        // afterwards or the lateinit bind and mAdapter would not yet be set.
        update()
    }

    fun onDestroy() {
        // Dismisses first, then unregisters so that later change events no longer reach update.
        dismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveAnchorTextDialogChangeEvent(event: LiveAnchorTextDialogChangeEvent) {
        LogUtils.e("onLiveAnchorTextDialogChangeEvent")
        update()
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        mAdapter.updateData(AnchorModel.getAnchorVideoTexts())
        // The empty page is visible only when the freshly loaded list has no items.
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.GONE
        bind.llEmpty.tvEmptyPage.text = "暂无数字人播报台本，快去新增吧"
    }

    interface IAnchorTextDialogListener {
        //停止 播报台本
        fun onEndPlayText()

        //播放 播报台本
        fun onPlayText(text: AnchorTextEntity)
    }
}
