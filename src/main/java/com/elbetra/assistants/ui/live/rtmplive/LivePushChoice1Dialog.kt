/*
 * Bottom dialog with two tabs over a two-page ViewPager, passing its listener down to both pages.
 * Every tab change, including the first one, goes through onClickTab, which sets the selected
 * state of both tab views and moves the pager to the same index. Page 1 is
 * LivePushChoiceDialogChildView2 and any other position is LivePushChoiceDialogChildView1, each
 * built with the dialog's activity and listener. Construction sets up RtmpClient and logging
 * before any page exists, and onDestroy stops the KuaiShouModel and douYin pushes before
 * dismissing.
 */
package com.elbetra.assistants.ui.live.rtmplive

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseViewPagerAdapter
import com.elbetra.assistants.model.LoginManager
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.rtmplive.ks.KuaiShouModel
import com.dramerix.elbetra.assistant.databinding.DialogChoiceLivePushBinding

import me.lake.librestreaming.rtmp.RtmpClient
import me.lake.librestreaming.tools.LogTools

class LivePushChoice1Dialog(context: Context,val listener: IOpenLiveListener) : LiveBaseDialog(context) {
    private lateinit var bind: DialogChoiceLivePushBinding
    /**
     * Runs when the dialog is constructed, so the RTMP client is set up before onCreate creates
     * any push page.
     */
    init {
        RtmpClient.init()
        LogTools.setEnableLog(MyApp.isDebug())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogChoiceLivePushBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.tvTab1.setOnClickListener {
            onClickTab(0)
        }
        bind.tvTab2.setOnClickListener {
            onClickTab(1)
        }
        initViewPager()
        // Called after initViewPager so the adapter is in place when currentItem is set.
        onClickTab(0)
    }

    private fun initViewPager() {
        bind.viewPager.adapter = object : BaseViewPagerAdapter(2) {
            override fun createView(container: ViewGroup, position: Int): Any {

                val view =
                    if (position == 1) LivePushChoiceDialogChildView2(mAct,listener)
                    else LivePushChoiceDialogChildView1(mAct,listener)
                container.addView(view)
                return view
            }
        }
    }

    private fun onClickTab(i: Int) {
        // Only index 1 selects the second tab; any other value, e.g. 0, selects tvTab1 and leaves
        // tvTab2 unselected.
        val p = i == 1
        bind.tvTab1.isSelected = !p
        bind.tvTab2.isSelected = p
        bind.viewPager.currentItem = i
    }

    /**
     * This is not a Dialog lifecycle callback, so the pushes are stopped only when a caller
     * invokes it explicitly.
     */
    fun onDestroy() {
        KuaiShouModel.stopPush(null)
        LoginManager.getInstance().douYinModel.stopPush(null)
        dismiss()
    }

}
