/*
 * Shows a bottom dialog with a two-option toggle bound to LiveModel's isCommGjVideoPlay setting.
 * onCreate inflates the binding, wires the clicks, then runs initData, which pushes the stored
 * value through changeRepeat. Reset asks for confirmation in a CommDialog and, on OK, calls
 * resetGj before re-reading the value.
 */
package com.elbetra.assistants.ui.live.gj

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.DialogLiveGjSettingBinding

class LiveGjSettingDialog(
    context: Context,
    var layerId: String = "",
    var parentId: String = ""
) : LiveBaseDialog(context) {


    /**
     * Assigned in onCreate, and every listener uses it, so no handler may run before onCreate.
     */
    private lateinit var bind: DialogLiveGjSettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveGjSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        initListener()
        // Must follow binding setup; changeRepeat also writes the value, so opening the dialog
        // re-saves the stored setting unchanged.
        initData()
    }


    @SuppressLint("SetTextI18n")
    private fun initData() {
        changeRepeat(LiveModel.getToggleConfig().isCommGjVideoPlay())
    }

    private fun initListener() {
        bind.ivCloseHint.setOnClickListener { bind.flHint.visibility = View.GONE }
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.ivDialogReset.setOnClickListener { onReset() }
        bind.tvRepeatLoadClose.setOnClickListener { changeRepeat(false) }
        bind.tvRepeatLoadOpen.setOnClickListener { changeRepeat(true) }
    }


    /**
     * Keeps exactly one option selected and saves each tap immediately; there is no separate
     * confirm step.
     */
    private fun changeRepeat(isRepeat: Boolean) {
        bind.tvRepeatLoadClose.isSelected = !isRepeat
        bind.tvRepeatLoadOpen.isSelected = isRepeat
        LiveModel.putCommGjVideoPlay(isRepeat)
    }


    private fun onReset() {
        CommDialog(
            mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认"
        ).setDialogOkListener {
            LiveModel.getToggleConfig().resetGj()
            // Re-reads after resetGj so the options show the restored default.
            initData()
        }.show()
    }


}
