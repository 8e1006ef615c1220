/*
 * Builds the anchor-side remote-control page of the floating window, where three top tabs put one
 * of three child views into a shared frame: a material list, basic touch control, and voice/text.
 * User actions become RemoteAnchorBean or RemoteTouchBean messages sent through FWCTools, and
 * touch commands are aimed at the first selected entry of FWCTools.allAnchors. The inherited
 * mTopTab picks the visible child, the FWCTools lists feed both adapters, and curEditText carries
 * an item from onEditText to onSave. The init block must inflate every binding before initTopTab
 * and initClick run, because both touch those bindings.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.live.record.FWCAudioRecorder
import com.elbetra.assistants.ui.view.live.TextSeekBar
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.model.RemoteAnchorBean
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterialBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcAnchorTextBinding
import com.dramerix.elbetra.assistant.databinding.FwcAnchorPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcAnchorPageChildView0Binding
import com.dramerix.elbetra.assistant.databinding.FwcAnchorPageChildView1Binding
import com.dramerix.elbetra.assistant.databinding.FwcAnchorPageChildView2Binding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

/**
 * 远程操控-主播
 */
@SuppressLint("ClickableViewAccessibility")
open class FWCPageAnchorView(context: Context) : FWCPageBaseView(context) {
    private var inflater: LayoutInflater
    private var bind: FwcAnchorPageBinding
    /**
     * The three child bindings are inflated once and kept, so their views and listeners outlive
     * tab switches; loadChildView only detaches and re-attaches their roots.
     */
    private var bindRes: FwcAnchorPageChildView0Binding
    private var bindSet1: FwcAnchorPageChildView1Binding
    private var bindSet2: FwcAnchorPageChildView2Binding

    // 需在init之前声明，否则init中创建的适配器会被初始化语句重置为null
    private var mResImageAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>? = null
    /**
     * Null until the voice/text tab is first opened, so updateTextData does nothing before that.
     */
    private var mAdapterText: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcAnchorTextBinding>? = null

    /**
     * Each child is inflated attached to flLayout, then initTopTab clears the frame and re-adds
     * only the root for the current tab.
     */
    init {
        inflater = LayoutInflater.from(context)
        bind = FwcAnchorPageBinding.inflate(inflater, this, true)
        bindRes = FwcAnchorPageChildView0Binding.inflate(inflater, bind.flLayout, true)
        bindSet1 = FwcAnchorPageChildView1Binding.inflate(inflater, bind.flLayout, true)
        bindSet2 = FwcAnchorPageChildView2Binding.inflate(inflater, bind.flLayout, true)
        initTopTab()
        initClick()
        initClickView3()
        syncData()
    }

    /**
     * True selects voice input and false selects text input; only onClickView3Tab changes it.
     */
    private var isSendAudio = true
    private fun initClickView3() {
        // The voice/text tab always starts in voice mode.
        onClickView3Tab(0)
        bindSet2.tvTab1.setOnClickListener {
            onClickView3Tab(0)
        }
        bindSet2.tvTab2.setOnClickListener {
            onClickView3Tab(1)
        }

        bindSet2.tvSend.setOnClickListener {
            sendXunFeiText()
        }

        // Recording lasts exactly as long as the finger is down: DOWN starts the recorder with an
        // animated icon, and UP or CANCEL stops it and restores the still icon.
        bindSet2.ivSendVoice.setOnTouchListener(View.OnTouchListener { v, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    bindSet2.tvSend.isSelected = true
                    GlideUtils.load(
                        bindSet2.ivSendVoice,
                        R.drawable.gif_voice,
                        R.mipmap.fwc_anchor_voice_nor
                    )
                    // 按下开始录音
                    startRecording()
                }

                // CANCEL is handled like UP so recording still stops when a parent takes over the
                // gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    bindSet2.tvSend.isSelected = false
                    // 松开/取消 停止录音
                    stopRecording()
                    GlideUtils.load(
                        bindSet2.ivSendVoice,
                        R.mipmap.fwc_anchor_voice_nor,
                        R.mipmap.fwc_anchor_voice_nor
                    )
                }
            }
            // Consuming every event keeps the view from also producing its own click or
            // long-click.
            true
        })

        bindSet2.tvSave.setOnClickListener {
            onSave()
        }

        // The stop button and the stop-voice row send the same interrupt message.
        bindSet2.tvStop.setOnClickListener {
            interruptXunfei()
        }

        bindSet2.llStopVoice.setOnClickListener {
            interruptXunfei()
        }

        bindSet2.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count, with 0 when the text is null.
                val len = s?.length ?: 0
                bindSet2.tvTextCount.text = "$len"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun onClickView3Tab(pos: Int) {
        // Any position other than 0 picks text mode, e.g. pos 1 gives isSendAudio false, shows
        // flInputText and hides the voice input and stop row.
        this.isSendAudio = pos == 0
        bindSet2.tvTab1.isSelected = this.isSendAudio
        bindSet2.tvTab2.isSelected = !this.isSendAudio
        // INVISIBLE rather than GONE keeps both inputs' space in the layout while switching.
        bindSet2.flInputText.visibility = if (isSendAudio) View.INVISIBLE else View.VISIBLE
        bindSet2.flInputVoice.visibility = if (isSendAudio) View.VISIBLE else View.INVISIBLE
        bindSet2.llStopVoice.visibility = if (isSendAudio) View.VISIBLE else View.INVISIBLE
    }

    private fun syncData() {

    }

    //============================== 顶部tab ===========================================
    // 选中tab
    private fun initTopTab() {
        // Exactly one tab is highlighted when mTopTab is 0, 1 or 2; any other value highlights
        // none, while loadChildView falls to its else branch and shows the voice/text view.
        bind.tvTab1.isSelected = mTopTab == 0
        bind.tvTab2.isSelected = mTopTab == 1
        bind.tvTab3.isSelected = mTopTab == 2
        loadChildView()
    }

    // 加载对应tab下的视图
    private fun loadChildView() {
        // The frame must be cleared first, because Android rejects adding a view that already has
        // a parent and the kept roots would otherwise pile up.
        bind.flLayout.removeAllViews()
        when (mTopTab) {
            0 -> {
                loadResView()// 素材
            }

            1 -> {
                loadSettingView1()// 基础控制
            }

            else -> {
                loadSettingView2()// 语音/文字
            }
        }
    }

    // 语音
    private fun loadSettingView2() {
        // The adapter is built on the first visit only; later visits reuse it and just reload data
        // through updateTextData.
        if (mAdapterText == null) {
            // Resolved once and captured by every bind to color the play button of the selected
            // row.
            val color_fe9600 = ColorUtils.getColor(com.faceunity.R.color.color_fe9600)
            mAdapterText = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFwcAnchorTextBinding>() {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterFwcAnchorTextBinding? {
                    return AdapterFwcAnchorTextBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(holder: ViewBindingHolder<AdapterFwcAnchorTextBinding>, position: Int, item: RemoteControlBean) {
                    holder.bind.tvItemName.text = item.name
                    holder.bind.tvItemNumber.text = "${position + 1}"
                    holder.bind.tvItemName.paint.isFakeBoldText = item.isSelect
                    // The play button reads stop for the selected item and broadcast otherwise,
                    // and its background switches between the captured color and the theme color.
                    holder.bind.tvItemPlay.text = if (item.isSelect) {
                        "停止"
                    } else {
                        "播报"
                    }
                    holder.bind.tvItemPlay.delegate.setBackgroundColor(if (item.isSelect) color_fe9600 else ColorUtils.themeColor)
                    holder.itemView.isSelected = item.isSelect

                    holder.bind.tvItemEdit.setOnClickListener {
                        onEditText(item)
                    }

                    // Toggles playback: a selected item is unselected, only its row refreshes and
                    // an interrupt is sent; an unselected item becomes the only selected one,
                    // every row refreshes and its name is sent as text.
                    holder.bind.tvItemPlay.setOnClickListener {
                        // 获取当前item的选中状态
                        val isSelected = item.isSelect
                        // 切换当前item的状态
                        if (isSelected) {
                            item.isSelect = false
                            // Uses the position captured when the row was bound, so it refreshes
                            // the row shown at that time.
                            mAdapterText?.notifyItemChanged(position)
                            interruptXunfei()
                        } else {
                            // Keeps at most one item selected, e.g. with A selected among A, B, C,
                            // tapping C leaves only C selected.
                            data.forEach { it.isSelect = it == item }
                            notifyAllItem()
                            sendXunFeiText(item.name)
                        }
                    }

                    // Tapping the row itself behaves exactly like tapping its play button.
                    holder.itemView.setOnClickListener {
                        // 获取当前item的选中状态
                        val isSelected = item.isSelect
                        // 切换当前item的状态
                        if (isSelected) {
                            item.isSelect = false
                            mAdapterText?.notifyItemChanged(position)
                            interruptXunfei()
                        } else {
                            data.forEach { it.isSelect = it == item }
                            notifyAllItem()
                            sendXunFeiText(item.name)
                        }
                    }
                }
            }
            bindSet2.recyclerView.adapter = mAdapterText
        }
        // The root is attached before the list is refreshed from FWCTools.allAnchorTexts.
        bind.flLayout.addView(bindSet2.root)
        updateTextData()
    }

    // 基础控制+
    private fun loadSettingView1() {
        bind.flLayout.addView(bindSet1.root)
    }

    // 素材
    private fun loadResView() {
        // Same lazy pattern as the text adapter, created on the first visit to the material tab.
        if (mResImageAdapter == null) {
            mResImageAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>() {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterFloatWindowRemoteMaterialBinding? {
                    return AdapterFloatWindowRemoteMaterialBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterialBinding>, position: Int, item: RemoteControlBean) {
                    GlideUtils.load(holder.bind.ivItemImage, item.previewUrl, R.mipmap.default_anchor)
                    // The check mark follows isSelect as held in FWCTools.allAnchors.
                    holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                    holder.bind.tvItemName.text = item.name
                    holder.bind.tvItemNumber.text = "${position + 1}"
                    holder.itemView.setOnClickListener {
                        onItemClick(item)
                    }
                }
            }
            bindRes.rvRes.adapter = mResImageAdapter
        }
        // Refreshes the list and shows the empty label when FWCTools.allAnchors has no entries.
        updateData()
        bind.flLayout.addView(bindRes.root)// 素材
    }

    private fun onItemClick(item: RemoteControlBean) {
        // A selected item sends CONTROL_REMOVE, otherwise CONTROL_ADD. The local isSelect is not
        // changed here; the list changes only when updateData is called again.
        if (item.isSelect) {
            val bean = RemoteAnchorBean.create(RemoteAnchorBean.CONTROL_REMOVE)
            bean.sid = item.sid
            bean.cid = item.cid
            FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))
        } else {
            val bean = RemoteAnchorBean.create(RemoteAnchorBean.CONTROL_ADD)
            bean.sid = item.sid
            bean.cid = item.cid
            FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))
        }
    }

    private fun initClick() {
        // 顶部tab
        bind.tvTab1.setOnClickListener {
            // Each top tab stores its index and then redraws highlights and reloads the frame.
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

        // 【基础控制】
        bindSet1.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onScale(scale: Float, isEnd: Int) {
                // Each gesture becomes a RemoteTouchBean with source 18 and its own control code;
                // sendWidgetTouchMsg then adds the target ids.
                val bean = RemoteTouchBean.create(18, 34, scale, isEnd)
                sendWidgetTouchMsg(bean)
            }

            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                val bean = RemoteTouchBean.create(18, 35, moveX, moveY, isEnd)
                sendWidgetTouchMsg(bean)
            }

            // A double tap sends a reset for the selected anchor rather than a touch bean.
            override fun onDoubleClick() {
                onReset()
            }

            override fun onClick(arrow: Int, isLongClick: Boolean) {
                // An arrow value matching none of the eight direction constants sends nothing.
                when (arrow) {
                    LEFT -> {
                        val bean = RemoteTouchBean.create(18, 6, isLongClick)
                        sendWidgetTouchMsg(bean)
                    }

                    TOP -> {
                        val bean = RemoteTouchBean.create(18, 8, isLongClick)
                        sendWidgetTouchMsg(bean)
                    }

                    RIGHT -> {
                        val bean = RemoteTouchBean.create(18, 7, isLongClick)
                        sendWidgetTouchMsg(bean)
                    }

                    BOTTOM -> {
                        val bean = RemoteTouchBean.create(18, 9, isLongClick)
                        sendWidgetTouchMsg(bean)
                    }

                    TOP_LEFT -> {
                        val bean = RemoteTouchBean.create(18, 10, isLongClick)
                        sendWidgetTouchMsg(bean)

                    }

                    TOP_RIGHT -> {
                        val bean = RemoteTouchBean.create(18, 11, isLongClick)
                        sendWidgetTouchMsg(bean)

                    }

                    BOTTOM_LEFT -> {
                        val bean = RemoteTouchBean.create(18, 12, isLongClick)
                        sendWidgetTouchMsg(bean)

                    }

                    BOTTOM_RIGHT -> {
                        val bean = RemoteTouchBean.create(18, 13, isLongClick)
                        sendWidgetTouchMsg(bean)
                    }
                }
            }
        })
        // The zoom buttons use the shared helper: a tap sends one command, and holding sends a
        // start and later an end command.
        setOnViewLongClick(bindSet1.tvScaleAdd, 18, 4)
        setOnViewLongClick(bindSet1.tvScaleReduce, 18, 5)

        // The label follows the slider while dragging, but onResVolumeClick runs only when the
        // touch ends, so one drag sends a single volume message.
        bindSet1.seekBarVolume.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bindSet1.tvVolume.text = "$progress"
            }

            override fun onStopTrackingTouch(progress: Int) {
                onResVolumeClick(progress)
            }
        })
    }

    /**
     * A tap sends the control with false, and a long press hands off to onWidgetLongClickMove.
     */
    private fun setOnViewLongClick(view: View, sourceType: Int, control: Int) {
        view.setOnClickListener(View.OnClickListener {
            val bean = RemoteTouchBean.create(sourceType, control, false)
            sendWidgetTouchMsg(bean)
        })
        view.setOnLongClickListener(View.OnLongClickListener { v: View? -> onWidgetLongClickMove(view, sourceType, control) })
    }

    /**
     * On a pool thread it vibrates, sends the control with true, then checks the view every 200 ms
     * and sends it with false once the view is no longer pressed. The check runs at most 10000
     * times, about 2000 seconds.
     */
    private fun onWidgetLongClickMove(v: View, sourceType: Int, control: Int): Boolean {
        ThreadUtils.getIoPool().execute(Runnable {
            FWCTools.vibrator()
            val beanStart = RemoteTouchBean.create(sourceType, control, true)
            // Sending is posted to the UI thread, where sendWidgetTouchMsg reads
            // FWCTools.allAnchors.
            ThreadUtils.runOnUiThread { sendWidgetTouchMsg(beanStart) }

            for (i in 0..9999) {
                try {
                    Thread.sleep(200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!v.isPressed) {
                    val bean = RemoteTouchBean.create(sourceType, control, false)
                    ThreadUtils.runOnUiThread { sendWidgetTouchMsg(bean) }
                    break
                }
            }

        })
        // Returning true marks the long click as handled, so releasing the view does not also fire
        // the tap listener.
        return true
    }

    /**
     * Sends at most one volume message, and only when some anchor is selected; the bean itself
     * carries no anchor ids.
     */
    private fun onResVolumeClick(progress: Int) {
        for (allAnchor in FWCTools.allAnchors) {
            if (allAnchor.isSelect) {
                val bean = RemoteAnchorBean()
                bean.control = 6
                bean.volume = progress
                FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))
                break
            }
        }
    }

    /**
     * Changes control on the selected anchor entry itself and sends that entry; with none
     * selected, nothing is sent.
     */
    private fun onReset() {
        for (allAnchor in FWCTools.allAnchors) {
            if (allAnchor.isSelect) {
                allAnchor.control = 3
                FWCTools.sendTouchMsg(allAnchor, true)
                break
            }
        }
    }

    /**
     * The bean takes sid, cid and type from the first selected anchor; with none selected it is
     * dropped.
     */
    private fun sendWidgetTouchMsg(bean: RemoteTouchBean) {
        for (allAnchor in FWCTools.allAnchors) {
            if (allAnchor.isSelect) {
                bean.sid = allAnchor.sid
                bean.cid = allAnchor.cid
                bean.type = allAnchor.type
                FWCTools.sendTouchMsg(bean)
                break
            }
        }
    }

    //=========================== 控制-讯飞语音 ========================================
    private var xunFeiAudioRecorder: FWCAudioRecorder? = null

    // 开始录音
    open fun startRecording() {
        // The recorder is created once and reused; each chunk it hands back is wrapped with
        // control 1 and its state, and the first send argument is true only when state is 0.
        if (xunFeiAudioRecorder == null) {
            xunFeiAudioRecorder = FWCAudioRecorder { bytes: ByteArray, size: Int, state: Int ->
                //发送录音数据
                val bean = RemoteAnchorBean()
                bean.control = 1
                bean.state = state
                FWCTools.sendAnchorAudioMsg(state == 0, JsonUtils.toJson(bean), bytes)
            }
        }
        xunFeiAudioRecorder?.startRecording()
    }

    // 停止录音
    fun stopRecording() {
        // Does nothing if recording was never started.
        xunFeiAudioRecorder?.stopRecording()
    }

    // 停止语音
    internal fun interruptXunfei() {
        // The interrupt is a RemoteTouchBean with control 3 but goes out through the anchor
        // message channel.
        val bean = RemoteTouchBean()
        bean.control = 3
        FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))
    }

    private fun sendXunFeiText() {
        // Trimmed first, so input made only of whitespace ends up as an empty string and gets the
        // toast.
        val string = bindSet2.etInput.text.toString().trim()
        sendXunFeiText(string)
    }

    // 发送文字
    internal fun sendXunFeiText(string: String) {
        // List items pass their names here untrimmed; only an empty string stops the send.
        if (string.isEmpty()) {
            showToast("请先输入内容")
            return
        }

        // 发送文字
        val bean = RemoteAnchorBean()
        bean.control = 0
        bean.text = string
        FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))
    }

    private fun onSave() {
        val string = bindSet2.etInput.text.toString().trim()
        // With empty input it shows a toast, sends nothing and leaves curEditText unchanged.
        if (string.isEmpty()) {
            if (string.isEmpty()) {
                showToast("请先输入内容")
                return
            }
            return
        }

        val bean = RemoteAnchorBean()
        // curEditText, set by onEditText, chooses between control 8, which sends that item's sid
        // and cid, and control 7, which sends empty ids.
        if (curEditText != null) {
            bean.sid = curEditText?.getsId()
            bean.cid = curEditText?.getcId()
            bean.control = 8

        } else {
            bean.sid = ""
            bean.cid = ""
            bean.control = 7
        }
        bean.text = string
        FWCTools.sendAnchorMsg(true, JsonUtils.toJson(bean))

        // Clearing the input also resets the count label through the TextWatcher, and dropping
        // curEditText makes the next save use control 7.
        bindSet2.etInput.setText("")
        curEditText = null
    }


    //=========================== 控制-接收事件 ========================================
    private var curEditText: RemoteControlBean? = null
    /**
     * Loads the item's name into the input with the cursor at the end; the item stays the edit
     * target until onSave succeeds.
     */
    internal fun onEditText(item: RemoteControlBean) {
        curEditText = item
        bindSet2.etInput.setText(item.getName())
        try {
            bindSet2.etInput.setSelection(item.getName().length)
        } catch (e: Exception) {
            LogUtils.e("fwc anchor onEditText err ${e.message}")
        }

    }

    /**
     * Safe to call before the material tab is opened: the adapter update is skipped while null,
     * but the empty label is still set.
     */
    fun updateData() {
        mResImageAdapter?.updateData(FWCTools.allAnchors)
        bindRes.tvEmpty.visibility = if (FWCTools.allAnchors.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Mirrors the shared toggle state's anchor volume into the slider and its label.
     */
    override fun updateToggle() {
        bindSet1.seekBarVolume.progress = FWControlMainView.toggleBean.anchorVolume
        bindSet1.tvVolume.text = "${FWControlMainView.toggleBean.anchorVolume}"
    }

    // 刷新列表
    fun updateTextData() {
        // Does nothing until the voice/text tab has created its adapter.
        mAdapterText?.updateData(FWCTools.allAnchorTexts)
    }

}
