/*
 * Shows how many template materials the group holds and where the selected one sits, then asks for
 * a new 1-based position. The confirm handler parses and range-checks it and hands the OK listener
 * a zero-based index. Dismissing the dialog through any path hides the keyboard first.
 */
package com.elbetra.assistants.ui.live.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveModuleEditIndexBinding

class LiveModuleEditIndexDialog(context: Context, var maxCount: Int=0,var selIndex:Int=0) : BaseDialog(context) {
    private lateinit var bind: DialogLiveModuleEditIndexBinding
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveModuleEditIndexBinding.inflate(layoutInflater)
        initDialog(bind.root)

        bind.tvCount.text = "分组中共有${maxCount}个模板素材"
        bind.tvSelIndex.text = "选中的模板在第${selIndex}个位置"

        // Cancel closes the dialog before telling the cancel listener, and passes an empty string
        // because there is no value.
        initCancelClickListener {
            dismiss()
            if(mIDialogCancelListener!=null){
                mIDialogCancelListener!!.onClick("")
            }
        }

        bind.etIndex.setText("1")
        initConfirmClickListener {
            onConfirmClick()
        }


    }

    private fun onConfirmClick() {
        // Stays 0 if the text does not parse, for example when it is empty or "abc", so the next
        // check rejects it.
        var index = 0

        try{
          index =  bind.etIndex.text.toString().trim().toInt()
        }catch (e:Exception){
            LogUtils.e(e.message)
        }

        if(index <= 0) {
            ToastUtils.show(mAct, "请填入大于0的整数")
            return
        }

        // If maxCount is 0, every positive number fails here, so confirm can never succeed.
        if(index > maxCount) {
            ToastUtils.show(mAct, "数字不能超过素材总数")
            return
        }

        // The input is 1-based and the listener gets a zero-based index: typing 3 with maxCount 5
        // passes 2.
        mIDialogOkListener?.onClick(index - 1)

        dismiss()

    }

    override fun dismiss() {
        // A failure while hiding the keyboard is only logged, so the dialog still closes.
        try{
            KeyBroadUtils.hide(mAct, bind.etIndex)
        }catch (e:Exception){
            LogUtils.e(e.message)
        }
        super.dismiss()
    }


}
