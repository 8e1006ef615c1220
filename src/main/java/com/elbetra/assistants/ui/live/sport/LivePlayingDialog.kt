/*
 * Shows a bottom dialog with three choices. Each choice sends its code through mIDialogOkListener
 * and then closes the dialog, while the close button dismisses it without sending anything.
 */
package com.elbetra.assistants.ui.live.sport

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogLivePlayingBinding

class LivePlayingDialog(context: Context) : LiveBaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogLivePlayingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.ivDialogClose.setOnClickListener { dismiss() }

        bind.ivSport.setOnClickListener {
            // The codes 0, 1 and 99 match PLAYING_SPORT, PLAYING_ANIM_PATH and PLAYING_OTHER.
            mIDialogOkListener?.onClick(0)
            dismiss()
        }
        bind.ivAnimPath.setOnClickListener {
            mIDialogOkListener?.onClick(1)
            dismiss()
        }

        bind.ivMore.setOnClickListener {
            mIDialogOkListener?.onClick(99)
            dismiss()
        }

    }
}
