/*
 * Shows a bottom dialog with two tabs whose content views are built on demand by position, plus a
 * help icon that opens a help page in WebViewActivity. Position 1 gets
 * LiveRemoteControlDialogChildView2, and any other position gets
 * LiveRemoteControlDialogChildView1, which is the only one given listener. refresh and onDestroy
 * forward to the tab view through the lateinit binding, so calling either before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.view.LiveRemoteControlDialogChildView1
import com.elbetra.assistants.ui.floatwindow.control.view.LiveRemoteControlDialogChildView2
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveRemoteControlBinding
import java.util.ArrayList

class LiveRemoteControlDialog(context: Context,
                                   var listener: BaseDialog.IDialogListener? = null,
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveRemoteControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveRemoteControlBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView{
            override fun loadView(
                tabId: String,
                position: Int
            ): IBottomDialogCommView {
                return if (position == 1) LiveRemoteControlDialogChildView2(mAct)
                else LiveRemoteControlDialogChildView1(mAct, listener)
            }
        })
        // Each tab id is its index as a string, "0" or "1", so reordering the names must match the
        // position check in loadView.
        var list = ArrayList<LiveBottomDialogTabBean>()
        val name = arrayOf("连接遥控", "遥控列表")
        for (key in name.indices) {
            list.add(LiveBottomDialogTabBean(key.toString(), name[key]))
        }
        bind.bottomDialogCommView.updateData(list)

        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELP_PHONE_CONTROL)
        }
    }

    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
    }

    /**
     * It has no override modifier, so no lifecycle call reaches it from this class and the owner
     * must call it for the tab view to clean up.
     */
    fun onDestroy() {
        bind.bottomDialogCommView.onDestroy()
    }
}
