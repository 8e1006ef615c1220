/*
 * Shows a bottom dialog that lists music groups as tabs, and each tab's list is drawn by a
 * LiveMusicDialogChildView. Tabs are built from MaterialModel.loadMusicLocalClassify, and they are
 * rebuilt when a MusicDialogUpdateMusicEvent arrives over EventBus. In the add flow, onAdd either
 * uses the current tab or asks for a new group name, then a type dialog picks the source. Every
 * branch stores the target group through LiveMusicModel.setConfig before launching. In this class
 * the EventBus unregister happens only in onDestroy, which the owner must call.
 */
package com.elbetra.assistants.ui.live.audio

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.share.ShareMusicActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.DialogLiveMusicBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The listener is handed on to every child view and to the settings dialog, so playback callbacks
 * from any tab reach the same place.
 */
class LiveMusicDialog(context: Context, var listener: BaseLiveMusicView.IItemMusicListener? = null) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveMusicBinding

    private var mTabPos = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveMusicBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initView()
        initLocalData()
    }

    private fun initView() {
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_MUSIC)
        }
        bind.llDialogAdd.setOnClickListener { onAdd() }
        bind.llDialogManager.setOnClickListener { onManager() }
        bind.ivDialogSetting.setOnClickListener { onShowSettingDialog() }
        bind.ivDialogShare.setOnClickListener { onShare() }
        onSelectTab(mTabPos)
    }

    private fun onShare() {
        val tab = bind.bottomDialogCommView.getCurTab()
        // If the current tab reports empty, sharing is refused with a toast; otherwise the tab's
        // id is passed to ShareMusicActivity.
        if (tab.isEmpty()) {
            ToastUtils.show(mAct, "请先添加音乐")
        } else {
            ShareMusicActivity.start(mAct, tab.id)
        }
    }

    /**
     * Only position 0 marks tab1 as selected and bold. Every call also reruns
     * LiveMusicModel.initDefaultFile, shows the tab container and add/manage buttons, and hides
     * recyclerView.
     */
    private fun onSelectTab(i: Int) {
        mTabPos = i
        val isTab0 = mTabPos==0
        bind.llTab1.isSelected=isTab0
        bind.tvTab1.paint.isFakeBoldText=isTab0
        LiveMusicModel.initDefaultFile()
        bind.bottomDialogCommView.visibility=View.VISIBLE
        bind.flLayout.visibility=View.VISIBLE
        bind.llDialogAdd.visibility=View.VISIBLE
        bind.llDialogManager.visibility=View.VISIBLE
        bind.recyclerView.visibility=View.INVISIBLE
    }



    private fun initLocalData() {
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            // tabId and position are ignored, and each call builds a new child view that shares
            // this dialog's listener.
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                return LiveMusicDialogChildView(this@LiveMusicDialog.mAct, listener)
            }
        })
        bind.bottomDialogCommView.updateData(getTabs())
    }

    /**
     * Maps each classify entity to a (layerId, name) tab in the same order; with no entities the
     * tab view gets an empty list.
     */
    private fun getTabs(): ArrayList<LiveBottomDialogTabBean> {
        val list = ArrayList<LiveBottomDialogTabBean>()
        val rootList = MaterialModel.loadMusicLocalClassify()
        for (entity in rootList) {
            val layerId = entity.layerId
            val name = entity.name
            list.add(LiveBottomDialogTabBean(layerId, name))
        }
        return list
    }



    /**
     * The child views are torn down before dismissing, and then the EventBus registration and OK
     * listener are dropped so the dialog is no longer referenced.
     */
    fun onDestroy() {
        bind.bottomDialogCommView.onDestroy()
        dismiss()
        EventBus.getDefault().unregister(this)
        mIDialogOkListener = null
    }

    fun refresh() {
        bind.bottomDialogCommView.refreshTab()
    }

    private fun onShowSettingDialog() {
        LiveMusicSettingDialog(mAct, listener).show()
    }

    private fun onManager() {
        MyLiveMaterialActivity.start(mAct, MyLiveMaterialActivity.MUSIC)
        dismiss()
    }

    private fun onAdd() {
        val tab = bind.bottomDialogCommView.getCurTab();
        // An existing tab supplies its id as the parent; otherwise the user is first asked to name
        // a new group.
        if (tab.isEmpty()) { //重新建组
            createGroup();
        } else {
            showChoiceTypeDialog(tab.id, tab.name);
        }
    }

    private fun createGroup() {
        CommEditDialog(mAct, "添加音乐分组", "音乐组").setDialogOkListener { o ->
            showChoiceTypeDialog("", o.toString());
        }.show();
    }

    private fun showChoiceTypeDialog(parentId: String, name: String) {
        val bean: LiveChoiceTypeDialogBean = LiveChoiceTypeDialogBean.createMusic(false);
        LiveChoiceTypeDialog(mAct, bean).setDialogOkListener { t ->
            when (val intT = t as Int) {
                2 -> {
                    LiveMusicModel.get().setConfig(parentId, name);
                    ChoiceFileModel.open(mAct, "audio/*", 250);
                }
                0 -> {
                    LiveMusicModel.get().setConfig(parentId, name);
                    dismiss();
                    ChoiceLocalVideoToMusicActivity.start(mAct);
                }
                else -> {
                    LiveMusicModel.get().setConfig(parentId, name);
                    ChoiceFileModel.open(mAct, 257);
                }
            }
        }.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDialogUpdateMusicEvent(event: MusicDialogUpdateMusicEvent) {
        // A full update reloads the tabs and syncs the classify data. Otherwise only the existing
        // tabs' data is refreshed. Both paths then sync all music data.
        if (event.isUpdateAll) {
            bind.bottomDialogCommView.updateData(getTabs())
            RemoteControlHelper.syncMusicClassifyData()
        } else {
            bind.bottomDialogCommView.updateData()
        }
        RemoteControlHelper.syncAllMusicData()
    }


}
