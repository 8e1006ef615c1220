/*
 * Shows a bottom settings dialog with three tabs whose pages are built on demand by position, each
 * receiving the caller's listener so a setting change can reach the host screen. onCreate inflates
 * the binding, wires the help and reset icons, registers the page loader, then supplies the tab
 * list. Reset goes through a confirmation dialog, and refresh re-renders the tabs after creation.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.live.view.LiveSettingDialogChildView1
import com.elbetra.assistants.ui.live.view.LiveSettingDialogChildView2
import com.elbetra.assistants.ui.live.view.LiveSettingDialogChildView3
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveSettingBinding

class LiveSettingDialog(context: Context, private val mListener: OnApplyListener?) :
    LiveBaseDialog(context) {

    /**
     * Assigned only in onCreate, so calling refresh() before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: DialogLiveSettingBinding

    /**
     * Handed unchanged to every tab page; onChange9W16h has an empty default body, so implementers
     * must override every other callback but may skip that one.
     */
    interface OnApplyListener {
        fun onPreviewSize()
        fun onRebootLive()
        fun onChange9W16h() {}


        fun onChangeMenu(show: Boolean)
        fun onAutoCloseMenu(isSelected: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveSettingBinding.inflate(layoutInflater)
        val view = bind.root
        initBottomDialog(view, false)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_SETTING)
        }
        bind.ivDialogReset.setOnClickListener {
            onReset()
        }
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                // Only the position decides the page: 0 and 1 get their own views, and any other
                // position, here 2, falls through to the third view.
                return when (position) {
                    0 -> LiveSettingDialogChildView1(mAct, mListener)
                    1 -> LiveSettingDialogChildView2(mAct, mListener)
                    else -> LiveSettingDialogChildView3(mAct, mListener)
                }
            }
        })
        val titles = arrayOf("基础设置", "画面设置", "菜单设置")
        val list = ArrayList<LiveBottomDialogTabBean>()
        // Each tab id is its index as a string, so the third title gets id "2"; the loader above
        // ignores this id and switches on position instead.
        titles.forEachIndexed { index, s ->
            list.add(LiveBottomDialogTabBean(index.toString(), s))
        }

        bind.bottomDialogCommView.updateData(list)
    }


    /**
     * Nothing changes until the user confirms; then the toggle config is reset and the host is
     * asked to reboot the live session, a step that is silently skipped when no listener was
     * passed.
     */
    fun onReset() {
        LogUtils.e("onReset")
        CommDialog(mAct, "温馨提示", "当前设置需要退出直播间重新进入才生效，确定更改吗？")
            .setDialogOkListener {
                LiveModel.getToggleConfig().resetSetting()
                mListener?.onRebootLive()
            }.show()
    }


    /**
     * Redraws the tab view in place without rebuilding the tab list.
     */
    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
    }
}
