/*
 * Settings page with three toggle buttons mirrored to LiveModel.getToggleConfig(). Each click
 * flips the button's selected state and writes it to the config. refresh copies the config back
 * into the buttons. Only the volume stream toggle also calls listener.onRebootLive.
 */
package com.elbetra.assistants.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.live.dialog.LiveSettingDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogChildView1Binding

@SuppressLint("ViewConstructor")
class LiveSettingDialogChildView1(context: Context, var listener: LiveSettingDialog.OnApplyListener?) :
    BaseBottomDialogChildView(context) {
    /**
     * Declared before the init block, so it is inflated before init registers clicks and calls
     * refresh.
     */
    private val bind: LiveSettingDialogChildView1Binding =
        LiveSettingDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        bind.ivToggleMoveDelete.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isFastDelete = it.isSelected
        }
        bind.ivToggleRotate.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isRotateLimit = it.isSelected
        }
        bind.ivToggleVolumeStreamType.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().setVideoVolumeStreamType(it.isSelected)
            listener?.onRebootLive()
        }
        // Syncs the buttons with the stored config on creation.
        refresh()
    }

    override fun refresh() {
        bind.ivToggleMoveDelete.isSelected = LiveModel.getToggleConfig().isFastDelete
        bind.ivToggleRotate.isSelected = LiveModel.getToggleConfig().isRotateLimit
        bind.ivToggleVolumeStreamType.isSelected = LiveModel.getToggleConfig().isOpenVideoVolumeStreamType()
    }


}
