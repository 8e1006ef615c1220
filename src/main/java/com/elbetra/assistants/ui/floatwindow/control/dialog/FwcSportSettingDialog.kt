/*
 * Remote-control panel for sport playback. Each button fills the shared RemoteControlBean with
 * sourceType 11 and a control code (26 for the loop toggle and save, 15 for play and pause, 23 for
 * reset), then sends it through FWCTools.sendMsg. The play button's state is taken from the first
 * selected entry in FWCTools.mSportList.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.sport.SportModel
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.databinding.DialogFwcSportSettingBinding

class FwcSportSettingDialog(
    context: Context, var entity: RemoteControlBean = RemoteControlBean()
) : FwcBaseDialog(context) {
    private val bind = DialogFwcSportSettingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        initListener()
        initData()
    }

    private fun initData() {
        bind.tvPlay.text = "播放"
        // Stays empty when no entry in mSportList is selected, and that empty id is then passed to
        // SportModel.isClose.
        var id = ""
        for (sportEntity in FWCTools.mSportList) {
            if (sportEntity.isSelect) {
                id = sportEntity.getsId()
                break
            }
        }
        bind.llPlay.isSelected = !SportModel.isClose(id)
        bind.tvPlay.text = if (bind.tvPlay.isSelected) "暂停" else "播放"
    }

    private fun initListener() {
        initLoopToggle()
        bind.tvSave.setOnClickListener {
            // Save sends the loop setting again, taken from whichever loop option is selected,
            // then closes.
            entity.toggle = if (bind.tvPlayLoopOpen.isSelected) 1 else 0
            entity.sourceType = 11
            entity.control = 26
            FWCTools.sendMsg(entity)
            dismiss()
        }
        bind.llPlay.setOnClickListener {
            // it is llPlay itself, so isPlay is 1 when the button was unselected before this tap;
            // the selection is then flipped and the label is picked from the new state.
            entity.isPlay = if (!it.isSelected) 1 else 0
            entity.sourceType = 11
            entity.control = 15
            FWCTools.sendMsg(entity)
            bind.llPlay.isSelected = !it.isSelected
            bind.tvPlay.text = if (it.isSelected) "暂停" else "播放"
        }

        bind.llReset.setOnClickListener {
            entity.sourceType = 11
            entity.control = 23
            FWCTools.sendMsg(entity)
        }
    }

    private fun initLoopToggle() {
        // Sets up the pair from entity.isToggle without sending anything; only taps send control
        // 26.
        setLoopToggle(entity.isToggle)
        bind.tvPlayLoopClose.setOnClickListener {
            setLoopToggle(false)
            entity.toggle = 0
            entity.sourceType = 11
            entity.control = 26
            FWCTools.sendMsg(entity)
        }
        bind.tvPlayLoopOpen.setOnClickListener {
            setLoopToggle(true)
            entity.toggle = 1
            entity.sourceType = 11
            entity.control = 26
            FWCTools.sendMsg(entity)
        }
    }

    /**
     * Keeps exactly one of the two loop options selected.
     */
    private fun setLoopToggle(loop: Boolean) {
        bind.tvPlayLoopClose.isSelected = !loop
        bind.tvPlayLoopOpen.isSelected = loop
    }
}
