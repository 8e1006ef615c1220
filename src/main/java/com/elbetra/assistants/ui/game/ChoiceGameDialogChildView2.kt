/*
 * Second page of the game picker. It has a link button and an open-game button whose behaviour
 * depends on the link button's selected state, and that state mirrors
 * BaseRecordModel.isRecordGame(). refresh runs once at construction and again on every dialog
 * show.
 */
package com.elbetra.assistants.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.live.record.BaseRecordModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.DialogChoiceGameChildView2Binding

@SuppressLint("ViewConstructor,SetTextI18n")
class ChoiceGameDialogChildView2(context: Context, var listener: ChoiceGameDialog.IChoiceGameDialogListener? = null) : BaseBottomDialogChildView(context) {
    private val bind: DialogChoiceGameChildView2Binding

    init {
        bind = DialogChoiceGameChildView2Binding.inflate(LayoutInflater.from(context), this, true)
        bind.tvLink.setOnClickListener {
            // Once linked, further taps on the link button do nothing.
            if (bind.tvLink.isSelected) return@setOnClickListener
            listener?.onLink()
        }
        bind.tvOpenGame.setOnClickListener {
            // Opening a game requires the link state, so unlinked taps only show a toast.
            if (!bind.tvLink.isSelected) {
                ToastUtils.show(context, "请先链接直播手机")
                return@setOnClickListener
            }
            listener?.onOpenOtherGame()
        }
        refresh()
    }

    override fun refresh() {
        bind.tvLink.isSelected = BaseRecordModel.isRecordGame()
        // The link button is dimmed to 0.4 alpha while linked and shown at full alpha otherwise.
        bind.tvLink.alpha = if (bind.tvLink.isSelected) 0.4f else 1.0f
    }
}
