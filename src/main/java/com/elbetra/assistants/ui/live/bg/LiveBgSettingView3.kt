/*
 * Builds the interstitial ad panel: a seconds slider, an auto-switch on/off pair and a show
 * toggle, each written to LiveModel.getToggleConfig() and passed to the listener's ad callbacks.
 * Turning auto-switch on is ignored when checkVip(14) returns true. The slider label follows every
 * change, while the value goes out only when the touch ends.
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
import com.dramerix.elbetra.assistant.databinding.LiveBgSettingDialogChildView3Binding

/**
 * 插屏广告
 */
@SuppressLint("ViewConstructor")
class LiveBgSettingView3(
    context: Context,
    var listener: OnLookBgDialogListener? = null,
) : BaseBottomDialogChildView(context) {

    private lateinit var bind: LiveBgSettingDialogChildView3Binding
    init {
        bind = LiveBgSettingDialogChildView3Binding.inflate(LayoutInflater.from(context), this, true)

        bind.seekBarLoopTime.setListener(object : TextSeekBar.MyProgressListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvLoopTime.text = "${progress}s"
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onAdLoopTime(progress)
            }

        })

        bind.tvPlayAutoClose.setOnClickListener {
            LiveModel.getToggleConfig().isAdAutoSwitch = false
            listener?.onAdLoop(false)
            changeLoop()
        }
        bind.llPlayAutoOpen.setOnClickListener {
            if (LiveVipDialogModel.checkVip(14)) return@setOnClickListener
            LiveModel.getToggleConfig().isAdAutoSwitch = true
            listener?.onAdLoop(true)
            changeLoop()
        }
        // Flips its own selected state, stores it as isAdShow and informs the listener;
        // changeLoop() afterwards only re-syncs the auto-switch pair, which this click does not
        // change.
        bind.ivToggle.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isAdShow = it.isSelected
            listener?.onAdToggle(it.isSelected)
            changeLoop()
        }
        refresh()
    }
    /**
     * Sets the slider from adAutoSwitchTime and the toggle from isAdShow; the seconds label text
     * is not set here.
     */
    override fun refresh() {
        bind.seekBarLoopTime.progress = LiveModel.getToggleConfig().adAutoSwitchTime
        bind.ivToggle.isSelected = LiveModel.getToggleConfig().isAdShow
        changeLoop()
    }

    private fun changeLoop() {
        val isAuto = LiveModel.getToggleConfig().isAdAutoSwitch
        bind.tvPlayAutoClose.isSelected = !isAuto
        bind.llPlayAutoOpen.isSelected = isAuto
    }
}
