/*
 * A settings panel with a toggle for clipping the game layer and a volume slider. Both pass their
 * changes to mListener through onLayerClip and onVolume. Both controls get their displayed state
 * from LiveModel.getToggleConfig() in refresh, which init calls after the listeners are attached.
 */
package com.elbetra.assistants.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar

import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.zenbetix.common.manager.ActivityManager
import com.zenbetix.netty.chat.NettyLibUtils
import com.zenbetix.netty.chat.game.NettyUserGameManager
import com.dramerix.elbetra.assistant.databinding.LiveGameDialogChildView4Binding

@SuppressLint("ViewConstructor")
class LiveGameDialogChildView4(context: Context, var mListener: LiveGameDialog.IGameConnectDialogListener? = null) : BaseBottomDialogChildView(context) {

    private val bind = LiveGameDialogChildView4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        bind.ivToggleClip.setOnClickListener {
            // The toggle works only when at least one other device is connected; otherwise a toast
            // is shown and the listener is not called.
            val list = NettyUserGameManager.getOtherUsers(NettyLibUtils.getIp())
            if (list.isEmpty()) {
                ToastUtils.show(ActivityManager.getCur(), "请先连接小游戏！")
                return@setOnClickListener
            }
            // The listener receives the opposite of the current selected state. The icon itself is
            // not flipped here; refresh reads the state again from isClipGameRect.
            mListener?.onLayerClip(!it.isSelected)
        }

        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {

            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                LogUtils.e("onProgressChanged $value")
                // The label shows the current slider value, and the same value is passed to
                // onVolume.
                bind.tvVolume.text = "$value"
                mListener?.onVolume(value)
            }
        })

        refresh()
    }

    override fun refresh() {
        super.refresh()

        bind.ivToggleClip.isSelected = LiveModel.getToggleConfig().isClipGameRect

        // The slider position and the label both come from gameVolume, so they start out matching.
        bind.seekBarVolume.progress = LiveModel.getToggleConfig().gameVolume
        bind.tvVolume.text = LiveModel.getToggleConfig().gameVolume.toString()
    }
}
