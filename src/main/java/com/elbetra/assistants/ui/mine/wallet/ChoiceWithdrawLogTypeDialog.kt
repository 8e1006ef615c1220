/*
 * A bottom dialog with four option views that preselects one from type and reports a code for the
 * tapped one after dismissing. The codes do not follow view order: tvType0 reports 0, tvType1
 * reports 1, tvType2 reports 3 and tvType3 reports 4. reset clears all four selections before each
 * click marks its own view.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogChoiceWithdrawLogTypeBinding

class ChoiceWithdrawLogTypeDialog(context: Context, val type: Int = 0) :
    BaseDialog(context) {
    private lateinit var bind: DialogChoiceWithdrawLogTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceWithdrawLogTypeBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        reset()
        when (type) {
            0 -> {
                bind.tvType0.isSelected = true
            }

            1 -> {
                bind.tvType1.isSelected = true
            }
            // Type 4 marks tvType3, and every value except 0, 1 and 4 marks tvType2. Reopening
            // with the 3 that tvType2 reported therefore marks tvType2 again.
            4 -> {
                bind.tvType3.isSelected = true
            }

            else -> {
                bind.tvType2.isSelected = true
            }
        }

        bind.tvType0.setOnClickListener {
            reset()
            bind.tvType0.isSelected = true
            onClick(0)
        }
        bind.tvType1.setOnClickListener {
            reset()
            bind.tvType1.isSelected = true
            onClick(1)
        }
        bind.tvType2.setOnClickListener {
            reset()
            bind.tvType2.isSelected = true
            // This dialog never reports 2. tvType2 maps to code 3.
            onClick(3)
        }
        bind.tvType3.setOnClickListener {
            reset()
            bind.tvType3.isSelected = true
            onClick(4)
        }
    }

    private fun reset() {
        bind.tvType0.isSelected = false
        bind.tvType1.isSelected = false
        bind.tvType2.isSelected = false
        bind.tvType3.isSelected = false
    }

    /**
     * The dialog dismisses before the listener runs, so the listener sees it already closed.
     */
    private fun onClick(i: Int = 0) {
        dismiss()

        mIDialogOkListener?.onClick(i)
    }

}
