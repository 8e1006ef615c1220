/*
 * Builds a five-tab floating control page that turns taps, gestures and seekbar moves into remote
 * messages sent through FWCTools, and copies shared state from FWControlMainView.toggleBean back
 * into its widgets. The root layout holds a tab strip and a frame, and onTopClick swaps one of
 * five pre-inflated child pages into that frame. Tab 0 steers and edits an animation path kept in
 * FWCTools.mCurAnimPaths, with mCurAnimPathPos as the selected index. Tab 1 picks a cutout mode
 * and tunes it, tab 2 sends camera and view toggles, tab 3 lists man marks, and tab 4 loads
 * presets and steers the selected one. The public refresh methods (updateToggle, loadAllAnimPaths,
 * updatePre, updateCurManMark, refreshFile) re-read that shared state into the views.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.blankj.utilcode.util.ResourceUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcAnimPathEditDialog
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcCommDialog
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.live.model.ManMarkModel
import com.elbetra.assistants.ui.live.path.FuncBean
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFwcAnimPathFunBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcItemManMarkBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcPreItemBinding
import com.dramerix.elbetra.assistant.databinding.AdapterLiveAnimPathPopupAllPointBinding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageBinding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageChildView1Binding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageChildView2Binding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageChildView3Binding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageChildView4Binding
import com.dramerix.elbetra.assistant.databinding.FwcPersonPageChildView5Binding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

/**
 * Everything is wired during construction. initTab attaches tab 0 first, and the other tabs'
 * listeners and adapters are set right after it, still inside the constructor.
 * onSwitchMainFunction is an open hook that subclasses can override.
 */
@SuppressLint("SetTextI18n")
open class FWCPagePersonView(cxt: Context) : FWCPageBaseView(cxt) {

    /**
     * Inflated with attachToRoot true, so the page layout becomes a child of this view at once.
     * Its flLayout is the container that the tab pages are swapped into.
     */
    private val bind = FwcPersonPageBinding.inflate(LayoutInflater.from(cxt), this, true)
    /**
     * Each tab page is inflated once against flLayout, which supplies its layout params, but is
     * not attached. onTopClick attaches only the current page and reuses the same binding on every
     * switch, so widget state and listeners survive tab changes.
     */
    private val bindTab1 =
        FwcPersonPageChildView1Binding.inflate(LayoutInflater.from(cxt), bind.flLayout, false)
    private val bindTab2 =
        FwcPersonPageChildView2Binding.inflate(LayoutInflater.from(cxt), bind.flLayout, false)
    private val bindTab3 =
        FwcPersonPageChildView3Binding.inflate(LayoutInflater.from(cxt), bind.flLayout, false)
    private val bindTab4 =
        FwcPersonPageChildView5Binding.inflate(LayoutInflater.from(cxt), bind.flLayout, false)
    private val bindTab5 =
        FwcPersonPageChildView4Binding.inflate(LayoutInflater.from(cxt), bind.flLayout, false)
    /**
     * Function list for tab 0, filled from FuncBean.getTools(). A row click passes the item id to
     * onAnimPathFuncClick.
     */
    private var mAnimPathPointEditAdapter: BaseViewBindingAdapter<FuncBean, AdapterFwcAnimPathFunBinding>? =
        null
    /**
     * Shows FWCTools.mCurAnimPaths as pushed in by loadAllAnimPaths, and highlights the entry at
     * mCurAnimPathPos.
     */
    private var mAnimPathPointAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterLiveAnimPathPopupAllPointBinding>? =
        null
    /**
     * Index into FWCTools.mCurAnimPaths. The value -1 means no point is selected: isAnimPathVoid
     * then refuses the action, and createAnimPathBean falls back to a fresh default bean.
     */
    private var mCurAnimPathPos = -1
    /**
     * Man mark list on tab 3, filled from FWCTools.allManMark by updateCurManMark.
     */
    private var mManMarkAdapter: ViewBindingAdapter<RemoteControlBean, AdapterFwcItemManMarkBinding>? =
        null
    private var mResPreAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcPreItemBinding>? =
        null
    /**
     * Preset beans for tab 4, rebuilt by requestPreData. updatePre recomputes their isSelect flags
     * from FWCTools.mPreKey, and sendWidgetTouchMsg and onResetPre read those flags.
     */
    private val mResPres = ArrayList<RemoteControlBean>()
    /**
     * Set only through initCutout. The strength listener and onSaveColor read it to choose the red
     * (2) or blue (3) parameter key; every other value falls back to the green key.
     */
    private var mCutout = 0//0 正常，1绿幕，2红幕，3蓝幕，4 AI

    /**
     * initTab runs first so that tab 0 is attached before the remaining pages get their listeners.
     */
    init {
        initTab()
        initTab1Click()
        initTab2Click()
        initTab3Click()
        initTab4Click()
        initTab5Click()
    }

    /**
     * Sets up tab 4: the preset list, two sub-tabs that switch between the list and a touch pad,
     * and the scale buttons. Every pad gesture goes through sendWidgetTouchMsg with source type
     * 15, so it reaches only the preset currently marked selected.
     */
    private fun initTab5Click() {
        // The null check keeps a repeated call from replacing the adapter already attached to
        // rvPre.
        if (mResPreAdapter == null) {
            mResPreAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, AdapterFwcPreItemBinding>() {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                    ): AdapterFwcPreItemBinding {
                        return AdapterFwcPreItemBinding.inflate(inflater, parent, false)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFwcPreItemBinding>,
                        position: Int,
                        item: RemoteControlBean
                    ) {
                        GlideUtils.load(
                            holder.bind.ivItemImage, item.previewUrl, R.mipmap.fwc_default_image
                        )
                        // The selection mark shows isSelect as last computed by updatePre. A click
                        // does not change it directly.
                        holder.bind.ivItemFlag.setVisibility(if (item.isSelect) View.VISIBLE else View.GONE)
                        holder.bind.tvItemName.text = item.name
                        // Numbering is 1-based: position 0 displays "1".
                        holder.bind.tvItemNumber.text = "${(position + 1)}"
                        holder.itemView.setOnClickListener { onPreItemClick(item) }
                    }
                }
            bindTab5.rvPre.adapter = mResPreAdapter
        }
        // The default argument 0 shows the preset list and hides the control pad at startup.
        changePreTab()
        bindTab5.tvTab1.setOnClickListener { changePreTab(0) }
        bindTab5.tvTab2.setOnClickListener { changePreTab(1) }

        // Same gesture mapping as the tab 0 pad, but with source type 15 and routed through
        // sendWidgetTouchMsg, which stamps the sid and cid of the selected preset. With no preset
        // selected, every gesture is dropped.
        bindTab5.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onMove(
                moveX: Float, moveY: Float, isEnd: Int
            ) {
                // A drag sends the x and y movement plus the isEnd flag under code 35.
                sendWidgetTouchMsg(
                    RemoteTouchBean.create(
                        15,
                        35,
                        moveX,
                        moveY,
                        isEnd
                    )
                )
            }

            // A pinch sends the scale factor plus isEnd under code 34.
            override fun onScale(scale: Float, isEnd: Int) {
                sendWidgetTouchMsg(
                    RemoteTouchBean.create(
                        15,
                        34,
                        scale,
                        isEnd
                    )
                )
            }

            override fun onClick(
                arrow: Int, isLongClick: Boolean
            ) {
                // Each of the eight directions has its own code from 6 to 13, and isLongClick is
                // passed through unchanged. An arrow value outside these eight constants sends
                // nothing.
                when (arrow) {
                    LEFT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                6,
                                isLongClick
                            )
                        )
                    }

                    TOP -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                8,
                                isLongClick
                            )
                        )
                    }

                    RIGHT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                7,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                9,
                                isLongClick
                            )
                        )
                    }

                    TOP_LEFT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                10,
                                isLongClick
                            )
                        )
                    }

                    TOP_RIGHT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                11,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM_LEFT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                12,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM_RIGHT -> {
                        sendWidgetTouchMsg(
                            RemoteTouchBean.create(
                                15,
                                13,
                                isLongClick
                            )
                        )
                    }
                }
            }

            // A double tap resets the selected preset through onResetPre instead of sending a
            // touch bean.
            override fun onDoubleClick() {
                onResetPre()
            }
        })

        // The scale buttons use FWCTools.setOnViewLongClick with source 15 and codes 4 and 5. They
        // are not routed through sendWidgetTouchMsg here.
        FWCTools.setOnViewLongClick(
            bindTab5.tvScaleAdd,
            15,
            4
        )
        FWCTools.setOnViewLongClick(
            bindTab5.tvScaleReduce,
            15,
            5
        )
    }

    /**
     * A value of 0 shows rvPre, and any other value shows flPreControl. INVISIBLE is used rather
     * than GONE, so the hidden view still takes its layout space.
     */
    private fun changePreTab(pos: Int = 0) {
        bindTab5.tvTab1.setSelected(pos == 0)
        bindTab5.tvTab2.setSelected(pos == 1)
        bindTab5.rvPre.setVisibility(if (pos == 0) View.VISIBLE else View.INVISIBLE)
        bindTab5.flPreControl.setVisibility(if (pos == 0) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * Sets sourceType to 15 on every click. A selected preset is sent with 2 as the second
     * argument, any other with 1. The local isSelect flag is not changed here; the list shows a
     * new selection only after FWCTools.mPreKey changes and updatePre runs.
     */
    private fun onPreItemClick(item: RemoteControlBean) {
        item.sourceType = 15
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
        } else {
            FWCTools.sendMsg(item, 1)
        }
    }

    /**
     * Copies the sid and cid of the first selected preset into the touch bean and sends it once.
     * The loop stops at the first match; if nothing is selected, nothing is sent.
     */
    private fun sendWidgetTouchMsg(bean: RemoteTouchBean) {
        for (b in mResPres) {
            if (b.isSelect) {
                bean.sid = b.sid
                bean.cid = b.cid
                FWCTools.sendTouchMsg(bean)
                break
            }
        }
    }

    /**
     * Uses the same lookup as sendWidgetTouchMsg, but writes control 3 onto the selected preset
     * entry itself and sends that bean with true as the second argument.
     */
    private fun onResetPre() {
        for (b in mResPres) {
            if (b.isSelect) {
                b.control = 3
                FWCTools.sendTouchMsg(b, true)
                break
            }
        }
    }

    /**
     * Wires tab 3. The toggle and add buttons build a new bean with source type 17 on each click.
     */
    private fun initTab4Click() {
        bindTab4.ivToggle.setOnClickListener {
            val bean = RemoteControlBean()
            bean.sourceType = 17
            // The toggle does not flip its own selected state. It sends 20 while selected and 19
            // otherwise; updateToggle later sets the state from toggleBean.isShowManMarkLine().
            bean.control = if (bindTab4.ivToggle.isSelected) 20 else 19
            FWCTools.sendMsg(bean)
        }
        bindTab4.llAdd.setOnClickListener {
            val bean = RemoteControlBean()
            bean.sourceType = 17
            bean.control = 26
            FWCTools.sendMsg(bean)
        }
        mManMarkAdapter =
            object : ViewBindingAdapter<RemoteControlBean, AdapterFwcItemManMarkBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterFwcItemManMarkBinding {
                    return AdapterFwcItemManMarkBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFwcItemManMarkBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    // The first three positions use built-in images from ManMarkModel.getResId on
                    // the sId, shown with FIT_CENTER, and the settings icon is hidden.
                    if (position < 3) {
                        holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        holder.bind.ivItemSetting.visibility = View.INVISIBLE
                        GlideUtils.load(
                            holder.bind.ivItemImage,
                            ManMarkModel.getResId(item.getsId()),
                            R.mipmap.man_mark_bg
                        )
                    } else {
                        // Later positions display a local file under DIR_CONTROL, named after the
                        // file name in previewUrl.
                        holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder.bind.ivItemSetting.visibility = View.VISIBLE
                        val filePath = FileConfig.createFilePath(
                            FileConfig.DIR_CONTROL,
                            FileConfig.getFileName(item.previewUrl)
                        )
                        GlideUtils.load(
                            holder.bind.ivItemImage, filePath, R.mipmap.man_mark_bg
                        )
                        // If the file is absent it is requested. refreshFile re-binds the list,
                        // which runs this load again.
                        if (!FileConfig.isFileExists(filePath)) {
                            FWCTools.requestFile(item)
                        }
                    }

                    holder.bind.ivItemFlag.setVisibility(if (item.isSelect) View.VISIBLE else View.GONE)
                    holder.bind.tvItemName.text = item.name
                    holder.bind.tvItemNumber.paint.setFakeBoldText(true)
                    holder.bind.ivItemSetting.setImageResource(R.mipmap.live_sticker_dialog_delete1)
                    holder.bind.ivItemSetting.setOnClickListener {
                        // Refuses control 23 for the first three positions, whatever the icon's
                        // visibility.
                        if (position < 3) return@setOnClickListener
                        item.control = 23
                        FWCTools.sendMsg(item)
                    }
                    // A tap writes control 2 for a selected mark and 1 otherwise onto the bean
                    // itself, then sends it.
                    holder.itemView.setOnClickListener {
                        if (item.isSelect) {
                            item.control = 2
                        } else {
                            item.control = 1
                        }
                        FWCTools.sendMsg(item)
                    }
                }
            }
        bindTab4.recyclerView.adapter = mManMarkAdapter
    }

    /**
     * Empty open hook; it does nothing in this class.
     */
    open fun onSwitchMainFunction(tab: Int) {}

    /**
     * Each toggle sends a fixed command string: the close variant while the view is selected, the
     * open variant otherwise. The selected flags themselves are set only by updateToggle from
     * toggleBean.
     */
    private fun initTab3Click() {
        bindTab3.ivToggleRound.setOnClickListener {
            if (bindTab3.ivToggleRound.isSelected) {
                FWCTools.sendMsg("client_man_corner_close")
            } else {
                FWCTools.sendMsg("client_man_corner_open")
            }
        }
        bindTab3.ivToggleMirror.setOnClickListener {
            if (bindTab3.ivToggleMirror.isSelected) {
                FWCTools.sendMsg("client_man_mirror_close")
            } else {
                FWCTools.sendMsg("client_man_mirror_open")
            }
        }
        bindTab3.ivToggleChip.setOnClickListener {
            if (bindTab3.ivToggleChip.isSelected) {
                FWCTools.sendMsg("client_man_clip_close")
            } else {
                FWCTools.sendMsg("client_man_clip_open")
            }
        }
        // The camera buttons update their own highlight at once through showCameraType, without
        // waiting for a toggle refresh.
        bindTab3.tvFront.setOnClickListener {
            FWCTools.sendMsg("client_usefront_on")
            showCameraType(true)
        }
        bindTab3.tvBack.setOnClickListener {
            FWCTools.sendMsg("client_usefront_off")
            showCameraType(false)
        }
    }

    /**
     * Binds the five tab headers to indices 0 to 4 and shows tab 0.
     */
    private fun initTab() {
        bind.tvTab1.setOnClickListener { onTopClick(0) }
        bind.tvTab2.setOnClickListener { onTopClick(1) }
        bind.tvTab3.setOnClickListener { onTopClick(2) }
        bind.tvTab4.setOnClickListener { onTopClick(3) }
        bind.tvTab5.setOnClickListener { onTopClick(4) }
        onTopClick()
    }

    /**
     * Stores pos in mTopTab, clears every header's selection, then selects one header and attaches
     * its page. An index outside 0 to 4 leaves every header unselected and the frame empty.
     */
    fun onTopClick(pos: Int = 0) {
        mTopTab = pos
        // Must run before addView, because each page root is reused and Android refuses to add a
        // view that still has a parent.
        bind.flLayout.removeAllViews()
        bind.tvTab1.isSelected = false
        bind.tvTab2.isSelected = false
        bind.tvTab3.isSelected = false
        bind.tvTab4.isSelected = false
        bind.tvTab5.isSelected = false
        when (mTopTab) {
            0 -> {
                bind.tvTab1.isSelected = true
                bind.flLayout.addView(bindTab1.root)

            }

            1 -> {
                bind.tvTab2.isSelected = true
                bind.flLayout.addView(bindTab2.root)
                // Reapplies the strength bounds and labels, since isHuoShan may have changed while
                // another tab was shown.
                changeStrengthSeekbar()

            }

            2 -> {
                bind.tvTab3.isSelected = true
                bind.flLayout.addView(bindTab3.root)
            }

            3 -> {
                bind.tvTab4.isSelected = true
                bind.flLayout.addView(bindTab4.root)
            }

            4 -> {
                bind.tvTab5.isSelected = true
                bind.flLayout.addView(bindTab5.root)
                // Presets are fetched every time this tab is opened, not only once.
                requestPreData()
            }
        }
    }

    /**
     * The callback replaces mResPres entirely. Each result is converted through
     * RemoteControlHelper, tagged with sourceType 15, and then updatePre marks the selection and
     * refreshes the list. An empty result empties the list.
     */
    private fun requestPreData() {
        MaterialModel.getMaterialList(
            MaterialRequest(
                "Lmzs-contrast", "", 1, 100
            )
        ) {
            mResPres.clear()
            for (b in it) {
                val bean = RemoteControlHelper.materialBeanToRemoteControlBean(b)
                bean.sourceType = 15
                mResPres.add(bean)
            }
            updatePre()
        }
    }

    /**
     * Each mode button calls initCutout before sending, so mCutout, the highlights and the seekbar
     * ranges are updated before the new mode goes out.
     */
    private fun initTab2Click() {
        bindTab2.tvNor.setOnClickListener {
            initCutout(0)
            FWCTools.sendCutoutMsg(mCutout)
        }
        bindTab2.tvGreen.setOnClickListener {
            initCutout(1)
            FWCTools.sendCutoutMsg(mCutout)
        }
        bindTab2.tvRed.setOnClickListener {
            initCutout(2)
            FWCTools.sendCutoutMsg(mCutout)
        }
        bindTab2.tvBlue.setOnClickListener {
            initCutout(3)
            FWCTools.sendCutoutMsg(mCutout)
        }
        bindTab2.tvAi.setOnClickListener {
            initCutout(4)
            FWCTools.sendCutoutMsg(mCutout)
        }

        // The number label follows the bar live, but a value is sent only on release.
        bindTab2.seekBarStrength.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                seekBar: SeekBar, value: Int, fromUser: Boolean
            ) {
                bindTab2.tvStrength.text = value.toString()
            }

            // In HuoShan mode the key depends on the colour: mCutout 2 sends camera_red_intensity,
            // 3 sends blue, and 0, 1 or 4 send green. Otherwise a single camera_matting_level is
            // sent.
            override fun onStopTrackingTouch(progress: Int) {
                if (FWControlMainView.toggleBean.isHuoShan()) {
                    when (mCutout) {
                        2 -> FWCTools.sendOnLongClickMsg(
                            "camera_red_intensity", progress
                        )

                        3 -> FWCTools.sendOnLongClickMsg(
                            "camera_blue_intensity", progress
                        )

                        else -> FWCTools.sendOnLongClickMsg(
                            "camera_green_intensity", progress
                        )
                    }
                    return
                }
                FWCTools.sendOnLongClickMsg(
                    "camera_matting_level", progress
                )
            }
        })

        bindTab2.seekBarColorMin.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                seekBar: SeekBar, value: Int, fromUser: Boolean
            ) {
                bindTab2.tvColorMin.text = value.toString()
            }

            // Releasing the lower colour bar saves through onSaveColor with isMax false.
            override fun onStopTrackingTouch(progress: Int) {
                onSaveColor(progress, false)
            }
        })

        bindTab2.seekBarColorMax.setListener(object : TextSeekBar.MyProgressListener {
            override fun onProgressChanged(
                seekBar: SeekBar, value: Int, fromUser: Boolean
            ) {
                bindTab2.tvColorMax.text = value.toString()
            }

            // Releasing the upper colour bar saves through onSaveColor with isMax true.
            override fun onStopTrackingTouch(progress: Int) {
                super.onStopTrackingTouch(progress)
                onSaveColor(progress, true)
            }
        })

        bindTab2.ivToggleProtect.setOnClickListener {
            // Sends 0 while selected and 1 otherwise. The selected state is restored from
            // toggleBean.mattingProtect in updateToggle.
            val value = if (bindTab2.ivToggleProtect.isSelected) 0 else 1
            FWCTools.sendOnLongClickMsg(
                "camera_matting_protect", value
            )
        }
    }

    /**
     * Chooses one of twelve keys from three inputs: isMax (smooth or max versus spill or min),
     * isHuoShan naming, and the colour from mCutout, where 2 is red, 3 is blue and anything else
     * is green. Example: not HuoShan, isMax false, mCutout 3 gives camera_matting_blue_min with
     * the progress value.
     */
    private fun onSaveColor(progress: Int, isMax: Boolean) {
        if (isMax) {
            if (FWControlMainView.toggleBean.isHuoShan()) {
                when (mCutout) {
                    2 -> FWCTools.sendOnLongClickMsg(
                        "camera_red_smooth", progress
                    )

                    3 -> FWCTools.sendOnLongClickMsg(
                        "camera_blue_smooth", progress
                    )

                    else -> FWCTools.sendOnLongClickMsg(
                        "camera_green_smooth", progress
                    )
                }
            } else {
                when (mCutout) {
                    2 -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_red_max", progress
                    )

                    3 -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_blue_max", progress
                    )

                    else -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_green_max", progress
                    )
                }
            }
        } else {
            if (FWControlMainView.toggleBean.isHuoShan()) {
                when (mCutout) {
                    2 -> FWCTools.sendOnLongClickMsg(
                        "camera_red_spill", progress
                    )

                    3 -> FWCTools.sendOnLongClickMsg(
                        "camera_blue_spill", progress
                    )

                    else -> FWCTools.sendOnLongClickMsg(
                        "camera_green_spill", progress
                    )
                }
            } else {
                when (mCutout) {
                    2 -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_red_min", progress
                    )

                    3 -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_blue_min", progress
                    )

                    else -> FWCTools.sendOnLongClickMsg(
                        "camera_matting_green_min", progress
                    )
                }
            }
        }
    }

    /**
     * Wires tab 0. Its pad sends source-12 touch beans straight to FWCTools.sendTouchMsg without
     * any selected-item lookup. The tab also has path stepping, scale and rotate buttons, play,
     * and the point and function adapters.
     */
    private fun initTab1Click() {
        bindTab1.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onMove(
                moveX: Float, moveY: Float, isEnd: Int
            ) {
                FWCTools.sendTouchMsg(
                    RemoteTouchBean.create(
                        12,
                        35,
                        moveX,
                        moveY,
                        isEnd
                    )
                )
            }

            override fun onScale(scale: Float, isEnd: Int) {
                FWCTools.sendTouchMsg(
                    RemoteTouchBean.create(
                        12,
                        34,
                        scale,
                        isEnd
                    )
                )
            }

            override fun onClick(
                arrow: Int, isLongClick: Boolean
            ) {
                when (arrow) {
                    LEFT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                6,
                                isLongClick
                            )
                        )
                    }

                    TOP -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                8,
                                isLongClick
                            )
                        )
                    }

                    RIGHT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                7,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                9,
                                isLongClick
                            )
                        )
                    }

                    TOP_LEFT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                10,
                                isLongClick
                            )
                        )
                    }

                    TOP_RIGHT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                11,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM_LEFT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                12,
                                isLongClick
                            )
                        )
                    }

                    BOTTOM_RIGHT -> {
                        FWCTools.sendTouchMsg(
                            RemoteTouchBean.create(
                                12,
                                13,
                                isLongClick
                            )
                        )
                    }
                }
            }

            // A double tap sends code 3 with false here, whereas tab 4 uses it to reset a preset.
            override fun onDoubleClick() {
                FWCTools.sendTouchMsg(
                    RemoteTouchBean.create(
                        12,
                        3,
                        false
                    )
                )
            }
        })
        // createAnimPathBean returns the selected path entry with its control overwritten, or a
        // default bean when no valid point is selected.
        bindTab1.tvNextPos.setOnClickListener {
            FWCTools.sendMsg(createAnimPathBean(17), false)
        }
        bindTab1.tvPrePos.setOnClickListener {
            FWCTools.sendMsg(createAnimPathBean(16), false)
        }
        // Press handling for scale (codes 4 and 5) and rotate (40 and 41) is delegated to FWCTools
        // with source 12.
        FWCTools.setOnViewLongClick(
            bindTab1.tvScaleAdd,
            12,
            4
        )
        FWCTools.setOnViewLongClick(
            bindTab1.tvScaleReduce,
            12,
            5
        )
        FWCTools.setOnViewLongClick(
            bindTab1.tvRotateLeft,
            12,
            40
        )
        FWCTools.setOnViewLongClick(
            bindTab1.tvRotateRight,
            12,
            41
        )
        bindTab1.tvClear.setOnClickListener { onAnimPathRemoveAllClick() }
        bindTab1.llSave.setOnClickListener { onAnimPathSaveClick() }
        // Needs a selected point. The selection flips first, and onPlayAnimPath then reads the new
        // state: an unselected button becomes selected and sends isPlay 1.
        bindTab1.tvPlay.setOnClickListener {
            if (isAnimPathVoid()) return@setOnClickListener
            it.setSelected(!it.isSelected)
            onPlayAnimPath(it.isSelected)
        }
        //动画点列表
        mAnimPathPointAdapter = object :
            BaseViewBindingAdapter<RemoteControlBean, AdapterLiveAnimPathPopupAllPointBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterLiveAnimPathPopupAllPointBinding {
                return AdapterLiveAnimPathPopupAllPointBinding.inflate(
                    inflater, parent, false
                )
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterLiveAnimPathPopupAllPointBinding>,
                position: Int,
                item: RemoteControlBean
            ) {
                // The connector above a row is hidden for the first point only.
                holder.bind.llLine.setVisibility(if (position > 0) View.VISIBLE else View.GONE)
                val number = "${(position + 1)}"
                holder.bind.tvItemName.text = "位置$number"
                holder.bind.tvItemNumber.text = number
                holder.bind.tvItemTime.text = "${item.duration}s"
                // Highlights the current row and the itemLine2 of the row just before it. Example:
                // with mCurAnimPathPos 2, row 2 and row 1's line are selected; with 0 or -1, no
                // line is selected.
                holder.itemView.setSelected(mCurAnimPathPos == position)
                if (mCurAnimPathPos == 0) {
                    holder.bind.itemLine2.setSelected(false)
                } else {
                    holder.bind.itemLine2.setSelected(mCurAnimPathPos - 1 == position)
                }
                // The last row has no trailing line.
                holder.bind.itemLine2.visibility =
                    if (position < getItemCount() - 1) View.VISIBLE else View.GONE
                // Uses the position captured at bind time. isSelect takes the row's selected flag
                // from before notifyAllItem, so it is true only when the row was already current.
                // Then control 27 and the toggle index are set, every row is re-bound, and the
                // bean is sent.
                holder.itemView.setOnClickListener {
                    mCurAnimPathPos = position
                    item.isSelect = it.isSelected
                    item.control = 27
                    item.toggle = mCurAnimPathPos
                    notifyAllItem()
                    FWCTools.sendMsg(item, false)
                }
            }
        }
        bindTab1.pointRecyclerView.adapter = mAnimPathPointAdapter

        //动画点设置
        mAnimPathPointEditAdapter =
            object : BaseViewBindingAdapter<FuncBean, AdapterFwcAnimPathFunBinding>(
                FuncBean.getTools()
            ) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater, parent: ViewGroup, viewType: Int
                ): AdapterFwcAnimPathFunBinding {
                    return AdapterFwcAnimPathFunBinding.inflate(
                        inflater, parent, false
                    )
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFwcAnimPathFunBinding>,
                    position: Int,
                    item: FuncBean
                ) {
                    holder.bind.tvItemName.text = item.getFWName()
                    // The row's FuncBean id picks the action in onAnimPathFuncClick.
                    holder.itemView.setOnClickListener { onAnimPathFuncClick(item.id) }
                }
            }
        bindTab1.funcRecyclerView.adapter = mAnimPathPointEditAdapter
    }

    /**
     * Ids 0 to 8 each map to an action; any other id does nothing.
     */
    private fun onAnimPathFuncClick(id: Int) {
        when (id) {
            0 -> showCreateAnimPathDialog()
            1 -> onAnimPathEditPos()
            2 -> onAnimPathRemove()
            3 -> onAnimPathInsert()
            4 -> showEditAnimPathDurationDialog()//编辑时长
            5 -> {
                // Ids 5, 6 and 7 first flip a shared flag on toggleBean locally, then send its new
                // value as toggle 1 or 0. Example: isLoopPlayAnimPath false becomes true, which
                // sends control 36 with toggle 1.
                FWControlMainView.toggleBean.isShowAnimPathAnim =
                    !FWControlMainView.toggleBean.isShowAnimPathAnim
                val bean = createAnimPathBean(28)
                bean.toggle = if (FWControlMainView.toggleBean.isShowAnimPathAnim) 1 else 0
                FWCTools.sendMsg(bean, false)
            }

            6 -> {
                FWControlMainView.toggleBean.isAutoPlayAnimPath =
                    !FWControlMainView.toggleBean.isAutoPlayAnimPath
                val bean = createAnimPathBean(32)
                bean.toggle = if (FWControlMainView.toggleBean.isAutoPlayAnimPath) 1 else 0
                FWCTools.sendMsg(bean, false)
            }

            7 -> {
                FWControlMainView.toggleBean.isLoopPlayAnimPath =
                    !FWControlMainView.toggleBean.isLoopPlayAnimPath
                val bean = createAnimPathBean(36)
                bean.toggle = if (FWControlMainView.toggleBean.isLoopPlayAnimPath) 1 else 0
                FWCTools.sendMsg(bean, false)
            }

            8 -> showEditLoopIntervalDialog()//编辑循环间隔时长
        }
    }

    /**
     * Switches the play label between its two texts and sends control 15 with isPlay set to 1 or
     * 0.
     */
    fun onPlayAnimPath(isPlay: Boolean) {
        bindTab1.tvPlay.text = if (isPlay) "暂停" else "预览"
        val bean = createAnimPathBean(15)
        bean.isPlay = if (isPlay) 1 else 0
        FWCTools.sendMsg(bean, false)
    }

    /**
     * Needs a selected point other than the start point, since the dialog asks for the interval
     * from the previous point.
     */
    private fun onAnimPathInsert() {
        if (isAnimPathVoid()) return
        if (mCurAnimPathPos == 0) {
            showToast("起点无法插入！")
            return
        }
        val dialog: FwcBaseDialog = FwcAnimPathEditDialog(
            context, "上一位置点与插入点间隔时长", "", "请输入时长，最多输入20秒"
        )
            .setDialogOkListener { extra ->
                val entity = createAnimPathBean(25)
                // The dialog's result is cast to Float. Any other type throws ClassCastException
                // at this cast.
                val f = extra as Float
                entity.duration = f
                FWCTools.sendMsg(entity, false)
            }
            .setOnToastListener {
                showToast(it)
            }
        showDialog(dialog)
    }

    /**
     * Sends control 26 on the bean from createAnimPathBean.
     */
    private fun onAnimPathSaveClick() {
        FWCTools.sendMsg(createAnimPathBean(26), false)
    }

    /**
     * On confirm, the list is cleared before the bean is built, so createAnimPathBean always finds
     * it empty and sends control 23 on a fresh default bean. mCurAnimPathPos keeps its value until
     * loadAllAnimPaths runs.
     */
    fun onAnimPathRemoveAllClick() {
        val dialog: FwcBaseDialog = FwcCommDialog(context, "删除位置", "确认删除全部位置？")
            .setDialogOkListener {
                FWCTools.mCurAnimPaths.clear()
                FWCTools.sendMsg(createAnimPathBean(23), false)
            }
        showDialog(dialog)
    }

    private fun onAnimPathRemove() {
        val dialog: FwcBaseDialog = FwcCommDialog(context, "删除位置", "确认删除当前位置？")
            .setDialogOkListener {
                // Validity is checked when the user confirms, not when the dialog opens. An empty
                // list or no selection shows a toast and deletes nothing.
                if (isAnimPathVoid()) return@setDialogOkListener
                // Removes the entry from the shared list locally, then sends that same bean with
                // control 2.
                val bean = FWCTools.mCurAnimPaths.removeAt(mCurAnimPathPos)
                bean.control = 2
                FWCTools.sendMsg(bean)
            }
        showDialog(dialog)
    }

    /**
     * Writes control 18 onto the selected entry in place and sends it.
     */
    private fun onAnimPathEditPos() {
        if (isAnimPathVoid()) return
        val entity = FWCTools.mCurAnimPaths[mCurAnimPathPos]
        entity.control = 18
        FWCTools.sendMsg(entity)
    }

    private fun showEditAnimPathDurationDialog() {
        if (isAnimPathVoid()) return
        // A point's duration is its interval from the previous point, so the start point is
        // refused here. Its duration is edited through showEditLoopIntervalDialog as the loop
        // interval.
        if (mCurAnimPathPos == 0) {
            showToast("起点无法改时长！")
            return
        }
        // The dialog is pre-filled with the current duration. On OK, the same list entry gets the
        // new duration and control 24.
        val entity = FWCTools.mCurAnimPaths[mCurAnimPathPos]
        val desc = entity.duration.toString()
        val dialog: FwcBaseDialog = FwcAnimPathEditDialog(
            context, "修改与上一位置点间隔时长", desc, "请输入时长，最多输入20秒"
        ).setDialogOkListener {
            entity.duration = it as Float
            entity.control = 24
            FWCTools.sendMsg(entity)
        }.setOnToastListener {
            showToast(it)
        }
        showDialog(dialog)
    }

    /**
     * Always edits entry 0, whatever is selected, so it needs only a non-empty list.
     */
    private fun showEditLoopIntervalDialog() {
        if (FWCTools.mCurAnimPaths.isEmpty()) {
            showToast("请先添加轨迹！")
            return
        }
        val entity = FWCTools.mCurAnimPaths[0]
        val desc = entity.duration.toString()
        val dialog: FwcBaseDialog = FwcAnimPathEditDialog(
            context, "循环间隔（终点到起点）时长设置", desc, "请输入时长，最多输入20秒"
        ).setDialogOkListener {
            entity.duration = it as Float
            entity.control = 24
            FWCTools.sendMsg(entity)
        }.setOnToastListener {
            showToast(it)
        }
        showDialog(dialog)
    }

    /**
     * Toasts and returns true when the list is empty or mCurAnimPathPos is negative; each caller
     * then returns early.
     */
    private fun isAnimPathVoid(): Boolean {
        if (FWCTools.mCurAnimPaths.isEmpty()) {
            showToast("请先添加轨迹！")
            return true
        }
        if (mCurAnimPathPos < 0) {
            showToast("请选中一个位置点再操作！")
            return true
        }
        return false
    }

    /**
     * Vibrates first. The first point is added without a dialog, because there is no previous
     * point to measure an interval from.
     */
    private fun showCreateAnimPathDialog() {
        FWCTools.vibrator()
        if (FWCTools.mCurAnimPaths.isEmpty()) {
            // With an empty list the index lookup fails, so a default bean with duration 0 is
            // sent.
            FWCTools.sendMsg(createAnimPathBean(1), false)
            return
        }

        val dialog: FwcBaseDialog = FwcAnimPathEditDialog(
            context, "与上一标记点间隔时长", "", "请输入时长，最多输入20秒"
        ).setOnToastListener {
            showToast(it)
        }.setDialogOkListener {
            // If a point is selected, createAnimPathBean returns that entry, so control 1 and the
            // new duration are written onto it; otherwise a default bean carries them.
            val bean = createAnimPathBean(1)
            bean.duration = it as Float
            FWCTools.sendMsg(bean, false)
        }.setOnToastListener {
            showToast(it)
        }
        showDialog(dialog)
    }

    /**
     * Example: mCurAnimPathPos -1 makes the get throw IndexOutOfBoundsException, which is caught
     * and replaced by a new bean with empty cid, sid from the current millis, sourceType 9 and
     * duration 0. An in-range index returns the list element itself, so the control set below
     * changes the shared entry.
     */
    private fun createAnimPathBean(control: Int): RemoteControlBean {
        val bean: RemoteControlBean = try {
            FWCTools.mCurAnimPaths[mCurAnimPathPos]
        } catch (e: Exception) {
            e.printStackTrace()
            val defaultBean = RemoteControlBean()
            defaultBean.cid = ""
            defaultBean.sid = System.currentTimeMillis().toString()
            defaultBean.sourceType = 9
            defaultBean.duration = 0f
            defaultBean
        }
        bean.control = control
        return bean
    }

    /**
     * Re-reads toggleBean into every tab. initCutout also reloads the seekbar ranges and progress
     * for the stored cutout.
     */
    override fun updateToggle() {
        initCutout(FWControlMainView.toggleBean.cutout)
        bindTab1.tvPlay.isSelected = FWControlMainView.toggleBean.isAnimPathPlay
        bindTab1.tvPlay.text = if (FWControlMainView.toggleBean.isAnimPathPlay) "暂停" else "预览"

        bindTab2.ivToggleProtect.isSelected = FWControlMainView.toggleBean.mattingProtect

        bindTab3.ivToggleMirror.isSelected = FWControlMainView.toggleBean.isShowPersonMirror
        bindTab3.ivToggleRound.isSelected = FWControlMainView.toggleBean.isShowPersonCorner
        bindTab3.ivToggleChip.isSelected = FWControlMainView.toggleBean.isShowPersonCut
        showCameraType(FWControlMainView.toggleBean.isFrontCamera)

        bindTab4.ivToggle.isSelected = FWControlMainView.toggleBean.isShowManMarkLine()
        // Re-binds the function rows after the toggle refresh.
        mAnimPathPointEditAdapter?.notifyAllItem()
    }

    /**
     * The front and back buttons are always in opposite states.
     */
    private fun showCameraType(b: Boolean) {
        bindTab3.tvFront.setSelected(b)
        bindTab3.tvBack.setSelected(!b)
    }

    /**
     * The strength bounds and the two colour labels depend only on isHuoShan: 0 and 100 in that
     * mode, 1 and 98 otherwise.
     */
    private fun changeStrengthSeekbar() {
        if (FWControlMainView.toggleBean.isHuoShan()) {
            bindTab2.seekBarStrength.setMin(0)
            bindTab2.seekBarStrength.setMax(100)
            bindTab2.tvColorMinName.text = "色差强度"
            bindTab2.tvColorMaxName.text = "边缘羽化"
        } else {
            bindTab2.seekBarStrength.setMin(1)
            bindTab2.seekBarStrength.setMax(98)
            bindTab2.tvColorMinName.text = "最小色差"
            bindTab2.tvColorMaxName.text = "最大色差"
        }
    }

    /**
     * Clears all five mode highlights, reapplies the strength bounds, then sets the highlight, the
     * enabled state, the bounds and the progress for the given mode.
     */
    private fun initCutout(state: Int = 0) {
        mCutout = state
        bindTab2.tvNor.isSelected = false
        bindTab2.tvGreen.isSelected = false
        bindTab2.tvRed.isSelected = false
        bindTab2.tvBlue.isSelected = false
        bindTab2.tvAi.isSelected = false
        changeStrengthSeekbar()
        when (state) {
            // Normal (0) and AI (4) disable all three bars.
            0, 4 -> {
                enableSeekBar(false)
                if (state == 4) {
                    bindTab2.tvAi.isSelected = true
                } else {
                    bindTab2.tvNor.isSelected = true
                }
            }

            else -> {
                enableSeekBar(true)
            }
        }
        // In HuoShan mode both colour bars use 0 and 100, and their values come from the
        // per-colour intensity, spill and smooth fields. States 0 and 4 show zeros.
        if (FWControlMainView.toggleBean.isHuoShan()) {
            bindTab2.seekBarColorMin.setMin(0)
            bindTab2.seekBarColorMin.setMax(100)
            bindTab2.seekBarColorMax.setMin(0)
            bindTab2.seekBarColorMax.setMax(100)
            val strength: Int
            val colorMin: Int
            val colorMax: Int
            when (state) {
                1 -> {
                    bindTab2.tvGreen.isSelected = true
                    strength = FWControlMainView.toggleBean.greenIntensity
                    colorMin = FWControlMainView.toggleBean.greenSpill
                    colorMax = FWControlMainView.toggleBean.greenSmooth
                }

                2 -> {
                    bindTab2.tvRed.isSelected = true
                    strength = FWControlMainView.toggleBean.redIntensity
                    colorMin = FWControlMainView.toggleBean.redSpill
                    colorMax = FWControlMainView.toggleBean.redSmooth
                }

                3 -> {
                    bindTab2.tvBlue.isSelected = true
                    strength = FWControlMainView.toggleBean.blueIntensity
                    colorMin = FWControlMainView.toggleBean.blueSpill
                    colorMax = FWControlMainView.toggleBean.blueSmooth
                }

                else -> {
                    strength = 0
                    colorMin = 0
                    colorMax = 0
                }
            }

            bindTab2.seekBarStrength.setProgress(strength)
            bindTab2.seekBarColorMin.setProgress(colorMin)
            bindTab2.seekBarColorMax.setProgress(colorMax)
            bindTab2.tvStrength.text = strength.toString()
            bindTab2.tvColorMin.text = colorMin.toString()
            bindTab2.tvColorMax.text = colorMax.toString()


        } else {
            // Colour values are read from the red or blue fields, with green as the default. The
            // strength comes from the single mattingLevel value.
            val strength: Int
            var colorMin: Int
            var colorMax: Int
            when (state) {
                2 -> {
                    colorMax = FWControlMainView.toggleBean.mattingRedMax
                    colorMin = FWControlMainView.toggleBean.mattingRedMin
                }

                3 -> {
                    colorMax = FWControlMainView.toggleBean.mattingBlueMax
                    colorMin = FWControlMainView.toggleBean.mattingBlueMin
                }

                else -> {
                    colorMax = FWControlMainView.toggleBean.mattingGreenMax
                    colorMin = FWControlMainView.toggleBean.mattingGreenMin
                }
            }

            // Each clamp's upper limit equals its setMin argument plus its setMax argument:
            // 0+100=100 and 150+60=210 for green. Example: stored green min -5 and max 250 become
            // 0 and 210.
            when (state) {
                1 -> {
                    bindTab2.tvGreen.isSelected = true
                    bindTab2.seekBarColorMin.setMin(0)
                    bindTab2.seekBarColorMin.setMax(100)
                    bindTab2.seekBarColorMax.setMin(150)
                    bindTab2.seekBarColorMax.setMax(60)
                    strength = FWControlMainView.toggleBean.mattingLevel
                    if (colorMin < 0) colorMin = 0
                    if (colorMin > 100) colorMin = 100
                    if (colorMax < 150) colorMax = 150
                    if (colorMax > 210) colorMax = 210
                }

                2 -> {
                    bindTab2.tvRed.isSelected = true
                    bindTab2.seekBarColorMin.setMin(230)
                    bindTab2.seekBarColorMin.setMax(135)
                    bindTab2.seekBarColorMax.setMin(360)
                    bindTab2.seekBarColorMax.setMax(30)
                    strength = FWControlMainView.toggleBean.mattingLevel
                    if (colorMin < 230) colorMin = 230
                    if (colorMin > 365) colorMin = 365
                    if (colorMax < 360) colorMax = 360
                    if (colorMax > 390) colorMax = 390
                }

                3 -> {
                    bindTab2.tvBlue.isSelected = true
                    bindTab2.seekBarColorMin.setMin(170)
                    bindTab2.seekBarColorMin.setMax(30)
                    bindTab2.seekBarColorMax.setMin(220)
                    bindTab2.seekBarColorMax.setMax(40)
                    strength = FWControlMainView.toggleBean.mattingLevel
                    if (colorMin < 170) colorMin = 170
                    if (colorMin > 200) colorMin = 200
                    if (colorMax < 220) colorMax = 220
                    if (colorMax > 260) colorMax = 260
                }

                else -> {
                    // States 0 and 4 show zeros and leave the colour bar bounds as set by the
                    // previous mode.
                    strength = 0
                    colorMin = 0
                    colorMax = 0
                }
            }

            bindTab2.seekBarStrength.setProgress(strength)
            bindTab2.seekBarColorMin.setProgress(colorMin)
            bindTab2.seekBarColorMax.setProgress(colorMax)
            bindTab2.tvStrength.text = strength.toString()
            bindTab2.tvColorMin.text = colorMin.toString()
            bindTab2.tvColorMax.text = colorMax.toString()
        }
    }

    /**
     * Enables or disables all three bars together and swaps the thumb image to match.
     */
    private fun enableSeekBar(isEnable: Boolean) {
        bindTab2.seekBarColorMin.setEnabled(isEnable)
        bindTab2.seekBarColorMax.setEnabled(isEnable)
        bindTab2.seekBarStrength.setEnabled(isEnable)
        if (!isEnable) {
            bindTab2.seekBarStrength.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor))
            bindTab2.seekBarColorMin.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor))
            bindTab2.seekBarColorMax.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb_nor))
        } else {
            bindTab2.seekBarStrength.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb))
            bindTab2.seekBarColorMin.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb))
            bindTab2.seekBarColorMax.setThumb(ResourceUtils.getDrawable(R.mipmap.seek_bar_thumb))
        }
    }

    /**
     * Sets mCurAnimPathPos to the index of the first entry with isSelect, or -1 if there is none,
     * before pushing the list, so the highlight lands on the right row. Example: flags false,
     * true, true give index 1.
     */
    fun loadAllAnimPaths() {
        mCurAnimPathPos = -1
        var i = 0
        for (b in FWCTools.mCurAnimPaths) {
            if (b.isSelect) {
                mCurAnimPathPos = i
                break
            }
            i++
        }
        mAnimPathPointAdapter?.updateData(FWCTools.mCurAnimPaths)
        // The empty hint is shown only when there are no path points.
        bindTab1.tvEmpty.visibility =
            if (FWCTools.mCurAnimPaths.isEmpty()) VISIBLE else INVISIBLE
    }

    fun updateBeauty() {
        bindTab3.beautyView.updateBeauty()
    }

    fun updateCurManMark() {
        // Replaces the man mark rows with FWCTools.allManMark.
        mManMarkAdapter?.updateData(FWCTools.allManMark)
    }

    fun refreshFile() {
        // Re-binds every row, which retries the local-file image loads.
        mManMarkAdapter?.notifyAllItem()
    }

    /**
     * Marks each preset whose sId equals FWCTools.mPreKey. If several presets share that sId, all
     * are marked, and sendWidgetTouchMsg uses the first.
     */
    fun updatePre() {
        for (b in mResPres) {
            b.isSelect = b.getsId() == FWCTools.mPreKey
        }
        mResPreAdapter?.updateData(mResPres)
    }
}
