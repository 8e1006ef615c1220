/*
 * Shows a bottom settings dialog with three tabs, and each tab's page is built on demand from its
 * position and handed the same listener so that page changes reach the caller. onCreate inflates
 * the binding, wires the header buttons, and then installs the page factory before pushing the tab
 * list. Reset asks for confirmation first. On confirm it restores the shared toggle config,
 * refreshes the tabs and replays each restored background and ad value to the listener.
 */
package com.elbetra.assistants.ui.live.bg

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveBgSettingBinding

/**
 * listener is public and mutable, and each page receives whatever value it holds when loadView
 * builds that page, so reassigning it does not change pages already created.
 */
class LiveBgSettingDialog(context: Activity, var listener: OnLookBgDialogListener? = null) :
    LiveBaseDialog(context) {
    /**
     * Assigned in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogLiveBgSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveBgSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        initListener()
        initData()
    }

    private fun initData() {
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                // Positions 1 and 2 pick View2 and View3, and position 0 or any unexpected
                // position falls back to View1.
                return when (position) {
                    1 -> {
                        LiveBgSettingView2(mAct, listener)
                    }

                    2 -> {
                        LiveBgSettingView3(mAct, listener)
                    }

                    else -> {
                        LiveBgSettingView1(mAct, listener)
                    }
                }
            }
        })

        // Each tab id is its index as a string ("0", "1", "2"), so the ids line up with the
        // positions loadView switches on.
        val list = ArrayList<LiveBottomDialogTabBean>()
        val names = arrayOf("常用功能", "轮播设置", "前景设置")
        for (i in names.indices) {
            val name = names[i]
            list.add(LiveBottomDialogTabBean(i.toString(), name))
        }
        bind.bottomDialogCommView.updateData(list)
    }

    private fun initListener() {
        bind.ivCloseHint.setOnClickListener {
            bind.flHint.visibility = View.GONE
        }
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_BG)
        }
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.ivDialogReset.setOnClickListener {
            onReset()
        }
    }

    private fun onReset() {
        CommDialog(mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认")
            .setDialogOkListener {
                // The config is reset before refreshTab so the refreshed pages read the defaults,
                // and the listener calls then push those same defaults so the live view matches
                // the pages.
                LiveModel.getToggleConfig().resetBgAndAd()
                bind.bottomDialogCommView.refreshTab()
                listener?.onBgVolume(LiveModel.getToggleConfig().bgVolume)
                listener?.onBgVague(LiveModel.getToggleConfig().bgVague)
                listener?.onBgLoop(LiveModel.getToggleConfig().isBgAutoSwitch)
                listener?.onBgLoopTime(LiveModel.getToggleConfig().bgAutoSwitchTime)
                listener?.onAdToggle(LiveModel.getToggleConfig().isAdShow)
                listener?.onAdLoop(LiveModel.getToggleConfig().isAdAutoSwitch)
                listener?.onAdLoopTime(LiveModel.getToggleConfig().adAutoSwitchTime)
                listener?.onAdLoopTime(LiveModel.getToggleConfig().adAutoSwitchTime)
            }
            .show()
    }
}
