/*
 * Shows a bottom dialog with one tab per local classification from MaterialModel. Each tab page is
 * a LiveGjDialogChildView that shares this dialog's listener. Toolbar buttons open help, settings,
 * add, manage and share, or clear all through the listener. onCreate registers the dialog with
 * EventBus, and the caller must call onDestroy to unregister it. Update events refresh the tabs
 * and the visibility of the clear button, and every show() rebuilds the tab list.
 */
package com.elbetra.assistants.ui.live.gj

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.event.LiveStickerDialogAddDataEvent
import com.elbetra.assistants.model.event.UpdateLiveGjDialogEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.view.IBottomDialogCommView
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabBean
import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.ChoiceWidgetActivity
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceGjActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.DialogLiveGjBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The listener is handed to each child page when the page is created, and onDestroy sets it to
 * null.
 */
class LiveGjDialog(context: Activity, var listener: ILiveStickerDialogListener? = null) : LiveBaseDialog(context) {
    /**
     * Assigned in onCreate; show() reads it only after super.show(), which runs onCreate the first
     * time the dialog is shown.
     */
    private lateinit var bind: DialogLiveGjBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveGjBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initListener()
        initData()
    }

    private fun initData() {
        bind.bottomDialogCommView.setListener(object : LiveBottomDialogTabView.ILoadView {
            override fun loadView(tabId: String, position: Int): IBottomDialogCommView {
                // Every tab gets a new child page with the same listener; tabId and position are
                // not used to build it.
                return LiveGjDialogChildView(mAct, listener)
            }
        }, object : LiveBottomDialogTabView.ISelectedView {
            override fun onSelectedPage(position: Int, isAutoChangeData : Boolean) {
                // After a page change, the header shows the selected page's derived title, and the
                // share button appears only once a child page is found.
                val childView = bind.bottomDialogCommView.findView()
                if (childView is LiveGjDialogChildView){
                    bind.tvTabChild.text = childView.childTitleName
                    bind.ivDialogShare.visibility = View.VISIBLE
                }
            }
        })
        bind.bottomDialogCommView.updateData(tabs)
    }

    /**
     * Rebuilt on every read, so each access queries MaterialModel again. Each LayerEntity becomes
     * one tab, with layerId as the id and name as the title; no entities means no tabs.
     */
    private val tabs: ArrayList<LiveBottomDialogTabBean>
        private get() {
            val data = java.util.ArrayList<LiveBottomDialogTabBean>()
            val layerEntities: List<LayerEntity> = MaterialModel.loadWidgetLocalClassify()
            for (layerEntity in layerEntities) {
                data.add(LiveBottomDialogTabBean(layerEntity.layerId, layerEntity.name))
            }
            return data
        }

    private fun initListener() {
        // onCreate runs once per dialog instance, so there is a single registration, paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
        //显示帮助页面
        bind.ivDialogHelper.setOnClickListener { WebViewActivity.start(mAct, UrlConfig.URL_HELPER_WIDGET) }
        //点击清空
        bind.ivDialogClearAll.setOnClickListener {
            listener?.onClear()
            // The button is hidden right away without rechecking the cache counts; checkClearBtn
            // can show it again on the next show or update event.
            hideClearBtn()
        }
        //设置
        bind.ivDialogSetting.setOnClickListener {
            LiveGjSettingDialog(mAct).show()
        }
        bind.llDialogAdd.setOnClickListener { showChoiceTypeDialog() }
        bind.llDialogManager.setOnClickListener { onManagerGj() }
        bind.ivDialogShare.setOnClickListener { onOpenSharePage() }
    }

    private fun onOpenSharePage() {
        ShareChoiceGjActivity.start(mAct, bind.bottomDialogCommView.getTabId())
    }

    private fun onManagerGj() {
        // The dialog is dismissed before the material page opens, so it does not stay above the
        // new activity.
        dismiss()
        MyLiveMaterialActivity.start(mAct, MyLiveMaterialActivity.GJ)
    }

    private fun showChoiceTypeDialog() {
        // Types 0 and 2 both go to onAddGj, with true only for 0 (type 2 gives onAddGj(false));
        // any other value opens ChoiceFileModel with 260.
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createGj(false)).setDialogOkListener {
            val type = it as Int
            when (type) {
                0, 2 -> {
                    onAddGj(type == 0)
                }
                else -> {
                    ChoiceFileModel.open(mAct, 260)
                }
            }
        }.show()
    }

    /**
     * When the current tab is empty, a group name is asked for first. Otherwise the chooser opens
     * directly with the tab's id and name, and the flag b is passed through unchanged.
     */
    private fun onAddGj(b: Boolean) {
        val tab = bind.bottomDialogCommView.getCurTab()
        if (tab.isEmpty()){
            createGroup(b)
        }else{
            showChoiceDialog(tab.id,tab.name,b)
        }
    }

    private fun showChoiceDialog(tabId : String ,name : String , b: Boolean) {
            ChoiceWidgetActivity.start(mAct, "Lmzs-Picture", tabId ,name,b)
    }

    private fun createGroup(b: Boolean) {
        CommEditDialog(mAct, "添加挂件分组" ,"挂件组").setDialogOkListener {
            // A new group has no id yet, so the chooser gets an empty tabId and the name the user
            // typed.
            showChoiceDialog("", it.toString(),b)
        }.show()
    }


    override fun show() {
        super.show()
        checkClearBtn()
        // Reloading the tabs here makes groups added while the dialog was hidden appear.
        bind.bottomDialogCommView.updateData(tabs)
    }

    /**
     * 检查是否显示清除 按钮
     */
    private fun checkClearBtn() {
        // The button is hidden only when both counts are zero or below; for example, gJSize 0 and
        // txSize 1 keeps it visible.
        if (LiveCacheLayerModel.gJSize() <= 0 &&  LiveCacheLayerModel.txSize() <= 0) {
            hideClearBtn()
        } else {
            bind.ivDialogClearAll.visibility = View.VISIBLE
        }
    }

    private fun hideClearBtn(){
        // INVISIBLE keeps the button's layout space, so the toolbar does not shift.
        bind.ivDialogClearAll.visibility = View.INVISIBLE
    }

    /**
     * This is not a Dialog lifecycle callback. The owner must call it, or the dialog stays
     * registered with EventBus.
     */
    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
        listener = null
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveStickerDialogEvent(event: UpdateLiveGjDialogEvent) {
        bind.bottomDialogCommView.refreshTab()
        checkClearBtn()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStickerDialogAddDataEvent(event: LiveStickerDialogAddDataEvent) {
        // A full update rebuilds the tabs from local data and syncs the classifications through
        // RemoteControlHelper; otherwise only the current data and view are refreshed, and the
        // tabs stay as they are.
        if (event.isUpdateAll) {
            bind.bottomDialogCommView.updateData(tabs)
            RemoteControlHelper.syncGjClassifyData()
        } else {
            bind.bottomDialogCommView.updateData()
            bind.bottomDialogCommView.onUpdateView()
        }
    }

    /**
     * The child pages call onAddStickerData and onDelete when items are tapped, and this dialog
     * calls onClear from its clear button.
     */
    interface ILiveStickerDialogListener {
        fun onAddStickerData(layer: LayerEntity)
        fun onDelete(layer: LayerEntity)
        fun onClear()
    }
}
