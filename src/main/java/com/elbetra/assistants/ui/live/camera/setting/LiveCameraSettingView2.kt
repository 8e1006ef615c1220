/*
 * Renders the camera window settings panel on top of the shared toggle config from LiveModel. The
 * round, mirror and lens taps write that config and then notify the listener. The clip toggle and
 * the shadow slider only report to the listener. refresh copies the config back into the views and
 * runs at the end of construction.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.dramerix.elbetra.assistant.databinding.LiveCameraSettingDialogChildView2Binding

/**
 * desc: 视窗设置
 */
@SuppressLint("ViewConstructor")
class LiveCameraSettingView2 constructor(
    context: Context,
    var listener: LiveCameraDialog.OnLiveCameraSettingDialogListener? = null,
) :
    BaseBottomDialogChildView(context) {

    private val bind = LiveCameraSettingDialogChildView2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        bind.ivToggleRound.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isRound = it.isSelected
            listener?.onCameraRound(it.isSelected)
        }
        bind.ivToggleMirror.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isMirror = it.isSelected
            listener?.onCameraMirror(it.isSelected)
        }
        // Unlike round and mirror, this neither flips the selection nor writes the config; it asks
        // the listener for the opposite of the current state, and the icon only changes when
        // refresh reads isClipRect again.
        bind.ivToggleClip.setOnClickListener {
            listener?.onCameraClip(!it.isSelected)
        }
        bind.tvBeauty.setOnClickListener {
            listener?.onOpenBeauty()
        }

        // The config is written before refreshFront so both labels show the new lens before the
        // listener switches the camera.
        bind.tvFront.setOnClickListener {
            LiveModel.getToggleConfig().isFront = true
            refreshFront()
            listener?.onChangeCamera()
        }
        bind.tvBack.setOnClickListener {
            LiveModel.getToggleConfig().isFront = false
            refreshFront()
            listener?.onChangeCamera()
        }

        bind.seekBarShadow.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Skips programmatic changes such as setProgress in refresh, so restoring the
                // saved value does not send a shadow update back out.
                if (!fromUser) return
                bind.tvShadow.text = "$value"
                listener?.onCameraShadow(value, false)
            }
            // Passes true to mark the final value once dragging ends, whereas drag updates pass
            // false.
            override fun onStopTrackingTouch(progress: Int) {
                listener?.onCameraShadow(progress, true)
            }
        })
        refresh()
    }

    override fun refresh() {
        bind.ivToggleRound.isSelected = LiveModel.getToggleConfig().isRound
        bind.ivToggleMirror.isSelected = LiveModel.getToggleConfig().isMirror
        bind.ivToggleClip.isSelected = LiveModel.getToggleConfig().isClipRect
        bind.seekBarShadow.setProgress(LiveModel.getToggleConfig().cameraShadow)
        bind.tvShadow.text = "${LiveModel.getToggleConfig().cameraShadow}"
        refreshFront()
    }

    private fun refreshFront() {
        bind.tvFront.isSelected = LiveModel.getToggleConfig().isFront
        // The back label is always the inverse of the front label, so exactly one of the two is
        // selected.
        bind.tvBack.isSelected = !bind.tvFront.isSelected
    }
}
