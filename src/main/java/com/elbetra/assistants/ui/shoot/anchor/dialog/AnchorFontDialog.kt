/*
 * Shows a bottom-sheet list of the text entries stored under the "anchor_video_font" group, where
 * the user can switch entries on or off, edit one, add one or open the management screen. update()
 * is the shared refresh: it reloads the entries, fills the adapter and the optional listener, sets
 * the empty hint and calls RemoteControlHelper.syncFontsData(). It runs on creation, on every
 * show(), after new text is saved and on each LiveTextDialogChangeEvent. onCreate registers with
 * EventBus, so onDestroy() must be called to unregister.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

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
import com.elbetra.assistants.ui.live.font.LiveFontModel
import com.elbetra.assistants.ui.live.font.LiveTextSettingDialog
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoFontManagerActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.LogUtils
import com.dramerix.elbetra.assistant.databinding.AdapterDialogFontItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveFontBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorFontDialog(context: Context, val listener: ILiveFontDialogListener? = null) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveFontBinding
    /**
     * Assigned in initData(), so update() cannot run before onCreate has built the adapter.
     */
    private lateinit var mAdapter: ViewBindingAdapter<TextEntity, AdapterDialogFontItemBinding>

    /**
     * Mirrors list changes to the host: reload gets the full list on every update(), while add and
     * remove report single toggles.
     */
    interface ILiveFontDialogListener : LiveTextSettingDialog.OnLiveFontSettingDialogListener {
        fun reload(items: List<@JvmSuppressWildcards TextEntity>)
        fun add(item: TextEntity)
        fun remove(item: TextEntity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveFontBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        initData()
        initListener()
    }

    private fun initData() {
        bind.tvDialogTitle.text = "文字列表"
        bind.tvDialogConfirm.text = "新增文字"
        bind.tvDialogManager.text = "管理文字"
        mAdapter = object : ViewBindingAdapter<TextEntity, AdapterDialogFontItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
            ): AdapterDialogFontItemBinding {
                return AdapterDialogFontItemBinding.inflate(inflater, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun onBindHolder(holder: ViewBindingHolder<AdapterDialogFontItemBinding>, position: Int, item: TextEntity) {
                // Numbers rows from one, so position 0 shows "1".
                holder.bind.tvItemNumber.text = String.format("%s", (position + 1).toString())
                holder.bind.tvItemName.text = item.text
                holder.bind.ivItemToggle.isSelected = item.isToggle
                holder.bind.ivItemToggle.setOnClickListener { onClickToggleItem(item, position) }
                holder.bind.tvItemEdit.setOnClickListener { onClickItem(item) }
            }
        }
        bind.recyclerView.adapter = mAdapter
        update()
    }

    override fun show() {
        // Dialog.show() creates the dialog on first use, so bind and mAdapter exist before
        // update() runs.
        super.show()
        update()
    }

    private fun onClickItem(item: TextEntity) {
        // A true result from the VIP check stops the edit.
        if (LiveVipDialogModel.checkVip(9)) return
        // Edits the copy held in the layer cache under the same key when there is one, and falls
        // back to the list item.
        val font = LiveCacheLayerModel.getFont(item.key) ?: item
        LiveTextSettingDialog(mAct, listener, font).apply {
            // Once the settings dialog closes, entries now present in the layer cache are marked
            // as shown.
            setDialogDismissListener { syncToggleFromCache() }
            show()
        }

    }

    private fun onClickToggleItem(item: TextEntity, position: Int) {
        // Counts the entries already switched on; it only limits switching on, because both checks
        // require the item to be off.
        val count = mAdapter.data.count { it.isToggle }
        // Test and normal VIP users may have one entry on: with count 1, switching on a second
        // opens the super-VIP check instead.
        if (count > 0 && !item.isToggle && (UserInfo.isTestVip() || UserInfo.isNorVip())) {
            LiveVipDialogModel.checkSuperVip(9)
            return
        }
        // Caps shown entries at five: with four on, count 4 lets a fifth through, and with five
        // on, count 5 blocks a sixth.
        if (count > 4 && !item.isToggle) {
            LiveModel.showToast("字幕同时最大显示为5个")
            return
        }
        item.isToggle = !item.isToggle
        mAdapter.notifyItemChanged(position)
        if (item.isToggle) listener?.add(item) else listener?.remove(item)
        // Saves the flipped flag so the next update() reads it back.
        SQLiteModel.getInstance().add(item)
        RemoteControlHelper.syncFontsData()
    }

    private fun initListener() {
        EventBus.getDefault().register(this)
        bind.ivDialogHelper.visibility = View.GONE
        bind.ivDialogHelper.setOnClickListener { WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_FONT) }
        bind.llDialogConfirm.setOnClickListener {
            // A true checkRecord result cancels the action; the host must be an
            // AnchorVideoActivity or the cast throws.
            if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "新增文字")) return@setOnClickListener
            showEditFontDialog()
        }
        bind.llDialogManager.setOnClickListener {
            if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "管理文字")) return@setOnClickListener
            AnchorVideoFontManagerActivity.start(mAct)
        }
    }

    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveTextDialogChangeEvent(event: LiveTextDialogChangeEvent) {
        update()
    }

    private fun showEditFontDialog() {
        if (LiveVipDialogModel.checkVip(9)) return
        CommEditDialog(mAct, "新增文本", "", "请输入文本",
            10000).apply {
            setDialogOkListener {
                // Saves under the same group that update() reads, so the new entry shows at once.
                SQLiteModel.getInstance().add(TextEntity.createFontEntity(it.toString(), "anchor_video_font"))
                update()
            }
            setInputRectMinHeight(LiveModel.dp80)
        }.show()
    }

    fun update() {
        val all = LiveFontModel.getAll("anchor_video_font")
        LogUtils.e("update ${all.size}")
        mAdapter.updateData(all)
        // The listener gets the same list the adapter shows.
        listener?.reload(all)
        checkData()
        RemoteControlHelper.syncFontsData()
    }

    // Marks every entry that is present in the layer cache as shown.
    fun syncToggleFromCache() {
        // Only switches entries on; entries missing from the cache keep their current flag.
        mAdapter.data.forEach {
            val data = LiveCacheLayerModel.getData(it.key)
            if (data != null) it.setIsToggle(true)
        }
        // Redraws every row because any number of flags may have changed, then syncs the remote
        // side.
        mAdapter.notifyAllItem()
        RemoteControlHelper.syncFontsData()
    }

    private fun checkData() {
        // Shows the hint only when the list is empty.
        if (mAdapter.isEmpty()) {
            bind.tvEmpty.visibility = View.VISIBLE
            bind.tvEmpty.text = "暂无文字，快去新增文字吧~"
        } else {
            bind.tvEmpty.visibility = View.GONE
        }
    }

}
