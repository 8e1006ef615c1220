/*
 * Builds a floating-window control page with three tabs: a list of resources that can be applied,
 * a control panel for the resource now in use, and a settings panel with a loop on/off pair.
 * Construction inflates the layout, shows the tab held in mTopTab, wires the touch pad and
 * buttons, then sends the initial loading requests. update fills mResList for the resource tab and
 * refreshCurImage fills mCurList with at most one SVGA item; adapters created the first time each
 * tab is shown read these shared lists. Every gesture goes through sendWidgetTouchMsg, which
 * stamps it with the sid and cid of the selected mCurList item and drops it when none is selected.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.root.FWControlMainView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.zenbetix.netty.chat.model.RemoteControlBean
import com.zenbetix.netty.chat.model.RemoteTouchBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowRemoteMaterial1Binding
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlAdapterWidgetControlBinding
import com.dramerix.elbetra.assistant.databinding.FwcCommZjPageBinding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

/**
 * The SetTextI18n suppression covers the labels built by joining getTypeName() with fixed text.
 */
@SuppressLint("SetTextI18n")
open class FWCPageSvgaView(context: Context) : FWCPageBaseView(context) {
    // 资源文件列表
    val mResList = arrayListOf<RemoteControlBean>()

    // 资源adapter
    var mResAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>? =
        null

    // 控制列表
    val mCurList = arrayListOf<RemoteControlBean>()

    // 控制adapter
    var mCurAdapter: BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>? =
        null

    // 当前控制位置
    var mControlPos = 0

    /**
     * Kept from init, where it inflates the page binding.
     */
    var inflater: LayoutInflater

    /**
     * Inflated with attachToRoot true, so the page views are added to this view during
     * construction.
     */
    var bind: FwcCommZjPageBinding

    /**
     * Order matters: bind must exist before initTabText, initTopTab and initClick touch its views.
     * Overrides of these open methods run here, before a subclass's own property initializers.
     */
    init {
        inflater = LayoutInflater.from(context)
        bind = FwcCommZjPageBinding.inflate(inflater, this, true)

        // initTopTab already calls loadChildView, so the page for the current mTopTab is shown
        // without any click.
        initTabText()
        initTopTab()
        // Each tab click stores its index in mTopTab and reruns initTopTab, which updates all
        // three tabs' selected state and switches the visible page.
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
        initClick()
        // The loading requests go out only after every view and listener is set up.
        syncData()
    }

    /**
     * Labels come from getTypeName(); with the default "特效" the first tab reads "特效素材".
     */
    open fun initTabText() {
        bind.tvTab1.text = "${getTypeName()}素材"
        bind.tvTab2.text = "${getTypeName()}控制"
        bind.tvTab3.text = "${getTypeName()}设置"
        bind.tvEmpty2.text = "暂无使用中${getTypeName()}，请添加"
    }

    open fun getTypeName(): String {
        return "特效"
    }

    /**
     * 获取初始化数据
     */
    open fun syncData() {
        // Sends two loading requests in a row; this page does not wait for a reply.
        FWCTools.sendLoadingMsg(22)
        FWCTools.sendLoadingMsg(23)
    }

    /**
     * 初始化按钮点击
     */
    open fun initClick() {
        // touchView gestures become RemoteTouchBean messages tagged with getSourceType(); isEnd is
        // forwarded as received.
        bind.touchView.setListener(object : OnTouchFingerViewListener {
            override fun onScale(scale: Float, isEnd: Int) {
                sendWidgetTouchMsg(
                    RemoteTouchBean.create(
                        getSourceType(),
                        34,
                        scale,
                        isEnd
                    )
                )
            }

            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                sendWidgetTouchMsg(
                    RemoteTouchBean.create(
                        getSourceType(),
                        35,
                        moveX,
                        moveY,
                        isEnd
                    )
                )
            }

            // A double tap sends no touch message; onReset re-sends the selected control item with
            // its control set to 3.
            override fun onDoubleClick() {
                this@FWCPageSvgaView.onReset()
            }

            override fun onClick(arrow: Int, isLongClick: Boolean) {
                // Each of the eight direction constants maps to its own control code between 6 and
                // 13; any other arrow value sends nothing. isLongClick is forwarded, so one
                // message carries both short and long presses.
                when (arrow) {
                    LEFT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            6,
                            isLongClick
                        )
                    )

                    BOTTOM_RIGHT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            13,
                            isLongClick
                        )
                    )

                    BOTTOM_LEFT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            12,
                            isLongClick
                        )
                    )

                    TOP -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            8,
                            isLongClick
                        )
                    )

                    RIGHT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            7,
                            isLongClick
                        )
                    )

                    BOTTOM -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            9,
                            isLongClick
                        )
                    )

                    TOP_LEFT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            10,
                            isLongClick
                        )
                    )

                    TOP_RIGHT -> sendWidgetTouchMsg(
                        RemoteTouchBean.create(
                            getSourceType(),
                            11,
                            isLongClick
                        )
                    )
                }
            }
        })

        // These buttons send one message on tap and a flag true/false pair around a long press;
        // see setOnViewLongClick.
        setOnViewLongClick(bind.tvScaleAdd, getSourceType(), 4)
        setOnViewLongClick(bind.tvScaleReduce, getSourceType(), 5)
        setOnViewLongClick(bind.tvRotateLeft, getSourceType(), 40)
        setOnViewLongClick(bind.tvRotateRight, getSourceType(), 41)
        bind.tvScaleAdd.text = "${getTypeName()}放大"
        bind.tvScaleReduce.text = "${getTypeName()}缩小"

        // The loop buttons update their selected state locally before the choice is sent;
        // updateToggle later overwrites them from FWControlMainView.toggleBean.
        bind.tvRepeatLoadOpen.setOnClickListener {
            updateRestart(true)
            onResContinueClick(true)
        }
        bind.tvRepeatLoadClose.setOnClickListener {
            updateRestart(false)
            onResContinueClick(false)
        }
        viewVisible()
    }

    /**
     * Sends a RemoteControlBean under code 39 carrying only sourceType 14 and isContinue; it
     * bypasses sendWidgetTouchMsg, so it is sent even when nothing in mCurList is selected.
     */
    private fun onResContinueClick(toggle: Boolean) {
        FWCTools.sendMsg(RemoteControlBean().apply {
            sourceType = 14
            isContinue = toggle
        }, 39)
    }

    /**
     * Empty hook called at the end of initClick for subclasses to adjust view visibility.
     */
    open fun viewVisible() {

    }

    /**
     * Tags every touch and button message built here; subclasses override it together with
     * getTypeName.
     */
    open fun getSourceType(): Int {
        return 14
    }

    /**
     * 点击和长按
     */
    open fun setOnViewLongClick(view: View, sourceType: Int, control: Int) {
        // A tap sends the control once with the long flag false.
        view.setOnClickListener {
            sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, false))
        }
        // The long press hands over to onWidgetLongClickMove; its true result consumes the event,
        // so no click fires after it.
        view.setOnLongClickListener {
            onWidgetLongClickMove(view, sourceType, control)
        }
    }


    /**
     * On an IO pool thread it vibrates, sends the control with flag true, then polls v.isPressed
     * every 200 ms and sends flag false once the view is released. The poll is capped at 10000
     * rounds, about 2000 seconds.
     */
    open fun onWidgetLongClickMove(v: View, sourceType: Int, control: Int): Boolean {
        ThreadUtils.getIoPool().execute {
            FWCTools.vibrator()
            // Sends are posted to the UI thread so sendWidgetTouchMsg reads mCurList on the same
            // thread where update and refreshCurImage change it.
            ThreadUtils.runOnUiThread { sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, true)) }
            for (i in 0 until 10000) {
                try {
                    // An interrupted sleep is only logged; the loop goes on to check isPressed.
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
     * 重置
     */
    open fun onReset() {
        // Only the first selected item is reset, and nothing is sent when none is selected.
        // Setting control to 3 changes the list item itself, so it keeps that value afterwards.
        for (bean in mCurList) {
            if (bean.isSelect) {
                bean.control = 3
                FWCTools.sendTouchMsg(bean, true)
                break
            }
        }
    }

    /**
     * 发送触摸控制
     */
    open fun sendWidgetTouchMsg(bean: RemoteTouchBean) {
        // Copies sid and cid from the first selected item into the outgoing bean; with an empty
        // mCurList or no selection the gesture is dropped silently.
        for (curBean in mCurList) {
            if (curBean.isSelect) {
                bean.sid = curBean.sid
                bean.cid = curBean.cid
                FWCTools.sendTouchMsg(bean)
                break
            }
        }
    }

    open fun initTopTab() {
        bind.tvTab1.isSelected = mTopTab == 0
        bind.tvTab2.isSelected = mTopTab == 1
        bind.tvTab3.isSelected = mTopTab == 2
        loadChildView()
    }

    /**
     * Index 0 shows resources, 1 shows the control panel, and any other value shows the settings
     * page.
     */
    open fun loadChildView() {
        when (mTopTab) {
            0 -> {
                loadResView()
            }

            1 -> {
                loadSettingView()
            }

            else -> loadSettingView2()
        }
    }

    /**
     * The settings page holds only the loop buttons, so no adapter is needed.
     */
    private fun loadSettingView2() {
        bind.flPage2.visibility = View.INVISIBLE
        bind.flPage1.visibility = View.INVISIBLE
        bind.llPage3.visibility = View.VISIBLE
    }

    /**
     * Syncs the loop buttons with the shared state in FWControlMainView.toggleBean.
     */
    override fun updateToggle() {
        updateRestart(FWControlMainView.toggleBean.isCommSVGAPlay)
    }

    /**
     * Exactly one of the two loop buttons ends up selected.
     */
    private fun updateRestart(b: Boolean) {
        bind.tvRepeatLoadClose.isSelected = !b
        bind.tvRepeatLoadOpen.isSelected = b
    }


    /**
     * 设置视图
     */
    open fun loadSettingView() {
        bind.flPage2.visibility = View.VISIBLE
        bind.flPage1.visibility = View.INVISIBLE
        bind.llPage3.visibility = View.INVISIBLE
        // The adapter is created once, on first display; later visits only switch visibility, and
        // new data reaches it through refreshCurImage.
        if (mCurAdapter == null) {
            mCurAdapter = object : BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>() {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): FloatWindowControlAdapterWidgetControlBinding {
                    return FloatWindowControlAdapterWidgetControlBinding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<FloatWindowControlAdapterWidgetControlBinding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    holder.bind.apply {
                        // When MaterialModel.isHttp accepts previewUrl it is loaded directly;
                        // otherwise the preview is read from a local file under DIR_CONTROL named
                        // after the URL's file name. The placeholder depends on isSVGA.
                        if (MaterialModel.isHttp(item.previewUrl)) {
                            if (item.isSVGA) {
                                GlideUtils.load(ivItemImage, item.previewUrl, R.mipmap.default_svga)
                            } else {
                                GlideUtils.load(ivItemImage, item.previewUrl, R.mipmap.fwc_default_image)
                            }
                        } else {
                            val srcImagePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.previewUrl))
                            val fileExist = FileConfig.isFileExists(srcImagePath)
                            if (item.isSVGA) {
                                GlideUtils.load(ivItemImage, srcImagePath, R.mipmap.default_svga)
                            } else {
                                GlideUtils.load(ivItemImage, srcImagePath, R.mipmap.fwc_default_image)
                            }
                            // A missing file is requested through FWCTools after Glide is already
                            // given the path; refreshFile redraws every row, so this check and
                            // load run again.
                            if (!fileExist) {
                                FWCTools.requestFile(item)
                            }
                        }
                        // The flag shows only on the selected item.
                        ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                        tvItemName.text = item.name
                    }
                    holder.itemView
                        .setOnClickListener {
                            // A tapped row becomes the only selected item in mCurList; its
                            // position is recorded and the list redrawn through the adapter's own
                            // updateData.
                            for (b in mCurList) {
                                b.isSelect = b == item
                            }
                            mControlPos = position
                            updateData(mCurList)
                        }
                }
            }
            bind.rvControl.adapter = mCurAdapter
            mCurAdapter?.updateData(mCurList)
        }
    }

    /**
     * 资源呈现
     */
    open fun loadResView() {
        bind.flPage1.visibility = View.VISIBLE
        bind.flPage2.visibility = View.INVISIBLE
        bind.llPage3.visibility = View.INVISIBLE
        // Created lazily like the control adapter; the empty label is set here and again by
        // update.
        if (mResAdapter == null) {
            mResAdapter = object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterial1Binding>() {
                override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): AdapterFloatWindowRemoteMaterial1Binding {
                    return AdapterFloatWindowRemoteMaterial1Binding.inflate(inflater, parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterial1Binding>,
                    position: Int,
                    item: RemoteControlBean
                ) {
                    holder.bind.apply {
                        if (MaterialModel.isHttp(item.previewUrl)) {
                            if (item.isSVGA) {
                                GlideUtils.load(ivItemImage, item.previewUrl, R.mipmap.default_svga)
                            } else {
                                GlideUtils.load(ivItemImage, item.previewUrl, R.mipmap.fwc_default_image)
                            }
                        } else {
                            val srcImagePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(item.previewUrl))
                            val fileExist = FileConfig.isFileExists(srcImagePath)
                            if (item.isSVGA) {
                                GlideUtils.load(ivItemImage, srcImagePath, R.mipmap.default_svga)
                            } else {
                                GlideUtils.load(ivItemImage, srcImagePath, R.mipmap.fwc_default_image)
                            }
                            if (!fileExist) {
                                FWCTools.requestFile(item)
                            }
                        }
                        ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                        tvItemName.text = item.name
                    }
                    // Taps go to onImageItemClick instead of changing selection here; selection is
                    // set by refreshResImage.
                    holder.itemView.setOnClickListener {
                        onImageItemClick(item)
                    }
                }
            }
            bind.rvRes.adapter = mResAdapter
            mResAdapter?.updateData(mResList)
            bind.tvEmpty1.visibility = if (mResList.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 点击图片处理
     */
    open fun onImageItemClick(item: RemoteControlBean) {
        // A selected item is sent with code 2 and an unselected one with code 1, so the request
        // for a row alternates as its isSelect changes.
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
        } else {
            FWCTools.sendMsg(item, 1)
        }
    }

    /**
     * 刷新资源图片
     */
    open fun refreshResImage() {
        // An item is selected only when FWCTools.svgaKey is non-empty and equals its key; an empty
        // key clears every selection. Example: svgaKey "a" with item keys "a" and "b" gives true
        // and false.
        for (b in mResList) {
            if (TextUtils.isEmpty(FWCTools.svgaKey)) {
                b.isSelect = false
            } else {
                b.isSelect = FWCTools.svgaKey.equals(b.key)
            }
        }
        mResAdapter?.updateData(mResList)
    }

    /**
     * 刷新可控制图片
     */
    open fun refreshCurImage(list: List<RemoteControlBean>) {
        // mCurList is rebuilt from scratch: only the first SVGA item of list is kept, so it holds
        // zero or one item, and svgaKey becomes that item's key or stays empty.
        mCurList.clear()
        FWCTools.svgaKey = ""
        for (b in list) {
            if (b.isSVGA) {
                mCurList.add(b)
                FWCTools.svgaKey = b.key
                break
            }
        }
        // Runs after svgaKey is set so the resource tab marks the item now in use.
        refreshResImage()
        // The kept item is marked selected so sendWidgetTouchMsg has a target.
        val bean = if (mCurList.size > 0) mCurList[0].apply {
            isSelect = true
        } else RemoteControlBean()
        mCurAdapter?.updateData(mCurList)
        // This label is updated even when the control adapter has not been created yet.
        bind.tvEmpty2.visibility = if (mCurList.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Redraws every row of both lists so local previews are loaded again; either adapter may still
     * be null.
     */
    open fun refreshFile() {
        mResAdapter?.notifyAllItem()
        mCurAdapter?.notifyAllItem()
    }

    /**
     * 更新视图
     */
    open fun update(list: List<RemoteControlBean>) {
        // Replaces the resource list wholesale; selection flags stay as the incoming beans carry
        // them until refreshResImage runs.
        mResList.clear()
        mResList.addAll(list)
        mResAdapter?.updateData(mResList)
        bind.tvEmpty1.visibility = if (mResList.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

}
