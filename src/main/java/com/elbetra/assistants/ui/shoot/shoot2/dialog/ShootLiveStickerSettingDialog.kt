/*
 * Adjusts one sticker layer's volume and its cutout (贴纸 抠图) settings: the color choice (none,
 * green, red or blue), a strength, and a min and max color value. onCreate loads the layer from
 * SQLiteModel by id and parentId, then initCutout sets up the bars for the stored color. Each
 * button click or finished drag changes the shared sticker object and calls notice, which pushes
 * it to LiveCacheLayerModel, SQLiteModel and the listener. If no layer is found, no listeners are
 * attached and show closes the dialog.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.DialogShootLiveStickerSettingBinding

/**
 * 贴纸 调节功能
 * 调节 抠图 前景 颜色
 */
class ShootLiveStickerSettingDialog(
    context: Context,
    var id: String?,
    var parentId: String?,
    var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogShootLiveStickerSettingBinding
    /**
     * The loaded layer; null means the lookup failed, and each later step checks for it.
     */
    private var sticker: LayerEntity? = null
    /**
     * Selected cutout mode: 0 none, 1 green, 2 red, 3 blue, as the buttons and initCutout map it.
     */
    private var cutout = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootLiveStickerSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root,false)
        sticker = SQLiteModel.getInstance().getLayerById(id, parentId)
        LogUtils.i("sticker : $sticker")
        // Returning here leaves the views without data or listeners; show() then closes the
        // dialog.
        if (sticker == null) {
            LiveModel.showToast(mAct, "当前数据出错，请重新添加")
            return
        }
        initData()
        initListener()
    }

    private fun initData() {
        bind.tvDialogTitle.text = sticker?.name
        LogUtils.e("sticker.getVolume() : ${sticker?.volume}")
        bind.seekBarVolume.progress = sticker?.volume ?: 0
        bind.tvVolume.text = "${sticker?.volume}"
        // The stored mode is the starting selection; initCutout copies it back into the sticker,
        // but nothing is saved until notice runs.
        cutout = sticker?.cutout ?: 0
        initCutout()
    }


    @SuppressLint("SetTextI18n")
    private fun initListener() {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }

        // Each color button sets the mode and rebuilds the bars through initCutout, which also
        // writes the mode into sticker.cutout. notice then saves the change.
        bind.tvGreen.setOnClickListener {
            cutout = 1
            initCutout()
            notice()
        }
        bind.tvRed.setOnClickListener {
            cutout = 2
            initCutout()
            notice()
        }
        bind.tvBlue.setOnClickListener {
            cutout = 3
            initCutout()
            notice()
        }
        bind.tvNo.setOnClickListener {
            cutout = 0
            initCutout()
            notice()
        }
        // The label follows the thumb as it moves, but the value is stored and saved only when the
        // drag ends, so one drag makes one notice call.
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, b: Boolean) {
                bind.tvVolume.text = value.toString()
            }

            override fun onStopTrackingTouch(value: Int) {
                sticker?.volume = value
                notice()
            }
        })
        bind.seekBarStrength.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, b: Boolean) {
                bind.tvStrength.text = value.toString()
            }

            override fun onStopTrackingTouch(value: Int) {
                sticker?.strength = value
                notice()
            }
        })
        // Max and min color drags go through onSaveColor, which picks the field for the current
        // mode.
        bind.seekBarColorMax.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, b: Boolean) {
                bind.tvColorMax.text = value.toString()
            }

            override fun onStopTrackingTouch(value: Int) {
                onSaveColor(true, value)
            }
        })
        bind.seekBarColorMin.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, b: Boolean) {
                bind.tvColorMin.text = value.toString()
            }

            override fun onStopTrackingTouch(value: Int) {
                onSaveColor(false, value)
            }
        })

    }

    /**
     * Writes progress into the max or min field of the active color only; for example, cutout 2
     * with isMax true sets redMaxColor. In mode 0 nothing is written, yet notice still runs.
     */
    private fun onSaveColor(isMax: Boolean, progress: Int) {
        if (isMax) {
            when (cutout) {
                3 -> sticker?.blueMaxColor = progress
                2 -> sticker?.redMaxColor = progress
                1 -> sticker?.greenMaxColor = progress
                else -> {
                }
            }
        } else {
            when (cutout) {
                3 -> sticker?.blueMinColor = progress
                2 -> sticker?.redMinColor = progress
                1 -> sticker?.greenMinColor = progress
                else -> {
                }
            }
        }
        notice()
    }

    /**
     * Dialog.show runs onCreate on the first display, so the layer lookup has already happened
     * here; a missing layer closes the dialog right after it appears.
     */
    override fun show() {
        super.show()
        LogUtils.i("show sticker : $sticker")
        if (sticker == null) {
            dismiss()
        }
    }

    /**
     * The same object goes to the in-memory cache, then to the database through add, then to the
     * listener. Nothing happens when sticker is null.
     */
    private fun notice() {
        sticker?.let {
            LiveCacheLayerModel.replace(it)
            SQLiteModel.getInstance().add(it)
            l?.onUpdateLayerParams(it)
        }

    }

    private fun resetColorBtn() {
        bind.tvGreen.isSelected = false
        bind.tvRed.isSelected = false
        bind.tvBlue.isSelected = false
        bind.tvNo.isSelected = false
    }


    /**
     * Rebuilds the bar state for the current mode. All three bars are enabled first. The matching
     * branch then sets the bar limits, selects its button and clamps the stored color values for
     * display.
     */
    private fun initCutout() {
        sticker?:return
        var colorMax = 0
        var colorMin = 0
        // Strength is shared by all colors, so it is read once and shown in every mode.
        val strength = sticker!!.strength

        resetColorBtn()
        bind.seekBarStrength.isEnabled = true
        bind.seekBarStrength.alpha = 1F
        bind.seekBarColorMin.isEnabled = true
        bind.seekBarColorMin.alpha = 1F
        bind.seekBarColorMax.isEnabled = true
        bind.seekBarColorMax.alpha = 1F
        if (cutout == 3) {
            colorMax = sticker!!.blueMaxColor
            colorMin = sticker!!.blueMinColor
            bind.tvBlue.isSelected = true
            // In each color branch, the upper clamp for a value equals the min plus the max set on
            // that bar; for example, 170 + 30 = 200 for the blue min bar.
            bind.seekBarColorMin.min = 170
            bind.seekBarColorMin.max = 30
            bind.seekBarColorMax.min = 220
            bind.seekBarColorMax.max = 40
            // Clamping changes only what is shown. A stored blueMinColor of 150 shows as 170, but
            // the sticker keeps 150 until the user drags that bar.
            if (colorMin < 170) {
                colorMin = 170
            }
            if (colorMin > 200) {
                colorMin = 200
            }
            if (colorMax < 220) {
                colorMax = 220
            }
            if (colorMax > 260) {
                colorMax = 260
            }
        } else if (cutout == 2) {
            colorMax = sticker!!.redMaxColor
            colorMin = sticker!!.redMinColor
            bind.tvRed.isSelected = true
            bind.seekBarColorMin.min = 230
            bind.seekBarColorMin.max = 135
            bind.seekBarColorMax.min = 360
            bind.seekBarColorMax.max = 30
            if (colorMin < 230) {
                colorMin = 230
            }
            if (colorMin > 365) {
                colorMin = 365
            }
            if (colorMax < 360) {
                colorMax = 360
            }
            if (colorMax > 390) {
                colorMax = 390
            }
        } else if (cutout == 1) {
            colorMax = sticker!!.greenMaxColor
            colorMin = sticker!!.greenMinColor
            bind.tvGreen.isSelected = true
            bind.seekBarColorMin.min = 0
            bind.seekBarColorMin.max = 100
            bind.seekBarColorMax.min = 150
            bind.seekBarColorMax.max = 60
            if (colorMin < 0) {
                colorMin = 0
            }
            if (colorMin > 100) {
                colorMin = 100
            }
            if (colorMax < 150) {
                colorMax = 150
            }
            if (colorMax > 210) {
                colorMax = 210
            }
        } else {
            // Mode 0 leaves colorMax and colorMin at 0, and all three bars are dimmed to 0.4 alpha
            // and disabled.
            bind.seekBarColorMin.min = 0
            bind.seekBarColorMin.max = 100
            bind.seekBarColorMax.min = 0
            bind.seekBarColorMax.max = 100
            bind.tvNo.isSelected = true
            bind.seekBarStrength.isEnabled = false
            bind.seekBarStrength.alpha = 0.4F
            bind.seekBarColorMin.isEnabled = false
            bind.seekBarColorMin.alpha = 0.4F
            bind.seekBarColorMax.isEnabled = false
            bind.seekBarColorMax.alpha = 0.4F
        }
        // Only a real color choice updates LiveModel.tempTxCutout; picking none keeps its previous
        // value.
        if (cutout > 0) {
            LiveModel.tempTxCutout = cutout
        }
        sticker?.cutout = cutout
        bind.seekBarStrength.progress = strength
        bind.seekBarColorMin.progress = colorMin
        bind.seekBarColorMax.progress = colorMax
        bind.tvColorMin.text = "$colorMin"
        bind.tvColorMax.text = "$colorMax"
    }


}
