/*
 * A bottom dialog that lists the anchor texts and lets the user start or stop playing one through
 * the listener, add or edit texts, or open LiveAnchorTextManagerActivity. playPos and playItem
 * hold the playing entry. Each bind derives the row's isSelect from playPos, and update() finds
 * playItem again in each freshly loaded list. update() runs on every show, after each add or edit,
 * and on LiveAnchorTextDialogChangeEvent from the EventBus subscription made in onCreate. The
 * owner must call onDestroy to end that subscription.
 */
package com.elbetra.assistants.ui.live.anchor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.event.LiveAnchorTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorTextBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveAnchorTextSettingBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAnchorTextSettingDialog(
    context: Context,
    var listener: LiveAnchorDialog.ILiveStickerDialogListener? = null,
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveAnchorTextSettingBinding
    private lateinit var mAdapter: BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextBinding>
    /**
     * -1 means nothing is playing. It is kept alongside playItem, which is null in the same case.
     */
    private var playPos: Int = -1
    private var playItem: AnchorTextEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveAnchorTextSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        EventBus.getDefault().register(this)
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // Resolved once per onCreate and used as the playing row's button background.
        val color_fe9600 = ColorUtils.getColor(R.color.color_fe9600)
        mAdapter = object : BaseViewBindingAdapter<AnchorTextEntity, AdapterItemAnchorTextBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemAnchorTextBinding {
                return AdapterItemAnchorTextBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAnchorTextBinding>,
                position: Int,
                item: AnchorTextEntity
            ) {
                holder.bind.tvItemNumber.text = "${position + 1}"
                holder.bind.tvItemName.text = item.text
                // isSelect is rewritten on every bind rather than kept. For example, with playPos
                // 2 only the third row is marked, and all other rows are reset to false.
                item.isSelect = playPos == position
                holder.bind.tvItemName.paint.setFakeBoldText(item.isSelect)
                holder.bind.tvItemPlay.text = if (item.isSelect) "停止" else "播报"
                holder.bind.tvItemPlay.delegate.setBackgroundColor(if (item.isSelect) color_fe9600 else ColorUtils.themeColor)
                holder.itemView.isSelected = item.isSelect

                // Toggle playback of this item
                holder.bind.tvItemPlay.setOnClickListener {
                    // Tapping the playing row stops it. Tapping any other row makes it the playing
                    // one. playPos and playItem are always changed together before notifyAllItem.
                    if (item.isSelect) {
                        playPos = -1
                        playItem = null
                        listener?.onEndPlayText()
                    } else {
                        playPos = position
                        playItem = item
                        listener?.onPlayText(item)
                    }
                    notifyAllItem()
                }
                // A tap on the row toggles playback the same way as the play button.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        playPos = -1
                        playItem = null
                        listener?.onEndPlayText()
                    } else {
                        playPos = position
                        playItem = item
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
        bind.llDialogAdd.setOnClickListener {
            onAdd()
        }
        bind.llDialogManager.setOnClickListener {
            onManager()
        }
    }

    private fun onManager() {
        LiveAnchorTextManagerActivity.start(mAct)
    }

    private fun onAdd() {
        CommMoreEditDialog(
            mAct,
            "新增播报语",
            "",
            "请输入需要播报的文字",
            100
        )
            .setDialogOkListener {
                // The new entity is only saved here. update() reloads the list from AnchorModel
                // instead of inserting the entity locally.
                SQLiteModel.getInstance().add(AnchorTextEntity.create(it.toString()))
                update()
            }
            .show()
    }

    private fun onEditItem(item: AnchorTextEntity, pos: Int) {
        CommMoreEditDialog(
            mAct,
            "编辑播报语",
            item.text,
            "请输入需要播报的文字",
            100
        )
            .setDialogOkListener {
                item.text = it.toString()
                // After saving, update() reloads the list and finds the playing item again, so its
                // highlight survives the edit.
                SQLiteModel.getInstance().add(item)
                update()
            }
            .show()
    }

    override fun show() {
        super.show()
        // Reloads on every show, so changes made while the dialog was hidden appear.
        update()
    }

    fun onDestroy() {
        // This is not called by dismiss. It has to be called by whoever owns the dialog.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveTextDialogChangeEvent(event: LiveAnchorTextDialogChangeEvent) {
        update()
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        val texts = AnchorModel.getAnchorTexts()
        // indexOf uses the entity's equals. For example, if playItem is at index 3 in the new
        // list, playPos becomes 3. If it is no longer there, indexOf gives -1, getOrNull(-1) gives
        // null, and playback state clears.
        playPos = playItem?.let { texts.indexOf(it) } ?: -1
        playItem = texts.getOrNull(playPos)
        mAdapter.updateData(texts)
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty) View.VISIBLE else View.GONE
        bind.llEmpty.tvEmptyPage.text = "暂无AI播报，快去新增吧"
        // Runs after every reload, so the remote control side gets the same list as the dialog.
        RemoteControlHelper.syncAnchorTextData()
    }
}
