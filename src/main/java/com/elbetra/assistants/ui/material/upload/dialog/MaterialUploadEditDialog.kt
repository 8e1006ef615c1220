/*
 * Shows a bottom sheet with two action rows for one material item. The item's numeric state sets
 * each row's label, colour and visibility. The chosen row goes to the OK listener as index 0
 * (first row) or 1 (second row), and cancel only closes.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.DialogMaterialUploadEditBinding

class MaterialUploadEditDialog(context: Context, val item: MaterialBean) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMaterialUploadEditBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        // State 1 hides the second row and relabels cancel. State 3 shows the first row only when
        // isDelete is true. States 3 and unlisted values tint the second label red.
        when (item.state) {
            1 -> {
                bind.tvType1.text = "取消发布"
                bind.flType2.visibility = View.GONE

                bind.tvDialogCancel.text = "关闭"
            }
            3 -> {
                if (item.isDelete) {
                    bind.tvType1.text = "上架"
                    bind.flType1.visibility = View.VISIBLE
                } else {
                    bind.flType1.visibility = View.GONE
                }
                bind.tvType2.text = "删除"
                bind.tvType2.setTextColor(ColorUtils.getColor(R.color.color_ff4f5a))
            }
            10 -> {
                bind.tvType1.text = "编辑"
                bind.tvType2.text = "下架"
            }
            else -> {
                bind.tvType1.text = "编辑"
                bind.tvType2.text = "删除"
                bind.tvType2.setTextColor(ColorUtils.getColor(R.color.color_ff4f5a))
            }
        }

        // Dismissal comes before the listener call. If no listener is set, a tap only closes the
        // dialog.
        bind.tvType1.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(0)
        }
        bind.tvType2.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(1)
        }
        bind.tvDialogCancel.setOnClickListener { dismiss() }
    }
}
