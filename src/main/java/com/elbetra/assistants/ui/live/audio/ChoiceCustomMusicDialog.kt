/*
 * Shows a bottom dialog with two ways to add custom music. Tapping either option reports 0 or 1 to
 * the OK listener and then dismisses the dialog. The close icon dismisses without reporting
 * anything. isGray is read only in onCreate, so it has to be set before the dialog is first shown.
 */
package com.elbetra.assistants.ui.live.audio

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.dramerix.elbetra.assistant.R

class ChoiceCustomMusicDialog : LiveBaseDialog {

    var isGray = true

    /**
     * isGray defaults to true, and onCreate passes its negation as the second argument of
     * setStateBar.
     */
    constructor(context: Context, isGray: Boolean = true):super(context) {
        this.isGray = isGray
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomDialog(R.layout.dialog_choice_custom_music)
        setStateBar(false,!isGray)
        initView()
    }

    private fun initView() {
        // Each lookup can return null if the layout lacks the id, and the ?. calls below then
        // leave that view without a listener.
        val llAddLocal = findViewById<View>(R.id.ll_add_local)
        val llAddNet = findViewById<View>(R.id.ll_add_net)
        val close = findViewById<View>(R.id.iv_dialog_close)

        close?.setOnClickListener {
            dismiss()
        }
        llAddLocal?.setOnClickListener {
            // With no listener set, the option still dismisses the dialog and the choice is lost.
            if(mIDialogOkListener!=null)
            {
                mIDialogOkListener.onClick(0)
            }
            dismiss()
        }
        llAddNet?.setOnClickListener {
            if(mIDialogOkListener!=null)
            {
                mIDialogOkListener.onClick(1)
            }
            dismiss()
        }
    }
}
