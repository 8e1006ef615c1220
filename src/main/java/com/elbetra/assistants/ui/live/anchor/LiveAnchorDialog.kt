/*
 * Bottom dialog that lists the user's digital anchors and passes picks to a listener. The list is
 * filled in two ways: from AnchorModel's cache each time the dialog is shown, and from a fresh
 * getMyAnchorList fetch on create and on every AnchorUpdateEvent. Both paths go through update,
 * which also tells the listener to remove the current anchor once XunFeiConfig.curId is no longer
 * in the list. EventBus registration happens during onCreate and is released only by onDestroy.
 */
package com.elbetra.assistants.ui.live.anchor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.third.xunfei.XunFeiConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.material.mine.edit.EditAnchorActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveAnchorBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveAnchorDialog(context: Context, var listener: ILiveStickerDialogListener? = null) :
    LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveAnchorBinding
    private lateinit var mAdapter: ViewBindingAdapter<AnchorBean, AdapterItemLiveDialogMaterial1Binding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveAnchorBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        // Order matters: mAdapter must be assigned in initRecyclerView before requestData, because
        // the fetch callback calls update on it.
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter =
            object : ViewBindingAdapter<AnchorBean, AdapterItemLiveDialogMaterial1Binding>() {
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemLiveDialogMaterial1Binding>,
                    position: Int,
                    item: AnchorBean
                ) {
                    holder.bind.apply {
                        ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        GlideUtils.load(ivItemImage, item.preview, R.mipmap.default_anchor)
                        ivItemFlag.isVisible = item.isSelect
                        tvItemName.text = item.name
                        ivItemSetting.isGone = true
                        ivItemVip.isGone = true
                        tvItemNumber.isGone = true
                        ivItemSetting.isVisible = true
                        // Row taps go to onItemClick, and the setting icon goes to onSettingClick
                        // with the same bean.
                        holder.itemView.setOnClickListener { onItemClick(item) }
                        ivItemSetting.setOnClickListener { onSettingClick(item) }
                    }
                }
            }
        bind.recyclerView.adapter = mAdapter
        requestData()
    }

    private fun requestData() {
        AnchorModel.getMyAnchorList {
            update(it)
        }
    }

    private fun onSettingClick(item: AnchorBean) {
        // Editing is refused for the anchor in use, whether it is marked selected or its id
        // matches XunFeiConfig.curId while isSelect is stale.
        if (item.isSelect || item.id == XunFeiConfig.curId) {
            ToastUtils.show(mAct, "使用中数字人不可编辑")
            return
        }
        CreateAnchorActivity.start(mAct, type = 1, bean = item)
    }

    private fun onItemClick(item: AnchorBean) {
        // Tapping the selected anchor again asks the listener to remove it, and any other anchor
        // is handed over to be added.
        if (item.isSelect) {
            // 删除
            listener?.onDelete()
            return
        }
        listener?.onAddStickerData(item)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initListener() {
        // dismiss alone leaves this dialog subscribed, so onDestroy must be called to unregister
        // it.
        EventBus.getDefault().register(this)
        bind.apply {
            ivDialogHelper.setOnClickListener {
                WebViewActivity.start(mAct, UrlConfig.URL_HELPER_ANCHOR)
            }
            ivDialogSetting.setOnClickListener { showSettingDialog() }
            ivDialogTextSetting.setOnClickListener { showTextSettingDialog() }
            llDialogManager.setOnClickListener { EditAnchorActivity.start(mAct) }
            llDialogAdd.setOnClickListener { CreateAnchorActivity.start(mAct) }
        }
    }

    private fun showTextSettingDialog() {
        LiveAnchorTextSettingDialog(mAct, listener).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorUpdateEvent(event: AnchorUpdateEvent) {
        // Any anchor change posted elsewhere triggers a full refetch instead of a patch to the
        // list.
        requestData()
    }

    override fun show() {
        // super.show runs onCreate on the first show, so bind and mAdapter exist before update
        // uses them. The cached list is drawn at once while the fetch may still be pending.
        super.show()
        val list = AnchorModel.getCacheList()
        update(list)
    }

    @SuppressLint("SetTextI18n")
    private fun update(list: ArrayList<AnchorBean>) {
        mAdapter.updateData(list)
        bind.apply {
            llEmpty.llEmptyPage.isVisible = mAdapter.isEmpty()
            llEmpty.tvEmptyPage.text = "暂无AI数字人，快去新增吧"
        }
        // With no current anchor id nothing is checked. With curId "7", ids [3, 5] or an empty
        // list call onDelete, while ids [3, 7] hit the inline return, which leaves update early.
        if (!TextUtils.isEmpty(XunFeiConfig.curId)) {
            if (list.isEmpty()) {
                listener?.onDelete()
                return
            }
            var isDelete = true
            list.forEach {
                if (it.id == XunFeiConfig.curId) {
                    isDelete = false
                    return
                }
            }
            if (isDelete) {
                listener?.onDelete()
            }
        }
    }

    fun refreshSelection() {
        // Each bean is marked selected exactly when its id equals curId, then every row is
        // rebound. Nothing is refetched.
        mAdapter.data.forEach { bean ->
            bean.isSelect = (bean.id == XunFeiConfig.curId)
        }
        mAdapter.notifyAllItem()
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        dismiss()
    }

    /**
     * The same receiver is passed to the setting and text-setting dialogs, so it gets selection,
     * deletion, volume and playback callbacks.
     */
    interface ILiveStickerDialogListener {
        fun onPlayText(entity: AnchorTextEntity)
        fun onChangeVolume(volume: Int)
        fun onAddStickerData(item: AnchorBean)
        fun onDelete()
        fun onEndPlayText()
    }

    private fun showSettingDialog() {
        LiveAnchorSettingDialog(mAct, listener).show()
    }
}
