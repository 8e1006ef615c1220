/*
 * Bottom dialog for the anchor's volume. It shows the anchorVolume stored in LiveModel on a seek
 * bar and reports user drags to the shared listener. A hint banner can be hidden by the caller
 * through showHint or closed by the user.
 */
package com.elbetra.assistants.ui.live.anchor

import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.live.TextSeekBar
import com.dramerix.elbetra.assistant.databinding.DialogLiveAnchorSettingBinding

class LiveAnchorSettingDialog(
    context: Context,
    var listener: LiveAnchorDialog.ILiveStickerDialogListener? = null,
    var showHint: Boolean = true
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveAnchorSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveAnchorSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.flHint.isVisible = showHint
        bind.ivCloseHint.setOnClickListener { bind.flHint.isGone = true }
        bind.seekBarVolume.setListener(object: TextSeekBar.MyProgressListener{
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvVolume.text = "$value"
                // The label follows every change, but only user drags reach the listener, so
                // setting progress in update does not send the stored volume back.
                if (!fromUser) return
                listener?.onChangeVolume(value)
            }
        })
        // This runs after the seek-bar listener is attached, so the initial progress also
        // refreshes the label.
        update()
    }

    private fun update(){
        bind.seekBarVolume.progress = LiveModel.getToggleConfig().anchorVolume
        bind.tvVolume.text = "${LiveModel.getToggleConfig().anchorVolume}"
    }

}
