/*
 * Shows and edits the live music settings (lyric line layout, lyric visibility, play mode, volume,
 * lyric color and lyric font) held in LiveModel.getToggleConfig(). onCreate inflates the binding,
 * wires the handlers, copies the saved config into the views through initData and then builds the
 * font list. Each user change updates the views and is pushed to the optional mListener; only the
 * font choice is also written to the toggle config here. Reset restores the music config and
 * replays every value to the listener. A font missing on disk is first fetched with
 * MaterialModel.getMaterial and then downloaded by DownloadHelper, and a flag allows one download
 * at a time.
 */
package com.elbetra.assistants.ui.live.audio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.blankj.utilcode.util.FileUtils
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.DownloadHelper
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.common.view.ColorGradientView
import com.zenbetix.common.view.OnColorChangedListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMusicLyricFontBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveMusicSettingBinding

/**
 * 直播音乐设置。
 */
class LiveMusicSettingDialog(context: Context, private val mListener: BaseLiveMusicView.IItemMusicListener? = null) :
    LiveBaseDialog(context) {

    /**
     * Assigned in onCreate before any other method runs; every handler and helper reads views
     * through it.
     */
    private lateinit var bind: DialogLiveMusicSettingBinding
    /**
     * Created in initLyricFont; onReset and onItemFontClick call notifyAllItem on it, so they
     * depend on onCreate having finished.
     */
    private lateinit var mAdapter: ViewBindingAdapter<MaterialBean, AdapterItemMusicLyricFontBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveMusicSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        bind.ivDialogClose.setOnClickListener { dismiss() }
        initListener()
        // initData reads the toggle config into the views, so the reset dialog can reuse it to
        // redraw after the config is restored.
        initData()
        initLyricFont()
    }

    private fun initListener() {
        bind.ivDialogHelper.setOnClickListener { WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_MUSIC) }
        bind.ivDialogClose.setOnClickListener { dismiss() }
        bind.ivDialogReset.setOnClickListener { onReset() }
        // The four lyric layouts use indices 0 to 3 in the order tvLyricOne, tvLyricTwo,
        // tvLyricVerticalOne, tvLyricVerticalTwo. When LiveVipDialogModel.checkVip(16) returns
        // true, the click is dropped and neither the views nor the listener change.
        bind.tvLyricOne.setOnClickListener {
            if (LiveVipDialogModel.checkVip(16)) return@setOnClickListener
            setLyricLine(0)
            mListener?.onLyricLine(0)
        }
        bind.tvLyricTwo.setOnClickListener {
            if (LiveVipDialogModel.checkVip(16)) return@setOnClickListener
            setLyricLine(1)
            mListener?.onLyricLine(1)
        }
        bind.tvLyricVerticalOne.setOnClickListener {
            if (LiveVipDialogModel.checkVip(16)) return@setOnClickListener
            setLyricLine(2)
            mListener?.onLyricLine(2)
        }
        bind.tvLyricVerticalTwo.setOnClickListener {
            if (LiveVipDialogModel.checkVip(16)) return@setOnClickListener
            setLyricLine(3)
            mListener?.onLyricLine(3)
        }
        bind.ivToggleLyric.setOnClickListener {
            if (LiveVipDialogModel.checkVip(16)) {
                return@setOnClickListener
            }
            // Flips the selected state and sends the new value, so two taps send true and then
            // false, or the reverse.
            it.isSelected = !it.isSelected
            mListener?.onLyricShow(it.isSelected)
        }
        // Play modes are 0, 1 and 2; only the views and the listener are updated here, not the
        // toggle config.
        bind.tvPlayOnce.setOnClickListener {
            setPlayModel(0)
            mListener?.onMusicLoop(0)
        }
        bind.tvPlayLoop.setOnClickListener {
            setPlayModel(1)
            mListener?.onMusicLoop(1)
        }
        bind.tvPlayNext.setOnClickListener {
            setPlayModel(2)
            mListener?.onMusicLoop(2)
        }
        bind.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // The label follows every progress step, but the listener only hears the final
                // value: dragging from 10 to 50 updates the text many times and calls
                // onMusicVolume once, with 50.
                bind.tvVolume.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                super.onStopTrackingTouch(progress)
                mListener?.onMusicVolume(progress)
            }
        })
        bind.colorPicker.setOnColorChangedListener(object : OnColorChangedListener {
            override fun onColorChanged(
                view: ColorGradientView,
                newColor: Int,
                byUser: Boolean
            ) {
                // For a non-VIP user, color changes stay in the picker and never reach the
                // listener.
                if (!UserInfo.isVip()) {
                    return
                }
                val strColor = ColorUtils.intToString(newColor)
                mListener?.onLyricColor(strColor)
            }

            override fun isCanTouch(): Boolean {
                // Touch on the picker is refused whenever checkVip(16) returns true.
                return !LiveVipDialogModel.checkVip(16)
            }
        })
    }

    /**
     * After confirmation the music config is reset, the views are reloaded from it, each restored
     * value is sent to the listener so the live output matches, and the font list is rebound so
     * its check flag moves.
     */
    private fun onReset() {
        CommDialog(mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认").setDialogOkListener {
            LiveModel.getToggleConfig().resetMusic()
            initData()
            mListener?.onMusicLyricFont(LiveModel.getToggleConfig().musicLyricFontPath)
            mListener?.onMusicLoop(LiveModel.getToggleConfig().musicPlayMode)
            mListener?.onLyricLine(LiveModel.getToggleConfig().musicLyricLine)
            mListener?.onLyricColor(LiveModel.getToggleConfig().musicLyricColor)
            mListener?.onLyricShow(LiveModel.getToggleConfig().musicLyric)
            mListener?.onMusicVolume(LiveModel.getToggleConfig().musicVolume)
            mAdapter.notifyAllItem()
        }.show()
    }

    private fun initData() {
        setLyricLine(LiveModel.getToggleConfig().musicLyricLine)
        setPlayModel(LiveModel.getToggleConfig().musicPlayMode)
        bind.ivToggleLyric.isSelected = LiveModel.getToggleConfig().isMusicLyric
        bind.seekBarVolume.progress = LiveModel.getToggleConfig().musicVolume
        // Deferred with post so the color is applied on a later pass of the UI thread queue
        // instead of during onCreate.
        bind.colorPicker.post {
            bind.colorPicker.setColor(ColorUtils.parseColor(LiveModel.getToggleConfig().musicLyricColor))
        }
    }

    private fun initLyricFont() {
        mAdapter = object :
            ViewBindingAdapter<MaterialBean, AdapterItemMusicLyricFontBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMusicLyricFontBinding {
                return AdapterItemMusicLyricFontBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMusicLyricFontBinding>,
                position: Int,
                item: MaterialBean
            ) {
                // Position 0 is the default entry added first in the list callback, so it shows a
                // bundled image instead of a preview.
                if (position == 0) {
                    GlideUtils.load(holder.bind.ivItemImage, R.mipmap.default_font)
                } else {
                    GlideUtils.load(holder.bind.ivItemImage, item.getPreview())
                }
                // The flag shows on the item whose id equals the stored font id, so every change
                // to that id needs notifyAllItem to move it.
                holder.bind.tvItemFlag.visibility =
                    if (item.getId() == LiveModel.getToggleConfig().musicLyricFontId) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    onItemFontClick(item, position)
                }
            }
        }
        // Requests page 1 with 100 items for the given type. The callback adds the default entry
        // before the fetched list, so the default entry sits at index 0 while the adapter starts
        // empty.
        MaterialModel.getMaterialList(
            MaterialRequest(1, 100, "Lmzs-Font-B")
        ) { list ->
            mAdapter.addData(MaterialBean("", "系统默认"))
            for (fontInfo in list) {
                fontInfo.isLocal = false
                // Each font gets a target file path under the font directory, built from its id
                // and resType; onItemFontClick uses this path to decide whether a download is
                // needed.
                fontInfo.localPath = FileConfig.createFilePath(
                    FileConfig.DIR_FONT,
                    MaterialModel.getUrlName(fontInfo.getId(), fontInfo.resType)
                )
            }
            mAdapter.addData(list)
        }
        // The adapter is attached at once; its items appear when the request callback adds them.
        bind.recyclerView.adapter = mAdapter
    }

    /**
     * True while a font fetch or download is in progress; every success and error path clears it.
     */
    private var isDownloadFile = false
    private fun onItemFontClick(item: MaterialBean, position: Int) {
        // The default entry clears both the font id and the path, tells the listener with an empty
        // path, and skips the VIP check.
        if (position == 0) {
            LiveModel.getToggleConfig().musicLyricFontId = ""
            LiveModel.getToggleConfig().musicLyricFontPath = ""
            mAdapter.notifyAllItem()
            mListener?.onMusicLyricFont("")
            mAdapter.notifyAllItem()
            return
        }
        // The VIP check applies to every font except the default entry.
        if (LiveVipDialogModel.checkVip(16)) return
        val isFile: Boolean = FileUtils.isFileExists(item.localPath)
        // A font already on disk is selected at once without any network call.
        if (isFile) {
            LiveModel.getToggleConfig().musicLyricFontId = item.getId()
            LiveModel.getToggleConfig().musicLyricFontPath = item.localPath
            mListener?.onMusicLyricFont(item.localPath)
            mAdapter.notifyAllItem()
            return
        }
        // A tap during a running download is ignored rather than queued.
        if (isDownloadFile) {
            return
        }
        isDownloadFile = true
        // The path is captured before the async calls, so the download target and the saved path
        // are the same value.
        val localPath = item.localPath
        MaterialModel.getMaterial(item, item.id, object : ICallBack<MaterialBean> {
            override fun onErr(code: Int, msg: String) {
                LiveModel.showToast(mAct, "字体文件下载失败 : $msg")
                isDownloadFile = false
            }

            override fun onOk(t: MaterialBean) {
                // The file URL and id come from the fetched material t, while the saved font id
                // comes from the tapped item.
                DownloadHelper.get().down(mAct, localPath, t.url, t.id, object : ICallBack<Any> {
                    override fun onOk(t: Any) {
                        isDownloadFile = false
                        LiveModel.getToggleConfig().musicLyricFontId = item.id
                        LiveModel.getToggleConfig().musicLyricFontPath = localPath
                        mAdapter.notifyAllItem()
                        mListener?.onMusicLyricFont(localPath)
                    }

                    override fun onErr(code: Int, msg: String) {
                        LiveModel.showToast(mAct, "字体文件下载失败 : $msg")
                        isDownloadFile = false
                    }
                })
            }
        })
    }

    /**
     * Exactly one of the four views is selected for values 0 to 3; any other value deselects all
     * four.
     */
    private fun setLyricLine(line: Int) {
        bind.tvLyricOne.isSelected = line == 0
        bind.tvLyricTwo.isSelected = line == 1
        bind.tvLyricVerticalOne.isSelected = line == 2
        bind.tvLyricVerticalTwo.isSelected = line == 3
    }

    /**
     * Unlike setLyricLine, any unknown mode falls back to selecting the play-once button.
     */
    private fun setPlayModel(musicPlayMode: Int) {
        bind.tvPlayOnce.isSelected = false
        bind.tvPlayLoop.isSelected = false
        bind.tvPlayNext.isSelected = false
        when (musicPlayMode) {
            1 -> bind.tvPlayLoop.isSelected = true
            2 -> bind.tvPlayNext.isSelected = true
            else -> bind.tvPlayOnce.isSelected = true
        }
    }
}
