/*
 * Builds the live background panel: a loop-time slider whose label reads in seconds, such as "15s"
 * for progress 15, and an auto-switch on/off pair. Turning auto-switch on is skipped when
 * LiveVipDialogModel.checkVip(14) returns true; otherwise bgAutoSwitch is stored as 1 (0 for off)
 * and the listener is told. The slider value reaches the listener only when the touch ends.
 */
package com.elbetra.assistants.ui.live.bg

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.dramerix.elbetra.assistant.databinding.LiveBgSettingDialogChildView2Binding

/**
 * 直播背景
 */
@SuppressLint("ViewConstructor")
class LiveBgSettingView2(
    context: Context,
    var listener: OnLookBgDialogListener? = null,
) : BaseBottomDialogChildView(context) {

    private lateinit var bind: LiveBgSettingDialogChildView2Binding
    init {
        bind = LiveBgSettingDialogChildView2Binding.inflate(LayoutInflater.from(context), this, true)

        bind.seekBarLoopTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvLoopTime.text = "${progress}s"
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onBgLoopTime(progress)
            }

        })

        bind.tvPlayAutoClose.setOnClickListener {
            LiveModel.getToggleConfig().bgAutoSwitch = 0
            listener?.onBgLoop(false)
            changeLoop()
        }
        bind.llPlayAutoOpen.setOnClickListener {
            if (LiveVipDialogModel.checkVip(14)) return@setOnClickListener
            LiveModel.getToggleConfig().bgAutoSwitch = 1
            listener?.onBgLoop(true)
            changeLoop()
        }
        refresh()
    }
    /**
     * Restores the slider from bgAutoSwitchTime and the button pair from the config; the seconds
     * label text is not set here.
     */
    override fun refresh() {
        bind.seekBarLoopTime.progress = LiveModel.getToggleConfig().bgAutoSwitchTime
        changeLoop()
    }

    private fun changeLoop() {
        // Reads isBgAutoSwitch, not the bgAutoSwitch number the clicks write, to decide which
        // button is selected.
        val isAuto = LiveModel.getToggleConfig().isBgAutoSwitch
        bind.tvPlayAutoClose.isSelected = !isAuto
        bind.llPlayAutoOpen.isSelected = isAuto
    }
}
