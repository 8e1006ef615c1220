/*
 * Bottom action sheet for one CourseBean with two action rows and a cancel button. The labels, the
 * red colour and whether the first row appears all depend on item.state. Tapping a row closes the
 * sheet and reports 0 for the first row or 1 for the second. The meaning of each code therefore
 * depends on the state the sheet was built for.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.material.course.CourseBean
import com.elbetra.assistants.utils.ColorUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.DialogMaterialUploadEditBinding

/**
 * 课程编辑弹窗（上传课程）
 *
 * @property item          课程数据
 */
class MaterialUploadCourseEditDialog(
    context: Context,
    val item: CourseBean,
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMaterialUploadEditBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        // States 3 and 4 offer put on shelf (only when isDeleteUser is true) and a red delete.
        // State 10 offers edit and take off shelf. Any other state offers edit and a red delete.
        when (item.state) {
            3, 4 -> {
                if (item.isDeleteUser()) {
                    bind.tvType1.text = "上架"
                    bind.flType1.visibility = View.VISIBLE
                }else {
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

        bind.tvType1.setOnClickListener {
            dismiss()
            // The code is the row position, not the action; for state 10, code 1 means take off
            // shelf, while for other states it means delete.
            mIDialogOkListener?.onClick(0)
        }
        bind.tvType2.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(1)
        }
        bind.tvDialogCancel.setOnClickListener { dismiss() }
    }
}
