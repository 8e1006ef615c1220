/*
 * Shows the saved template groups as tabs in a bottom dialog and routes the header buttons to the
 * help page, the add flow, group management, settings, search and sharing. updateDate rereads
 * every group into mList, filters the hidden ones into tabs and pushes them to the tab view. It
 * runs on create, on every show, when the search dialog closes and on the two EventBus events.
 * Each tab page is a LiveBgDialogChildView in template mode, and the selection callback syncs the
 * title and share icon from it. The dialog registers on EventBus when it is created, and only
 * onDestroy unregisters it, so owners must call onDestroy.
 */
package com.elbetra.assistants.ui.live.module

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.bean.RefreshGroupDataBean
import com.elbetra.assistants.model.event.LiveAddModuleDataEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.bg.LiveBgDialogChildView
import com.elbetra.assistants.ui.live.bg.LiveBgSettingDialog
import com.elbetra.assistants.ui.live.bg.OnLookBgDialogListener
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity
import com.elbetra.assistants.ui.material.choice.ChoiceNetModuleActivity
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceModuleActivity
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveModuleBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * listener is handed to every tab page and to the settings and search dialogs, and it also
 * receives the auto-applied first item when the group changes.
 */
class LiveModuleDialog(context: Activity,var listener: OnLookBgDialogListener? = null) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveModuleBinding
    /**
     * Holds every group from the database, including hidden ones, so the custom-group lookup in
     * onAddCustomModule can still match a group that has no visible tab.
     */
    private val mList = ArrayList<BgEntity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveModuleBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initView()
        // bind must be inflated before initView and initMuBanData, because both touch views
        // through it.
        initMuBanData()
    }

    private fun initView() {
        // This is paired only with the unregister in onDestroy; a dialog that is merely dismissed
        // stays subscribed.
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct,UrlConfig.URL_HELPER_LIVE_BG)
        }
        bind.llDialogAdd.setOnClickListener {
            onAddModule()
        }
        bind.llDialogManager.setOnClickListener {
            onManagerModule()
        }
        bind.ivDialogSetting.setOnClickListener {
            onShowBgSettingDialog()
        }
        bind.ivDialogSearch.setOnClickListener {
            onShowBgSearchDialog()
        }
        bind.ivDialogShare.setOnClickListener {
            onOpenShareModulePage()
        }
    }

    private fun onOpenShareModulePage() {
        ShareChoiceModuleActivity.start(mAct,bind.bottomDialogCommView1.getTabId())
    }

    private fun onShowBgSettingDialog() {
        val dialog = LiveBgSettingDialog(mAct, listener)
        dialog.show()
    }

    private fun onShowBgSearchDialog() {
        val dialog = LiveModuleSearchDialog(mAct, listener)
        // The groups may change while searching, so the tabs are rebuilt from the database when
        // the search dialog closes.
        dialog.setDialogDismissListener {
            updateDate()
        }.show()
    }

    private fun onManagerModule() {
        MyLiveMaterialActivity.start(mAct, MyLiveMaterialActivity.MUBAN)
        dismiss()
    }

    private fun onAddModule() {
        showChoiceTypeDialog()
    }

    private fun showChoiceTypeDialog() {
        val b = LiveChoiceTypeDialogBean.createModule(false)
        val dialog = LiveChoiceTypeDialog(mAct, b)
        dialog.setDialogOkListener {
            // Choice 0 picks from the network, 1 adds custom with isNet true, 2 adds custom with
            // isNet false, and any other value adds a local file.
            when (it as Int) {
                0 -> {
                    // 网络
                    onAddNetModule()
                }
                1 -> {
                    onAddCustomModule()
                }
                2 -> {
                    onAddCustomModule(false)
                }
                else -> {
                    onAddLocalModule()
                }
            }
        }.show()
    }

    private fun onAddNetModule() {
        ChoiceNetModuleActivity.start(mAct,false)
    }

    private fun onAddCustomModule(isNet: Boolean = true) {
        // When checkSuperVip returns true, nothing is added.
        if (MemberCenterModel.checkSuperVip()) {
            return
        }
        val tab = bind.bottomDialogCommView1.getCurTab()
        // If the current tab belongs to a group marked custom, items are chosen into that group.
        // Otherwise a new group is created first: when no tab is selected, when the id matches
        // nothing, or when the group is not custom.
        if (!tab.isEmpty()) {
            var isCustom = false
            // 获取当前分组是否为自定义组
            for (b in mList) {
                // The first group with a matching id decides; if none matches, isCustom stays
                // false.
                if (tab.id == b.groupId) {
                    isCustom = b.isCustomModule
                    break
                }
            }
            if (isCustom) {
                // 打开选择列表
                ChoiceBgActivity.start(mAct, tab.name, tab.id, 1, isNet)
                return
            }

            createGroup(isNet)
            return
        }
        createGroup(isNet)
    }

    private fun onAddLocalModule() {
        if (MemberCenterModel.checkSuperVip()) {
            return
        }

        ChoiceFileModel.open(mAct, 253)
    }

    private fun createGroup(isNet: Boolean) {
        CommEditDialog(mAct, "添加模板组", "模板组${1}").setDialogOkListener {
            // The text the user confirms becomes the new group's name.
            ChoiceBgActivity.start(mAct, it.toString(), true, isNet)
        }.show()
    }

    private fun getTabs() {
        mList.clear()
        // Clearing first keeps repeated refreshes from duplicating groups.
        mList.addAll(SQLiteModel.getInstance().getBgGroups(true))
    }

    private fun initMuBanData() {
        bind.bottomDialogCommView1.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                // A fresh child view is built per loaded tab and switched to template mode before
                // it is returned.
                val view: IBottomDialogCommView = LiveBgDialogChildView(mAct, listener)
                //是否为模板
                ( view as LiveBgDialogChildView).setModule(true)
                return view
            }
        },object : LiveBottomDialogTabView.ISelectedView {
            override fun onSelectedPage(position: Int, isAutoChangeData: Boolean) {
                val v = bind.bottomDialogCommView1.findView()
                if (v is LiveBgDialogChildView) {
                    // An empty page returns here, so the share icon and title keep the previous
                    // page's values.
                    val item = v.getFirstItem() ?: return
                    bind.ivDialogShare.visibility = if ( v.isShare) View.VISIBLE else View.INVISIBLE
                    bind.tvTabChild.text = v.getTitleName()
                    if (isAutoChangeData) {
                        // 按配置在切换分组时应用第一个背景
                        if (LiveModel.getToggleConfig().isSwitchBgGroupChangeBg) {
                            listener?.onItemClick(item)
                        }
                    }
                }
            }

        })
        updateDate()
    }

    private fun updateDate() {
        getTabs()
        val tabs = ArrayList<LiveBottomDialogTabBean>()
        for (b in mList) {
            // Hidden groups get no tab but stay in mList.
            if(b.isHideLive) continue
            val groupId: String = b.groupId
            val groupName: String = b.groupName
            tabs.add(
                LiveBottomDialogTabBean(
                    groupId,
                    groupName
                )
            )
        }
        bind.bottomDialogCommView1.initType(0)
        bind.bottomDialogCommView1.updateData(tabs)
        // With no tabs no page gets selected, so the title and share icon are reset here instead.
        if(tabs.isEmpty()){
            bind.tvTabChild.text= ""
            bind.ivDialogShare.visibility = View.INVISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGroupDataBean(event: RefreshGroupDataBean) {
        // A full update rereads the groups and rebuilds the tabs. Otherwise only the existing
        // tabs' data and the current page are refreshed.
        if(event.isUpdateAll){
            updateDate()
        }else {
            bind.bottomDialogCommView1.updateData()
            bind.bottomDialogCommView1.onUpdateView()
        }
        // 刷新所有数据
        LiveBgModel.getModel().update(true,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveAddModuleDataEvent(event: LiveAddModuleDataEvent) {
        updateDate()
        // 刷新所有数据
        LiveBgModel.getModel().update(true,true)
    }

    fun onDestroy(){
        dismiss()
        EventBus.getDefault().unregister(this)
    }

    fun refresh() {
        bind.bottomDialogCommView1.refreshTab()
    }

    override fun show() {
        super.show()
        // On the first show, super.show() runs onCreate, so bind exists before this refresh. On
        // later shows this picks up groups changed while hidden.
        updateDate()
    }
}
