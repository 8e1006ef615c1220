/*
 * Shows a bottom dialog whose tabs are background groups, each tab page being a
 * LiveBgDialogChildView filled from one group's SQLite data. onCreate builds the binding, wires
 * the toolbar buttons and the tab view's page loader and selection callback. show rebuilds the tab
 * list from the database, and EventBus refresh events rebuild either every tab or only the current
 * page. Backgrounds picked in a page, or a newly selected group's first background, go out through
 * the listener.
 */
package com.elbetra.assistants.ui.live.bg

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.bean.RefreshGroupDataBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.material.choice.ChoiceBgActivity
import com.elbetra.assistants.ui.material.choice.ChoiceNoticeHelper
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceBgActivity
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveBgBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveBgDialog(context: Activity, var listener: OnLookBgDialogListener? = null) :
    LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveBgBinding
    /**
     * Cache of all background groups read by getTabs, hidden ones included; updateDate filters it
     * into tabs.
     */
    private val mList = java.util.ArrayList<BgEntity>()
    private var isFirstShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveBgBinding.inflate(layoutInflater)
        isFirstShow = true
        initBottomDialog(bind.root, false)
        initView()
        initBgData()
    }

    private fun initView() {
        // Registered on each onCreate so the @Subscribe handler receives events; onDestroy holds
        // the matching unregister.
        EventBus.getDefault().register(this)

        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_BG)
        }
        bind.llDialogAdd.setOnClickListener {
            showChoiceTypeDialog()
        }
        bind.llDialogManager.setOnClickListener {
            onManagerBg()
        }
        bind.ivDialogShare.setOnClickListener {
            onOpenShareBgPage()
        }
        bind.ivDialogSetting.setOnClickListener {
            onShowBgSettingDialog()
        }

        onSelectTab()
    }

    private fun onOpenShareBgPage() {
        ShareChoiceBgActivity.start(mAct, bind.bottomDialogCommView1.getTabId())
    }

    private fun showChoiceTypeDialog() {
        val bean = LiveChoiceTypeDialogBean.createBg(false)
        LiveChoiceTypeDialog(mAct, bean)
            .setDialogOkListener {
                // Choices 0 and 2 both go through onAddBg, with isNet true only for 0; any other
                // value opens ChoiceFileModel with 259.
                val intT = it as Int
                when (intT) {
                    0, 2 -> {
                        onAddBg(intT == 0)
                    }
                    else -> {
                        ChoiceFileModel.open(mAct, 259)
                    }
                }
            }.show()
    }

    private fun onShowBgSettingDialog() {
        LiveBgSettingDialog(mAct, listener).show()
    }

    private fun onManagerBg() {
        MyLiveMaterialActivity.start(mAct, MyLiveMaterialActivity.BG)
        dismiss()
    }

    private fun onAddBg(isNet: Boolean) {
        // With an empty current tab a new group is named first; otherwise the chooser opens
        // directly for the current tab's name and id.
        val tab = bind.bottomDialogCommView1.getCurTab()
        if (tab.isEmpty()) {
            var choiceMax = 99
            // Non-VIP users with 3 groups or 20 backgrounds get the VIP dialog and nothing is
            // added; below that, the pick is capped at the room left, e.g. 15 backgrounds give
            // choiceMax 5. VIP users keep 99.
            if (UserInfo.isVip().not()) {
                val groups = SQLiteModel.getInstance().getBgGroups(false).size
                val bgs = SQLiteModel.getInstance().getBgs(0).size
                if (groups >= 3 || bgs >= 20) {
                    MemberCenterModel.openVipDialog()
                    return
                } else {
                    choiceMax = 20 - bgs
                }
            }
            createGroup(choiceMax, isNet)
        } else {
            ChoiceBgActivity.start(mAct, tab.name, tab.id, isNet)
        }
    }

    /**
     * The limit is stored in ChoiceNoticeHelper before the chooser starts, and the entered name
     * goes with an empty group id.
     */
    private fun createGroup(choiceMax: Int, isNet: Boolean) {
        CommEditDialog(mAct, "添加背景组", "背景组1")
            .setDialogOkListener {
                ChoiceNoticeHelper.get().setChoiceCount(choiceMax)
                ChoiceBgActivity.start(mAct, it.toString(), "", isNet)
            }.show()
    }

    private fun onSelectTab() {
        bind.llTab.isSelected = true
        bind.tvTab1.getPaint().setFakeBoldText(true)
    }

    private fun initBgData() {
        bind.bottomDialogCommView1.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                return LiveBgDialogChildView(mAct, listener)
            }
        }, object : LiveBottomDialogTabView.ISelectedView {
            override fun onSelectedPage(position: Int, isAutoChangeData: Boolean) {
                val childView = bind.bottomDialogCommView1.findView()
                if (childView is LiveBgDialogChildView) {
                    // With no first item the method stops, so the share button and group title are
                    // left unchanged and nothing is applied.
                    val firstItem = childView.getFirstItem() ?: return
                    bind.ivDialogShare.visibility = View.VISIBLE
                    bind.tvTabChild.text = childView.getTitleName()
                    // When enabled, switching groups applies the group's first background
                    if (isAutoChangeData) {
                        if (LiveModel.getToggleConfig().isSwitchBgGroupChangeBg) {
                            listener?.onItemClick(firstItem)
                        }
                    }
                }

            }
        })
    }

    private fun getTabs() {
        val groups = SQLiteModel.getInstance().getBgGroups(false)
        mList.clear()
        mList.addAll(groups)
    }

    /**
     * Runs on the main thread because it touches views. A full update rereads every group;
     * otherwise only the current page reloads. LiveBgModel is updated in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGroupDataBean(event: RefreshGroupDataBean) {
        if (event.isUpdateAll) {
            updateDate()
        } else {
            bind.bottomDialogCommView1.updateData()
            bind.bottomDialogCommView1.onUpdateView()
        }
        LiveBgModel.getModel().update(true, false)
    }

    /**
     * Until this runs the dialog keeps receiving refresh events, even while dismissed.
     */
    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
    }

    fun refresh() {
        bind.bottomDialogCommView1.refreshTab()
    }

    override fun show() {
        // On the first show super.show runs onCreate, which sets bind, so updateDate must come
        // after it.
        super.show()
        updateDate()
    }

    /**
     * Groups marked isHideLive get no tab, e.g. groups A, hidden B and C give tabs A and C;
     * initType(0) resets the tab view before it gets the new list.
     */
    private fun updateDate() {
        getTabs()
        val tabs = java.util.ArrayList<LiveBottomDialogTabBean>()
        mList.forEach {
            if (!it.isHideLive) {
                tabs.add(LiveBottomDialogTabBean(it.groupId, it.groupName))
            }
        }
        bind.bottomDialogCommView1.initType(0)
        bind.bottomDialogCommView1.updateData(tabs)
    }
}
