/*
 * Drives a floating-window page that remote-controls music playback, with a local song list split
 * by category tabs and a lyric and playback settings page. Both child pages are inflated once and
 * swapped in and out of bind.flLayout by the two top tabs. User actions never change playback
 * here; they become named messages or RemoteControlBean items sent through FWCTools. Incoming data
 * comes back through loadMusicClassify, loadMusic, updateToggle and updateMusicPlayBtn, which
 * redraw from mMusicTabs, FWCTools.allMusicList, FWControlMainView.toggleBean and
 * FWCTools.mMusicItem.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.OnlineLyricBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.live.audio.LiveMusicModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.DateUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.common.view.ColorGradientView
import com.zenbetix.common.view.OnColorChangedListener
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowLiveMusicItemBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcResTabBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemFwcMusicLyricFontBinding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageChildView0Binding
import com.dramerix.elbetra.assistant.databinding.FwcMusicPageChildView2Binding

@SuppressLint("ViewConstructor")
open class FWCPageMusicView(context: Context) : FWCPageBaseView(context) {

    // 顶部tab
    private var mTabsAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>? = null
    /**
     * Index into mMusicTabs of the highlighted category. It starts at 0, so loadMusic fills the
     * first category by default, and it is kept when the category list is replaced.
     */
    private var mMusicTabPos = 0
    /**
     * The tabs adapter is built on this list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val mMusicTabs = ArrayList<RemoteControlBean>()       // 所有分类
    /**
     * Refilled in place by onLoadTabImage and shown by mCurMusicAdapter. onPlayPre and onPlayNext
     * step through it by curMusicPos.
     */
    private val mCurTabMusics = ArrayList<RemoteControlBean>()   // 当前分类 所有音乐
    private val mFonts = ArrayList<RemoteControlBean>() // 歌词字体集合

    /**
     * -1 means no known playing row. Binding a row whose key matches FWCTools.getCurMusicKey sets
     * it, and so does clicking a row. updateMusicPlayBtn resets it when nothing is playing, and
     * prev/next do nothing while it is -1.
     */
    private var curMusicPos = -1 // 当前 播放 音乐位置
    private var mFontAdapter: ViewBindingAdapter<RemoteControlBean, AdapterItemFwcMusicLyricFontBinding>? =
        null

    private lateinit var inflater: LayoutInflater
    private lateinit var bind: FwcMusicPageBinding
    private lateinit var bindLocalRes: FwcMusicPageChildView0Binding  // 本地歌曲 所有音乐
    private lateinit var bindSet: FwcMusicPageChildView2Binding  // 设置

    private var mCurMusicAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowLiveMusicItemBinding>? =
        null


    /**
     * The order matters: initTab calls onTopClick(0), which adds bindLocalRes.root, so both child
     * bindings must be inflated first. They are inflated with attachToParent false so they can be
     * attached and detached freely.
     */
    init {
        inflater = LayoutInflater.from(context)
        bind = FwcMusicPageBinding.inflate(inflater, this, true)
        bindLocalRes = FwcMusicPageChildView0Binding.inflate(inflater, bind.flLayout, false)
        bindSet = FwcMusicPageChildView2Binding.inflate(inflater, bind.flLayout, false)
        initTab()
        initViewClick()
        syncData()
    }


    private fun initTab() {
        bind.tvTab1.setOnClickListener { onTopClick(0) }
        bind.tvTab2.setOnClickListener { onTopClick(1) }
        onTopClick(0)
    }

    /**
     * Clears the container and both tab highlights, then re-adds the chosen page. Adapters are
     * created only on the first visit, so later visits just re-attach the root. A value other than
     * 0 or 1 leaves the container empty with no tab selected.
     */
    private fun onTopClick(tab: Int = 0) {
        mTopTab = tab
        bind.flLayout.removeAllViews()
        bind.tvTab1.isSelected = false
        bind.tvTab2.isSelected = false

        when (mTopTab) {
            0 -> {
                bind.tvTab1.isSelected = true
                initLocalView()
            }

            1 -> {
                bind.tvTab2.isSelected = true
                initSettingView()
            }

            else -> {
            }
        }
    }


    private fun initViewClick() {
        bindSet.tvLyricOne.setOnClickListener { onSendLyricLineMsg(0) }
        bindSet.tvLyricTwo.setOnClickListener { onSendLyricLineMsg(1) }
        bindSet.tvLyricVerticalOne.setOnClickListener { onSendLyricLineMsg(2) }
        bindSet.tvLyricVerticalTwo.setOnClickListener { onSendLyricLineMsg(3) }

        // Sends the inverse of the icon's current state: unselected sends 1, selected sends 0. The
        // icon is not flipped here; updateToggle sets it from toggleBean.isShowMusicLyric.
        bindSet.ivToggleLyric.setOnClickListener { onSendLyricToggleMsg(if (!bindSet.ivToggleLyric.isSelected) 1 else 0) }

        // Each play-mode button updates the local highlight at once and sends the same code. Codes
        // 0, 1 and 2 match the cases in setPlayModel.
        bindSet.tvPlayOnce.setOnClickListener {
            setPlayModel(0)
            onSendPlayModelMsg(0)
        }

        bindSet.tvPlayLoop.setOnClickListener {
            setPlayModel(1)
            onSendPlayModelMsg(1)
        }

        bindSet.tvPlayNext.setOnClickListener {
            setPlayModel(2)
            onSendPlayModelMsg(2)
        }

        // The label follows every progress change, but the volume message goes out only when the
        // touch ends, so one drag sends one value.
        bindSet.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                bindSet.tvVolume.text = "$progress"
            }

            override fun onStopTrackingTouch(progress: Int) {
                super.onStopTrackingTouch(progress)
                FWCTools.sendOnLongClickMsg("client_music_volume", progress)
            }
        })

        bindSet.colorPicker.setOnColorChangedListener(object : OnColorChangedListener {
            override fun isCanTouch(): Boolean {
                return true
            }

            // Only updates flagged isUpdate are sent. The `!!` throws if ColorUtils.intToString
            // returns null.
            override fun onColorChanged(gradientView: ColorGradientView, color: Int, isUpdate: Boolean) {
                if (isUpdate) {
                    sendLyricColorMsg(ColorUtils.intToString(color)!!)
                }
            }
        })


        FWCTools.setOnViewClick(bindLocalRes.ivMusicPlay, "client_music_stop")
        bindLocalRes.ivMusicNext.setOnClickListener { onPlayNext() }
        bindLocalRes.ivMusicPre.setOnClickListener { onPlayPre() }
    }


    /**
     * The colour string travels in jsonInfo under the fixed name, with a vibration first.
     */
    private fun sendLyricColorMsg(color: String) {
        FWCTools.vibrator()
        val bean = RemoteControlBean()
        bean.name = "client_music_lyric_color"
        bean.jsonInfo = color
        FWCTools.sendLongClickMsg(bean, true)
    }

    /**
     * i is the lyric layout code 0 to 3, the same codes setLyricLine uses to highlight the four
     * layout buttons.
     */
    private fun onSendLyricLineMsg(i: Int) {
        FWCTools.sendOnLongClickMsg("client_music_lyric_row", i)
    }

    private fun onSendPlayModelMsg(i: Int) {
        FWCTools.sendOnLongClickMsg("client_music_loop", i)
    }


    private fun onSendLyricToggleMsg(i: Int) {
        FWCTools.sendOnLongClickMsg("client_music_lyric", i)
    }

    private fun onPlayPre() {
        // Needs at least two songs and a known position, then wraps around: with 3 songs and
        // position 0, it moves to 2. The row highlight is not redrawn here.
        if (mCurTabMusics.size < 2 || curMusicPos == -1) return
        curMusicPos--
        if (curMusicPos < 0) curMusicPos = mCurTabMusics.size - 1
        FWCTools.sendMsg(mCurTabMusics[curMusicPos])
    }

    private fun onPlayNext() {
        // Wraps forward: with 3 songs and position 2, curMusicPos becomes 0 and the first song is
        // sent.
        if (mCurTabMusics.size < 2 || curMusicPos == -1) return
        curMusicPos++
        if (curMusicPos >= mCurTabMusics.size) curMusicPos = 0
        FWCTools.sendMsg(mCurTabMusics[curMusicPos])
    }

    /**
     * Public so the owner can re-send the same three loading requests the constructor sends.
     */
    fun syncData() {
        FWCTools.sendLoadingMsg(12)
        FWCTools.sendLoadingMsg(7)
        FWCTools.sendLoadingMsg(8)
    }

    /** 本地音乐 */
    private fun initLocalView() {
        // Built once and kept. Later visits to tab 0 reuse it with whatever mMusicTabs now holds.
        if (mTabsAdapter == null) {
            mTabsAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>(
                    mMusicTabs
                ) {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): AdapterFwcResTabBinding {
                        return AdapterFwcResTabBinding.inflate(inflater, parent, false)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFwcResTabBinding>,
                        position: Int,
                        item: RemoteControlBean
                    ) {
                        holder.bind.tvItemName.text = item.name
                        // Bold text and the selected state mark the row at mMusicTabPos. Every
                        // other row is reset explicitly because holders are recycled.
                        if (mMusicTabPos == position) {
                            holder.bind.tvItemName.paint.isFakeBoldText = true
                            holder.itemView.isSelected = true
                        } else {
                            holder.bind.tvItemName.paint.isFakeBoldText = false
                            holder.itemView.isSelected = false
                        }
                        // Records the tab, redraws every tab so the highlight moves, then refills
                        // mCurTabMusics for that category.
                        holder.itemView.setOnClickListener {
                            mMusicTabPos = position
                            notifyAllItem()
                            onLoadTabImage(item)

                        }
                    }
                }
            bindLocalRes.rvTab.setAdapter(mTabsAdapter)
        }

        if (mCurMusicAdapter == null) {
            mCurMusicAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowLiveMusicItemBinding>(mCurTabMusics) {
                    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int):AdapterFloatWindowLiveMusicItemBinding {
                        return AdapterFloatWindowLiveMusicItemBinding.inflate(inflater, parent, false)
                    }
                    @SuppressLint("SetTextI18n")
                    override fun onBindHolder(holder: ViewBindingHolder<AdapterFloatWindowLiveMusicItemBinding>, position: Int, item: RemoteControlBean) {
                        holder.bind.tvItemNumber.text = (position + 1).toString()
                        holder.bind.tvItemName.text = item.getName()
                        try {
                            // jsonInfo is parsed as OnlineLyricBean. Its duration is multiplied by
                            // 1000 before formatting, so 215 becomes 215000. A null parse shows a
                            // random duration instead. An exception is only printed, so tvItemTime
                            // keeps whatever a recycled holder last showed.
                            val bean = JsonUtils.fromJson(item.jsonInfo, OnlineLyricBean::class.java)
                            LogUtils.e("bean $bean")
                            if (bean != null) {
                                holder.bind.tvItemTime.text =
                                    DateUtils.formatCountDownTime1(bean.duration.toLong() * 1000)
                            } else {
                                holder.bind.tvItemTime.text =
                                    DateUtils.formatCountDownTime1(LiveMusicModel.getRandomDuration() * 1000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The playing row is found by key, not by position. Binding also sets
                        // curMusicPos, so prev/next rely on that row having been bound.
                        val equals = item.getKey() == FWCTools.getCurMusicKey()
                        holder.itemView.isSelected = equals
                        if (equals) curMusicPos = position
                        holder.bind.llItemPlaying.visibility = if (equals) View.VISIBLE else View.GONE

                        holder.itemView.setOnClickListener {
                            // Tapping the row that is already selected sends a stop instead of
                            // replaying it.
                            if (it.isSelected) {
                                FWCTools.sendMsg("client_music_stop")
                                return@setOnClickListener
                            }
                            // Stores the item as FWCTools.mMusicItem before redrawing, so rebound
                            // rows and updateMusicPlayBtn see the new choice, then sends it.
                            curMusicPos = position
                            FWCTools.mMusicItem = item
                            notifyAllItem()
                            FWCTools.sendMsg(item)
                        }
                    }
                }
            bindLocalRes.rvRes.setAdapter(mCurMusicAdapter)
        }

        bind.flLayout.addView(bindLocalRes.root)
    }

    /**
     * Keeps the songs in FWCTools.allMusicList whose cid equals the tab's sid. If none match, the
     * list is empty.
     */
    private fun onLoadTabImage(item: RemoteControlBean) {
        mCurTabMusics.clear()
        for (b in FWCTools.allMusicList) {
            if (item.sid.equals(b.cid)) {
                mCurTabMusics.add(b)
            }
        }
        mCurMusicAdapter?.updateData(mCurTabMusics)
    }


    private fun initSettingView() {

        // Created once, and the font list is fetched only at that point. Leaving and reopening the
        // settings tab does not fetch it again.
        if (mFontAdapter == null) {
            mFontAdapter =
                object :
                    ViewBindingAdapter<RemoteControlBean, AdapterItemFwcMusicLyricFontBinding>() {
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterItemFwcMusicLyricFontBinding>,
                        position: Int,
                        item: RemoteControlBean
                    ) {
                        // Row 0 is the default-font entry added in the callback below, so it uses
                        // a bundled image instead of a preview URL.
                        if (position == 0) {
                            GlideUtils.load(holder.bind.ivItemImage, R.mipmap.default_font)
                        } else {
                            GlideUtils.load(holder.bind.ivItemImage, item.getPreviewUrl())
                        }

                        // The flag marks the font whose sid equals toggleBean.musicLyricFontId.
                        // INVISIBLE keeps its space in the row.
                        holder.bind.tvItemFlag.visibility =
                            if (item.sid.equals(FWControlMainView.toggleBean.musicLyricFontId)) View.VISIBLE else View.INVISIBLE

                        // Sends the font sid and vip flag under a fixed name. The flag moves only
                        // when updateToggle later calls notifyAllItem.
                        holder.itemView.setOnClickListener {
                            val bean = RemoteControlBean()
                            bean.jsonInfo = item.sid
                            bean.vip = item.vip
                            bean.name = "client_music_lyric_font"
                            FWCTools.sendLongClickMsg(bean, true)
                        }
                    }
                }
            bindSet.recyclerView.setAdapter(mFontAdapter)
            // Each callback rebuilds mFonts from scratch: the default entry with an empty sid
            // comes first, then every material converted with type 3 and sourceType 6.
            MaterialModel.getMaterialList(MaterialRequest(1, 100, "Lmzs-Font-B")) {
                mFonts.clear()
                mFonts.add(RemoteControlBean("", 6, "默认字体"))
                for (b in it) {
                    val bean = RemoteControlHelper.materialBeanToRemoteControlBean(b)
                    bean.type = 3
                    bean.sourceType = 6
                    mFonts.add(bean)
                }
                mFontAdapter?.updateData(mFonts)
            }
        }

        bind.flLayout.addView(bindSet.root)
    }

    /**
     * Copies the current toggleBean state into the settings controls without sending any messages.
     * The colour is set through post, so it runs later on the picker's message queue.
     */
    override fun updateToggle() {
        setLyricLine(FWControlMainView. toggleBean.lyricLine)
        setPlayModel(FWControlMainView. toggleBean.musicLoopType)
        bindSet.ivToggleLyric.isSelected = FWControlMainView. toggleBean.isShowMusicLyric
        bindSet.seekBarVolume.setProgress(FWControlMainView. toggleBean.musicVolume)
        bindSet.colorPicker.post { bindSet.colorPicker.setColor(ColorUtils.parseColor(FWControlMainView. toggleBean.lyricColor)) }
        mFontAdapter?.notifyAllItem()
    }

    private fun setLyricLine(line: Int) {
        bindSet.tvLyricOne.isSelected = line == 0
        bindSet.tvLyricTwo.isSelected = line == 1
        bindSet.tvLyricVerticalOne.isSelected = line == 2
        bindSet.tvLyricVerticalTwo.isSelected = line == 3
    }

    /**
     * Any value other than 1 or 2, including unknown ones, highlights the play-once button.
     */
    private fun setPlayModel(musicPlayMode: Int) {
        bindSet.tvPlayOnce.isSelected = false
        bindSet.tvPlayLoop.isSelected = false
        bindSet.tvPlayNext.isSelected = false
        when (musicPlayMode) {
            1 -> bindSet.tvPlayLoop.isSelected = true
            2 -> bindSet.tvPlayNext.isSelected = true
            else -> bindSet.tvPlayOnce.isSelected = true
        }
    }


    /**
     * Replaces the categories in place but does not reset mMusicTabPos or refill songs; loadMusic
     * does that.
     */
    fun loadMusicClassify(list: MutableList<RemoteControlBean>) {
        LogUtils.e("loadMusicClassify ${list.size}")
        mMusicTabs.clear()
        mMusicTabs.addAll(list)
        mTabsAdapter?.updateData(mMusicTabs)
    }

    /**
     * Loads the category at mMusicTabPos. If the index is beyond the list, nothing changes.
     */
    fun loadMusic() {
        // 加载 对应的 音乐
        for ((index, b) in mMusicTabs.withIndex()) {
            if (mMusicTabPos == index) {
                onLoadTabImage(b)
                break
            }
        }
    }

    /** 设置播放 */
    fun updateMusicPlayBtn() {
        // The play button is selected whenever an item is set. With none, curMusicPos goes back to
        // -1, and the redraw lets a matching row set it again.
        bindLocalRes.ivMusicPlay.isSelected = FWCTools.mMusicItem != null
        if (!bindLocalRes.ivMusicPlay.isSelected) curMusicPos = -1
        mCurMusicAdapter?.notifyAllItem()
    }


}
