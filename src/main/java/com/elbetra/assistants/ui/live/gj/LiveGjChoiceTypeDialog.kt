/*
 * Shows a bottom dialog with a close button and two choice rows. Each choice row dismisses the
 * dialog and then reports 0 for the image row or 1 for the video row to mIDialogOkListener.
 */
package com.elbetra.assistants.ui.live.gj

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogLiveGjChoiceTypeBinding

class LiveGjChoiceTypeDialog(context: Context, var isGray: Boolean = true) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogLiveGjChoiceTypeBinding.inflate(layoutInflater)
        // The status bar flag is the inverse of isGray, while initBottomDialog gets isGray as it
        // is.
        setStateBar(false, !isGray)
        initBottomDialog(bind.root, isGray)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.llImage.setOnClickListener {
            dismiss()
            // Dismiss runs before the callback, so the listener acts after the dialog has started
            // closing.
            mIDialogOkListener?.onClick(0)
        }
        bind.llVideo.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(1)
        }
    }
}
