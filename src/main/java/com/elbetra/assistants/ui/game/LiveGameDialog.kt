/*
 * Bottom dialog with three tabs, built from a label array and handed to a tab view that asks
 * loadView for each page's content. The listener is passed only to the views at positions 0 and 2.
 * Each show refreshes the tabs and asks RemoteControlHelper to sync. onDestroy is not called by
 * the dialog itself, so its owner has to call it, and only after onCreate has assigned bind.
 */
package com.elbetra.assistants.ui.game

import android.content.Context
import android.os.Bundle
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveGameBinding

class LiveGameDialog(context: Context, var listener: IGameConnectDialogListener?) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveGameBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, applySky = false)
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            // The page is chosen by position alone and tabId is not read: 1 gives ChildView2
            // without a listener, 2 gives ChildView4, and any other position gives ChildView1.
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                return when (position) {
                    1 -> {
                        LiveGameDialogChildView2(mAct)
                    }
                    2 -> {
                        LiveGameDialogChildView4(mAct, listener)
                    }
                    else -> {
                        LiveGameDialogChildView1(mAct, listener)
                    }
                }
            }
        })
        val data = ArrayList<LiveBottomDialogTabBean>()
        // Each tab id is its index as a string, so the tabs get ids "0", "1" and "2" in label
        // order.
        arrayOf("连接设备", "设备列表", "游戏设置").forEachIndexed { index, item ->
            data.add(LiveBottomDialogTabBean(index.toString(), item))
        }
        bind.bottomDialogCommView.updateData(data)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_GAME)
        }
    }

    /**
     * super.show triggers onCreate on the first show, so bind is ready before refresh uses it.
     */
    override fun show() {
        super.show()
        refresh()
    }

    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
        RemoteControlHelper.syncAllMultiData() //每次打开面板都请求一次
    }

    /**
     * The listener is handed to the child views at positions 0 and 2, which call these methods.
     */
    interface IGameConnectDialogListener {
        fun onLink(url: String)
        fun onVolume(vol: Int)
        fun onLayerClip(clip: Boolean)
        fun onEndGame()
    }

    /**
     * Passes the teardown on to the tab view. It throws if called before onCreate, because bind is
     * lateinit.
     */
    fun onDestroy() {
        bind.bottomDialogCommView.onDestroy()
    }
}
