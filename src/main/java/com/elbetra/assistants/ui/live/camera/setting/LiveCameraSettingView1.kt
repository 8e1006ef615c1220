/*
 * Builds a bottom-dialog panel that picks one of five camera cutout modes and tunes three sliders
 * for the chosen mode, using the shared LiveModel toggle config. Each mode button calls
 * selectCutout, which stores the mode, highlights the button, enables or disables the sliders and
 * loads that mode's saved values. Only after that is the listener notified. While a slider is
 * dragged it sends live values with false, but not in modes 0 and 4; on release it sends the final
 * value with true. refresh reloads everything from the config and runs once at the end of
 * construction.
 */
package com.elbetra.assistants.ui.live.camera.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar

import com.blankj.utilcode.util.ResourceUtils
import com.elbetra.assistants.ui.live.camera.setting.LiveCameraDialog.OnLiveCameraSettingDialogListener
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar.MyProgressListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.LiveCameraSettingDialogChildView1Binding

/**
 * Only the code-side constructor exists, so the lint rule about inflation constructors is
 * suppressed. The view must be created in code, not declared in XML.
 */
@SuppressLint("ViewConstructor")
class LiveCameraSettingView1 constructor(
    context: Context,
    listener: OnLiveCameraSettingDialogListener? = null
) : BaseBottomDialogChildView(context) {

    /**
     * Every callback reads this public property when it fires, not the constructor argument, so
     * assigning it later redirects all notifications.
     */
    var listener: OnLiveCameraSettingDialogListener? = null
    /**
     * Holds the current cutout mode and is written only by selectCutout. The slider listeners read
     * it to hold back live updates in modes 0 and 4.
     */
    private var mCutout = 0

    /**
     * This is declared before init, so it is already inflated when init wires the listeners and
     * calls refresh. attachToRoot true makes the layout a child of this view.
     */
    private var bind: LiveCameraSettingDialogChildView1Binding =
        LiveCameraSettingDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.listener = listener
        // selectCutout runs before the listener is told, so the buttons, sliders and saved state
        // already match the new mode when onCameraCutout fires.
        bind.tvNor.setOnClickListener {
            selectCutout(0)
            this.listener?.onCameraCutout(0)

        }
        bind.tvAi.setOnClickListener {
            selectCutout(4)
            this.listener?.onCameraCutout(4)
        }
        bind.tvGreen.setOnClickListener {
            selectCutout(1)
            this.listener?.onCameraCutout(1)

        }
        bind.tvRed.setOnClickListener {
            selectCutout(2)
            this.listener?.onCameraCutout(2)

        }
        bind.tvBlue.setOnClickListener {
            selectCutout(3)
            this.listener?.onCameraCutout(3)
        }
        bind.seekBarStrength.setListener(
            object : MyProgressListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    // Progress set from code (selectCutout) reports fromUser = false, so restoring
                    // values never echoes back to the listener.
                    if (!fromUser) return
                    bind.tvStrength.text = value.toString()
                    // Modes 0 and 4 leave the sliders disabled, so in those modes a change is
                    // shown in the label but not forwarded.
                    when (mCutout) {
                        0, 4 -> return
                        else -> this@LiveCameraSettingView1.listener?.onCameraStrength(value, false)
                    }

                }

                // The release callback has no mode check and always reports the final value with
                // true; the live path sends false instead.
                override fun onStopTrackingTouch(progress: Int) {
                    this@LiveCameraSettingView1.listener?.onCameraStrength(progress, true)
                }
            })
        bind.seekBarColorMin.setListener(
            object : MyProgressListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    bind.tvColorMin.text = value.toString()
                    when (mCutout) {
                        0, 4 -> return
                        else -> this@LiveCameraSettingView1.listener?.onCameraColorMin(value, false)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    this@LiveCameraSettingView1.listener?.onCameraColorMin(progress, true)
                }
            }
        )
        bind.seekBarColorMax.setListener(
            object : MyProgressListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    bind.tvColorMax.text = value.toString()
                    when (mCutout) {
                        0, 4 -> return
                        else -> this@LiveCameraSettingView1.listener?.onCameraColorMax(value, false)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    // Only this slider runs the interface's default onStopTrackingTouch before
                    // forwarding.
                    super.onStopTrackingTouch(progress)
                    this@LiveCameraSettingView1.listener?.onCameraColorMax(progress, true)
                }
            })

        bind.ivToggleProtect.setOnClickListener {
            // When checkVip(15) returns true the click is dropped, and the icon, the config and
            // the listener stay unchanged.
            if (LiveVipDialogModel.checkVip(15)) return@setOnClickListener
            // The icon's selected state is the toggle itself: it is flipped, then written to
            // isProtectRect and passed on, so all three match.
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isProtectRect = it.isSelected
            this.listener?.onCameraProtect(it.isSelected)
        }

        refresh()
    }

    override fun refresh() {
        // This also writes the mode back through putCameraCutoutState, because selectCutout stores
        // whatever it is given.
        selectCutout(LiveModel.getToggleConfig().cameraCutout)
        bind.ivToggleProtect.isSelected = LiveModel.getToggleConfig().isProtectRect
    }

    /**
     * Runs in a fixed order: record the mode, clear all five highlights, set the slider state,
     * store the mode, then load and show the values. For example, state 2 enables the sliders,
     * highlights tvRed and loads redIntensity, redSpill and redSmooth. A value outside 0 to 4
     * enables the sliders, highlights nothing and shows 0 everywhere.
     */
    private fun selectCutout(state: Int) {
        mCutout = state
        bind.tvNor.isSelected = false
        bind.tvGreen.isSelected = false
        bind.tvRed.isSelected = false
        bind.tvBlue.isSelected = false
        bind.tvAi.isSelected = false
        when (state) {
            0, 4 -> {
                enableSeekBar(false)
                if (state == 4) bind.tvAi.isSelected = true
                else bind.tvNor.isSelected = true
            }

            else -> enableSeekBar(true)
        }
        LiveModel.putCameraCutoutState(state)
        // These defaults of 0 remain for modes 0 and 4, which read nothing from the config.
        var intensity = 0
        var edgeFeathering = 0
        var layerOffset = 0
        when (state) {
            1 -> {
                bind.tvGreen.isSelected = true
                intensity = LiveModel.getToggleConfig().greenIntensity
                edgeFeathering = LiveModel.getToggleConfig().greenSpill
                layerOffset = LiveModel.getToggleConfig().greenSmooth
            }

            2 -> {
                bind.tvRed.isSelected = true
                intensity = LiveModel.getToggleConfig().redIntensity
                edgeFeathering = LiveModel.getToggleConfig().redSpill
                layerOffset = LiveModel.getToggleConfig().redSmooth
            }

            3 -> {
                bind.tvBlue.isSelected = true
                intensity = LiveModel.getToggleConfig().blueIntensity
                edgeFeathering = LiveModel.getToggleConfig().blueSpill
                layerOffset = LiveModel.getToggleConfig().blueSmooth
            }

            else -> {}
        }
        // Progress set from code makes the listeners return before they touch the labels, so the
        // labels are written here directly.
        bind.seekBarStrength.progress = intensity
        bind.seekBarColorMin.progress = edgeFeathering
        bind.seekBarColorMax.progress = layerOffset
        bind.tvStrength.text = intensity.toString()
        bind.tvColorMin.text = edgeFeathering.toString()
        bind.tvColorMax.text = layerOffset.toString()
    }

    /**
     * Sets the enabled state and the thumb drawable together on all three sliders, so a disabled
     * slider always shows the seek_bar_thumb_nor thumb.
     */
    private fun enableSeekBar(isEnable: Boolean) {
        bind.seekBarColorMin.isEnabled = isEnable
        bind.seekBarColorMax.isEnabled = isEnable
        bind.seekBarStrength.isEnabled = isEnable
        if (!isEnable) {
            bind.seekBarStrength.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor)
            bind.seekBarColorMin.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor)
            bind.seekBarColorMax.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor)
        } else {
            bind.seekBarStrength.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb)
            bind.seekBarColorMin.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb)
            bind.seekBarColorMax.thumb = ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb)
        }
    }

}
