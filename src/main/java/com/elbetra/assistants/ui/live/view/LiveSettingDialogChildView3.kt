/*
 * Bottom-dialog page for menu behaviour: an auto-close toggle and a choice between bottom or
 * left/right menu placement. Clicks update the view selection, store the value in
 * LiveModel.getToggleConfig(), then tell the OnApplyListener. refresh() rebuilds the views from
 * that config and runs at construction.
 */
package com.elbetra.assistants.ui.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.live.dialog.LiveSettingDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogChildView31Binding

@SuppressLint("ViewConstructor")
class LiveSettingDialogChildView3(context: Context, var listener: LiveSettingDialog.OnApplyListener?) : BaseBottomDialogChildView(context) {

    private val bind = LiveSettingDialogChildView31Binding.inflate(LayoutInflater.from(context), this, true)
    private val mAct = context as Activity

    init {

        // The toggled selection is the source of truth: it is saved and passed to the listener
        // unchanged.
        bind.ivToggleMenu.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isAutoCloseMenu = it.isSelected
            listener?.onAutoCloseMenu(it.isSelected)
        }
        bind.tvShowBottom.setOnClickListener {
            onChangeMenu(true)
        }
        bind.tvShowLeftRight.setOnClickListener {
            onChangeMenu(false)
        }

        refresh()
    }


    private fun onChangeMenu(isMenuBottom: Boolean) {
        setMenu(isMenuBottom)
        LiveModel.getToggleConfig().isMenuBottom = isMenuBottom

        listener?.onChangeMenu(isMenuBottom)
    }

    override fun refresh() {
        bind.ivToggleMenu.isSelected = LiveModel.getToggleConfig().isAutoCloseMenu
        setMenu(LiveModel.getToggleConfig().isMenuBottom)
    }

    /**
     * Keeps the two placement options mutually exclusive; true selects bottom, false selects
     * left/right.
     */
    private fun setMenu(isMenuBottom: Boolean) {
        bind.tvShowLeftRight.isSelected = !isMenuBottom
        bind.tvShowBottom.isSelected = isMenuBottom
    }


}
