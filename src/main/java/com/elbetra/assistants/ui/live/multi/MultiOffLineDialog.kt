/*
 * Shows the multi-camera offline prompt with an optional title, a help link and cancel/confirm
 * buttons; the buttons close the dialog before notifying the listeners held by BaseDialog.
 */
package com.elbetra.assistants.ui.live.multi

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogMultiOffLineBinding

class MultiOffLineDialog(context: Context, private var name: String = "") : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogMultiOffLineBinding.inflate(layoutInflater)
        initDialog(bind.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // An empty name keeps the layout's default title.
        if (name.isNotEmpty()){
            bind.tvDialogTitle.setText(name)
        }
        bind.tvAutoLink.setOnClickCallBack {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_OFF_LINE)
        }
        // Both buttons dismiss before calling back, each passing an empty string; the cancel
        // listener is called only when set, while the ok listener is called directly.
        bind.tvDialogCancel.setOnClickListener {
            dismiss()
            mIDialogCancelListener?.onClick("")
        }
        bind.tvDialogConfirm.setOnClickListener {
            dismiss()
            mIDialogOkListener.onClick("")
        }
    }
}
