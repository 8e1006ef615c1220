/*
 * Shows a bottom dialog whose two options toggle LiveModel's isCommSVGAPlay setting. onCreate
 * builds the binding, attaches listeners, then runs initData to show the stored value through
 * changeRepeat. After confirmation in a CommDialog, the reset button calls resetSVGA and runs
 * initData again.
 */
package com.elbetra.assistants.ui.live.gj

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.DialogLiveZjSettingBinding

class LiveZjSettingDialog(
    context: Context,
    var layerId: String = "",
    var parentId: String = ""
) : LiveBaseDialog(context) {


    /**
     * Only valid after onCreate assigns it; the click handlers and changeRepeat all depend on it.
     */
    private lateinit var bind: DialogLiveZjSettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveZjSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        initListener()
        // Runs last so the views exist. It writes the read value straight back through
        // putCommSvgaPlay.
        initData()
    }


    @SuppressLint("SetTextI18n")
    private fun initData() {
        changeRepeat(LiveModel.getToggleConfig().isCommSVGAPlay())
    }

    private fun initListener() {
        bind.ivCloseHint.setOnClickListener { bind.flHint.visibility = View.GONE }
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.ivDialogReset.setOnClickListener { onReset() }
        bind.tvRepeatLoadClose.setOnClickListener { changeRepeat(false) }
        bind.tvRepeatLoadOpen.setOnClickListener { changeRepeat(true) }
    }


    /**
     * The two options are always set to opposite selected states. putCommSvgaPlay persists each
     * tap at once.
     */
    private fun changeRepeat(isRepeat: Boolean) {
        bind.tvRepeatLoadClose.isSelected = !isRepeat
        bind.tvRepeatLoadOpen.isSelected = isRepeat
        LiveModel.putCommSvgaPlay(isRepeat)
    }


    private fun onReset() {
        CommDialog(
            mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认"
        ).setDialogOkListener {
            LiveModel.getToggleConfig().resetSVGA()
            // Without this call the options would still show the value from before resetSVGA.
            initData()
        }.show()
    }


}
