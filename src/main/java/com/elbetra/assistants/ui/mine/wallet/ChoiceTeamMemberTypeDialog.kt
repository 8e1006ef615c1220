/*
 * A bottom dialog with three mutually exclusive options that marks the one matching type when it
 * opens. Tapping an option reports its index, 0, 1 or 2, to the BaseDialog listener. reset clears
 * all three views so that only one is marked at a time. Each click handler resets, marks its own
 * view, and then calls onClick, which dismisses before notifying.
 */
package com.elbetra.assistants.ui.mine.wallet

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogChoiceTeamMemberTypeBinding

class ChoiceTeamMemberTypeDialog(context: Context, val type: Int = 0) :
    BaseDialog(context) {
    private lateinit var bind: DialogChoiceTeamMemberTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceTeamMemberTypeBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        reset()
        // Any type other than 0 or 1 falls to the else branch, so 2, 5 or -1 all mark tvType2.
        when (type) {
            0 -> {
                bind.tvType0.isSelected = true
            }

            1 -> {
                bind.tvType1.isSelected = true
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
            onClick(2)
        }
    }

    private fun reset() {
        bind.tvType0.isSelected = false
        bind.tvType1.isSelected = false
        bind.tvType2.isSelected = false
    }

    /**
     * The default of 0 is never used, because every caller passes an index. A null listener drops
     * the choice after the dialog closes.
     */
    private fun onClick(i: Int = 0) {
        dismiss()

        mIDialogOkListener?.onClick(i)
    }

}
