/*
 * Shows a bottom dialog with two add options. The local row reports 0 and the network row reports
 * 1 to mIDialogOkListener, and both then dismiss the dialog. The close button dismisses without
 * reporting anything.
 */
package com.elbetra.assistants.ui.live.zj

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.dramerix.elbetra.assistant.R

class ChoiceSVGADialog(
    context: Context,
    var isGray: Boolean = true
) : LiveBaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomDialog(R.layout.dialog_choice_svga)
        //全面屏、状态栏修改
        setStateBar(false, !isGray)
        initView()
    }

    private fun initView() {
        // Both rows must exist in the layout, because !! throws if either id is missing, while the
        // close button is optional through the safe call.
        val llAddLocal: View = findViewById<View>(R.id.ll_add_local)!!
        val llAddNet: View = findViewById<View>(R.id.ll_add_net)!!
        findViewById<View>(R.id.iv_dialog_close)?.setOnClickListener {
            dismiss()
        }
        //新增本地、新增网络
        llAddLocal.setOnClickListener {
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(0)
            }
            dismiss()
        }
        llAddNet.setOnClickListener {
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(1)
            }
            dismiss()
        }
    }
}
