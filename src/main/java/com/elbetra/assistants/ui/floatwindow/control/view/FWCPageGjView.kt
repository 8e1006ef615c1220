/*
 * A floating-window control page with three top tabs lets the user browse widget resources, add or
 * remove them, and steer the selected widget with gestures and buttons. The init block inflates
 * the page and all three child panels, then initTopTab puts the panel for mTopTab into flLayout
 * and initClick wires the listeners, so every binding has to exist before those two calls.
 * Resource tabs arrive through loadResTabs, and the widgets in use arrive through refreshCurImage,
 * which also rebuilds FWCTools' image and video key sets. Each gesture or button acts on the first
 * bean in mCurImages whose isSelect is true, and FWCTools sends the resulting message.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterialBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcResTabBinding
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlAdapterWidgetControlBinding
import com.dramerix.elbetra.assistant.databinding.FwcGjPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcGjPageChildView0Binding
import com.dramerix.elbetra.assistant.databinding.FwcGjPageChildView1Binding
import com.dramerix.elbetra.assistant.databinding.FwcGjPageChildView2Binding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

class FWCPageGjView(context: Context) : FWCPageBaseView(context) {

    private lateinit var inflater: LayoutInflater
    private lateinit var bind: FwcGjPageBinding

    private lateinit var bindRes: FwcGjPageChildView0Binding
    private lateinit var bindSet1: FwcGjPageChildView1Binding
    private lateinit var bindSet2: FwcGjPageChildView2Binding

    /**
     * Sends three loading requests through FWCTools in a fixed order; it is called once, at the
     * end of init.
     */
    fun syncData() {
        FWCTools.sendLoadingMsg(1)
        FWCTools.sendLoadingMsg(10)
        FWCTools.sendLoadingMsg(2)
    }

    /**
     * Marks only the tab whose index equals mTopTab as selected, then swaps in the matching panel.
     */
    private fun initTopTab() {
        bind.tvTab1.isSelected = mTopTab == 0
        bind.tvTab2.isSelected = mTopTab == 1
        bind.tvTab3.isSelected = mTopTab == 2
        loadChildView()
    }

    /**
     * Clears flLayout first so only one panel is attached at a time; any value other than 0 or 1
     * falls through to the third panel.
     */
    private fun loadChildView() {
        bind.flLayout.removeAllViews()
        when (mTopTab) {
            0 -> {
                loadResView()
            }

            1 -> {
                loadSettingView1()
            }

            else -> {
                loadSettingView2()
            }
        }
    }


    /**
     * Index into mCurImages of the widget picked in the control list; refreshCurImage resets it to
     * 0 when it runs past the end.
     */
    private var mControlPos = 0
    /**
     * Refreshes the play button from the first selected current widget, if any, and the repeat
     * buttons from the shared toggle state in FWControlMainView.
     */
    override fun updateToggle() {
        for (bean in mCurImages) {
            if (bean.isSelect) {
                updateState(bean)
                break
            }
        }
        updateRestart(FWControlMainView.toggleBean.isCommGjVideoPlay())
    }

    fun updateGjLinkAnimPath(id: String) {

    }

    /**
     * The play button is selected only for a video widget that is playing; any other bean clears
     * it, and the label follows the selected flag.
     */
    private fun updatePlayState(b: RemoteControlBean) {
        if (b.isVideoGj()) {
            bindSet1.tvPlay.isSelected = b.isPlay()
        } else {
            bindSet1.tvPlay.isSelected = false
        }
        bindSet1.tvPlay.text = if (bindSet1.tvPlay.isSelected) "暂停" else "播放"
    }

    /**
     * Keeps the open and close repeat buttons mutually exclusive: exactly one of them is selected
     * for any value of b.
     */
    private fun updateRestart(b: Boolean) {
        bindSet2.tvRepeatLoadClose.isSelected = !b
        bindSet2.tvRepeatLoadOpen.isSelected = b
    }

    private fun initClick() {
        bind.tvTab1.setOnClickListener {
            mTopTab = 0
            initTopTab()
        }
        bind.tvTab2.setOnClickListener {
            mTopTab = 1
            initTopTab()
        }
        bind.tvTab3.setOnClickListener {
            mTopTab = 2
            initTopTab()
        }
        // Each arrow and gesture becomes a RemoteTouchBean with source type 0 and its own control
        // code; sendWidgetTouchMsg then fills in the target's ids, so nothing is sent while no
        // widget is selected.
        bindSet1.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onClick(arrow: Int, isLongClick: Boolean) {
                if (arrow == LEFT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 6, isLongClick))
                } else if (arrow == TOP) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 8, isLongClick))
                } else if (arrow == RIGHT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 7, isLongClick))
                } else if (arrow == BOTTOM) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 9, isLongClick))
                } else if (arrow == TOP_LEFT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 10, isLongClick))
                } else if (arrow == TOP_RIGHT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 11, isLongClick))
                } else if (arrow == BOTTOM_LEFT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 12, isLongClick))
                } else if (arrow == BOTTOM_RIGHT) {
                    sendWidgetTouchMsg(RemoteTouchBean.create(0, 13, isLongClick))
                }
            }

            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                sendWidgetTouchMsg(RemoteTouchBean.create(0, 35, moveX, moveY, isEnd))
            }

            // A double tap does not send a touch code; it resets the selected widget through
            // onResetGj.
            override fun onDoubleClick() {
                onResetGj()
            }

            override fun onScale(scale: Float, isEnd: Int) {
                sendWidgetTouchMsg(RemoteTouchBean.create(0, 34, scale, isEnd))
            }
        })
        // The scale and rotate buttons send one event per tap and a pressed/released pair while
        // held, using the control codes given here.
        setOnViewLongClick(bindSet1.tvScaleAdd, 0, 4)
        setOnViewLongClick(bindSet1.tvScaleReduce, 0, 5)
        setOnViewLongClick(bindSet1.tvRotateLeft, 0, 40)
        setOnViewLongClick(bindSet1.tvRotateRight, 0, 41)
        bindSet1.tvRemove.setOnClickListener {
            onResSettingClick(2)
        }
        bindSet1.tvPlay.setOnClickListener {
            // The new state is the opposite of the button's current selection, so an unselected
            // button asks to play (1) and a selected one asks to pause (0).
            onResPlayClick(if (!bindSet1.tvPlay.isSelected) 1 else 0)
        }
        bindSet2.tvRepeatLoadOpen.setOnClickListener {
            onResContinueClick(true)
        }
        bindSet2.tvRepeatLoadClose.setOnClickListener {
            onResContinueClick(false)
        }
    }

    private fun onResLoopClick(toggle: Int) {
        for (b in mCurImages) {
            if (b.isVideoGj() && b.isSelect) {
                b.loop1 = toggle
                updatePlayState(b)
                break
            }
        }
    }

    /**
     * Builds a new bean instead of using the selected widget, so the repeat setting is sent
     * whether or not anything is selected; the buttons are not updated here but through
     * updateToggle.
     */
    private fun onResContinueClick(toggle: Boolean) {
        val bean = RemoteControlBean()
        bean.sourceType = 0
        bean.isContinue = toggle
        FWCTools.sendMsg(bean, 39)
    }

    /**
     * Sets control 3 on the selected bean itself before sending it, so that value stays on the
     * bean afterwards.
     */
    private fun onResetGj() {
        for (bean in mCurImages) {
            if (bean.isSelect) {
                bean.control = 3
                FWCTools.sendTouchMsg(bean, true)
                break
            }
        }
    }

    /**
     * Stamps the selected widget's sid, cid and type onto the touch bean; only the first selected
     * bean is used, and with none selected the event is dropped.
     */
    private fun sendWidgetTouchMsg(bean: RemoteTouchBean) {
        for (controlBean in mCurImages) {
            if (controlBean.isSelect) {
                bean.sid = controlBean.sid
                bean.cid = controlBean.cid
                bean.type = controlBean.type
                FWCTools.sendTouchMsg(bean)
                break
            }
        }
    }

    /**
     * A tap sends a single event with the long flag false, while a long press hands over to
     * onWidgetLongClickMove.
     */
    private fun setOnViewLongClick(view: View, sourceType: Int, control: Int) {
        view.setOnClickListener {
            sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, false))
        }
        view.setOnLongClickListener {
            return@setOnLongClickListener onWidgetLongClickMove(view, sourceType, control)
        }
    }

    /**
     * Returns true so the long press is consumed and the tap listener does not fire as well when
     * the finger lifts.
     */
    private fun onWidgetLongClickMove(v: View, sourceType: Int, control: Int): Boolean {
        // The press is tracked on an IO thread so the 200 ms sleeps do not block the UI; both
        // messages are posted back to the UI thread.
        ThreadUtils.getIoPool().execute {
            FWCTools.vibrator()
            ThreadUtils.runOnUiThread { sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, true)) }
            // Poll until the view is released, then send the release event
            for (i in 0 until 10000) {
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!v.isPressed) {
                    ThreadUtils.runOnUiThread { sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, false)) }
                    break
                }
            }
        }
        return true
    }

    /**
     * Sends the given control code with the first selected widget; the remove button passes 2.
     */
    private fun onResSettingClick(control: Int) {
        for (bean in mCurImages) {
            if (bean.isSelect) {
                FWCTools.sendMsg(bean, control)
                break
            }
        }
    }

    /**
     * Only a selected video widget is changed; isPlay is set and the button updated before the
     * message with code 15 is sent.
     */
    private fun onResPlayClick(toggle: Int) {
        for (b in mCurImages) {
            if (b.isVideoGj() && b.isSelect) {
                b.isPlay = toggle
                updatePlayState(b)
                FWCTools.sendMsg(b, 15)
                break
            }
        }
    }

    /**
     * Index of the highlighted resource tab; loadResTabs uses it to mark beans and
     * updateImageAdapter clamps it.
     */
    private var resTabPos = 0
    private var mResTabAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>? = null

    /**
     * Both adapters are created and attached only once, on first entry, and later visits just
     * re-add the existing panel root. The tab adapter starts with mResTabs as its data.
     */
    private fun loadResView() {
        if (mResTabAdapter == null) {
            mResTabAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>(mResTabs) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterFwcResTabBinding {
                    return AdapterFwcResTabBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFwcResTabBinding>, position: Int, item: RemoteControlBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    // The tab at resTabPos is drawn bold and selected; every other tab is reset,
                    // because holders are reused.
                    if (resTabPos == position) {
                        holder.bind.tvItemName.paint.isFakeBoldText = true
                        holder.itemView.isSelected = true
                    } else {
                        holder.bind.tvItemName.paint.isFakeBoldText = false
                        holder.itemView.isSelected = false
                    }
                    // Picking a tab redraws all tabs so the old highlight clears, then rebuilds
                    // the widget list for the new tab.
                    holder.itemView.setOnClickListener {
                        resTabPos = position
                        notifyAllItem()
                        updateImageAdapter()
                    }
                }
            }
            bindRes.rvTab.adapter = mResTabAdapter
        }
        if (mResImageAdapter == null) {
            mResImageAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterFloatWindowRemoteMaterialBinding {
                    return AdapterFloatWindowRemoteMaterialBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterialBinding>, position: Int, item: RemoteControlBean
                ) {
                    // The preview is read from a local file named after previewUrl inside
                    // DIR_CONTROL; if the file is missing, a download is requested and refreshFile
                    // later rebinds the items.
                    val path = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.previewUrl))
                    GlideUtils.load(holder.bind.ivItemImage, path, R.mipmap.fwc_default_image)
                    if (!FileConfig.isFileExists(path)) {
                        FWCTools.requestFile(item)
                    }
                    holder.bind.ivItemFlag.isVisible = item.isSelect
                    holder.bind.tvItemName.text = item.name
                    // Numbers are one-based: the first item shows 1.
                    holder.bind.tvItemNumber.text = (position + 1).toString()
                    holder.itemView.setOnClickListener {
                        onImageItemClick(item)
                    }
                }
            }
            bindRes.rvRes.adapter = mResImageAdapter
            mResImageAdapter?.updateData(mResImages)
        }
        bind.flLayout.addView(bindRes.root)
    }

    /**
     * A selected widget is sent with code 2. An unselected one is sent with code 1, unless the
     * matching limit is already reached: for example, with 5 image widgets counted, a sixth shows
     * a toast and sends nothing. isSelect is not changed here; refreshCurImage updates it
     * afterwards.
     */
    private fun onImageItemClick(item: RemoteControlBean) {
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
        } else {

            if (item.isImageGJ() && FWCTools.getGJSize() >= 5) {
                RemoteControlHelper.showToast("图片挂件数据已达上限\n过多可能会引起画面质量不佳")
                return
            }
            if (item.isVideoGj() && FWCTools.getTxSize() >= 3) {
                RemoteControlHelper.showToast("视频挂件数据已达上限\n过多可能会引起画面质量不佳")
                return
            }

            FWCTools.sendMsg(item, 1)
        }
    }

    /**
     * Tabs, the widgets of the current tab, and the widgets currently in use, which are the
     * targets of every control action.
     */
    private val mResTabs = ArrayList<RemoteControlBean>()
    private val mResImages = ArrayList<RemoteControlBean>()
    private var mResImageAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>? = null

    private var mCurImageAdapter: BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>? = null
    private val mCurImages = ArrayList<RemoteControlBean>()
    /**
     * The second and third panels share mCurImageAdapter: whichever is opened first creates it,
     * and each then attaches it to its own RecyclerView and reloads mCurImages.
     */
    private fun loadSettingView1() {
        if (mCurImageAdapter == null) {
            mCurImageAdapter = object : BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): FloatWindowControlAdapterWidgetControlBinding {
                    return FloatWindowControlAdapterWidgetControlBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<FloatWindowControlAdapterWidgetControlBinding>, position: Int, item: RemoteControlBean
                ) {
                    val path = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.previewUrl))
                    GlideUtils.load(holder.bind.ivItemImage, path, R.mipmap.fwc_default_image)
                    if (!FileConfig.isFileExists(path)) {
                        FWCTools.requestFile(item)
                    }
                    holder.bind.ivItemFlag.isVisible = item.isSelect
                    holder.bind.tvItemName.text = item.name
                    // A tap makes this item the only selected one (compared with ==), stores its
                    // position for refreshCurImage and refreshes the list and the play button.
                    holder.itemView.setOnClickListener {
                        for (b in mCurImages) {
                            b.isSelect = b == item
                        }
                        mControlPos = position
                        updateData(mCurImages)
                        updateState(item)
                    }
                }
            }
        }
        bindSet1.rvControl.adapter = mCurImageAdapter
        mCurImageAdapter?.updateData(mCurImages)
        bind.flLayout.addView(bindSet1.root)
    }

    private fun loadSettingView2() {
        if (mCurImageAdapter == null) {
            mCurImageAdapter = object : BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): FloatWindowControlAdapterWidgetControlBinding {
                    return FloatWindowControlAdapterWidgetControlBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<FloatWindowControlAdapterWidgetControlBinding>, position: Int, item: RemoteControlBean
                ) {
                    val path = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.previewUrl))
                    GlideUtils.load(holder.bind.ivItemImage, path, R.mipmap.fwc_default_image)
                    if (!FileConfig.isFileExists(path)) {
                        FWCTools.requestFile(item)
                    }
                    holder.bind.ivItemFlag.isVisible = item.isSelect
                    holder.bind.tvItemName.text = item.name
                    holder.itemView.setOnClickListener {
                        for (b in mCurImages) {
                            b.isSelect = b == item
                        }
                        mControlPos = position
                        updateData(mCurImages)
                        updateState(item)
                    }
                }
            }
        }
        bindSet2.rvControl.adapter = mCurImageAdapter
        mCurImageAdapter?.updateData(mCurImages)
        bind.flLayout.addView(bindSet2.root)
    }

    /**
     * Also shows the repeat row, which stays visible from then on.
     */
    fun updateState(item: RemoteControlBean) {
        updatePlayState(item)
        bindSet2.llRepeatLoad.isVisible = true
    }

    fun loadAllGjs() {
        updateImageAdapter()
    }

    /**
     * Replaces the tab list and marks each bean by index: with resTabPos 1 and three tabs the
     * marks are false, true, false, because i is compared before it is incremented.
     */
    fun loadResTabs(list: List<RemoteControlBean>) {
        mResTabs.clear()
        mResTabs.addAll(list)
        var i = 0
        for (bean in mResTabs) {
            bean.isSelect = resTabPos == i++
        }
        mResTabAdapter?.updateData(mResTabs)
        updateImageAdapter()
    }

    /**
     * Does nothing when there are no tabs. Otherwise it resets an out-of-range resTabPos to 0 (for
     * example position 3 when only 2 tabs arrive), then keeps the widgets whose cid equals the
     * tab's sid and marks those whose key FWCTools already holds.
     */
    private fun updateImageAdapter() {
        if (mResTabs.size > 0) {
            if (resTabPos >= mResTabs.size) {
                resTabPos = 0
            }
            mResImages.clear()
            val pid = mResTabs[resTabPos]
            for (widget in FWCTools.allWidgetList) {
                if (pid.sid.equals(widget.cid)) {
                    widget.isSelect = FWCTools.containsImageGj(widget.key)
                    mResImages.add(widget)
                }
            }
            mResImageAdapter?.updateData(mResImages)
            // isInvisible keeps the empty hint's layout space while hiding it whenever there are
            // results.
            bindRes.tvEmpty.isInvisible = mResImages.isNotEmpty()
        }
    }

    /**
     * Updates the selection flags of the listed widgets from FWCTools' key sets, without
     * rebuilding the list.
     */
    private fun refreshResImage() {
        for (b in mResImages) {
            b.isSelect = FWCTools.containsImageGj(b.key)
        }
        mResImageAdapter?.updateData(mResImages)
    }

    /**
     * FWCTools' key sets are cleared and refilled first, because refreshResImage reads them right
     * after. Only beans for which isGJOrTx is true are kept; video keys and image keys go into
     * separate sets.
     */
    fun refreshCurImage(list: MutableList<RemoteControlBean>) {
        FWCTools.clearGJ()
        mCurImages.clear()
        for (bean in list) {
            if (bean.isGJOrTx()) {
                if (bean.isVideoGj()) {
                    FWCTools.addVideoGj(bean.key)
                } else {
                    FWCTools.addGJ(bean.key)
                }
                mCurImages.add(bean)
            }
        }
        refreshResImage()
        // Only the bean at mControlPos is set to selected here; other beans keep whatever isSelect
        // they arrived with. With an empty list a blank bean is passed so updateState still runs.
        val selectBean = if (mCurImages.size > 0) {
            if (mControlPos >= mCurImages.size) {
                mControlPos = 0
            }
            mCurImages[mControlPos].apply {
                isSelect = true
            }
        } else {
            RemoteControlBean()
        }
        updateState(selectBean)
        mCurImageAdapter?.updateData(mCurImages)
        bindSet1.tvEmpty.isInvisible = mCurImages.isNotEmpty()
        bindSet2.tvEmpty.isInvisible = mCurImages.isNotEmpty()
    }

    /**
     * Rebinds every item in both lists so each one checks its preview file again and reloads it.
     */
    fun refreshFile() {
        mResImageAdapter?.notifyAllItem()
        mCurImageAdapter?.notifyAllItem()
    }

    init {
        inflater = LayoutInflater.from(context)
        bind = FwcGjPageBinding.inflate(inflater, this, true)

        // Inflated into flLayout with attach set to true so the bindings exist at once; initTopTab
        // then removes them all and re-adds only the active panel.
        bindRes = FwcGjPageChildView0Binding.inflate(inflater, bind.flLayout, true)
        bindSet1 = FwcGjPageChildView1Binding.inflate(inflater, bind.flLayout, true)
        bindSet2 = FwcGjPageChildView2Binding.inflate(inflater, bind.flLayout, true)
        initTopTab()
        initClick()
        syncData()
    }
}
