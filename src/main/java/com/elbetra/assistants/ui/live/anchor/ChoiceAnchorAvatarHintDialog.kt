/*
 * Shows a bottom-sheet hint with a close icon and a confirm button. Confirm dismisses the dialog,
 * then calls the OK listener with an empty string, while close only dismisses.
 */
package com.elbetra.assistants.ui.live.anchor

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogChoiceAnchorAvatarHintBinding

class ChoiceAnchorAvatarHintDialog(context: Context): BaseDialog(context)  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogChoiceAnchorAvatarHintBinding.inflate(layoutInflater)
        initBottomDialog(bind.root,true)
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.tvDialogConfirm.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick("")
        }

    }
}
