/*
 * Shows a bottom dialog with two options and reports which one the user picked. The type flag
 * marks which option is current: true means the first option. The type1 value picks between two
 * sets of title, description and label texts. Tapping an option closes the dialog and passes true
 * (first option) or false (second option) to the inherited mIDialogOkListener.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.dramerix.elbetra.assistant.databinding.DialogChoiceCutoutTypeBinding

class ChoiceCutoutTypeDialog(context: Context, val type: Boolean = true, val type1: Int = 0) : BaseDialog(context) {

    private lateinit var bind: DialogChoiceCutoutTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceCutoutTypeBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        bind.tvDialogCancel.setOnClickListener { dismiss() }
        bind.tvType0.isSelected = type
        bind.tvType1.isSelected = !type
        // A type1 of 0 selects the first text set for the title, description and labels; any other
        // value selects the second set.
        val typeText0 = if (type1 == 0) "精细模式" else "高级模式"
        val typeText1 = if (type1 == 0) "流畅模式" else "基础模式"
        bind.tvDialogTitle.text = if (type1 == 0) "请选择直播间内的抠像算法" else "请选择直播间内的美颜算法"
        bind.tvDialogDesc.text = if (type1 == 0) "切换成功后，需要重新进入直播间内调节\n抠像强度和抠像参数" else "切换成功后，需要重新进入直播间内调节\n美颜参数"
        // The current marker is added only to the option that matches type, so exactly one label
        // carries it.
        bind.tvType0.text = if (type) "$typeText0（当前）" else typeText0
        bind.tvType1.text = if (!type) "$typeText1（当前）" else typeText1
        bind.tvType0.setOnClickListener {
            bind.tvType0.isSelected = true
            bind.tvType1.isSelected = false
            onClick(true)
        }
        bind.tvType1.setOnClickListener {
            bind.tvType0.isSelected = false
            bind.tvType1.isSelected = true
            onClick(false)
        }
    }

    /**
     * The dialog closes before the listener is called; if no listener is set, a tap only closes
     * the dialog.
     */
    private fun onClick(type: Boolean = true) {
        dismiss()
        mIDialogOkListener?.onClick(type)
    }
}
