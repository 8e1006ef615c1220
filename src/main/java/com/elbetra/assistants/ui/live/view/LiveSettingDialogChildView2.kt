/*
 * Bottom-dialog page for the live screen's aspect and resolution choices plus two on/off toggles,
 * each stored in LiveModel.getToggleConfig(). A click first restyles the views, then writes the
 * toggle config, and for aspect or resolution changes calls the OnApplyListener afterwards.
 * refresh() redraws every control from the stored config and runs once at construction, so the
 * page opens showing the saved values.
 */
package com.elbetra.assistants.ui.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.live.dialog.LiveSettingDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.dramerix.elbetra.assistant.databinding.LiveSettingDialogChildView2Binding

@SuppressLint("ViewConstructor")
class LiveSettingDialogChildView2(context: Context, var listener: LiveSettingDialog.OnApplyListener?) : BaseBottomDialogChildView(context) {

    private val bind = LiveSettingDialogChildView2Binding.inflate(LayoutInflater.from(context), this, true)
    private val mAct = context as Activity

    init {

        bind.tvFull.setOnClickListener {
            onChangeWh(false)
        }
        bind.tvWh169.setOnClickListener {
            onChangeWh(true)
        }

        bind.tvResolution0.setOnClickListener {
            onChangeResolution(640)
        }
        bind.tvResolution1.setOnClickListener {
            onChangeResolution(720)
        }
        // When checkSuperVip returns true the click stops here, leaving both the selection and the
        // stored resolution unchanged.
        bind.llResolution2.setOnClickListener {
            // 1080p requires super VIP
            if (LiveVipDialogModel.checkSuperVip(12)) {
                return@setOnClickListener
            }
            onChangeResolution(1080)
        }

        bind.ivToggleDisturb.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isDisturb = it.isSelected
        }

        // Writes the flag to both the toggle config and LiveModel.isBeautyAndNorCutout, but
        // refresh reads only the config copy.
        bind.ivToggleBeautyConfig.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isBeautyAndNorCutout = it.isSelected
            LiveModel.isBeautyAndNorCutout = it.isSelected
        }

        refresh()
    }


    /**
     * The config is written before the listener fires, so a listener reading the toggle config
     * already sees the new aspect.
     */
    private fun onChangeWh(isW9h16: Boolean) {
        setW9H16(isW9h16)
        LiveModel.getToggleConfig().isW9h16 = isW9h16

        listener?.onChange9W16h()
    }

    private fun onChangeResolution(resolution: Int) {
        setResolution(resolution)
        LiveModel.getToggleConfig().resolution = resolution

        listener?.onPreviewSize()
    }

    override fun refresh() {
        setW9H16(LiveModel.getToggleConfig().isW9h16)
        setResolution(LiveModel.getToggleConfig().resolution)

        bind.ivToggleDisturb.isSelected = LiveModel.getToggleConfig().isDisturb

        bind.ivToggleBeautyConfig.isSelected = LiveModel.getToggleConfig().isBeautyAndNorCutout
    }

    private fun setW9H16(isW9h16: Boolean) {
        bind.tvFull.isSelected = !isW9h16
        bind.tvWh169.isSelected = isW9h16
    }

    /**
     * Clears all three options and then marks exactly one; any value other than 640 or 720, such
     * as 1080 or an unexpected stored 0, highlights the 1080 option.
     */
    private fun setResolution(resolution: Int) {
        bind.tvResolution0.isSelected = false
        bind.tvResolution1.isSelected = false
        bind.llResolution2.isSelected = false
        when (resolution) {
            640 -> bind.tvResolution0.isSelected = true
            720 -> bind.tvResolution1.isSelected = true
            else -> bind.llResolution2.isSelected = true
        }
    }


}
