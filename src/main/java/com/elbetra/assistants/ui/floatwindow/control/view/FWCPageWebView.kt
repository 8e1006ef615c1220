/*
 * Builds a two-tab page labelled for web content and web settings. Tapping a tab stores its index
 * in mTopTab and re-runs initTopTab, which updates the tab highlight and then calls loadChildView.
 * Construction ends by calling syncData, which sends a loading message through FWCTools.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterialBinding
import com.dramerix.elbetra.assistant.databinding.FwcCommZjPageBinding

open class FWCPageWebView(context: Context) : FWCPageBaseView(context) {
    var inflater: LayoutInflater
    var bind: FwcCommZjPageBinding
    private val mResList = arrayListOf<RemoteControlBean>()//素材
    private var mResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>? = null
    private var mControlPos = 0
    private var resTabPos = 0

    init {
        inflater = LayoutInflater.from(context)
        bind = FwcCommZjPageBinding.inflate(inflater, this, true)
        // ----- 顶部-tab -----
        bind.tvTab1.text = "网页"
        bind.tvTab2.text = "网页设置"
        // Called before the listeners are set, so the first highlight comes from the value mTopTab
        // already holds in the base view.
        initTopTab()
        bind.tvTab1.setOnClickListener {
            mTopTab = 0
            initTopTab()
        }
        bind.tvTab2.setOnClickListener {
            mTopTab = 1
            initTopTab()
        }
        syncData()
    }

    fun syncData() {
        // Runs on every construction because init calls it, and may also be called later from
        // outside.
        FWCTools.sendLoadingMsg(20)

    }

    private fun initTopTab() {
        // For the values 0 and 1, exactly one tab is highlighted; any other value leaves both tabs
        // unselected.
        bind.tvTab1.isSelected = mTopTab == 0
        bind.tvTab2.isSelected = mTopTab == 1
        loadChildView()// 加载子页面
    }

    private fun loadChildView() {
    }

}
