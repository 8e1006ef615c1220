/*
 * Shows a bottom dialog with three choices. Live dismisses and calls LiveModel.start. Shoot
 * dismisses, passes 1 to mIDialogOkListener if one is set, then calls LiveModel.startShoot. Close
 * only dismisses.
 */
package com.elbetra.assistants.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.dramerix.elbetra.assistant.databinding.DialogChoiceLiveOrShootBinding

class ChoiceLiveOrShootDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = DialogChoiceLiveOrShootBinding.inflate(layoutInflater)
        initBottomDialog(dialog.root, true)

        dialog.ivChoiceLive.setOnClickListener {
            dismiss()
            LiveModel.start(mAct)
        }

        dialog.ivChoiceShoot.setOnClickListener {
            dismiss()
            // Only the shoot path notifies the OK listener; the live and close paths leave it
            // untouched.
            mIDialogOkListener?.onClick(1)
            LiveModel.startShoot(mAct)
        }

        // INVISIBLE hides the anchor choice but keeps its space in the layout.
        dialog.ivChoiceAnchor.visibility = View.INVISIBLE

        dialog.ivDialogClose.setOnClickListener {
            dismiss()
        }
    }
}
