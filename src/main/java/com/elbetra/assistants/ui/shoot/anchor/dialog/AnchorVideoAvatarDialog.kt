/*
 * Shows the user's digital-human anchors in a bottom dialog and forwards taps to the listener,
 * which decides whether an anchor is applied or removed. The list is filled twice: show() puts in
 * the cached list at once, and requestData() later replaces it with the fetched list. A deletion
 * here or an AnchorUpdateEvent from elsewhere also calls requestData(). Every update() also checks
 * whether XunFeiConfig.curId is still in the list and calls listener.onDelete() if it is gone. The
 * owner must call onDestroy() to undo the EventBus registration made in onCreate.
 */
package com.elbetra.assistants.ui.shoot.anchor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.third.xunfei.XunFeiConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.anchor.AnchorBean
import com.elbetra.assistants.ui.live.anchor.AnchorModel
import com.elbetra.assistants.ui.live.anchor.AnchorUpdateEvent
import com.elbetra.assistants.ui.live.anchor.CreateAnchorActivity
import com.elbetra.assistants.ui.live.anchor.LiveAnchorDialog
import com.elbetra.assistants.ui.live.anchor.LiveAnchorSettingDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoActivity
import com.elbetra.assistants.ui.shoot.anchor.AnchorVideoModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterShootLiveTxItemBinding
import com.dramerix.elbetra.assistant.databinding.DialogAnchorVideoBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播(虚拟人)页面 > 主播弹窗
 */
class AnchorVideoAvatarDialog(context: Context, var listener: LiveAnchorDialog.ILiveStickerDialogListener? = null) : LiveBaseDialog(context) {

    private lateinit var bind: DialogAnchorVideoBinding

    /**
     * Created in initRecyclerView(); update() and syncSelection() need onCreate to have run first.
     */
    private lateinit var mAdapter: ViewBindingAdapter<AnchorBean, AdapterShootLiveTxItemBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogAnchorVideoBinding.inflate(layoutInflater)
        // initListener() runs before initRecyclerView(), so the bus can deliver events while the
        // adapter is still being built.
        initBottomDialog(bind.root, false)
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = object : ViewBindingAdapter<AnchorBean, AdapterShootLiveTxItemBinding>() {
            override fun onBindHolder(holder: ViewBindingHolder<AdapterShootLiveTxItemBinding>, position: Int, item: AnchorBean) {
                holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideUtils.load(holder.bind.ivItemImage, item.preview, R.mipmap.default_anchor)
                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                holder.bind.tvItemName.text = item.name
                // A tap on a selected item asks the listener to remove it, and a tap on an
                // unselected one asks it to apply it. This dialog changes no isSelect flag itself;
                // syncSelection() does that.
                holder.itemView.setOnClickListener {
                    if (item.isSelect) {
                        // 删除
                        listener?.onDelete()
                    } else {
                        listener?.onAddStickerData(item)
                    }
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    onDeleteItem(item)
                }
                holder.bind.ivItemEdit.setOnClickListener {
                    onEditItem(item)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        // This runs at creation, and show() also fills the list from the cache.
        requestData()
    }

    private fun onDeleteItem(item: AnchorBean) {
        // An item is refused if it is selected or its id matches XunFeiConfig.curId. Both checks
        // are kept because isSelect is only resynced from curId when syncSelection() runs.
        if (item.isSelect || item.id == XunFeiConfig.curId) {
            ToastUtils.show(mAct, "使用中数字人不可删除")
            return
        }
        CommDialog(mAct, "温馨提示", "确定删除当前数字人？", "确定删除").setDialogOkListener {
            AnchorModel.delete(item.id, object : ICallBack<Any> {
                override fun onOk(data: Any) {
                    requestData()
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$code : $msg")
                }
            })
        }.show()
    }

    private fun onEditItem(item: AnchorBean) {
        if (item.isSelect || item.id == XunFeiConfig.curId) {
            ToastUtils.show(mAct, "使用中数字人不可编辑")
            return
        }
        // If checkRecord returns true, the edit stops here. The cast fails when the dialog is not
        // hosted by an AnchorVideoActivity.
        if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "编辑数字人")) {
            return
        }
        // Opens the create screen with mode 1 and the chosen item.
        CreateAnchorActivity.start(mAct, 1, item)
    }

    fun requestData() {
        // Whatever list the model returns goes through update(), so the empty-page check and the
        // deletion check run again.
        AnchorModel.getMyAnchorList {
            update(it)
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initListener() {
        // Stays registered until onDestroy() is called.
        EventBus.getDefault().register(this)
        bind.ivDialogSetting.setOnClickListener {
            showSettingDialog()
        }
        bind.llDialogAdd.setOnClickListener {
            if (AnchorVideoModel.checkRecord(mAct as AnchorVideoActivity, "新增数字人")) {
                return@setOnClickListener
            }
            CreateAnchorActivity.start(mAct)
        }
    }

    /**
     * 监听更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorUpdateEvent(event: AnchorUpdateEvent) {
        // Refetches instead of patching the list, so the list shows the model's current data after
        // any change made elsewhere.
        requestData()
    }

    override fun show() {
        // Dialog.show() runs onCreate on first display, so mAdapter exists before update() is
        // called.
        super.show()
        val cacheList = AnchorModel.getCacheList()
        update(cacheList)
    }

    @SuppressLint("SetTextI18n")
    private fun update(list: ArrayList<AnchorBean>) {
        mAdapter.updateData(list)

        // The empty page is based on the adapter's state after updateData, not on the list passed
        // in.
        bind.llEmpty.llEmptyPage.visibility =
            if (mAdapter.isEmpty()) View.VISIBLE else View.GONE
        bind.llEmpty.tvEmptyPage.text = "暂无AI数字人，快去新增吧"

        // With no anchor in use, there is nothing to check. Example: curId "a2" and list [a1, a3]
        // give isDelete true, so onDelete() fires; an empty list fires it directly.
        if (!TextUtils.isEmpty(XunFeiConfig.curId)) {
            // 且数字人被清空了
            if (list.isEmpty()) {
                listener?.onDelete()
            } else {
                // 使用中的数字人被删除了
                var isDelete = true
                for (a in list) {
                    if (a.id == XunFeiConfig.curId) {
                        isDelete = false
                    }
                }
                if (isDelete) {
                    listener?.onDelete()
                }
            }
        }
    }

    fun syncSelection() {
        // isSelect is only made to match curId here; callers must run this after curId changes.
        for (e in mAdapter.data) {
            e.isSelect = e.id == XunFeiConfig.curId
        }
        mAdapter.notifyAllItem()
    }

    fun onDestroy() {
        // Unregisters before dismissing, so a late event cannot refresh a closed dialog.
        EventBus.getDefault().unregister(this)
        dismiss()
    }

    private fun showSettingDialog() {
        LiveAnchorSettingDialog(mAct, listener, false).show()
    }


}
