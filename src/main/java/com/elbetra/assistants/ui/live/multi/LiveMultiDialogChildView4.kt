/*
 * Holds the multi-camera toggles for rounded layers and for clipping, and refresh sets both from
 * LiveModel's toggle config.
 */
package com.elbetra.assistants.ui.live.multi

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.utils.ToastUtils
import com.zenbetix.common.manager.ActivityManager
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.multi.NettyUserMultiManager
import com.dramerix.elbetra.assistant.databinding.LiveMultiDialogChildView4Binding

@SuppressLint("ViewConstructor")
class LiveMultiDialogChildView4(context: Context, var listener: LiveMultiDialog.IMultiConnectDialogListener? = null) :
    BaseBottomDialogChildView(context) {
    private var bind: LiveMultiDialogChildView4Binding = LiveMultiDialogChildView4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The round toggle flips its own selected state, persists it and then reports it to the
        // listener.
        bind.ivToggleRound.setOnClickListener {
            it.isSelected = !it.isSelected
            LiveModel.getToggleConfig().isMultiRound = it.isSelected
            listener?.onLayerRound(it.isSelected)
        }
        // The clip toggle only asks the listener for the opposite of its current state and changes
        // neither its selection nor the config, so its shown state comes from isClipMultiRect on
        // the next refresh. If NettyUserMultiManager returns no other users for the address from
        // NettyLibUtils.getIp(), it shows a toast and stops.
        bind.ivToggleClip.setOnClickListener {
            val userList = NettyUserMultiManager.getOtherUsers(NettyLibUtils.getIp())
            if (userList.isEmpty()){
                ToastUtils.show(ActivityManager.getCur(), "请先连接机位！")
                return@setOnClickListener
            }
            listener?.onLayerClip(!it.isSelected)
        }
        refresh()
    }

    override fun refresh() {
        super.refresh()
        bind.ivToggleRound.setSelected(LiveModel.getToggleConfig().isMultiRound)
        bind.ivToggleClip.setSelected(LiveModel.getToggleConfig().isClipMultiRect())
    }
}
