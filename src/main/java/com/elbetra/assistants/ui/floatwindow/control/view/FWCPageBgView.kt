/*
 * Drives a floating-window control page with two tabs, one for background images and one for ad
 * images. A tab click swaps the matching child layout into flLayout and shows that tab's bottom
 * buttons. Taps, toggles and seek bars become messages through FWCTools. The public load, notify
 * and update methods refill the shared lists and adapters and redraw from
 * FWControlMainView.toggleBean. Selection is tracked by the position fields and curTabId, which
 * refreshGroups uses to pick the highlighted group.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowBgImageBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcResTabBinding
import com.dramerix.elbetra.assistant.databinding.FwcBgPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcBgPageChildView0Binding
import com.dramerix.elbetra.assistant.databinding.FwcBgPageChildView1Binding
import android.text.TextUtils

/**
 * 背景图 广告图
 */
open class FWCPageBgView(context: Context) : FWCPageBaseView(context) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Attached to this view at once, while the two child bindings below are inflated unattached so
     * onTopClick can add and remove them from flLayout.
     */
    private val bind: FwcBgPageBinding = FwcBgPageBinding.inflate(inflater, this, true)
    private val bindBg: FwcBgPageChildView0Binding =
        FwcBgPageChildView0Binding.inflate(inflater, bind.flLayout, false)
    private val bindAd: FwcBgPageChildView1Binding =
        FwcBgPageChildView1Binding.inflate(inflater, bind.flLayout, false)
    /**
     * The three adapters are built lazily, on the first visit to their tab, and reused after that.
     */
    private var mBgGroupAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>? =
        null
    private var mBgImageAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>? =
        null
    private var mAdAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>? =
        null
    /**
     * Instances handed to the adapters' constructors; loadMyGroups and loadAds clear and refill
     * them in place rather than replacing them.
     */
    private val mCurGroups: ArrayList<RemoteControlBean> = arrayListOf()
    private val mCurAds: ArrayList<RemoteControlBean> = arrayListOf()
    /**
     * -1 means nothing chosen yet; refreshGroups, loadMyCurBgs and loadAds reset their positions
     * to 0 before searching for a selected item.
     */
    private var mMyGroupPosition = -1
    private var mMyBgImagePosition = -1
    private var mBgAdPosition = -1

    init {
        initTab()
        // The label follows every progress step, but the volume is saved only once, when the drag
        // ends.
        bind.seekBarVideoVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvVideoVolume.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                FWCTools.onSaveBgVolume(progress, true)
            }
        })
        // As with volume, the blur value is sent only when the drag stops, not on every step.
        bind.seekBarBgVague.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                bind.tvBgVague.text = progress.toString()
            }

            override fun onStopTrackingTouch(progress: Int) {
                FWCTools.sendOnLongClickMsg("bg_vague", progress)
            }
        })
        initBottomBtnClick()
        initBgClick()
        initAdClick()
        syncData()
    }

    var curTabId = ""

    fun syncData() {
        FWCTools.sendLoadingMsg(15)
    }

    private fun initAdClick() {
        // Each toggle view gets a message pair ending in off and on; the labels are redrawn from
        // the shared toggle bean in updateToggle.
        FWCTools.setOnViewClickSelector(
            bindAd.llToggle, false,
            "client_ad_Loop_off", "client_ad_Loop_on"
        )
        FWCTools.setOnViewClickSelector(
            bindAd.llShowToggle, false,
            "client_bg_adpic_off", "client_bg_adpic_on"
        )
        // Previous and next ads are stepped locally through mCurAds, unlike the group and
        // background arrows, which send fixed commands.
        bind.llNextAd.setOnClickListener {
            onNextAd()
        }
        bind.llPreAd.setOnClickListener {
            onPreAd()
        }
        FWCTools.setOnViewLongClick(bind.llAdUp, 4, 8)
        FWCTools.setOnViewLongClick(bind.llAdDown, 4, 9)
    }

    private fun initBgClick() {
        FWCTools.setOnViewClickSelector(
            bindBg.llPlay, false,
            "client_green_bg_video_pause", "client_green_bg_video_play"
        )
        FWCTools.setOnViewClickSelector(
            bindBg.llToggle, false,
            "client_green_bg_loop_off", "client_green_bg_loop_on"
        )
    }

    private fun initTab() {
        bind.tvTab1.setOnClickListener {
            onTopClick(0)
        }
        bind.tvTab2.setOnClickListener {
            onTopClick(1)
        }
        onTopClick(0)
    }

    /**
     * Removing all views first is required, because adding a child that still has a parent throws
     * IllegalStateException on a second visit to a tab.
     */
    private fun onTopClick(tab: Int = 0) {
        this.mTopTab = tab
        bind.flLayout.removeAllViews()
        bind.tvTab1.setSelected(false)
        bind.tvTab2.setSelected(false)
        when (mTopTab) {
            0 -> {
                bind.tvTab1.setSelected(true)
                initBgView()
            }
            1 -> {
                bind.tvTab2.setSelected(true)
                initAdView()
            }
            else -> {
            }
        }
        // Tab 0 shows the background buttons and any higher tab shows the ad buttons; INVISIBLE
        // keeps both groups' space reserved.
        bind.flBgBottomBtn.visibility = if (tab > 0) View.INVISIBLE else View.VISIBLE
        bind.flAdBottomBtn.visibility = if (tab > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun initBgView() {
        // Group tab strip backed by mCurGroups; the highlighted row is the one at
        // mMyGroupPosition.
        if (mBgGroupAdapter == null) {
            mBgGroupAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>(
                    mCurGroups
                ) {
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFwcResTabBinding>,
                        position: Int,
                        item: RemoteControlBean,
                    ) {
                        holder.bind.tvItemName.text = item.name
                        if (mMyGroupPosition == position) {
                            holder.bind.tvItemName.paint.isFakeBoldText = true
                            holder.itemView.isSelected = true
                        } else {
                            holder.bind.tvItemName.paint.isFakeBoldText = false
                            holder.itemView.isSelected = false
                        }
                        // The click handler captures the bound position, records it, redraws all
                        // rows to move the highlight, and requests that group's images.
                        holder.itemView.setOnClickListener {
                            mMyGroupPosition = position
                            notifyAllItem()
                            onLoadTabImage(item)
                        }
                    }

                    override fun onCreateViewBinding(
                        inflater: LayoutInflater, parent: ViewGroup?,
                        viewType: Int,
                    ): AdapterFwcResTabBinding {
                        return AdapterFwcResTabBinding.inflate(inflater, parent, false)
                    }
                }
            bindBg.rvTab.adapter = mBgGroupAdapter
        }
        if (mBgImageAdapter == null) {
            mBgImageAdapter =
                object :
                    BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>() {
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFloatWindowBgImageBinding>,
                        position: Int,
                        item: RemoteControlBean,
                    ) {
                        // The preview is expected under DIR_CONTROL with the file name taken from
                        // previewUrl; the default image shows until it exists.
                        val imagePath =
                            FileConfig.createFilePath(
                                FileConfig.DIR_CONTROL,
                                FileConfig.getFileName(item.previewUrl)
                            )
                        GlideUtils.load(
                            holder.bind.ivItemImage, imagePath, R.mipmap.fwc_default_image
                        )
                        // A missing file triggers a download request; notifyBgFile later redraws
                        // the rows so the arriving file is picked up.
                        val isDelete = !FileConfig.isFileExists(imagePath)
                        if (isDelete) {
                            FWCTools.requestFile(item)
                        }
                        holder.bind.ivItemFlag.visibility =
                            if (item.isSelect) View.VISIBLE else View.GONE
                        // An unnamed item gets a 1-based default label written back into the item,
                        // so position 0 becomes 背景图1 and keeps that name.
                        if (TextUtils.isEmpty(item.name)) {
                            item.name = "背景图${position + 1}"
                        }
                        holder.bind.tvItemName.text = item.name
                        holder.bind.tvItemNumber.text = "${position + 1}"
                        // Picking a background records it as FWCTools.mCurBg before sending it
                        // with control 0.
                        holder.itemView.setOnClickListener {
                            item.control = 0
                            FWCTools.mCurBg = item
                            FWCTools.sendMsg(item)
                        }
                    }

                    override fun onCreateViewBinding(
                        inflater: LayoutInflater, parent: ViewGroup?,
                        viewType: Int,
                    ): AdapterFloatWindowBgImageBinding {
                        return AdapterFloatWindowBgImageBinding.inflate(inflater, parent, false)
                    }
                }
            bindBg.rvRes.adapter = mBgImageAdapter
            // Seeded once from FWCTools.mCurBgs; later refreshes come through loadMyCurBgs.
            mBgImageAdapter?.updateData(FWCTools.mCurBgs)
        }
        bind.flLayout.addView(bindBg.root)
        // Groups are reloaded on every visit to this tab. With none, the image list is cleared and
        // the empty hint is shown; otherwise the stored group's images are requested again if its
        // index is still in range.
        loadMyGroups()
        if (mCurGroups.isEmpty()) {
            mBgImageAdapter?.clear()
            refreshCurTabImage()
        } else {
            if (mMyGroupPosition >= 0 && mCurGroups.size > mMyGroupPosition) {
                val item = mCurGroups[mMyGroupPosition]
                onLoadTabImage(item)
            }
        }
    }

    /**
     * Storing the group's sid in curTabId lets refreshGroups find and highlight it. The message is
     * tagged with the current top tab.
     */
    private fun onLoadTabImage(item: RemoteControlBean) {
        curTabId = item.sid
        item.sourceType = 2
        item.control = 27
        item.toggle = mTopTab
        FWCTools.sendMsg(item)
    }

    private fun initAdView() {
        // The ad list is backed by mCurAds and, unlike the background list, gives unnamed items no
        // default name.
        if (mAdAdapter == null) {
            mAdAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>(
                    mCurAds
                ) {
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFloatWindowBgImageBinding>,
                        position: Int,
                        item: RemoteControlBean,
                    ) {
                        val imagePath =
                            FileConfig.createFilePath(
                                FileConfig.DIR_CONTROL,
                                FileConfig.getFileName(item.previewUrl)
                            )
                        GlideUtils.load(
                            holder.bind.ivItemImage, imagePath, R.mipmap.fwc_default_image
                        )
                        if (!FileConfig.isFileExists(imagePath)) {
                            FWCTools.requestFile(item)
                        }
                        holder.bind.ivItemFlag.visibility =
                            if (item.isSelect) View.VISIBLE else View.GONE
                        holder.bind.tvItemName.text = item.name
                        holder.bind.tvItemNumber.text = "${position + 1}"
                        // Tapping an ad sends it with control 0 but does not move mBgAdPosition,
                        // so the arrows keep stepping from their last position.
                        holder.itemView.setOnClickListener {
                            item.control = 0
                            FWCTools.sendMsg(item)
                        }
                    }

                    override fun onCreateViewBinding(
                        inflater: LayoutInflater, parent: ViewGroup?,
                        viewType: Int,
                    ): AdapterFloatWindowBgImageBinding {
                        return AdapterFloatWindowBgImageBinding.inflate(inflater, parent, false)
                    }

                }
            bindAd.rvRes.adapter = mAdAdapter
        }
        bind.flLayout.addView(bindAd.root)
    }

    fun updateVolume() {
        // Pulls the stored background volume back into the seek bar.
        bind.seekBarVideoVolume.progress = FWCTools.getCurBgVolume()
    }

    /**
     * Redraws every toggle on both tabs from the shared toggle bean, setting each view's selected
     * state and its label.
     */
    override fun updateToggle() {
        bind.seekBarBgVague.progress = FWControlMainView.toggleBean.bgVague
        bindBg.llToggle.setSelected(FWControlMainView.toggleBean.isAutoPlayBg)
        bindBg.tvToggle.text = if (FWControlMainView.toggleBean.isAutoPlayBg) "轮播开" else "轮播关"
        bindBg.llPlay.setSelected(FWControlMainView.toggleBean.isPlayBgVideo)
        bindBg.tvPlay.text = if (FWControlMainView.toggleBean.isPlayBgVideo) "播放中" else "播放"
        bindAd.llToggle.setSelected(FWControlMainView.toggleBean.isAutoPlayAd)
        bindAd.tvToggle.text = if (FWControlMainView.toggleBean.isAutoPlayAd) "轮播开" else "轮播关"
        bindAd.llShowToggle.setSelected(FWControlMainView.toggleBean.isShowAd)
        bindAd.tvShowToggle.text =
            if (FWControlMainView.toggleBean.isShowAd) "显示前景" else "隐藏前景"
    }

    private fun initBottomBtnClick() {
        bind.llNextGroup.setOnClickListener {
            onNextGroup()
        }
        bind.llPreGroup.setOnClickListener {
            onPreGroup()
        }
        bind.llNextBg.setOnClickListener {
            onNextBg()
        }
        bind.llPreBg.setOnClickListener {
            onPreBg()
        }
    }

    /**
     * Blocked with a vibration while ads are hidden or the list is empty. Otherwise it steps back
     * with wrap-around: with 3 ads, position 0 goes to -1, then to 2.
     */
    private fun onPreAd() {
        if (!FWControlMainView.toggleBean.isShowAd || mCurAds.isEmpty()) {
            FWCTools.vibrator()
            return
        }
        mBgAdPosition--
        if (mBgAdPosition < 0) {
            mBgAdPosition = mCurAds.size - 1
        }
        FWCTools.sendMsg(mCurAds[mBgAdPosition])
    }

    /**
     * Same guard as onPreAd; steps forward with wrap-around: with 3 ads, position 2 goes to 3,
     * then back to 0.
     */
    private fun onNextAd() {
        if (!FWControlMainView.toggleBean.isShowAd || mCurAds.isEmpty()) {
            FWCTools.vibrator()
            return
        }
        mBgAdPosition++
        if (mBgAdPosition >= mCurAds.size) {
            mBgAdPosition = 0
        }
        FWCTools.sendMsg(mCurAds[mBgAdPosition])
    }

    /**
     * The group and background arrows only send fixed command names; they are open so a subclass
     * can replace them.
     */
    open fun onNextGroup() {
        FWCTools.sendMsg("client_bg_right_arrow")
    }

    open fun onPreGroup() {
        FWCTools.sendMsg("client_bg_left_arrow")
    }

    open fun onNextBg() {
        FWCTools.sendMsg("client_bg_down_arrow")
    }

    open fun onPreBg() {
        FWCTools.sendMsg("client_bg_up_arrow")
    }

    /**
     * Redraws every background row so images whose files now exist are loaded.
     */
    fun notifyBgFile() {
        mBgImageAdapter?.notifyAllItem()
    }

    fun notifyAdFile() {
        mAdAdapter?.notifyAllItem()
    }

    /**
     * Copies FWCTools.allBgGroup into the shared list, then recomputes the highlight.
     */
    fun loadMyGroups() {
        mCurGroups.clear()
        mCurGroups.addAll(FWCTools.allBgGroup)
        refreshGroups()
        LogUtils.i("loadMyGroups1 : $mTopTab $mMyGroupPosition")
    }

    /**
     * Marks groups whose sid equals curTabId. With no match, position 0 stays highlighted even
     * though no item has isSelect set; with several matches, the last one wins.
     */
    private fun refreshGroups() {
        mMyGroupPosition = 0
        mCurGroups.forEachIndexed { index, item ->
            item.isSelect = item.getsId() == curTabId
            if (item.isSelect) {
                mMyGroupPosition = index
            }
        }
        mBgGroupAdapter?.updateData(mCurGroups)
    }

    /**
     * The first selected background sets the scroll target and makes its cid the current group id,
     * so the group strip highlights that background's group. With none selected, the list scrolls
     * to 0 and the group highlight is left unchanged.
     */
    fun loadMyCurBgs() {
        mMyBgImagePosition = 0
        for ((index, item) in FWCTools.mCurBgs.withIndex()) {
            if (item.isSelect) {
                mMyBgImagePosition = index
                this.curTabId = item.cid
                refreshGroups()
                break
            }
        }
        LogUtils.i("updateMyCurBgs : ${FWCTools.mCurBgs.size} ， $mMyBgImagePosition")
        mBgImageAdapter?.updateData(FWCTools.mCurBgs)
        // The layout manager can be null before one is set, hence the safe call; a fresh State
        // object is passed because no layout pass is in progress.
        val manager = bindBg.rvRes.layoutManager
        manager?.smoothScrollToPosition(
            bindBg.rvRes, RecyclerView.State(), mMyBgImagePosition
        )
        refreshCurTabImage()
    }

    /**
     * Counts as not empty while the image adapter has not been built, so the hint stays hidden
     * until a list exists.
     */
    private fun refreshCurTabImage() {
        val isEmpty = mBgImageAdapter != null && mBgImageAdapter!!.isEmpty
        bindBg.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The first selected ad becomes the arrow cursor, so previous and next continue from the ad
     * already showing. With none selected, the cursor is 0.
     */
    fun loadAds(list: List<RemoteControlBean>) {
        mCurAds.clear()
        mCurAds.addAll(list)
        mBgAdPosition = 0
        for ((index, item) in mCurAds.withIndex()) {
            if (item.isSelect) {
                mBgAdPosition = index
                break
            }
        }
        mAdAdapter?.updateData(mCurAds)
        val manager = bindAd.rvRes.layoutManager
        manager?.smoothScrollToPosition(
            bindAd.rvRes, RecyclerView.State(), mBgAdPosition
        )
        // The hint depends on mCurAds directly, so it updates even before the ad adapter has been
        // created.
        bindAd.tvEmpty.visibility = if (mCurAds.isEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
