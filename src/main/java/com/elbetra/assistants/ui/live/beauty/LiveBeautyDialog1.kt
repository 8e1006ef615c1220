/*
 * Hosts a bottom-sheet dialog where the user tunes live-stream beauty settings across tabs, chosen
 * by mCurTabPos (0 skin, 1 shape, 2 makeup, 3 filter, 4 sticker). Each tab's list adapter reads
 * its selection from LiveBeautyModel when it binds. A click or a slider move writes back to
 * LiveBeautyModel, refreshes the adapter, moves the slider to the stored value, tells OnListener
 * to apply the change, and calls RemoteControlHelper.syncBeautyData. Material tabs first download
 * the chosen file, and isDownloadFile blocks further picks on those tabs until the download ends.
 * The model's parameters are saved when the dialog is dismissed.
 */
package com.elbetra.assistants.ui.live.beauty

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.third.model.BeautyItem
import com.elbetra.assistants.third.model.LiveBeautyModel
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.choice.DownloadHelper
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterActivity
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterBeautyFaceItemBinding
import com.dramerix.elbetra.assistant.databinding.AdapterBeautyItemChildBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveBeautySettting1Binding
import java.io.File

/**
 * The seek bar release handlers call notifyDataSetChanged on whatever adapter the list currently
 * holds, so the lint warning is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
open class LiveBeautyDialog1(context: Context, private var listener: OnListener? = null) :
    LiveBaseDialog(context) {
    /**
     * Assigned in onCreate. Touching it earlier, for example through updateBeauty, throws Kotlin's
     * uninitialized-property exception.
     */
    lateinit var bind: DialogLiveBeautySettting1Binding

    /**
     * Callbacks that apply the model's current values. updateAll is true after the skin or shape
     * toggle or a reset, and false after a single item or slider change.
     */
    interface OnListener {
        /**
         * Receives isUpdateAllBeauty: true from onToggleClick and resetBeauty, false after a
         * slider move or a nested-row click.
         */
        fun onChangeBeauty(updateAll: Boolean)
        fun onChangeBody(updateAll: Boolean)
        fun onChangeFilter()
        fun onChangeMakeup()
        fun onChangeSticker()
        /**
         * Called with false while the compare button is pressed or dragged, and with true when it
         * is released or cancelled.
         */
        fun setBeautificationOn(on: Boolean)
    }

    /**
     * Skin-tab adapter with two row layouts: the row at childBeautyItemPos uses the expandable
     * layout that hosts mBeautyChildAdapter, and every other row uses the plain item layout.
     */
    private var mBeautyAdapter: BaseViewBindingAdapter<BeautyItem, ViewBinding>? = null
    /**
     * A single instance shared by whichever skin row is expanded. It is given a fresh list from
     * getBeautyChildList each time that row binds.
     */
    var mBeautyChildAdapter: ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>? = null
    /**
     * View type returned by mBeautyAdapter for the expanded row.
     */
    val CHILD_ITEM = 1

    //当前展开了哪个item
    var childBeautyItemPos = 0

    /**
     * Shape-tab adapter over LiveBeautyModel.getBeautyItems2().
     */
    private var mBodyAdapter: ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>? = null

    /**
     * Filter-tab adapter. It starts empty and is filled asynchronously in initFilter.
     */
    private var mFilterAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null
    /**
     * Makeup-tab adapter. It starts empty and is filled asynchronously in initMakeups.
     */
    private var mMakeupAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null
    /**
     * Read in switchTab and selectStickerItem, but no code here ever assigns it, so those uses see
     * null.
     */
    private var mStickerAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null

    /**
     * Routes list clicks (onItemClick) and slider changes (changeProgress) to the right part of
     * LiveBeautyModel. It is set only in switchTab.
     */
    protected var mCurTabPos = 0

    /**
     * Set just before a makeup, filter or sticker file is resolved. It is cleared by
     * selectMakeupItem, selectFilterItem and selectStickerItem, or by either error callback. While
     * it is true, clicks on those tabs are ignored.
     */
    var isDownloadFile = false

    /**
     * Forwarded to OnListener.onChangeBeauty.
     */
    private var isUpdateAllBeauty = false

    /**
     * Forwarded to OnListener.onChangeBody.
     */
    private var isUpdateAllBody = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init calls below; they all reach views through bind.
        bind = DialogLiveBeautySettting1Binding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        // An empty listener makes the root clickable, so taps on the panel's blank area are
        // consumed by it.
        bind.root.setOnClickListener { }

        bind.llToggle.setOnClickListener { onToggleClick() }
        bind.beautyRecycleView.setHasFixedSize(true)
        // initTab runs switchTab(0) while every adapter is still null. initBeauty later attaches
        // mBeautyAdapter to the list itself, so the skin tab still shows its items.
        initTab()
        initBeauty()
        initBody()
        initFilter()
        initMakeups()
        initSeekBar()
    }

    /**
     * Builds the makeup adapter and starts loading its materials. The adapter is stored at once
     * and gets data when the request returns.
     */
    private fun initMakeups() {
        val adapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding> =
            object :
                ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>() {
                protected override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.setText(item.name)
                    // Row 0 is the placeholder entry prepended in the list callback, so it shows a
                    // bundled icon instead of a remote preview.
                    if (0 == position) GlideUtils.loadCircle(
                        holder.bind.ivItemImage,
                        R.mipmap.beauty_item0,
                        R.mipmap.default_placeholder
                    )
                    else GlideUtils.loadCircle(
                        holder.bind.ivItemImage,
                        item.getPreview(),
                        R.mipmap.default_placeholder
                    )

                    // A row is selected when its id matches the model's makeupId, so at most the
                    // matching row shows the select flag and bold name.
                    val itemChoice = LiveBeautyModel.getBeautyModel().makeupId.equals(item.getId())
                    holder.bind.tvItemSelectFlag
                        .setVisibility(if (itemChoice) View.VISIBLE else View.INVISIBLE)
                    holder.itemView.setSelected(itemChoice)
                    holder.bind.tvItemName.getPaint()
                        .setFakeBoldText(holder.itemView.isSelected())
                    // Subtracts one to skip the entry inserted at index 0. For example, the first
                    // server material at adapter position 1 is checked as index 0.
                    holder.bind.tvItemChangeFlag.setVisibility(
                        if (LiveBeautyModel.checkCurTabItem(
                                position - 1,
                                mCurTabPos, item.getId()
                            )
                        ) View.VISIBLE else View.INVISIBLE
                    )
                    // The position captured here is the bind-time position, and onItemClick relies
                    // on 0 meaning the placeholder row.
                    holder.itemView
                        .setOnClickListener { v: View? -> this@LiveBeautyDialog1.onItemClick(item, position) }
                }

                protected override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }
            }

        // Results arrive in a callback; until then the makeup tab lists nothing and switchTab
        // computes tabCount as 0.
        MaterialModel.getMaterialList(
            MaterialRequest(
                "Lmzs-Beauty2",
                "Lmzs-Beauty-9",
                1,
                100
            )
        ) { data ->
            data.add(0, MaterialBean("", "无"))
            adapter.updateData(data)
        }
        // Stored before the request completes, so selectMakeupItem and switchTab can use the
        // adapter while it is still empty.
        mMakeupAdapter = adapter
    }

    /**
     * Handles a pick on the makeup, filter or sticker tab. The three branches differ only in
     * target folder and select function. Row 0 is selected directly; otherwise a non-empty local
     * file is reused, or the material's details are fetched, its file downloaded to localPath, and
     * the item selected on success.
     */
    private fun onItemClick(
        item: MaterialBean,
        position: Int
    ) {
        // A true result from the VIP check blocks the pick before any state is touched.
        if (checkVipDialog()) {
            return
        }
        // Assigned once in whichever branch runs and captured by that branch's download callbacks.
        val localPath: String
        val id = item.getId()
        when (mCurTabPos) {
            2 /* makeup */ -> {
                // Drops the click while an earlier pick is still being resolved.
                if (isDownloadFile) {
                    return
                }
                // The placeholder row has no file, so it is selected without any download.
                if (position == 0) {
                    selectMakeupItem(id)
                    return
                }
                // Set before the cache check too; the cached path also ends in selectMakeupItem,
                // which clears it.
                isDownloadFile = true

                val name = MaterialModel
                    .getUrlName(item.getId(), item.getResType())
                val targetFile: File = FileConfig.createFile(FileConfig.DIR_MAKEUP, name)
                localPath = targetFile.getPath()
                // Written onto the bean before the file exists, so the path is already set when
                // the download completes.
                item.localPath = localPath
                // A zero-length file counts as missing and is downloaded again.
                if (targetFile.exists() && targetFile.length() > 0) {
                    selectMakeupItem(id)
                    return
                }
                // Two steps: fetch the material record to get its URL, then download that URL to
                // the precomputed path.
                MaterialModel.getMaterial(item.getId(), object : ICallBack<MaterialBean> {
                    override fun onOk(data: MaterialBean) {
                        DownloadHelper.get()
                            .down(mAct, localPath, data.getUrl(), data.getId(), object : ICallBack<Any> {
                                override fun onOk(data: Any) {
                                    // Uses the id from the clicked item, not from the fetched
                                    // record, so the selection matches the row the user tapped.
                                    selectMakeupItem(id)
                                }

                                override fun onErr(code: Int, msg: String) {
                                    LiveModel.showToast("资源下载失败： " + msg)
                                    // Clearing the flag on failure lets the user tap again to
                                    // retry.
                                    isDownloadFile = false
                                }
                            })
                    }

                    override fun onErr(code: Int, msg: String) {
                        LiveModel.showToast("获取数据失败 ：" + msg)
                        // A failed detail lookup also clears the flag, so the tab does not stay
                        // locked.
                        isDownloadFile = false
                    }
                })
            }

            // Same flow as the makeup branch, but the file goes to the filter folder and
            // selectFilterItem is called.
            3 /* filters */ -> {
                if (isDownloadFile) {
                    return
                }
                if (position == 0) {
                    selectFilterItem(id)
                    return
                }
                isDownloadFile = true

                val name1 = MaterialModel
                    .getUrlName(item.getId(), item.getResType())
                val targetFile1: File = FileConfig.createFile(FileConfig.DIR_FILTER, name1)
                localPath = targetFile1.getPath()
                item.localPath = localPath
                if (targetFile1.exists() && targetFile1.length() > 0) {
                    selectFilterItem(id)
                    return
                }
                MaterialModel.getMaterial(item.getId(), object : ICallBack<MaterialBean> {
                    override fun onOk(data: MaterialBean) {
                        DownloadHelper.get()
                            .down(mAct, localPath, data.getUrl(), data.getId(), object : ICallBack<Any> {
                                override fun onOk(data: Any) {
                                    selectFilterItem(id)
                                }

                                override fun onErr(code: Int, msg: String) {
                                    LiveModel.showToast("资源下载失败： " + msg)
                                    isDownloadFile = false
                                }
                            })
                    }

                    override fun onErr(code: Int, msg: String) {
                        LiveModel.showToast("获取数据失败 ：" + msg)
                        isDownloadFile = false
                    }
                })
            }

            // Same flow again, with the sticker folder and selectStickerItem.
            4 /* stickers */ -> {
                if (isDownloadFile) {
                    return
                }
                if (position == 0) {
                    selectStickerItem(item.getId())
                    return
                }
                isDownloadFile = true

                val name2 = MaterialModel
                    .getUrlName(item.getId(), item.getResType())
                val targetFile2: File = FileConfig.createFile(FileConfig.DIR_STICKER, name2)
                localPath = targetFile2.getPath()
                item.localPath = localPath
                if (targetFile2.exists() && targetFile2.length() > 0) {
                    selectStickerItem(id)
                    return
                }
                MaterialModel.getMaterial(item.getId(), object : ICallBack<MaterialBean> {
                    override fun onOk(data: MaterialBean) {
                        DownloadHelper.get()
                            .down(mAct, localPath, data.getUrl(), data.getId(), object : ICallBack<Any> {
                                override fun onOk(data: Any) {
                                    selectStickerItem(id)
                                }

                                override fun onErr(code: Int, msg: String) {
                                    LiveModel.showToast("资源下载失败： " + msg)
                                    isDownloadFile = false
                                }
                            })
                    }

                    override fun onErr(code: Int, msg: String) {
                        LiveModel.showToast("获取数据失败 ：" + msg)
                        isDownloadFile = false
                    }
                })
            }
        }
    }

    /**
     * Stores the makeup id, rebinds the list, moves both makeup sliders (which also notifies the
     * listener and syncs), clears the download lock, and syncs once more.
     */
    fun selectMakeupItem(id: String) {
        LiveBeautyModel.setMakeupId(id)
        mMakeupAdapter?.notifyAllItem()
        // Reads the id back from the model, so the sliders follow what LiveBeautyModel stored
        // rather than the argument.
        val mUIMakeup: String = LiveBeautyModel.getBeautyModel().makeupId
        makeupToSeekBar(mUIMakeup)
        // Releases the lock taken in onItemClick; every successful makeup pick passes through
        // here.
        this.isDownloadFile = false
        //同步数据
        RemoteControlHelper.syncBeautyData()
    }

    /**
     * For a non-empty id, filterToSeekBar already calls onChangeFilter(true), so the remote sync
     * runs both there and at the end of this method.
     */
    fun selectFilterItem(id: String) {
        LiveBeautyModel.setFilterId(id)
        mFilterAdapter?.notifyAllItem()
        val mFilter: String = LiveBeautyModel.getBeautyModel().filterId
        filterToSeekBar(mFilter)

        this.isDownloadFile = false
        //同步数据
        RemoteControlHelper.syncBeautyData()
    }

    fun selectStickerItem(id: String) {
        // Written straight onto the model object; stickers have no slider, so only the list and
        // the listener are updated.
        LiveBeautyModel.getBeautyModel().stickerId = id
        mStickerAdapter?.notifyAllItem()
        listener?.onChangeSticker()

        this.isDownloadFile = false
        //同步数据
        RemoteControlHelper.syncBeautyData()
    }

    // 美白美型开关
    private fun onToggleClick() {
        // On the skin tab the toggle controls skin beauty; on any other tab it controls shape.
        // switchTab hides the toggle on tabs above 1, so in practice this means the shape tab.
        if (mCurTabPos == 0) {
            bind.llToggle.setSelected(!bind.llToggle.isSelected())
            LiveBeautyModel.setBeautyController(bind.llToggle.isSelected())
            isUpdateAllBeauty = true
            // Notifies the listener with updateAll true, because switching the whole group on or
            // off affects every skin value.
            onChangeBeautyLevel(true)
        } else {
            bind.llToggle.setSelected(!bind.llToggle.isSelected())
            LiveBeautyModel.setShapeController(bind.llToggle.isSelected())
            isUpdateAllBody = true
            onChangeBodyLevel(true)
        }
        // Re-reads the model so the label, slider and list dimming match the new switch state.
        initToggle()
    }


    /**
     * Makes the toggle, its label, the slider and the list match the model for tab 0 or 1. On
     * other tabs it does nothing.
     */
    private fun initToggle() {
        // Labels shown on the toggle: 已开启 when on, 关闭 when off.
        val open = "已开启"
        val close = "关闭"
        val adapter: BaseViewBindingAdapter<*, *>?
        if (mCurTabPos == 0) {
            bind.llToggle.setSelected(LiveBeautyModel.getBeautyModel().isOpenSkin())
            bind.tvToggle
                .setText(if (LiveBeautyModel.getBeautyModel().isOpenSkin()) open else close)
            // When the group is off the slider is hidden rather than moved, and rows bind dimmed
            // to 0.4 alpha.
            if (LiveBeautyModel.getBeautyModel().isOpenSkin()) beautyToSeekBar(
                LiveBeautyModel.getBeautyModel().skinIndex
            )
            else bind.beautySeekBar.setVisibility(View.INVISIBLE)

            adapter = mBeautyAdapter
            adapter?.notifyAllItem()
        } else if (mCurTabPos == 1) {
            bind.llToggle.setSelected(LiveBeautyModel.getBeautyModel().isOpenShape())
            bind.tvToggle
                .setText(if (LiveBeautyModel.getBeautyModel().isOpenShape()) open else close)
            if (LiveBeautyModel.getBeautyModel().isOpenShape()) bodyToSeekBar(
                LiveBeautyModel.getBeautyModel().shapeIndex
            )
            else bind.beautySeekBar.setVisibility(View.INVISIBLE)

            adapter = mBodyAdapter
            adapter?.notifyAllItem()
        }
    }

    fun onResume() {
    }

    private fun initTab() {
        initVip()
        // The tab strip width is the screen width minus dp80, passed to setTabData.
        val width: Int = (LiveModel.sScreenWidth - LiveModel.dp80).toInt()

        val titles = ArrayList<String>()
        titles.add("美肤")
        titles.add("美型")
        titles.add("风格妆")
        titles.add("滤镜")
        updateTabFlag()

        bind.tabLayout.setTabData(null, titles, width)


        // The listener's position arrives untyped and is cast to Int. A non-Int value would throw
        // here.
        bind.tabLayout.setListener { position -> switchTab(position as Int) }
        // Runs before initBeauty and the other adapter builders, so every adapter reference here
        // is still null.
        switchTab(0)
        bind.ivBeautyReset.setOnClickListener { v: View? -> onReset() }
    }

    private fun initVip() {
        // The VIP badge is shown only to users who are not super VIP. The click handler checks
        // again, so a user who became VIP since is not sent to the member center.
        bind.ivVip.setVisibility(if (this.isVip()) View.GONE else View.VISIBLE)
        bind.ivVip.setOnClickListener { v: View? ->
            if (this.isVip()) {
                return@setOnClickListener
            }
            MemberCenterActivity.start(mAct)
        }
    }

    private fun updateTabFlag() {
    }


    /**
     * Asks for confirmation first. On confirm it resets every value in LiveBeautyModel, then
     * refreshes each tab's controls and syncs once.
     */
    private fun onReset() {
        CommDialog(
            mAct,
            "确定要初始化设置数据吗",
            "初始化后设置数据将恢复默认"
        )
            .setDialogOkListener {
                LiveBeautyModel.resetAll()
                // Sets the skin tab's expanded row back to row 0.
                childBeautyItemPos = 0
                resetBeauty()
                resetBody()
                resetFilter()
                resetMakeup()
                updateTabFlag()

                //同步数据
                RemoteControlHelper.syncBeautyData()
            }
            .show()
    }

    /**
     * The makeup sliders are repositioned only while the makeup tab is showing, since their frame
     * belongs to that tab; the list and listener are refreshed either way.
     */
    private fun resetMakeup() {
        if (mCurTabPos == 2 /* makeup */) {
            setMakeupProgress()
        }
        mMakeupAdapter?.notifyAllItem()
        listener?.onChangeMakeup()
    }

    /**
     * Same pattern for filters: the shared slider is moved only if the filter tab is current.
     */
    private fun resetFilter() {
        mFilterAdapter?.notifyAllItem()
        if (mCurTabPos == 3 /* filters */) {
            setFilterProgress()
        }
        listener?.onChangeFilter()
    }

    /**
     * Supplies the nested rows for the expanded skin item. There are four entries when row 0 is
     * expanded, and an empty list for any other value, so other expanded rows show nothing nested.
     */
    fun getBeautyChildList(): ArrayList<BeautyItem> {
        val TabList = ArrayList<BeautyItem>()

        if (childBeautyItemPos == 0) {
            TabList.add(BeautyItem.create("磨皮1", R.mipmap.beauty_beauty_1))
            TabList.add(BeautyItem.create("磨皮2", R.mipmap.beauty_beauty_1))
            TabList.add(BeautyItem.create("磨皮3", R.mipmap.beauty_beauty_1))
            TabList.add(BeautyItem.create("磨皮4", R.mipmap.beauty_beauty_1))
        }
        return TabList
    }

    /**
     * Builds the nested adapter first, because the parent's expandable row attaches it in
     * onBindHolder.
     */
    private fun initBeauty() {
        val customData = LiveBeautyModel.getBeautyItems1()
        mBeautyChildAdapter =
            object :
                ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>() {

                protected override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>, position: Int,
                    item: BeautyItem
                ) {
                    holder.bind.tvItemName.setText(item.name)
                    holder.bind.ivItemImage.setImageResource(item.iconId)

                    // While skin beauty is off, nested rows bind dimmed and unselected no matter
                    // what the stored index is.
                    val enable: Boolean = LiveBeautyModel.getBeautyModel().isOpenSkin()
                    if (enable) {
                        holder.itemView.setAlpha(1.0f)
                        // A nested row is selected when it matches the child index stored for the
                        // currently expanded parent and the toggle is on.
                        val selectChild =
                            position == LiveBeautyModel.getBeautyModel()
                                .getBeautyChildIndex(childBeautyItemPos)
                                && (bind.llToggle.isSelected())
                        holder.itemView.setSelected(selectChild)
                        holder.bind.tvItemSelectFlag.setVisibility(if (selectChild) View.VISIBLE else View.INVISIBLE)
                    } else {
                        holder.itemView.setSelected(false)
                        holder.itemView.setAlpha(0.4f)
                        holder.bind.tvItemSelectFlag.setVisibility(View.INVISIBLE)
                    }

                    holder.bind.tvItemName.getPaint()
                        .setFakeBoldText(holder.itemView.isSelected())
                    // The change marker comes from LiveBeautyModel, keyed by the expanded parent
                    // and this child's position.
                    holder.bind.tvItemChangeFlag.setVisibility(
                        if (LiveBeautyModel.checkCurChildTabItem(childBeautyItemPos, position)
                        ) View.VISIBLE else View.INVISIBLE
                    )
                    val dialog: LiveBeautyDialog1 = this@LiveBeautyDialog1
                    holder.itemView.setOnClickListener {
                        // Taps are ignored while the group switch is off.
                        if (!(dialog.bind.llToggle.isSelected())) {
                            return@setOnClickListener
                        }
                        // notifyAllItem here refreshes only the nested list.
                        LiveBeautyModel.setBeautyChildIndex(childBeautyItemPos, position)
                        notifyAllItem()
                        // Points the slider at the expanded parent's index, so the slider keeps
                        // showing the parent item's value after the child choice.
                        beautyToSeekBar(childBeautyItemPos)
                        // 点击美颜子item的时候触发美颜等级变化
                        isUpdateAllBeauty = false
                        onChangeBeautyLevel(true)
                    }
                }


                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }
            }

        mBeautyAdapter = object : BaseViewBindingAdapter<BeautyItem, ViewBinding>(customData) {
            override fun getItemViewType(position: Int): Int {
                // Only the row whose position equals childBeautyItemPos uses the expandable
                // layout. For example, 0 expands row 0, and -1 matches no row, so every row is
                // plain.
                if (position == childBeautyItemPos) {
                    return CHILD_ITEM
                }
                return super.getItemViewType(position)
            }

            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                if (viewType == CHILD_ITEM) {
                    return AdapterBeautyItemChildBinding.inflate(inflater, parent, false)
                } else {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<ViewBinding>,
                position: Int,
                item: BeautyItem
            ) {
                val itemBind = holder.bind
                // The binding type tells which layout getItemViewType chose, and so which branch
                // applies.
                if (itemBind is AdapterBeautyFaceItemBinding) {
                    itemBind.tvItemName.setText(item.name)
                    itemBind.ivItemImage.setImageResource(item.iconId)

                    val enable: Boolean = LiveBeautyModel.getBeautyModel().isOpenSkin()
                    if (enable) {
                        holder.itemView.setAlpha(1.0f)
                        val select =
                            position == LiveBeautyModel.getBeautyModel().getSkinIndex()
                        holder.itemView.setSelected(select)
                        // Bold text follows the stored index, but the select flag needs the toggle
                        // to be on as well.
                        itemBind.tvItemSelectFlag.setVisibility(if (select && bind.llToggle.isSelected()) View.VISIBLE else View.INVISIBLE)
                    } else {
                        holder.itemView.setSelected(false)
                        holder.itemView.setAlpha(0.4f)
                        itemBind.tvItemSelectFlag.setVisibility(View.INVISIBLE)
                    }

                    itemBind.tvItemName.getPaint()
                        .setFakeBoldText(holder.itemView.isSelected())
                    // An empty id is passed for skin items, which are identified only by position
                    // and tab.
                    itemBind.tvItemChangeFlag.setVisibility(
                        if (LiveBeautyModel.checkCurTabItem(
                                position, mCurTabPos, ""
                            )
                        ) View.VISIBLE else View.INVISIBLE
                    )
                    val dialog: LiveBeautyDialog1 = this@LiveBeautyDialog1
                    holder.itemView.setOnClickListener {
                        if (!(dialog.bind.llToggle.isSelected())) {
                            return@setOnClickListener
                        }
                        // Tapping row 0 expands its nested row and tapping any other row collapses
                        // it. For example, tapping row 2 sets -1, and after notifyAllItem no row
                        // uses the expandable layout.
                        dialog.childBeautyItemPos = if (position == 0) 0 else -1
                        LiveBeautyModel.setBeautyIndex(position)
                        notifyAllItem()
                        beautyToSeekBar(
                            LiveBeautyModel.getBeautyModel().getSkinIndex()
                        )

                        //同步数据
                        RemoteControlHelper.syncBeautyData()
                    }
                } else if (itemBind is AdapterBeautyItemChildBinding) {
                    // Attaching the single shared nested adapter means only one expanded row can
                    // show it at a time.
                    itemBind.rvChild.setAdapter(mBeautyChildAdapter)
                    itemBind.tvItemName.setText(item.name)
                    mBeautyChildAdapter?.updateData(
                        getBeautyChildList()
                    )

                    // Closing sets -1 and rebinds this row. Its view type is then recomputed, so
                    // it redraws as a plain item.
                    itemBind.flItemClose.setOnClickListener {
                        childBeautyItemPos = -1
                        notifyItemChanged(position)
                    }
                }

            }

        }
        // Attaches the skin adapter here, because switchTab(0) ran before this adapter existed.
        bind.beautyRecycleView.setAdapter(mBeautyAdapter)
    }

    /**
     * The slider is repositioned with the default 0..100 range only when the skin tab is showing.
     * The listener then gets updateAll true because every value was reset.
     */
    private fun resetBeauty() {
        if (mCurTabPos == 0) {
            seekToSeekBar(LiveBeautyModel.getBeautyValue())
        }
        isUpdateAllBeauty = true
        onChangeBeautyLevel(true)
        mBeautyAdapter?.notifyAllItem()
    }

    /**
     * Same as resetBeauty for shape values, using the signed -100..100 slider.
     */
    private fun resetBody() {
        if (mCurTabPos == 1) {
            seekToSeekBarSigned(LiveBeautyModel.getBodyValue())
        }
        isUpdateAllBody = true
        onChangeBodyLevel(true)
        mBodyAdapter?.notifyAllItem()
    }

    /**
     * Shape items come from the model's fixed list, so this adapter has data at once and needs no
     * download.
     */
    private fun initBody() {
        val adapter: ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding> =
            object :
                ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>(
                    LiveBeautyModel
                        .getBeautyItems2()
                ) {

                protected override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: BeautyItem
                ) {
                    holder.bind.tvItemName.setText(item.name)
                    holder.bind.ivItemImage.setImageResource(item.iconId)

                    val enable: Boolean = LiveBeautyModel.getBeautyModel().isOpenShape()
                    if (enable) {
                        holder.itemView.setAlpha(1.0f)
                        val select =
                            position == LiveBeautyModel.getBeautyModel().getShapeIndex()
                        holder.itemView.setSelected(select)
                        holder.bind.tvItemSelectFlag
                            .setVisibility(if (select && bind.llToggle.isSelected()) View.VISIBLE else View.INVISIBLE)
                    } else {
                        holder.itemView.setSelected(false)
                        holder.itemView.setAlpha(0.4f)
                        holder.bind.tvItemSelectFlag.setVisibility(View.INVISIBLE)
                    }

                    holder.bind.tvItemName.getPaint()
                        .setFakeBoldText(holder.itemView.isSelected())
                    holder.bind.tvItemChangeFlag.setVisibility(
                        if (LiveBeautyModel.checkCurTabItem(position, mCurTabPos, "")) View.VISIBLE else View.INVISIBLE
                    )
                    val dialog = this@LiveBeautyDialog1
                    // Taps are ignored while shape is switched off. Otherwise the tap stores the
                    // index, rebinds, moves the slider to that item's value and syncs.
                    holder.itemView.setOnClickListener {
                        if (!(dialog.bind.llToggle.isSelected())) {
                            return@setOnClickListener
                        }
                        LiveBeautyModel.setBeautyShapeIndex(position)
                        notifyAllItem()

                        bodyToSeekBar(
                            LiveBeautyModel.getBeautyModel().getShapeIndex()
                        )

                        //同步数据
                        RemoteControlHelper.syncBeautyData()
                    }
                }


                protected override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }
            }
        mBodyAdapter = adapter
    }


    /**
     * Mirrors initMakeups for filters, using its own material request; row 0 is again the
     * prepended "none" entry.
     */
    private fun initFilter() {

        val adapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding> =
            object :
                ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>() {
                protected override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>, position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.setText(item.name)
                    if (0 == position) GlideUtils.loadCircle(
                        holder.bind.ivItemImage,
                        R.mipmap.beauty_item0,
                        R.mipmap.default_placeholder
                    )
                    else GlideUtils.loadCircle(
                        holder.bind.ivItemImage,
                        item.getPreview(),
                        R.mipmap.default_placeholder
                    )

                    val itemChoice = LiveBeautyModel.getBeautyModel().filterId.equals(item.getId())
                    holder.bind.tvItemSelectFlag
                        .setVisibility(if (itemChoice) View.VISIBLE else View.INVISIBLE)
                    holder.itemView.setSelected(itemChoice)
                    holder.bind.tvItemName.getPaint()
                        .setFakeBoldText(holder.itemView.isSelected())
                    holder.bind.tvItemChangeFlag.setVisibility(
                        if (LiveBeautyModel.checkCurTabItem(
                                position - 1,
                                mCurTabPos, item.getId()
                            )
                        ) View.VISIBLE else View.INVISIBLE
                    )
                    holder.itemView
                        .setOnClickListener { v: View? -> this@LiveBeautyDialog1.onItemClick(item, position) }
                }

                protected override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }
            }

        MaterialModel.getMaterialList(
            MaterialRequest(
                "Lmzs-Beauty2",
                "Lmzs-Beauty-8",
                1,
                100
            )
        ) { data ->
            data.add(0, MaterialBean("", "无"))
            adapter.updateData(data)
        }
        mFilterAdapter = adapter

    }

    /**
     * Each onChange helper syncs remotely only when asked, then notifies the listener. Slider
     * drags pass false and releases pass true.
     */
    private fun onChangeBodyLevel(syncRemote: Boolean) {
        if (syncRemote) {
            //同步数据
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeBody(isUpdateAllBody)
    }

    private fun onChangeBeautyLevel(syncRemote: Boolean) {
        if (syncRemote) {
            //同步数据
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeBeauty(isUpdateAllBeauty)
    }

    private fun onChangeFilter(syncRemote: Boolean) {
        if (syncRemote) {
            //同步数据
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeFilter()
    }

    private fun onChangeMakeup(syncRemote: Boolean) {
        if (syncRemote) {
            //同步数据
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeMakeup()
    }


    private fun initSeekBar() {
        // While the compare button is held, beautification is switched off through the listener so
        // the user sees the unprocessed image. With no listener the touch is not consumed.
        bind.ivBeautyContrast.setOnTouchStateListener { v, event ->
            if (listener == null) {
                return@setOnTouchStateListener false
            }
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    v.setAlpha(0.7f)
                    listener?.setBeautificationOn(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.setAlpha(1.0f)
                    listener?.setBeautificationOn(true)
                }
            }
            true
        }
        bind.beautySeekBar.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {
            // Drag updates apply locally without a remote sync; the release handler below syncs
            // once per gesture.
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                if (!fromUser) return
                // Turns progress into the model's value. The shape tab's range is -100..100, so
                // -40 becomes -0.4. Other tabs subtract the minimum: on a -50..50 skin item,
                // progress 10 becomes (10+50)/100 = 0.6, which seekToSeekBar maps back to 10.
                val valueF = (value - (if (mCurTabPos == 1) 0 else seekBar.minProgress)) * 1F / 100
                changeProgress(false, valueF)
            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val valueF = (seekBar.progress - (if (mCurTabPos == 1) 0 else seekBar.minProgress)) * 1F / 100
                changeProgress(true, valueF)
                updateTabFlag()
                // Rebinding the visible list refreshes each row's changed marker after the value
                // is committed.
                bind.beautyRecycleView.getAdapter()?.notifyDataSetChanged()
            }
        })
        // The first makeup slider drives the makeup strength through changeProgress's makeup case.
        bind.makeupSeekBar1.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                if (!fromUser) return
                // The makeup sliders are set in makeupToSeekBar without a minimum offset; this
                // subtraction undoes it only if the minimum is 0.
                val valueF = (value - seekBar.minProgress) * 1F / 100
                changeProgress(false, valueF)
            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val valueF = (seekBar.progress - seekBar.minProgress) * 1F / 100
                changeProgress(true, valueF)
                updateTabFlag()
                bind.beautyRecycleView.getAdapter()?.notifyDataSetChanged()
            }
        })
        // The second makeup slider drives the blend value through changeMakeupFilterProgress.
        bind.makeupSeekBar2.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                if (!fromUser) return
                val valueF = (value - seekBar.minProgress) * 1F / 100
                changeMakeupFilterProgress(false, valueF)
            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val valueF = (seekBar.progress - seekBar.minProgress) * 1F / 100
                changeMakeupFilterProgress(true, valueF)
                updateTabFlag()
                bind.beautyRecycleView.getAdapter()?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Writes a slider value to the item currently selected on the current tab, after the VIP
     * check. Tab 4 and any other value do nothing.
     */
    private fun changeProgress(syncRemote: Boolean, value: Float) {
        if (checkVipDialog()) {
            return
        }
        when (mCurTabPos) {
            0 /* beauty */ -> {
                // False tells the listener only the current skin item changed.
                isUpdateAllBeauty = false
                LiveBeautyModel.setBeautyValue(
                    LiveBeautyModel
                        .getBeautyModel().getSkinIndex(), value
                )
                onChangeBeautyLevel(syncRemote)
            }

            1 /* body */ -> {
                isUpdateAllBody = false
                LiveBeautyModel
                    .setBodyValue(LiveBeautyModel.getBeautyModel().getShapeIndex(), value)
                onChangeBodyLevel(syncRemote)
            }

            2 /* makeup */ -> {
                LiveBeautyModel
                    .setMakeupValue(LiveBeautyModel.getBeautyModel().makeupId, value)
                onChangeMakeup(syncRemote)
            }

            3 /* filters */ -> {
                LiveBeautyModel.setFilterValue(
                    LiveBeautyModel.getBeautyModel()
                        .getFilterId(), value
                )
                onChangeFilter(syncRemote)
            }

            else -> {}
        }
    }

    /**
     * Acts only on the makeup tab, and hands syncRemote to the model as well as to onChangeMakeup.
     */
    private fun changeMakeupFilterProgress(syncRemote: Boolean, value: Float) {
        if (checkVipDialog()) {
            return
        }
        if (mCurTabPos == 2 /* makeup */) {
            LiveBeautyModel
                .setMakeupFilterValue(
                    LiveBeautyModel.getBeautyModel().makeupId,
                    value, syncRemote
                )
            onChangeMakeup(syncRemote)
        }
    }

    /**
     * Shows the controls that belong to the chosen tab, attaches its adapter, finds the selected
     * row and scrolls near it, then refreshes the toggle.
     */
    private fun switchTab(position: Int) {
        mCurTabPos = position

        bind.ivBeautyContrast.setVisibility(View.VISIBLE)
        bind.beautyRecycleView.setVisibility(View.VISIBLE)
        //风格妆和滤镜页不显示开关,并调整列表左边距
        if (mCurTabPos > 1) {
            bind.llToggle.setVisibility(View.INVISIBLE)
            bind.beautyRecycleView.setPadding(LiveModel.dp4, 0, 0, 0)
        } else {
            bind.llToggle.setVisibility(View.VISIBLE)
            bind.beautyRecycleView.setPadding(LiveModel.dp58, 0, 0, 0)
        }
        //初始化美妆，滤镜滑动条
        if (mCurTabPos < 2 /* makeup */ || mCurTabPos == 3 /* filters */) {
            bind.flSeekbar.setVisibility(View.VISIBLE)
            bind.flMakeupSeekbar.setVisibility(View.INVISIBLE)
        } else if (mCurTabPos == 2 /* makeup */) {
            bind.flSeekbar.setVisibility(View.INVISIBLE)
            bind.flMakeupSeekbar.setVisibility(View.VISIBLE)
        } else {
            bind.flSeekbar.setVisibility(View.INVISIBLE)
            bind.flMakeupSeekbar.setVisibility(View.INVISIBLE)
        }
        // checkedId is the selected row and tabCount the list size. Both feed the scroll
        // calculation below.
        var checkedId = 0
        var tabCount = 0
        when (position) {
            0 -> {
                // 美肤
                bind.beautySeekBar.setVisibility(View.VISIBLE)
                bind.beautyRecycleView.setAdapter(mBeautyAdapter)
                checkedId = LiveBeautyModel.getBeautyModel().getSkinIndex()
                tabCount = mBeautyAdapter?.getItemCount() ?: 0
            }

            1 -> {
                // 美型
                bind.beautySeekBar.setVisibility(View.VISIBLE)
                bind.beautyRecycleView.setAdapter(mBodyAdapter)
                checkedId = LiveBeautyModel.getBeautyModel().getShapeIndex()
                tabCount = mBodyAdapter?.getItemCount() ?: 0
            }

            2 -> {
                // 美妆
                setMakeupProgress()
                bind.beautyRecycleView.setAdapter(mMakeupAdapter)
                val adapter = mMakeupAdapter
                if (null != adapter) {
                    tabCount = adapter.getItemCount()
                    var index = 0
                    // Linear search for the row whose id matches the stored makeup id. If nothing
                    // matches, for example before the list has loaded, checkedId stays 0.
                    for (b: MaterialBean in adapter.getData()) {
                        if (b.getId()
                                .equals(LiveBeautyModel.getBeautyModel().makeupId)
                        ) {
                            checkedId = index
                            break
                        }
                        index++
                    }
                }
            }

            3 -> {
                // 滤镜
                setFilterProgress()
                bind.beautyRecycleView.setAdapter(mFilterAdapter)
                val adapter = mFilterAdapter
                if (null != adapter) {
                    tabCount = adapter.getItemCount()
                    var index = 0
                    for (b: MaterialBean in adapter.getData()) {
                        if (b.getId()
                                .equals(LiveBeautyModel.getBeautyModel().filterId)
                        ) {
                            checkedId = index
                            break
                        }
                        index++
                    }
                }
            }

            4 -> {
                // 贴纸
                bind.beautySeekBar.setVisibility(View.INVISIBLE)
                bind.beautyRecycleView.setAdapter(mStickerAdapter)
                val adapter = mStickerAdapter
                if (null != adapter) {
                    tabCount = adapter.getItemCount()
                    var index = 0
                    for (b: MaterialBean in adapter.getData()) {
                        if (b.getId()
                                .equals(LiveBeautyModel.getBeautyModel().stickerId)
                        ) {
                            checkedId = index
                            break
                        }
                        index++
                    }
                }
            }
        }

        //滑动到选中某项
        if (checkedId >= tabCount - 2) {
            checkedId = tabCount - 2
        } else if (checkedId < 2) {
            checkedId -= 1
        } else {
            checkedId -= 2
        }
        if (checkedId < 0) {
            checkedId = 0
        }
        // Any exception from scrolling is printed and not passed on, so switching tabs continues
        // to initToggle.
        try {
            bind.beautyRecycleView.scrollToPosition(checkedId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs last so the toggle and slider reflect the tab that was just attached.
        initToggle()
    }

    /**
     * For signed values in -1..1, the slider progress is simply the value times 100. For example,
     * -0.4 becomes -40 on the -100..100 range, with no offset by the minimum.
     */
    private fun seekToSeekBarSigned(
        currentValue: Float,
        minP: Int = -100,
        maxP: Int = 100
    ) {
        bind.beautySeekBar.setVisibility(View.VISIBLE)
        bind.beautySeekBar.setMinProgress(minP)
        bind.beautySeekBar.setMaxProgress(maxP)

        val toInt =
            (100 * currentValue).toInt()
        bind.beautySeekBar.setProgress(toInt)
    }

    /**
     * Maps a fraction onto [minP, maxP]. For example, 0.6 on -50..50 gives 100*0.6 - 50 = 10, and
     * 0.3 on 0..100 gives 30.
     */
    private fun seekToSeekBar(progress: Float, minP: Int = 0, maxP: Int = 100) {
        bind.beautySeekBar.setVisibility(View.VISIBLE)
        bind.beautySeekBar.setMinProgress(minP)
        bind.beautySeekBar.setMaxProgress(maxP)
        //美白美型使用值 并不是 进度，所以要换算成进度出来
        //用最小值去计算有效值范围
        val toInt = (((maxP - minP) * progress) + minP).toInt()
        bind.beautySeekBar.setProgress(toInt)
    }

    /**
     * 美肤调节.
     */
    protected fun beautyToSeekBar(checkedId: Int) {
        // Reads the stored value of one skin item and shows it, switching to the -50..50 range for
        // items the model marks as two-way.
        val value: Float = LiveBeautyModel.getBeautyValue(checkedId)
        isUpdateAllBeauty = false
        // 双向调节的项范围为 -50..50
        var min = 0
        var max = 100
        if (LiveBeautyModel.checkDoubleProgress(checkedId)) {
            min = -50
            max = 50
        }
        seekToSeekBar(value, min, max)
    }

    /**
     * 滤镜调节.
     */
    private fun filterToSeekBar(checkedId: String) {
        // An empty id means no filter, so the slider is hidden and the listener is told without a
        // remote sync.
        if (TextUtils.isEmpty(checkedId)) {
            bind.beautySeekBar.setVisibility(View.INVISIBLE)
            listener?.onChangeFilter()
            return
        }
        val value: Float = LiveBeautyModel.getFilterValue(checkedId)
        LogUtils.i("seekToSeekBar : " + checkedId + " , " + value)
        seekToSeekBar(value, 0, 100)
        // Notifies the listener and syncs, because a filter was just chosen.
        onChangeFilter(true)
    }

    /**
     * 美妆调节.
     */
    private fun makeupToSeekBar(checkedId: String) {
        // Like filterToSeekBar, but it controls the pair of makeup sliders and their frame.
        if (TextUtils.isEmpty(checkedId)) {
            bind.flMakeupSeekbar.setVisibility(View.INVISIBLE)
            listener?.onChangeMakeup()
            return
        }
        bind.flMakeupSeekbar.setVisibility(View.VISIBLE)
        val makeupValue: Float = LiveBeautyModel.getMakeupValue(checkedId)
        val blendValue: Float =
            LiveBeautyModel.getMakeupFilterValue(checkedId)

        // Progress is the stored fraction times 100, so 0.75 shows as 75.
        bind.makeupSeekBar1.setProgress((100 * makeupValue).toInt())
        bind.makeupSeekBar2.setProgress((100 * blendValue).toInt())

        onChangeMakeup(true)
    }

    /**
     * 美型调节.
     */
    protected fun bodyToSeekBar(checkedId: Int) {
        val value: Float = LiveBeautyModel.getBodyValue(checkedId)
        LogUtils.i("bodyToSeekBar seekToSeekBar : " + checkedId + " , " + value)
        // Marks the next shape notification as a single-item change.
        isUpdateAllBody = false
        seekToSeekBarSigned(value, -100, 100)
    }

    /**
     * Public entry point to redraw everything from the model. switchTab also ends in initToggle,
     * so the toggle is refreshed twice.
     */
    fun updateBeauty() {
        initToggle()
        switchTab(mCurTabPos)
    }

    /**
     * Uses the model's no-argument filter value and the default 0..100 range. The slider is hidden
     * when no filter is active.
     */
    private fun setFilterProgress() {
        if (LiveBeautyModel.getBeautyModel().isOpenFilter()) {
            seekToSeekBar(LiveBeautyModel.getFilterValue())
        } else {
            bind.beautySeekBar.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Like setFilterProgress, but it shows or hides the two makeup sliders together.
     */
    private fun setMakeupProgress() {
        val openMakeup: Boolean = LiveBeautyModel.getBeautyModel().isOpenMakeup()
        if (openMakeup) {
            bind.flMakeupSeekbar.setVisibility(View.VISIBLE)
            val makeupValue: Float = LiveBeautyModel.getMakeupValue()
            val blendValue: Float =
                LiveBeautyModel.getMakeupFilterValue()
            bind.makeupSeekBar1.setProgress((100 * makeupValue).toInt())
            bind.makeupSeekBar2.setProgress((100 * blendValue).toInt())
        } else {
            bind.flMakeupSeekbar.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * True means the action must be blocked; every caller returns at once on true. Any prompt
     * shown comes from LiveVipDialogModel.
     */
    private fun checkVipDialog(): Boolean {
        return LiveVipDialogModel.checkSuperVip(7)
    }

    private fun isVip(): Boolean {
        return UserInfo.isSuperVip()
    }

    /**
     * Saves the model after the dialog closes, so each change made in the session is written once
     * here rather than on every adjustment.
     */
    override fun dismiss() {
        super.dismiss()
        LiveBeautyModel.saveParams()
    }
}
