/*
 * Shows a bottom dialog with four multi-camera tabs and builds each tab's child view from its
 * position, handing the dialog's listener to the views that report back. The loader is set before
 * the tab list is filled. Each show refreshes the tabs and starts a sync of all multi data through
 * RemoteControlHelper, and onDestroy passes teardown on to the tab view.
 */
package com.elbetra.assistants.ui.live.multi

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveMultiBinding

/**
 * @description 多机位相关相关
 */
class LiveMultiDialog(context: Context, var listener: IMultiConnectDialogListener?) :
    LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveMultiBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveMultiBinding.inflate(layoutInflater)
        super.initBottomDialog(bind.root, false)
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(s: String, position: Int): IBottomDialogCommView {
                // Positions match indexes of the tab name array below. Position 0 and any
                // unexpected value fall to the connect view, and the list view gets no listener.
                return when (position) {
                    1 -> LiveMultiDialogChildView2(mAct)
                    2 -> LiveMultiDialogChildView3(mAct, listener)
                    3 -> LiveMultiDialogChildView4(mAct, listener)
                    else -> LiveMultiDialogChildView1(mAct, listener)
                }
            }
        })
        val list: MutableList<LiveBottomDialogTabBean> = java.util.ArrayList()
        val array = arrayOf("连接机位", "机位列表", "机位抠像", "机位设置")
        for (i in array.indices) {
            val name = array[i]
            // Each tab's id is its index as a string, so ids run from "0" to "3".
            list.add(LiveBottomDialogTabBean(i.toString(), name))
        }
        bind.bottomDialogCommView.updateData(list)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(
                mAct,
                UrlConfig.URL_HELPER_MULTI
            )
        }
    }

    override fun show() {
        // On its first call, Dialog.show creates the dialog, which runs onCreate and sets bind.
        // refresh must come after it, or the lateinit bind would not be set yet.
        super.show()
        refresh()
    }

    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
        RemoteControlHelper.syncAllMultiData()
    }

    /**
     * Needs bind to be set, so it only works after the dialog has been shown once.
     */
    fun onDestroy() {
        bind.bottomDialogCommView.onDestroy()
    }

    /**
     * 多机位接口回调
     */
    interface IMultiConnectDialogListener {
        /**
         * Receives the IP that LiveMultiDialogChildView1 encodes in its QR code, each time a new
         * code is displayed.
         */
        fun onLink(url: String)
        fun onEndMulti()
        fun onLayerColorMin(min: Int)
        fun onLayerColorMax(max: Int)
        fun onLayerStrength(rgb: Int)
        fun onLayerClip(isClip: Boolean)
        fun onLayerRound(isRound: Boolean)
        fun onLayerCutout(isCutout: Int)
    }
}
