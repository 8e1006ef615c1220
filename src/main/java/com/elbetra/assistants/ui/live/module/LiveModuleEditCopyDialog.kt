/*
 * Asks for a copy count and a one-based material index, then validates both. It passes a
 * ModuleEditBean with a zero-based editIndex to the ok listener. maxCount is shown in the header
 * and caps the index.
 */
package com.elbetra.assistants.ui.live.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveModuleEditCopyBinding

class LiveModuleEditCopyDialog(context: Context,var maxCount:Int = 0) : BaseDialog(context) {
    private lateinit var bind: DialogLiveModuleEditCopyBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveModuleEditCopyBinding.inflate(layoutInflater)
        initDialog(bind.root)
        bind.tvCount.text = "分组中共有${maxCount}个模板素材"
        // Dismisses first, then tells any cancel listener with an empty string.
        initCancelClickListener{
            dismiss()
            if(mIDialogCancelListener != null){
                mIDialogCancelListener.onClick("")
            }
        }
        // Both fields default to 1, so confirming without typing succeeds whenever maxCount is at
        // least 1.
        bind.etCount.setText("1")
        bind.etIndex.setText("1")
        initConfirmClickListener {
            onConfirmClick()
        }
    }

    private fun onConfirmClick() {
        // Empty or non-numeric input parses as 0, which the check below rejects. The count has no
        // upper limit.
        val count = try {
            bind.etCount.text.toString().trim().toInt()
        }catch (e: Exception){
            LogUtils.e(e.message)
            0
        }
        if(count <= 0){
            ToastUtils.show(mAct,"请填入大于0的整数")
            return
        }

        val index = try {
            bind.etIndex.text.toString().trim().toInt()
        }catch (e: Exception){
            LogUtils.e(e.message)
            0
        }
        if(index <= 0){
            ToastUtils.show(mAct,"请填入大于0的整数")
            return
        }
        // With the default maxCount of 0, every index is rejected here.
        if(index > maxCount){
            ToastUtils.show(mAct,"数字不能超过素材总数")
            return
        }

        val bean = ModuleEditBean()
        bean.copyCount = count
        // Typing 3 gives editIndex 2.
        bean.editIndex = index - 1
        mIDialogOkListener?.onClick(bean)
        dismiss()
    }

    override fun dismiss() {
        try {
            // If dismiss runs before onCreate, the lateinit bind throws, and that exception is
            // caught and logged so the dialog still closes.
            KeyBroadUtils.hide(mAct,bind.etCount)
        }catch (e: Exception){
            LogUtils.e(e.message)
        }
        super.dismiss()
    }
}
