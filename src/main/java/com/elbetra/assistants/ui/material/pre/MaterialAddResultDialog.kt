/*
 * Shows a bottom dialog whose image and hint text both come from isBuy, with an optional confirm
 * button; each button calls its listener from BaseDialog and then closes the dialog.
 */
package com.elbetra.assistants.ui.material.pre

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogMaterialAddResultBinding

class MaterialAddResultDialog(context: Context, var isBuy: Boolean = false, var isShowRightBtn: Boolean = true) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMaterialAddResultBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.ivImage.setImageResource(if(isBuy) R.mipmap.material_add_hint1 else R.mipmap.material_add_hint2)
        bind.tvHint.text = if(isBuy) "购买成功" else "下载成功"
        // GONE rather than INVISIBLE, so a hidden confirm button takes no space in the layout.
        bind.tvDialogConfirm.visibility = if (isShowRightBtn) View.VISIBLE else View.GONE

        // Either button passes an empty string, so the listener that fires is the only signal of
        // the choice; dismiss runs even when no listener is set.
        bind.tvDialogCancel.setOnClickListener {
            mIDialogCancelListener?.onClick("")
            dismiss()
        }
        bind.tvDialogConfirm.setOnClickListener {
            mIDialogOkListener?.onClick("")
            dismiss()
        }
    }
}
