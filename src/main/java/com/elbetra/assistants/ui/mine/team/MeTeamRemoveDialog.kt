/*
 * A bottom dialog with a cancel action and two delete actions. Each delete dismisses the dialog
 * first and then reports 1 for tvDelete1 or 2 for tvDelete2 to the listener held by BaseDialog.
 * Cancel reports nothing.
 */
package com.elbetra.assistants.ui.mine.team

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogMeTeamRemoveBinding

class MeTeamRemoveDialog(context: Context) :
    BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMeTeamRemoveBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        bind.tvDelete1.setOnClickListener {
            dismiss()
            // With no listener set, tapping a delete action only closes the dialog.
            mIDialogOkListener?.onClick(1)
        }
        bind.tvDelete2.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(2)
        }
    }


}
