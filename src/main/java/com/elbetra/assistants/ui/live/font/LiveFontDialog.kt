/*
 * Shows a bottom dialog listing stored subtitle text entries. From it the user can switch entries
 * on or off, open per-entry settings, add a new entry or open a manager screen. update() reloads
 * the list from LiveFontModel, pushes it to the adapter and to the listener's reload, shows or
 * hides the empty label, and syncs through RemoteControlHelper. Toggle changes go to the
 * listener's add or remove, are saved through SQLiteModel, and are synced again. initListener
 * registers the dialog with EventBus, so the owner must call onDestroy to unregister it.
 */
package com.elbetra.assistants.ui.live.font

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.LiveTextDialogChangeEvent
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.TextEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.AdapterDialogFontItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveFontBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The listener is optional, and every call on it is null-safe, so without one the dialog still
 * loads, saves and syncs entries.
 */
class LiveFontDialog(context: Context, val listener: ILiveFontDialogListener? = null) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveFontBinding
    private lateinit var mAdapter: ViewBindingAdapter<TextEntity, AdapterDialogFontItemBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must be assigned before initData, because update() writes to bind.tvEmpty.
        bind = DialogLiveFontBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initData()
        initListener()
    }

    private fun initData() {
        mAdapter = object : ViewBindingAdapter<TextEntity, AdapterDialogFontItemBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterDialogFontItemBinding =
                AdapterDialogFontItemBinding.inflate(inflater, parent, false)

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(holder: ViewBindingHolder<AdapterDialogFontItemBinding>, position: Int, item: TextEntity) {
                // Positions are shown 1-based, so position 0 is labelled "1".
                holder.bind.tvItemNumber.text = (position + 1).toString()
                holder.bind.tvItemName.text = item.text
                holder.bind.ivItemToggle.isSelected = item.isToggle
                // The click lambdas capture the item and position from this bind, and the toggle
                // refreshes that same row.
                holder.bind.ivItemToggle.setOnClickListener { onClickToggleItem(item, position) }
                holder.bind.tvItemEdit.setOnClickListener { onClickItem(item) }
            }
        }
        bind.recyclerView.adapter = mAdapter
        update()
    }

    override fun show() {
        super.show()
        update()
    }

    private fun onClickItem(item: TextEntity) {
        if (LiveVipDialogModel.checkVip(9)) return
        // A cached layer copy of the entry takes precedence, and the list item is only the
        // fallback.
        val layerData = LiveCacheLayerModel.getFont(item.key)
        val currentItem = layerData ?: item
        val dialog = LiveTextSettingDialog(mAct, listener, currentItem)
        // When the settings dialog closes, refreshToggles re-marks any entries that now have cache
        // data.
        dialog.setDialogDismissListener {
            refreshToggles()
        }
        dialog.show()
    }

    private fun onClickToggleItem(item: TextEntity, position: Int) {
        val selectedList = mAdapter.data.filter { it.isToggle }
        // If an entry is already on and the user tries to switch another one on while UserInfo
        // reports a test or normal VIP, the super-VIP check runs instead and nothing changes.
        // Switching an entry off skips this gate.
        if (selectedList.isNotEmpty() && !item.isToggle && (UserInfo.isTestVip() || UserInfo.isNorVip())) {
            LiveVipDialogModel.checkSuperVip(9)
            return
        }
        // With five entries already on (size 5 > 4), a sixth is refused with a toast, while four
        // on still lets one more through.
        if (selectedList.size > 4 && !item.isToggle) {
            LiveModel.showToast("字幕同时最大显示为5个")
            return
        }
        // The flag flips only after both gates pass.
        item.isToggle = !item.isToggle
        mAdapter.notifyItemChanged(position)
        if (item.isToggle) {
            listener?.add(item)
        } else {
            listener?.remove(item)
        }
        // The entry's new toggle state is persisted through add.
        SQLiteModel.getInstance().add(item)
        RemoteControlHelper.syncFontsData()
    }

    private fun initListener() {
        // Registration happens once, in onCreate, and stays until onDestroy.
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_FONT)
        }
        bind.tvDialogConfirm.setOnClickListener {
            showEditFontDialog()
        }
        bind.tvDialogManager.setOnClickListener {
            if (LiveVipDialogModel.checkVip(9)) return@setOnClickListener
            LiveTextManagerActivity.start(mAct)
        }
    }

    /**
     * Nothing in the dialog calls this itself, so the owner must call it.
     */
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread keeps update()'s adapter and view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveTextDialogChangeEvent(event: LiveTextDialogChangeEvent) {
        update()
    }

    private fun showEditFontDialog() {
        if (LiveVipDialogModel.checkVip(9)) return
        val dialog = CommEditDialog(mAct, "新增字幕", "", "请输入文本", 10000)
        dialog.setDialogOkListener {
            // The entry is built from the input text, and update() then reloads the list so it
            // appears.
            SQLiteModel.getInstance().add(TextEntity.createFontEntity(it.toString()))
            update()
        }
        dialog.setInputRectMinHeight(LiveModel.dp80)
        dialog.show()
    }

    /**
     * 更新字幕数据
     */
    fun update() {
        // The adapter is refilled with the whole stored list, replacing any in-memory toggle edits
        // with stored values.
        val list = LiveFontModel.getAll("live_font")
        LogUtils.e("update ${list.size}")
        mAdapter.updateData(list)
        listener?.reload(list)
        checkData()
        RemoteControlHelper.syncFontsData()
    }

    /**
     * Entries with cache data are only ever set on here, and the rest keep their current state.
     */
    fun refreshToggles() {
        for (data in mAdapter.data) {
            val cacheData = LiveCacheLayerModel.getData(data.key)
            if (cacheData != null) {
                data.setIsToggle(true)
            }
        }
        mAdapter.notifyAllItem()
        RemoteControlHelper.syncFontsData()
    }

    private fun checkData() {
        // This reads the adapter after updateData, so the label reflects the list just loaded.
        if (mAdapter.isEmpty()) {
            bind.tvEmpty.visibility = View.VISIBLE
        } else {
            bind.tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Extending the settings-dialog listener lets the same object be passed straight to
     * LiveTextSettingDialog.
     */
    interface ILiveFontDialogListener : LiveTextSettingDialog.OnLiveFontSettingDialogListener {
        fun add(item: TextEntity)
        fun reload(items: List<@JvmSuppressWildcards TextEntity>)
        fun remove(item: TextEntity)
    }
}
