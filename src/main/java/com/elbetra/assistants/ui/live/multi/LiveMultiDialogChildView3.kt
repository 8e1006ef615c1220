/*
 * Provides the colour-keying panel of the multi-camera live dialog: four mode buttons pick a
 * cutout mode, and three sliders set a strength and a colour min/max pair. The int cutout field
 * mirrors the multiCutout value in LiveModel's toggle config, and every handler reads it. While a
 * slider is dragged, its values stream to the optional listener; when the finger lifts, the value
 * is also written into the config under the current mode's fields. Every mode change and every
 * refresh ends in initCutout, which rebuilds the button selection, slider ranges and displayed
 * values from the config.
 */
package com.elbetra.assistants.ui.live.multi

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.dramerix.elbetra.assistant.databinding.LiveMultiDialogChildView3Binding

@SuppressLint("ViewConstructor")
class LiveMultiDialogChildView3(context: Context, var listener: LiveMultiDialog.IMultiConnectDialogListener? = null) :
    BaseBottomDialogChildView(context) {
    /**
     * Cutout mode: 0 none, 1 green, 2 red, 3 blue, as set by the four buttons; initCutout handles
     * any other value the same way as 0.
     */
    private var cutout = 0
    private var bind: LiveMultiDialogChildView3Binding = LiveMultiDialogChildView3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Strength goes to the listener on every progress change but is saved to the config only
        // when tracking stops, so the config keeps the last released value.
        bind.seekBarStrength.setListener(object : TextSeekBar.MyProgressListener{
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                bind.tvStrength.setText(value.toString())
                listener?.onLayerStrength(value)
            }

            override fun onStopTrackingTouch(progress: Int) {
                listener?.onLayerStrength(progress)
                onSaveStrength(progress)
            }
        })
        // Min and max colour values are saved under whichever mode is in cutout at release time,
        // so switching mode first changes which config fields a later drag writes.
        bind.seekBarColorMin.setListener(object : TextSeekBar.MyProgressListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvColorMin.setText(progress.toString())
                listener?.onLayerColorMin(progress)
            }

            override fun onStopTrackingTouch(progress: Int) {
                onSaveColor(progress, false)
                listener?.onLayerColorMin(progress)
            }
        })
        bind.seekBarColorMax.setListener(object : TextSeekBar.MyProgressListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvColorMax.setText(progress.toString())
                listener?.onLayerColorMax(progress)
            }

            override fun onStopTrackingTouch(progress: Int) {
                super.onStopTrackingTouch(progress)
                onSaveColor(progress, true)
                listener?.onLayerColorMax(progress)
            }
        })
        // Each mode button stores its number in both the field and the config before initCutout
        // runs, because initCutout reads cutout to pick the ranges and the config to load that
        // mode's saved values.
        bind.tvNor.setOnClickListener {
            cutout = 0
            LiveModel.getToggleConfig().multiCutout = cutout
            listener?.onLayerCutout(cutout)
            initCutout()
        }
        bind.tvGreen.setOnClickListener {
            cutout = 1
            LiveModel.getToggleConfig().multiCutout = cutout
            listener?.onLayerCutout(cutout)
            initCutout()
        }
        bind.tvRed.setOnClickListener {
            cutout = 2
            LiveModel.getToggleConfig().multiCutout = cutout
            listener?.onLayerCutout(cutout)
            initCutout()
        }
        bind.tvBlue.setOnClickListener {
            cutout = 3
            LiveModel.getToggleConfig().multiCutout = cutout
            listener?.onLayerCutout(cutout)
            initCutout()
        }
        // Loads the persisted mode so the panel opens in the state the config last held.
        refresh()
    }

    private fun onSaveStrength(progress: Int){
        LiveModel.getToggleConfig().multiStrength = progress
    }

    /**
     * Mode 2 writes the red fields and mode 3 the blue fields; every other mode, including 0,
     * falls through to the green fields.
     */
    private fun onSaveColor(progress: Int, isMax: Boolean){
        if (isMax){
            when(cutout){
                2 -> LiveModel.getToggleConfig().multiRedMax = progress
                3 -> LiveModel.getToggleConfig().multiBlueMax = progress
                else -> LiveModel.getToggleConfig().multiGreenMax = progress
            }
        }else {
            when(cutout){
                2 -> LiveModel.getToggleConfig().multiRedMin = progress
                3 -> LiveModel.getToggleConfig().multiBlueMin = progress
                else -> LiveModel.getToggleConfig().multiGreenMin = progress
            }
        }
    }

    /**
     * Reads the mode back from the config rather than keeping the field's value, so changes made
     * to the config elsewhere show up here.
     */
    override fun refresh() {
        cutout = LiveModel.getToggleConfig().multiCutout
        initCutout()
    }

    /**
     * Clears every button and re-enables all three bars first, so the branch for the current mode
     * only has to select one button or disable bars.
     */
    private fun initCutout(){
        bind.tvNor.setSelected(false)
        bind.tvGreen.setSelected(false)
        bind.tvRed.setSelected(false)
        bind.tvBlue.setSelected(false)
        bind.seekBarStrength.setEnabled(true)
        bind.seekBarStrength.setAlpha(1f)
        bind.seekBarColorMin.setEnabled(true)
        bind.seekBarColorMin.setAlpha(1f)
        bind.seekBarColorMax.setEnabled(true)
        bind.seekBarColorMax.setAlpha(1f)
        var colorMin = 0
        var colorMax = 0
        // In each colour mode the saved min and max are clamped, and each ceiling equals the two
        // numbers passed to setMin and setMax added together; for example, blue min gives 170 + 30
        // = 200, so a stored 150 shows as 170 and a stored 250 shows as 200.
        if (cutout == 3){
            bind.tvBlue.setSelected(true)
            colorMin = LiveModel.getToggleConfig().multiBlueMin
            colorMax = LiveModel.getToggleConfig().multiBlueMax
            bind.seekBarColorMin.setMin(170)
            bind.seekBarColorMin.setMax(30)
            bind.seekBarColorMax.setMin(220)
            bind.seekBarColorMax.setMax(40)
            if (colorMin < 170){
                colorMin = 170
            }else if (colorMin > 200){
                colorMin = 200
            }
            if (colorMax < 220){
                colorMax = 220
            }else if (colorMax > 260){
                colorMax = 260
            }
        }else if (cutout == 2){
            bind.tvRed.setSelected(true)
            colorMin = LiveModel.getToggleConfig().multiRedMin
            colorMax = LiveModel.getToggleConfig().multiRedMax
            bind.seekBarColorMin.setMin(230)
            bind.seekBarColorMin.setMax(135)
            bind.seekBarColorMax.setMin(360)
            bind.seekBarColorMax.setMax(30)
            if (colorMin < 230){
                colorMin = 230
            }else if (colorMin > 365){
                colorMin = 365
            }
            if (colorMax < 360){
                colorMax = 360
            }else if (colorMax > 390){
                colorMax = 390
            }
        }else if (cutout == 1){
            bind.tvGreen.setSelected(true)
            colorMin = LiveModel.getToggleConfig().multiGreenMin
            colorMax = LiveModel.getToggleConfig().multiGreenMax
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(150)
            bind.seekBarColorMax.setMax(60)
            if (colorMin < 0){
                colorMin = 0
            }else if (colorMin > 100){
                colorMin = 100
            }
            if (colorMax < 150){
                colorMax = 150
            }else if (colorMax > 210){
                colorMax = 210
            }
        }else {
            bind.tvNor.setSelected(true)
            colorMin = 0
            colorMax = 0
            bind.seekBarColorMin.setMin(0)
            bind.seekBarColorMin.setMax(100)
            bind.seekBarColorMax.setMin(0)
            bind.seekBarColorMax.setMax(100)
            bind.seekBarStrength.setEnabled(false)
            bind.seekBarStrength.setAlpha(0.4f)
            bind.seekBarColorMin.setEnabled(false)
            bind.seekBarColorMin.setAlpha(0.4f)
            bind.seekBarColorMax.setEnabled(false)
            bind.seekBarColorMax.setAlpha(0.4f)
        }
        // Strength is shared by all modes and loaded from one config field, unlike the per-mode
        // colour values worked out above, and it is still loaded when its bar is disabled.
        bind.seekBarStrength.setProgress(LiveModel.getToggleConfig().multiStrength)
        bind.tvStrength.setText(LiveModel.getToggleConfig().multiStrength.toString())
        bind.seekBarColorMin.setProgress(colorMin)
        bind.tvColorMin.setText(colorMin.toString())
        bind.seekBarColorMax.setProgress(colorMax)
        bind.tvColorMax.setText(colorMax.toString())
    }
}
