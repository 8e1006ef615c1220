/*
 * Builds a bottom-dialog panel that selects a camera cutout mode and tunes a strength slider and
 * two color-bound sliders, using the shared LiveModel toggle config. Mode buttons call
 * selectCutout, which stores the mode, highlights the button and sets each color's slider ranges.
 * It then clamps the stored bounds into those ranges and shows them, and only after that is the
 * listener notified. One strength value, cameraLevel, serves every color, while the lower and
 * upper bounds are stored per color. While dragging, live values are sent with false, except in
 * modes 0 and 4, and release sends the final value with true.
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
 * The lint rule is suppressed because only this code-side constructor exists, so the view cannot
 * be declared in XML.
 */
@SuppressLint("ViewConstructor")
class LiveCameraSettingView1_1 constructor(
    context: Context,
    listener: OnLiveCameraSettingDialogListener? = null
) : BaseBottomDialogChildView(context) {

    /**
     * The callbacks read this property when they fire, so reassigning it after construction
     * redirects them.
     */
    var listener: OnLiveCameraSettingDialogListener? = null
    /**
     * Holds the mode last passed to selectCutout; the live slider callbacks check it before
     * forwarding anything.
     */
    private var mCutout = 0

    /**
     * This must come before init, which uses the bindings and ends by calling refresh.
     */
    private var bind: LiveCameraSettingDialogChildView1Binding =
        LiveCameraSettingDialogChildView1Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.listener = listener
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
        // The strength range is fixed at these values for every mode. Only the two color sliders
        // get per-mode ranges, in selectCutout.
        bind.seekBarStrength.setMin(1)
        bind.seekBarStrength.setMax(98)
        // Relabels the two color rows of the shared layout. Their values go out through
        // onCameraColorMin and onCameraColorMax.
        bind.tvColorMinName.text = "最小色差"
        bind.tvColorMaxName.text = "最大色差"
        bind.seekBarStrength.setListener(
            object : MyProgressListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    bind.tvStrength.text = value.toString()
                    // In modes 0 and 4 the label follows the thumb, but nothing is forwarded.
                    when (mCutout) {
                        0, 4 -> return
                        else -> this@LiveCameraSettingView1_1.listener?.onCameraStrength(value, false)
                    }

                }

                // No mode check here: release always reports the final strength with true.
                override fun onStopTrackingTouch(progress: Int) {
                    this@LiveCameraSettingView1_1.listener?.onCameraStrength(progress, true)
                }
            })
        bind.seekBarColorMin.setListener(
            object : MyProgressListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    bind.tvColorMin.text = value.toString()
                    when (mCutout) {
                        0, 4 -> return
                        else -> this@LiveCameraSettingView1_1.listener?.onCameraColorMin(value, false)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    this@LiveCameraSettingView1_1.listener?.onCameraColorMin(progress, true)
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
                        else -> this@LiveCameraSettingView1_1.listener?.onCameraColorMax(value, false)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    // Only the upper-bound slider calls the interface's default
                    // onStopTrackingTouch before forwarding.
                    super.onStopTrackingTouch(progress)
                    this@LiveCameraSettingView1_1.listener?.onCameraColorMax(progress, true)
                }
            })

        bind.ivToggleProtect.setOnClickListener {
            // If checkVip(15) returns true, the toggle, the config and the listener are all left
            // as they were.
            if (LiveVipDialogModel.checkVip(15)) return@setOnClickListener
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isProtectRect = it.isSelected
            this.listener?.onCameraProtect(it.isSelected)
        }

        // Fills the new controls from the stored mode and protect flag.
        refresh()
    }

    override fun refresh() {
        // selectCutout also stores the mode it is given, so this writes the value just read back
        // through putCameraCutoutState.
        selectCutout(LiveModel.getToggleConfig().cameraCutout)
        bind.ivToggleProtect.isSelected = LiveModel.getToggleConfig().isProtectRect
    }

    /**
     * Clamped values are only displayed; nothing here writes them back to the config. For example,
     * with state 1 and a stored cameraGreenMin of -5 and cameraGreenMax of 230, the sliders and
     * labels show 0 and 210. The config keeps -5 and 230.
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
        // cameraLevel is read for every mode, but it is kept only for modes 1 to 3; the final else
        // branch resets it to 0.
        var intensity = LiveModel.getToggleConfig().cameraLevel
        // Modes other than 1 to 3 read the green bounds here, but the else branch below replaces
        // them with 0.
        var edgeFeathering = when (state) {
            1 -> LiveModel.getToggleConfig().cameraGreenMin
            2 -> LiveModel.getToggleConfig().cameraRedMin
            3 -> LiveModel.getToggleConfig().cameraBlueMin
            else -> LiveModel.getToggleConfig().cameraGreenMin
        }
        var layerOffset = when (state) {
            1 -> LiveModel.getToggleConfig().cameraGreenMax
            2 -> LiveModel.getToggleConfig().cameraRedMax
            3 -> LiveModel.getToggleConfig().cameraBlueMax
            else -> LiveModel.getToggleConfig().cameraGreenMax
        }
        // Each color branch sets the slider ranges before progress is assigned at the end, then
        // clamps the stored bounds. Each clamp's upper limit equals the setMin value plus the
        // setMax argument: green 150 + 60 = 210, red 230 + 135 = 365, blue 220 + 40 = 260.
        when (state) {
            1 -> {
                bind.tvGreen.isSelected = true
                bind.seekBarColorMin.setMin(0)
                bind.seekBarColorMin.setMax(100)
                bind.seekBarColorMax.setMin(150)
                bind.seekBarColorMax.setMax(60)

                if (edgeFeathering < 0) edgeFeathering = 0;
                if (edgeFeathering > 100) edgeFeathering = 100;
                // Green's upper bound is kept within 150 to 210, so a stored 140 shows as 150.
                if (layerOffset < 150) layerOffset = 150;
                if (layerOffset > 210) layerOffset = 210;
            }

            2 -> {
                bind.tvRed.isSelected = true
                bind.seekBarColorMin.setMin(230)
                bind.seekBarColorMin.setMax(135)
                bind.seekBarColorMax.setMin(360)
                bind.seekBarColorMax.setMax(30)

                // Red's lower bound stays within 230 to 365, so a stored 400 shows as 365; its
                // upper bound stays within 360 to 390.
                if (edgeFeathering < 230) edgeFeathering = 230;
                if (edgeFeathering > 365) edgeFeathering = 365;
                if (layerOffset < 360) layerOffset = 360;
                if (layerOffset > 390) layerOffset = 390;
            }

            3 -> {
                bind.tvBlue.isSelected = true
                bind.seekBarColorMin.setMin(170)
                bind.seekBarColorMin.setMax(30)
                bind.seekBarColorMax.setMin(220)
                bind.seekBarColorMax.setMax(40)

                // Blue's lower bound stays within 170 to 200 and its upper bound within 220 to
                // 260, so a stored 300 shows as 260.
                if (edgeFeathering < 170) edgeFeathering = 170;
                if (edgeFeathering > 200) edgeFeathering = 200;
                if (layerOffset < 220) layerOffset = 220;
                if (layerOffset > 260) layerOffset = 260;
            }

            else -> {
                // Modes 0 and 4, and any other stored value, show 0 on all three sliders.
                intensity = 0;
                edgeFeathering = 0;
                layerOffset = 0;
            }
        }
        // The listeners ignore progress set from code, so each label is written right after its
        // slider.
        bind.seekBarStrength.progress = intensity
        bind.tvStrength.text = intensity.toString()

        bind.seekBarColorMin.progress = edgeFeathering
        bind.tvColorMin.text = edgeFeathering.toString()

        bind.seekBarColorMax.progress = layerOffset
        bind.tvColorMax.text = layerOffset.toString()
    }

    /**
     * Changes the enabled state and the thumb drawable together, so the look of each slider always
     * matches whether it accepts input.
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
