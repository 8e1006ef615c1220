/*
 * Dialog that edits a web layer's name, width and height and saves the LayerEntity through
 * SQLiteModel. onCreate fills the fields from the entity. onSave checks all three inputs and
 * returns with a toast at the first failure. Only after every check passes does it write the
 * inputs into the entity, store it, notify mIDialogOkListener and close.
 */
package com.elbetra.assistants.ui.live.web

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveEditWebBinding

class LiveEditWebDialog(context: Context, var entity: LayerEntity) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveEditWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = DialogLiveEditWebBinding.inflate(layoutInflater)

        initDialog(bind.root, false)

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.llCancel.setOnClickListener {
            dismiss()
        }
        bind.llSave.setOnClickListener {
            onSave()
        }

        bind.etName.setText(entity.name)

        // Stored sizes are floats truncated for display, so a width of 1080.7 shows as 1080.
        bind.etWidth.setText(entity.width.toInt().toString())
        bind.etHeight.setText(entity.height.toInt().toString())

    }

    private fun onSave() {
        val name = bind.etName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(mAct, "请输入网页名称")
            return
        }

        val strWidth = bind.etWidth.text.toString().trim()
        // Blank or non-numeric text becomes 0 and is rejected by the lower bound, so "abc" gives
        // 0; " 300 " trims to 300, which passes if it is within LiveModel.MAX_RES_WIDTH.
        val toIntWidth = strWidth.toIntOrNull() ?: 0
        if (toIntWidth < 1) {
            ToastUtils.show(mAct, "网页宽度需要大于1px")
            return
        }
        if (toIntWidth > LiveModel.MAX_RES_WIDTH) {
            ToastUtils.show(mAct, "网页宽度不能大于当前手机分辨率的2倍")
            return
        }

        val strHeight = bind.etHeight.text.toString().trim()
        val toIntHeight = strHeight.toIntOrNull() ?: 0
        if (toIntHeight < 1) {
            ToastUtils.show(mAct, "网页高度需要大于1px")
            return
        }
        if (toIntHeight > LiveModel.MAX_RES_HEIGHT) {
            ToastUtils.show(mAct, "网页高度不能大于当前手机分辨率的2倍")
            return
        }

        // The caller's entity object is changed in place, so whoever holds it sees the new values
        // even before the listener runs.
        entity.name = name

        entity.width = toIntWidth.toFloat()
        entity.height = toIntHeight.toFloat()

        SQLiteModel.getInstance().add(entity)

        mIDialogOkListener?.onClick("")

        dismiss()
    }
}
