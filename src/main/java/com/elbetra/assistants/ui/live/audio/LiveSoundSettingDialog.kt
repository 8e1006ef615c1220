/*
 * Bottom settings dialog for the live sound, offering play-once or loop, volume, a help page and a
 * reset. initData reads starting values from LiveModel's toggle config, and each user change goes
 * only to the IItemSoundListener it was given, so this dialog never writes the config except
 * through resetSound. onCreate inflates the binding before initListener and initData, which both
 * use it, and initData runs after the seek bar listener is attached. onReset asks for confirmation
 * through CommDialog, restores the defaults, redraws the controls and sends the reset loop and
 * volume values to the listener.
 */
package com.elbetra.assistants.ui.live.audio

import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.dramerix.elbetra.assistant.databinding.AdapterItemMusicLyricFontBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveSoundSettingBinding

/**
 * 设置弹窗
 */
class LiveSoundSettingDialog(
        context: Context,
        private val mListener: LiveSoundDialog.IItemSoundListener? = null
) : LiveBaseDialog(context) {
    private lateinit var bind: DialogLiveSoundSettingBinding
    private lateinit var mAdapter: ViewBindingAdapter<MaterialBean, AdapterItemMusicLyricFontBinding>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveSoundSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        initListener()
        initData()
    }

    private fun initListener() {
        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_MUSIC)
        }
        bind.ivDialogClose.setOnClickListener { dismiss() }

        bind.ivDialogReset.setOnClickListener { onReset() }

        // Each mode button only updates its own highlight and tells the listener; storing the mode
        // is left to the listener.
        bind.tvPlayOnce.setOnClickListener {
            setPlayModel(0)
            mListener?.onSoundLoop(0)
        }
        bind.tvPlayLoop.setOnClickListener {
            setPlayModel(1)
            mListener?.onSoundLoop(1)
        }
        // fromUser is not checked, so every progress change this callback gets, programmatic ones
        // included, relabels tvVolume and is sent to the listener.
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
            ) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bind.tvVolume.text = "$progress"
                mListener?.onSoundVolume(progress)
            }
        })


    }

    private fun onReset() {
        val dialog = CommDialog(
                mAct,
                "确定要初始化设置数据吗",
                "初始化后设置数据将恢复默认"
        )
        // The reset runs only when OK is pressed; after resetSound, initData redraws from the
        // defaults and the listener receives the same loop and volume values, so it gets the
        // defaults as well as the screen.
        dialog.setDialogOkListener {
            LiveModel.getToggleConfig().resetSound()
            initData()
            mListener?.onSoundLoop(LiveModel.getToggleConfig().soundLoop)
            mListener?.onSoundVolume(LiveModel.getToggleConfig().soundVolume)
            if (::mAdapter.isInitialized) {
                mAdapter.notifyAllItem()
            }
        }.show()
    }

    private fun initData() {
        setPlayModel(LiveModel.getToggleConfig().soundLoop)
        // Progress is set to the stored soundVolume, the same raw value that the seek bar callback
        // passes on.
        bind.seekBarVolume.progress = LiveModel.getToggleConfig().soundVolume
    }

    /**
     * 音乐播放模式（0-播放一次  1-循环）
     */
    private fun setPlayModel(musicPlayMode: Int) {
        // Both buttons are cleared first so exactly one ends up selected; for example,
        // musicPlayMode 2 selects play-once.
        bind.tvPlayOnce.isSelected = false
        bind.tvPlayLoop.isSelected = false
        if (musicPlayMode == 1) {
            bind.tvPlayLoop.isSelected = true
        } else {
            bind.tvPlayOnce.isSelected = true
        }
    }
}
