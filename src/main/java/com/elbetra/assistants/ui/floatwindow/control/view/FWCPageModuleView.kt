/*
 * Builds a floating-window control page with two tabs, backgrounds and ad foregrounds, that swap
 * their child layouts into one frame and turn taps into commands sent through FWCTools. The group
 * and module lists held by FWCTools are read by loadMyGroups and loadMyCurBgs, and loadAds takes
 * the ad list. Each of these refreshes an adapter and the remembered selection index. Adapters are
 * built the first time a tab is shown and then reused, so their lists must be refilled in place or
 * passed to updateData. Switch and slider state comes from FWControlMainView.toggleBean through
 * updateToggle, and slider values are sent only when the thumb is released.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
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
import com.dramerix.elbetra.assistant.databinding.FwcBgPageChildView0Binding
import com.dramerix.elbetra.assistant.databinding.FwcBgPageChildView1Binding
import com.dramerix.elbetra.assistant.databinding.FwcModulePageBinding

class FWCPageModuleView(context: Context) : FWCPageBaseView(context) {

    private lateinit var inflater: LayoutInflater
    private val bind: FwcModulePageBinding
    private val bindBg: FwcBgPageChildView0Binding
    /**
     * Both child bindings are inflated once, unattached, and only one at a time is placed into
     * bind.flLayout by onTopClick.
     */
    private val bindAd: FwcBgPageChildView1Binding
    private var mBgGroupAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>? =
        null
    private var mBgImageAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>? =
        null
    private var mAdAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>? =
        null
    /**
     * Backing list of the group adapter; it is cleared and refilled in place by loadMyGroups so
     * the adapter keeps the same list object.
     */
    private val mCurGroups: ArrayList<RemoteControlBean> = ArrayList()
    /**
     * Index into mCurGroups of the highlighted group; onBindHolder compares against it, and
     * requestGroupImage only uses it when it is within the list.
     */
    private var mMyGroupPosition = -1


    private val mCurAds: ArrayList<RemoteControlBean> = ArrayList()
    private var mMyBgImagePosition = -1
    /**
     * Current ad index used by onPreAd and onNextAd to step through mCurAds with wrap-around;
     * loadAds resets it to the selected ad or 0.
     */
    private var mBgAdPosition = -1
    var curTabId: String

    /******************** 视图生命周期  */
    init {
        inflater = LayoutInflater.from(context)
        bind = FwcModulePageBinding.inflate(inflater, this, true)
        bindBg =
            FwcBgPageChildView0Binding.inflate(inflater, bind.flLayout, false)
        bindAd =
            FwcBgPageChildView1Binding.inflate(inflater, bind.flLayout, false)
        initTab()
        // The label follows the thumb on every change, but the volume is saved only in
        // onStopTrackingTouch, so a drag sends one value instead of one per step.
        bind.seekBarVideoVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onStopTrackingTouch(progress: Int) {
                FWCTools.onSaveBgVolume(progress,true)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {



                bind.tvVideoVolume.text = progress.toString()
            }
        })


        // Same pattern as the volume slider: the number is shown live and the "bg_vague" value is
        // sent once, on release.
        bind.seekBarBgVague.setListener(object : TextSeekBar.MyProgressListener {
            override fun onStopTrackingTouch(progress: Int) {
                FWCTools.sendOnLongClickMsg("bg_vague", progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                bind.tvBgVague.text = progress.toString()
            }
        })
        initBottomBtnClick()
        initBgClick()
        initAdClick()
        syncData()
        curTabId = ""
    }

    fun syncData() {
        // Asks FWCTools for fresh data; the lists come back later through loadMyGroups,
        // loadMyCurBgs and loadAds.
        FWCTools.sendLoadingMsg(30)
    }


    private fun initAdClick() {
        // Each selector call hands FWCTools a view, a flag and a pair of command strings, leaving
        // the click handling and the sent string to FWCTools.
        FWCTools.setOnViewClickSelector(bindAd.llToggle, false,
            "client_ad_Loop_off",
            "client_ad_Loop_on"
        )
        FWCTools.setOnViewClickSelector(bindAd.llShowToggle, false,
            "client_bg_adpic_off",
            "client_bg_adpic_on"
        )

        bind.llNextAd.setOnClickListener { onNextAd() }
        bind.llPreAd.setOnClickListener { onPreAd() }
        FWCTools.setOnViewLongClick(bind.llAdUp, 4, 8)
        FWCTools.setOnViewLongClick(bind.llAdDown, 4, 9)
    }

    private fun initBgClick() {
        FWCTools.setOnViewClickSelector(bindBg.llPlay, false,
            "client_green_bg_video_pause",
            "client_green_bg_video_play"
        )
        FWCTools.setOnViewClickSelector(bindBg.llToggle, false,
            "client_green_bg_loop_off",
            "client_green_bg_loop_on"
        )
    }

    /**
     * onTopClick(0) runs during construction, so the background tab and its adapters exist before
     * any data-loading call from outside.
     */
    private fun initTab() {
        bind.tvTab1.setOnClickListener{onTopClick(0)}
        bind.tvTab2.setOnClickListener{onTopClick(1)}
        onTopClick(0)
    }
    private fun onTopClick(tab: Int=0) {
        mTopTab = tab
        // The frame is emptied first because bindBg.root and bindAd.root keep their parent; adding
        // one while it is still attached would throw.
        bind.flLayout.removeAllViews()


        bind.tvTab1.isSelected=false
        bind.tvTab2.isSelected=false
        when (mTopTab) {
            0 -> {
                bind.tvTab1.isSelected=true
                initBgView()

            }
            1 -> {
                bind.tvTab2.isSelected=true
                initAdView()

            }
        }
        // INVISIBLE rather than GONE keeps both bottom bars occupying their space, so the layout
        // does not shift when tabs switch.
        bind.flBgBottomBtn.setVisibility(if (tab > 0) View.INVISIBLE else View.VISIBLE)
        bind.flAdBottomBtn.setVisibility(if (tab > 0) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Copies the shared toggle state into selection flags and on/off labels; called whenever that
     * state changes, and it sends nothing itself.
     */
    override fun updateToggle(){
        bind.seekBarBgVague.setProgress(FWControlMainView.toggleBean.bgVague)
        bindBg.llToggle.isSelected=FWControlMainView.toggleBean.isAutoPlayBg
        bindBg.tvToggle.text=if (FWControlMainView.toggleBean.isAutoPlayBg) "轮播开" else "轮播关"
        bindBg.llPlay.isSelected=FWControlMainView.toggleBean.isPlayBgVideo
        bindBg.tvPlay.text=if (FWControlMainView.toggleBean.isPlayBgVideo) "播放中" else "播放"
        bindAd.llToggle.isSelected=FWControlMainView.toggleBean.isAutoPlayAd
        bindAd.tvToggle.text=if (FWControlMainView.toggleBean.isAutoPlayAd) "轮播开" else "轮播关"
        bindAd.llShowToggle.isSelected=FWControlMainView.toggleBean.isShowAd
        bindAd.tvShowToggle.text=if (FWControlMainView.toggleBean.isShowAd) "显示前景" else "隐藏前景"
    }
    fun updateVolume(){
        bind.seekBarVideoVolume.setProgress(FWCTools.getCurBgVolume())

    }


    private fun initBgView() {
        // Null checks make the adapters one-time setup; later tab switches only re-add the root
        // view and reload data.
        if (mBgGroupAdapter == null) {
            mBgGroupAdapter = object :
                BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>(
                    mCurGroups
                ) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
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
                    // Only the row at mMyGroupPosition is bold and selected; because the click
                    // handler calls notifyAllItem, the old highlight is redrawn off.
                    if (mMyGroupPosition == position) {
                        holder.bind.tvItemName.paint.setFakeBoldText(true)
                        holder.itemView.isSelected=true
                    } else {
                        holder.bind.tvItemName.paint.setFakeBoldText(false)
                        holder.itemView.isSelected=false
                    }
                    // The lambda captures the bind-time position, which stays valid here since
                    // every list change goes through updateData or notifyAllItem.
                    holder.itemView.setOnClickListener {
                        mMyGroupPosition = position
                        notifyAllItem()
                        onLoadTabImage(item)
                    }
                }
            }
            bindBg.rvTab.adapter = mBgGroupAdapter
        }
        if (mBgImageAdapter == null) {
            mBgImageAdapter = object :
                BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ): AdapterFloatWindowBgImageBinding {

                    return AdapterFloatWindowBgImageBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowBgImageBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {

                    // The local file name comes from the preview URL, so an item's thumbnail is
                    // found in DIR_CONTROL once it has been downloaded.
                    val filePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL,FileConfig.getFileName(item.getPreviewUrl()))
                    GlideUtils.load(holder.bind.ivItemImage, filePath, R.mipmap.fwc_default_image)
                    // Missing files are requested while the default image shows; notifyBgFile
                    // rebinds the rows later so the downloaded file loads.
                    if(!FileConfig.isFileExists(filePath)){
                        FWCTools.requestFile(item)
                    }

                    holder.bind.ivItemFlag.setVisibility(if (item.isSelect) View.VISIBLE else View.GONE)

                    // A blank name is replaced on the item itself, e.g. position 0 becomes "背景图1",
                    // so the name stays even if the order changes later.
                    if (TextUtils.isEmpty(item.getName())) {
                        item.name = "背景图" + (position + 1)
                    }
                    holder.bind.tvItemName.text = item.getName()
                    holder.bind.tvItemNumber.text = (position + 1).toString()

                    holder.itemView.setOnClickListener {
                        // control 0 marks a plain selection; mCurBg is recorded before sending so
                        // FWCTools knows the chosen background.
                        item.control = 0
                        FWCTools.mCurBg = item
                        FWCTools.sendMsg(item)

                    }
                }
            }
            bindBg.rvRes.adapter = mBgImageAdapter
            mBgImageAdapter?.updateData(FWCTools.curModules)
        }
        // loadMyGroups runs before requestGroupImage so that mMyGroupPosition matches the rebuilt
        // group list.
        bind.flLayout.addView(bindBg.root)
        loadMyGroups()
        requestGroupImage()
    }

    private fun requestGroupImage() {
        // With no groups, the image list is cleared and the empty hint shown rather than left with
        // stale images.
        if (mCurGroups.isEmpty()) {
            mBgImageAdapter?.clear()
            refreshCurTabImage()
         return
        }
        if(mMyGroupPosition>=0&&mCurGroups.size>mMyGroupPosition) {
            onLoadTabImage(mCurGroups[mMyGroupPosition])
        }
    }

    /**
     * Turns a group into a request for its images: sourceType 2 and control 27 are set on the
     * shared bean, toggle carries the current tab, and curTabId remembers the group so
     * refreshGroups can mark it later.
     */
    private fun onLoadTabImage(item: RemoteControlBean) {
        curTabId=item.sid
        item.sourceType = 2
        item.control = 27
        item.toggle=mTopTab
        FWCTools.sendMsg(item)
    }

    private fun initAdView() {
        if (mAdAdapter == null) {
            mAdAdapter = object :
                BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowBgImageBinding>(
                    mCurAds
                ) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup?,
                    viewType: Int
                ): AdapterFloatWindowBgImageBinding {
                    return AdapterFloatWindowBgImageBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowBgImageBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    val filePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL,FileConfig.getFileName(item.getPreviewUrl()))
                    GlideUtils.load(holder.bind.ivItemImage, filePath, R.mipmap.fwc_default_image)
                    if(!FileConfig.isFileExists(filePath)){
                        FWCTools.requestFile(item)
                    }
                    holder.bind.ivItemFlag.setVisibility(if (item.isSelect) View.VISIBLE else View.GONE)
                    // Unlike background rows, blank ad names are shown as they are.
                    holder.bind.tvItemName.text = item.getName()
                    holder.bind.tvItemNumber.text = (position + 1).toString()
                    holder.itemView.setOnClickListener {
                        // Ad clicks send the item directly and do not update mBgAdPosition, so the
                        // arrows keep stepping from the last arrow or loadAds position.
                        item.control = 0
                        FWCTools.sendMsg(item)
                    }
                }
            }

            bindAd.rvRes.adapter = mAdAdapter

        }
        bind.flLayout.addView(bindAd.root)
    }


    private fun initBottomBtnClick() {
        bind.llNextGroup.setOnClickListener { onNextGroup() }
        bind.llPreGroup.setOnClickListener { onPreGroup() }
        bind.llNextBg.setOnClickListener { onNextBg() }
        bind.llPreBg.setOnClickListener { onPreBg() }
    }

    private fun onPreAd() {
        // Stepping works only while the foreground is shown and ads exist; otherwise the device
        // vibrates and nothing is sent.
        if(FWControlMainView.toggleBean.isShowAd&&!mCurAds.isEmpty()){
        mBgAdPosition--
        if (mBgAdPosition < 0) {
            mBgAdPosition = mCurAds.size - 1
        }
            FWCTools.sendMsg(mCurAds[mBgAdPosition])
        }else{
            FWCTools.vibrator()
        }
    }

    private fun onNextAd() {
        if(FWControlMainView.toggleBean.isShowAd&&!mCurAds.isEmpty()){
            mBgAdPosition++
            if (mBgAdPosition >= mCurAds.size) {
                mBgAdPosition = 0
            }
            FWCTools.sendMsg(mCurAds[mBgAdPosition])
        }else{
            FWCTools.vibrator()
        }

    }

    /**
     * The group and background arrows hold no local index; they send direction commands and the
     * new selection comes back through the load methods.
     */
    fun onNextGroup() {
        FWCTools.sendMsg("client_bg_right_arrow")

    }

    fun onPreGroup() {
        FWCTools.sendMsg("client_bg_left_arrow")

    }

    fun onNextBg() {
        FWCTools.sendMsg("client_bg_down_arrow")
    }

    fun onPreBg() {
        FWCTools.sendMsg("client_bg_up_arrow")
    }
    /**
     * Called after a requested preview file is available, so bound rows reload their images from
     * disk.
     */
    fun notifyBgFile(){
        mBgImageAdapter?.notifyAllItem()
    }
    fun notifyAdFile(){
        mAdAdapter?.notifyAllItem()
    }
    fun loadMyGroups() {
        mCurGroups.clear()
        // Copied element by element, so mCurGroups is never the same list as
        // FWCTools.allModuleGroup, and clearing one leaves the other intact.
        for (b in FWCTools.allModuleGroup) {
            mCurGroups.add(b)
        }
        refreshGroups()
        LogUtils.i("loadMyGroups1 : " +mTopTab+" "+ mMyGroupPosition)
    }

    /**
     * Marks each group whose sId equals curTabId and points mMyGroupPosition at it; with no match
     * the index falls back to 0, and with several matches the last one wins because the loop does
     * not break.
     */
    private fun refreshGroups() {
        mMyGroupPosition=0
        var i=0
        for (b in mCurGroups) {
            b.isSelect = b.getsId().equals(curTabId)
            if( b.isSelect){
                mMyGroupPosition=i
            }
            i++
        }
        mBgGroupAdapter?.updateData(mCurGroups)
    }

    /**
     * Picks the first selected module, defaulting to 0, then takes its cid as curTabId so the
     * group owning the current background is highlighted.
     */
    fun loadMyCurBgs() {
        mMyBgImagePosition = 0
        var i=0
        for (b in FWCTools.curModules) {
            if(  b.isSelect){
                mMyBgImagePosition=i
                break
            }
            i++
        }
        LogUtils.i("updateMyCurModules : " + FWCTools.curModules.size+" ， "+mMyBgImagePosition)
        // False only when curModules is empty, since the index is either 0 or a position found in
        // the list.
        if(FWCTools.curModules.size>mMyBgImagePosition){
            val bean = FWCTools.curModules[mMyBgImagePosition]
            curTabId=bean.cid
            refreshGroups()
        }

        mBgImageAdapter?.updateData(FWCTools.curModules)
        // A fresh RecyclerView.State is passed only to satisfy the layout manager's signature; the
        // list scrolls to the selected module.
        bindBg.rvRes.layoutManager?.smoothScrollToPosition(bindBg.rvRes, RecyclerView.State(), mMyBgImagePosition)
        refreshCurTabImage()

    }

    private fun refreshCurTabImage() {
        // A missing adapter counts as not empty, so the hint stays hidden until the background tab
        // has been built.
        val isEmpty =  mBgImageAdapter?.isEmpty() ?:false
        bindBg.tvEmpty.setVisibility(if(isEmpty)View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The given list is copied into mCurAds, which backs mAdAdapter, so later changes to the
     * caller's list do not reach the adapter.
     */
    fun loadAds(list: List<RemoteControlBean>) {
        mCurAds.clear()
        mCurAds.addAll(list)
        mBgAdPosition = 0
        var i=0
        for (bean in mCurAds) {
            // The first selected ad becomes the arrow start point; with none selected stepping
            // starts from index 0, e.g. Next then sends index 1.
            if (bean.isSelect) {
                mBgAdPosition = i
                break
            }
            i++
        }
        mAdAdapter?.updateData(mCurAds)
        bindAd.rvRes.layoutManager?.smoothScrollToPosition(bindAd.rvRes, RecyclerView.State(), mBgAdPosition)
        // The empty hint is driven by mCurAds itself, so it is correct even before the ad adapter
        // has been created.
        bindAd.tvEmpty.setVisibility(if(!mCurAds.isEmpty())View.INVISIBLE else View.VISIBLE)

    }

}
