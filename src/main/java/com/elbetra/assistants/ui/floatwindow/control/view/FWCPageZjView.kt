/*
 * Builds a floating-window control page with two switchable panels: a resource panel that lists
 * material category tabs and their images, and a settings panel that lists the widgets currently
 * placed and offers direction, move, scale, reset and remove controls. Both panels are inflated
 * once into the same container and swapped by clearing it and re-adding one root, so their
 * adapters and lists survive tab switches. Tabs and images arrive through asynchronous
 * MaterialModel callbacks. The current-widget list is pushed in through refreshCurImage, which
 * also rebuilds the FWCTools key set that marks resource images as selected. Direction, move,
 * scale, reset and remove commands go only to the first item of mCurImages whose isSelect is true,
 * and nothing is sent when none is selected.
 */
package com.elbetra.assistants.ui.floatwindow.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.LogUtils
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
import com.dramerix.elbetra.assistant.databinding.FwcZjPageChildView1Binding
import com.elbetra.assistants.ui.control.LEFT
import com.elbetra.assistants.ui.control.TOP
import com.elbetra.assistants.ui.control.RIGHT
import com.elbetra.assistants.ui.control.BOTTOM
import com.elbetra.assistants.ui.control.TOP_LEFT
import com.elbetra.assistants.ui.control.TOP_RIGHT
import com.elbetra.assistants.ui.control.BOTTOM_LEFT
import com.elbetra.assistants.ui.control.BOTTOM_RIGHT

class FWCPageZjView(context: Context) : FWCPageBaseView(context) {

    private lateinit var bind: FwcGjPageBinding
    /**
     * Resource panel binding, created once here and re-attached to bind.flLayout each time the
     * first top tab is shown.
     */
    private lateinit var bindRes: FwcGjPageChildView0Binding
    /**
     * Settings panel binding, created once and re-attached each time the second top tab is shown;
     * initClick wires its controls.
     */
    private lateinit var bindSet: FwcZjPageChildView1Binding
    private lateinit var inflater: LayoutInflater

    //资源TAB列表适配器
    private var mResTabAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>? =
        null

    //资源适配器
    private var mResImageAdapter: BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>? =
        null

    //当前资源适配器
    private var mCurImageAdapter: BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>? =
        null

    //资源TAB列表
    private var mResTabs: MutableList<RemoteControlBean> = ArrayList()

    //资源列表
    private var mResImages: MutableList<RemoteControlBean> = ArrayList()

    //当前图像列表
    private var mCurImages: MutableList<RemoteControlBean> = ArrayList()

    /**
     * Index into mResTabs of the highlighted tab; updateImageAdapter resets it to 0 when it runs
     * past the end, e.g. 5 with only 3 tabs.
     */
    private var resTabPos = 0
    /**
     * Position of the widget last tapped in the settings list, kept so refreshCurImage can
     * reselect the same position after new data arrives.
     */
    private var mControlPos = 0

    init {
        inflater = LayoutInflater.from(context)
        bind = FwcGjPageBinding.inflate(inflater, this, true)
        // Both child roots are attached to flLayout only while they are created; initTopTab then
        // clears the container and re-adds just the one that belongs to mTopTab.
        bindRes = FwcGjPageChildView0Binding.inflate(inflater, bind.flLayout, true)
        bindSet = FwcZjPageChildView1Binding.inflate(inflater, bind.flLayout, true)
        // Must run after all three bindings exist, because loadChildView touches bindRes and
        // bindSet.
        initTopTab()
        bind.tvTab1.setOnClickListener {
            mTopTab = 0
            initTopTab()
        }
        bind.tvTab2.setOnClickListener {
            mTopTab = 1
            initTopTab()
        }
        initClick()
        // Sends the loading message with the value 3 once on construction; the method is public,
        // so the owner can send it again later.
        syncData()
    }

    override fun updateToggle() {
    }

    fun syncData() {
        FWCTools.sendLoadingMsg(3)
    }

    /**
     * Marks the tab matching mTopTab, a field of the base class, as selected, then swaps the
     * visible panel.
     */
    private fun initTopTab() {
        bind.tvTab1.isSelected = mTopTab == 0
        bind.tvTab2.isSelected = mTopTab == 1
        loadChildView()
    }

    /**
     * 加载子View
     */
    private fun loadChildView() {
        // Adding a view that already has a parent throws, so this clear must come before
        // loadResView or loadSettingView re-adds a root.
        bind.flLayout.removeAllViews()
        if (mTopTab == 0) {//资源
            loadResView()
        } else {//设置
            loadSettingView()
        }
    }

    private fun initClick() {
        bindSet.touchView.setListener(object : OnTouchFingerViewListener {
            /**
             * 方位触控回调
             * @param isLongClick 按下还是抬起
             */
            override fun onClick(arrow: Int, isLongClick: Boolean) {
                // Each of the eight directions maps to its own control code under sourceType 8,
                // and isLongClick is passed through unchanged; any other arrow value sends
                // nothing.
                when (arrow) {
                    LEFT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 6, isLongClick))
                    TOP -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 8, isLongClick))
                    RIGHT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 7, isLongClick))
                    BOTTOM -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 9, isLongClick))
                    TOP_LEFT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 10, isLongClick))
                    TOP_RIGHT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 11, isLongClick))
                    BOTTOM_LEFT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 12, isLongClick))
                    BOTTOM_RIGHT -> sendWidgetTouchMsg(RemoteTouchBean.create(8, 13, isLongClick))
                }
            }

            //复位
            override fun onDoubleClick() {
               onReset()
            }

            //移动
            override fun onMove(moveX: Float, moveY: Float, isEnd: Int) {
                // Forwards the drag offsets and the isEnd flag with control 35, addressed to the
                // selected widget.
                sendWidgetTouchMsg(RemoteTouchBean.create(8, 35, moveX, moveY, isEnd))
            }

            //缩放
            override fun onScale(scale: Float, isEnd: Int) {
                sendWidgetTouchMsg(RemoteTouchBean.create(8, 34, scale, isEnd))
            }
        })
        //放大、缩小
        bindSet.tvScaleAdd.setOnViewLongClick(8, 4)
        // Same wiring as tvScaleAdd, with control 5 instead of 4: a tap sends one message with
        // false, and a long press starts the polling loop in onWidgetLongClickMove.
        bindSet.tvScaleReduce.setOnViewLongClick(8, 5)
        //设置-重置
        FWCTools.setOnViewClick(bindSet.tvClear, "client_zj_clear")
        //设置-移除
        bindSet.tvRemove.setOnClickListener { onResSettingClick(2) }
    }

    /**
     * Sets control to 3 on the first selected current widget and sends that bean itself with the
     * extra true argument, so its control field stays 3 afterwards.
     */
    private fun onReset() {
        for (i in mCurImages.indices) {
            val bean = mCurImages[i]
            if (bean.isSelect) {
                bean.control = 3
                FWCTools.sendTouchMsg(bean, true)
                break
            }
        }
    }

    /**
     * Copies sid and cid from the first selected current widget onto the touch bean before
     * sending; with an empty list or no selection, the bean is dropped.
     */
    private fun sendWidgetTouchMsg(bean: RemoteTouchBean) {
        for (i in mCurImages.indices) {
            val item = mCurImages[i]
            if (item.isSelect) {
                bean.sid = item.sid
                bean.cid = item.cid
                FWCTools.sendTouchMsg(bean)
                break
            }
        }
    }


    /**
     * View设置长按消息
     */
    private fun View.setOnViewLongClick(sourceType: Int, control: Int) {
        this.setOnClickListener {
            sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, false))
        }
        // The long-press handler returns true, which consumes the press so the click listener does
        // not also fire when the finger lifts.
        this.setOnLongClickListener { onWidgetLongClickMove(this, sourceType, control) }
    }

    /**
     * 图片长按事件
     */
    private fun onWidgetLongClickMove(v: View, sourceType: Int, control: Int): Boolean {
        // Polling runs on the IO pool so sleeping never blocks the UI thread, and each send is
        // posted back to the UI thread. It sends true first, then checks v.isPressed every 200 ms
        // and sends false once the view is released. The loop is capped at 10000 rounds, about
        // 2000 seconds, after which it ends without the false message.
        ThreadUtils.getIoPool().execute {
            FWCTools.vibrator()//震动
            ThreadUtils.runOnUiThread { sendWidgetTouchMsg(RemoteTouchBean.create(sourceType, control, true)) }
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
     * 资源设置按钮点击事件
     */
    private fun onResSettingClick(control: Int) {
        // Sends the given control value for the first selected current widget only; the Remove
        // button passes 2.
        for (i in mCurImages.indices) {
            val bean = mCurImages[i]
            if (bean.isSelect) {
                FWCTools.sendMsg(bean, control)
                break
            }
        }
    }

    /**
     * 加载-资源子页面
     */
    private fun loadResView() {
        // The tab adapter is built once, so loadResTabs and its request run only on the first
        // visit to this panel.
        if (mResTabAdapter == null) {
            mResTabAdapter = object :
                 BaseViewBindingAdapter<RemoteControlBean, AdapterFwcResTabBinding>(mResTabs) {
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
                    // Row highlight comes from resTabPos, not item.isSelect, so after
                    // notifyAllItem rebinds every row only the tapped position is bold and
                    // selected.
                    if (resTabPos == position) {
                        holder.bind.tvItemName.paint.setFakeBoldText(true)
                        holder.itemView.isSelected = true
                    } else {
                        holder.bind.tvItemName.paint.setFakeBoldText(false)
                        holder.itemView.isSelected = false
                    }
                    holder.itemView.setOnClickListener {
                        resTabPos = position
                        this.notifyAllItem()
                        // Loads the images of the newly chosen tab; replies for the old tab are
                        // discarded by the check in updateImageAdapter.
                        updateImageAdapter()
                    }
                }
            }
            bindRes.rvTab.adapter = mResTabAdapter
            loadResTabs()
        }
        // The image adapter is also built once and shares mResImages, so later updates only need
        // updateData on the same list.
        if (mResImageAdapter == null) {
            mResImageAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowRemoteMaterialBinding>() {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): AdapterFloatWindowRemoteMaterialBinding {
                        return AdapterFloatWindowRemoteMaterialBinding.inflate(inflater, parent, false)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFloatWindowRemoteMaterialBinding>,
                        position: Int,
                        item: RemoteControlBean
                    ) {
                        GlideUtils.load(
                            holder.bind.ivItemImage,
                            item.previewUrl,
                            R.mipmap.fwc_default_image
                        )
                        holder.bind.ivItemFlag.visibility =
                            if (item.isSelect) View.VISIBLE else View.GONE
                        holder.bind.tvItemName.text = item.getName()
                        // Numbers are 1-based positions in the filtered list, so they shift when
                        // items are added or removed.
                        holder.bind.tvItemNumber.text = "${(position + 1)}"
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
     * 图片item点击事件
     */
    private fun onImageItemClick(item: RemoteControlBean) {
        // An image already marked selected, meaning its key is in the FWCTools set, sends control
        // 2, the same value the Remove button uses; any other image sends 1. isSelect is not
        // changed here; updateImageAdapter and refreshResImage recompute it from the key set.
        if (item.isSelect) {
            FWCTools.sendMsg(item, 2)
        } else {
            FWCTools.sendMsg(item, 1)
        }
    }

    /**
     * 加载-调整子页面
     */
    private fun loadSettingView() {
        if (mCurImageAdapter == null) {
            mCurImageAdapter =
                object : BaseViewBindingAdapter<RemoteControlBean, FloatWindowControlAdapterWidgetControlBinding>() {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): FloatWindowControlAdapterWidgetControlBinding {
                        return FloatWindowControlAdapterWidgetControlBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onBindHolder(
                        holder: ViewBindingHolder<FloatWindowControlAdapterWidgetControlBinding>,
                        position: Int,
                        item: RemoteControlBean
                    ) {
                        // Local items are drawn from a cached file under FileConfig.DIR_CONTROL
                        // named after previewUrl. If that file is missing, the placeholder shows
                        // and FWCTools.requestFile asks for it; refreshFile later rebinds all rows
                        // so the file can be loaded.
                        if (item.isLocal()) {
                            val path = FileConfig.createFilePath(
                                FileConfig.DIR_CONTROL,
                                FileConfig.getFileName(item.previewUrl)
                            )
                            val fileExist = FileConfig.isFileExists(path)
                            GlideUtils.load(
                                holder.bind.ivItemImage,
                                path,
                                R.mipmap.fwc_default_image
                            )
                            if (!fileExist) {
                                FWCTools.requestFile(item)
                            }
                        } else {
                            GlideUtils.load(
                                holder.bind.ivItemImage,
                                item.previewUrl,
                                R.mipmap.fwc_default_image
                            )
                        }
                        holder.bind.ivItemFlag.visibility =
                            if (item.isSelect) View.VISIBLE else View.GONE
                        holder.bind.tvItemName.text = item.getName()
                        holder.itemView.setOnClickListener {
                            // Makes the tapped item the only selected one, compared with ==, which
                            // uses RemoteControlBean's equals. Then it stores the position for
                            // refreshCurImage and rebinds the list.
                            for (bean in mCurImages) {
                                bean.isSelect = bean == item
                            }
                            mControlPos = position
                            this.updateData(mCurImages)
                        }
                    }
                }
            bindSet.rvControl.adapter = mCurImageAdapter
            mCurImageAdapter?.updateData(mCurImages)
        }
        bind.flLayout.addView(bindSet.root)
    }


    /**
     * 加载数据
     */
    private fun loadResTabs() {
        // Each material type becomes a tab with sourceType 8. Tabs are appended, not replaced, so
        // this runs only from the one-time adapter setup.
        MaterialModel.getMaterialType("Lmzs-Assembly") {
            for (bean in it) {
                mResTabs.add(RemoteControlHelper.materialBeanToRemoteControlBean(bean).apply {
                    sourceType = 8
                })
            }
            // Tab isSelect mirrors resTabPos for the data, though the rows themselves are
            // highlighted from resTabPos in onBindHolder.
            mResTabs.forEachIndexed { index, remoteControlBean ->
                remoteControlBean.isSelect = resTabPos == index
            }
            mResTabAdapter?.updateData(mResTabs)
            updateImageAdapter()
        }
    }

    /**
     * 请求更新 资源图片列表
     */
    private fun updateImageAdapter() {
        // With no tabs, nothing is cleared or requested, and the empty label keeps its last state.
        if (mResTabs.size > 0) {
            if (resTabPos >= mResTabs.size) {
                resTabPos = 0
            }
            mResImages.clear()
            //获取材料列表
            val bean = mResTabs[resTabPos]
            // The request carries the values 1 and 20 and the chosen tab's cId.
            val request = MaterialRequest(1, 20, bean.getcId())
            MaterialModel.getMaterialList(request) { dataList ->
                if (resTabPos >= mResTabs.size || mResTabs[resTabPos] !== bean) return@getMaterialList
                mResImages.clear()
                dataList.forEach {
                    // Items with isIos set are skipped. Each kept item is marked selected when its
                    // key is in the FWCTools set, which refreshCurImage fills.
                    if (!it.isIos) {
                        val element = RemoteControlHelper.materialBeanToRemoteControlBean(it).apply {
                            this.sourceType = 8
                        }
                        element.isSelect = FWCTools.containsZj(it.key)
                        mResImages.add(element)
                    }
                }
                mResImageAdapter?.updateData(mResImages)
                // INVISIBLE rather than GONE, so the label keeps its layout space when it is
                // hidden.
                bindRes.tvEmpty.visibility = if (mResImages.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 刷新 资源列表
     */
    private fun refreshResImage() {
        // Re-derives every image mark from the current key set without a new request;
        // refreshCurImage calls it after rebuilding that set.
        for (element in mResImages) {
            element.isSelect = FWCTools.containsZj(element.key)
        }
        mResImageAdapter?.updateData(mResImages)
    }

    /**
     * 刷新 当前列表
     */
    fun refreshCurImage(list: List<RemoteControlBean>) {
        LogUtils.i("组件 refreshCurImage ${list.size}")
        // Every incoming key, props included, goes into the FWCTools set so matching resource
        // images show as selected. Items whose cId MaterialModel.isProp accepts are kept out of
        // mCurImages, so the settings controls can never target them.
        mCurImages.clear()
        FWCTools.clearZj()
        for (element in list) {
            FWCTools.addZj(element.key)
            if (MaterialModel.isProp(element.getcId())) continue
            mCurImages.add(element)
        }
        refreshResImage()
        if (mCurImages.size > 0) {
            // Keeps the remembered position when it still exists; for example, mControlPos 4 with
            // 3 widgets falls back to 0. isSelect flags already on the incoming beans are left as
            // they are.
            if (mControlPos >= mCurImages.size) {
                mControlPos = 0
            }
            mCurImages[mControlPos].isSelect = true
        }
        mCurImageAdapter?.updateData(mCurImages)
        bindSet.tvEmpty.visibility = if (mCurImages.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 刷新 文件下载
     */
    fun refreshFile() {
        // Rebinds every row so local items whose cached file now exists are reloaded from disk.
        mCurImageAdapter?.notifyAllItem()
    }
}
