/*
 * Builds the general background panel of a bottom dialog: a volume slider, a blur slider, two
 * pairs of on/off buttons and one toggle, all mirroring fields of LiveModel.getToggleConfig().
 * Each slider label follows every drag step, but the listener gets the value only once the touch
 * ends. The button clicks write the config directly and then re-sync their pair from it, with no
 * listener call. refresh() reads every value back from the config, so the panel can be redrawn
 * after outside changes.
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
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.LiveBgSettingDialogChildView1Binding

/**
 * 通用背景
 */
@SuppressLint("ViewConstructor")
class LiveBgSettingView1(
    context: Context,
    var listener: OnLookBgDialogListener? = null,
) : BaseBottomDialogChildView(context) {

    /**
     * Assigned as the first step of init because every listener and refresh() reads it, and
     * reading a lateinit before assignment throws.
     */
    private lateinit var bind: LiveBgSettingDialogChildView1Binding
    init {
        bind = LiveBgSettingDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)

        bind.seekBarBgVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LogUtils.e("onProgressChanged $progress")
                bind.tvBgVolume.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onBgVolume(progress)
            }
        })
        bind.seekBarBgVague.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // When checkSuperVip() returns true, the blur slider is snapped back to 0 and its
                // label shows "0", so the dragged value is not kept on screen.
                if (LiveVipDialogModel.checkSuperVip()) {
                    bind.seekBarBgVague.progress = 0
                    bind.tvBgVague.text = "0"
                    return
                }
                bind.tvBgVague.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onBgVague(progress)
            }

        })
        bind.tvCommBgPlayLoopClose.setOnClickListener {
            LiveModel.getToggleConfig().isCommBgPlay = false
            changeCommBgLoop()
        }
        bind.tvCommBgPlayLoopOpen.setOnClickListener {
            LiveModel.getToggleConfig().isCommBgPlay = true
            changeCommBgLoop()
        }
        bind.tvSwitchBgLoopClose.setOnClickListener {
            LiveModel.getToggleConfig().isSwitchBgLoop = false
            changeSwitchBgLoop()
        }
        bind.tvSwitchBgLoopOpen.setOnClickListener {
            LiveModel.getToggleConfig().isSwitchBgLoop = true
            changeSwitchBgLoop()
        }
        // Flips its own selected state and stores the new state as isSwitchBgGroupChangeBg, so the
        // view and the config stay equal without a later refresh.
        bind.ivToggle.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isSwitchBgGroupChangeBg = it.isSelected
        }
        // Runs last, after all listeners are attached, so the views start from the stored config.
        refresh()
    }

    override fun refresh() {
        val curBgVolume = LiveModel.getToggleConfig().bgVolume
        LogUtils.e("curBgVolume "+curBgVolume)
        bind.seekBarBgVolume.progress = curBgVolume
        bind.tvBgVolume.text = curBgVolume.toString()
        bind.seekBarBgVague.progress = LiveModel.getToggleConfig().bgVague
        bind.tvBgVague.text = LiveModel.getToggleConfig().bgVague.toString()
        bind.ivToggle.isSelected = LiveModel.getToggleConfig().isSwitchBgGroupChangeBg
        bind.llCommBg.visibility = VISIBLE
        bind.llBgVolume.visibility = VISIBLE
        changeCommBgLoop()
        changeSwitchBgLoop()
    }

    /**
     * Selects exactly one button of the pair: isCommBgPlay true selects Open and clears Close,
     * false does the reverse.
     */
    private fun changeCommBgLoop() {
        val isLoop = LiveModel.getToggleConfig().isCommBgPlay
        bind.tvCommBgPlayLoopClose.isSelected = !isLoop
        bind.tvCommBgPlayLoopOpen.isSelected = isLoop
    }

    private fun changeSwitchBgLoop() {
        val isLoop = LiveModel.getToggleConfig().isSwitchBgLoop
        LogUtils.e("changeSwitchBgLoop "+isLoop)
        bind.tvSwitchBgLoopClose.isSelected = !isLoop
        bind.tvSwitchBgLoopOpen.isSelected = isLoop
    }
}
