/*
 * Presents a panel of face-effect controls split into tabs for skin, shape, style makeup, filter
 * and sticker. Every tab shares one RecyclerView and a set of seek bars, and switchTab swaps them
 * in according to mCurTabPos. Selections and slider values are written into BeautyModel, then
 * passed on through OnListener and RemoteControlHelper.syncBeautyData, and read back from
 * BeautyModel whenever a tab is shown or reset. Makeup, filter and sticker rows come from
 * MaterialModel lists with a blank-id entry placed at index 0. Picking one first downloads its
 * file unless a non-empty copy is already on disk, and isDownloadFile lets only one such pick run
 * at a time. bind is inflated in onCreate before any other method touches views, and dismiss saves
 * the BeautyModel parameters.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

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
import com.elbetra.assistants.third.model.BeautyModel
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
import com.dramerix.elbetra.assistant.databinding.DialogLiveBeautySettting1Binding

/**
 * Open so subclasses can override createTabNames, checkVipDialog and isVip. listener may be null;
 * changes are then still written to BeautyModel and synced through RemoteControlHelper, but
 * nothing else is told.
 */
@SuppressLint("NotifyDataSetChanged")
open class ShootBeautyDialog(context: Context, var listener: OnListener? = null) :
    LiveBaseDialog(context) {

    /**
     * Per-tab list adapters that switchTab attaches to bind.beautyRecycleView instead of
     * rebuilding, so loaded data and selection marks persist across tab changes.
     */
    private var mMakeupAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null
    private var mStickerAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null
    private var mFilterAdapter: ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>? =
        null
    /**
     * Skin tab adapter built from BeautyModel.getBeautyItems1, and the adapter attached to the
     * list by initBeauty.
     */
    private var mBeautyAdapter: BaseViewBindingAdapter<BeautyItem, ViewBinding>? = null
    private var mBodyAdapter: ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>? = null
    /**
     * Shows the sub-options of the skin item at childBeautyItemPos; its row clicks take effect
     * only while bind.llToggle is selected.
     */
    var mBeautyChildAdapter: ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>? = null
    /**
     * When true, the next onChangeBeauty call passes isAll = true. The toggle and reset set it,
     * and any single slider or row change clears it.
     */
    private var isUpdateAllBeauty: Boolean = false
    private var isUpdateAllBody: Boolean = false

    /**
     * Guard for one pending material pick. onItemClick sets it before the file check or fetch, and
     * the select*Item methods or a fetch error clear it. While it is true, makeup, filter and
     * sticker clicks return at once, including the blank entry at position 0.
     */
    var isDownloadFile = false

    lateinit var bind: DialogLiveBeautySettting1Binding

    // 0 美肤, 1 美型, 2 风格妆, 3 滤镜, 4 贴纸
    var mCurTabPos = 0

    /**
     * Index into BeautyModel's child-option store used by mBeautyChildAdapter; onReset puts it
     * back to 0, and getBeautyChildList has entries only for 0.
     */
    var childBeautyItemPos = 0
    val CHILD_ITEM = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveBeautySettting1Binding.inflate(layoutInflater)

        initBottomDialog(bind.root, false)

        // An empty click listener makes the root clickable, so taps on its blank areas are
        // consumed by the panel itself.
        bind.root.setOnClickListener { }
        bind.llToggle.setOnClickListener { onToggleClick() }

        //设置RecyclerView是否具有固定的尺寸
        bind.beautyRecycleView.setHasFixedSize(true)

        // initTab calls switchTab(0) before initBeauty creates mBeautyAdapter. That first pass
        // therefore attaches a null adapter with a count of 0, and initBeauty attaches the skin
        // adapter itself afterwards. initSeekBar comes last, so no slider listener exists while
        // the tabs are first laid out.
        initTab()

        initBeauty()
        initBody()
        initFilter()
        initMakeups()
        initSeekBar()
    }

    /**
     * The makeup adapter stays empty until the getMaterialList callback delivers its list; until
     * then switchTab(2) finds no row to scroll to.
     */
    private fun initMakeups() {

        mMakeupAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>() {


                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)

                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {

                    holder.bind.tvItemName.text = item.name
                    // Position 0 holds the blank-id entry that the list callback inserts, and that
                    // entry has no preview to load.
                    if (position == 0) //静态本地图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            R.mipmap.beauty_item0,
                            R.mipmap.default_placeholder
                        )
                    else //网络图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            item.preview,
                            R.mipmap.default_placeholder
                        )

                    // Selection is derived from BeautyModel on every bind rather than stored in
                    // the adapter. That is why selecting an item only needs notifyAllItem to move
                    // the mark.
                    if (BeautyModel.getBeautyModel().getMakeupId() == item.getId()) {

                        holder.bind.tvItemSelectFlag.visibility = View.VISIBLE
                        holder.itemView.isSelected = true

                    } else {
                        holder.bind.tvItemSelectFlag.visibility = View.INVISIBLE
                        holder.itemView.isSelected = false
                    }
                    holder.bind.tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
                    // position - 1 drops the entry inserted at index 0, so the index passed to
                    // checkCurTabItem counts rows of the server list; for position 0 it is -1.
                    holder.bind.tvItemChangeFlag.visibility =
                        if (BeautyModel.checkCurTabItem(
                                position - 1,
                                mCurTabPos,
                                item.id
                            )
                        ) View.VISIBLE else View.INVISIBLE

                    // The click captures the bound position, and one onItemClick serves all three
                    // material tabs by branching on mCurTabPos.
                    holder.itemView.setOnClickListener { onItemClick(item, position) }

                }

            }


        val filter = MaterialRequest("Lmzs-Beauty2", "Lmzs-Beauty-9", 1, 100)
        // Index 0 receives a blank-id entry named "无"; onItemClick treats that position as
        // clearing the effect, with no download.
        MaterialModel.getMaterialList(filter) { list ->
            list.add(0, MaterialBean("", "无"))
            mMakeupAdapter?.updateData(list)

        }
    }


    /**
     * Runs a VIP gate and the one-at-a-time guard for makeup, filter and sticker rows. It then
     * selects directly, when the row is position 0 or its file is already on disk, or fetches the
     * material and hands the download to DownloadHelper with a tab-specific callback carrying the
     * chosen id. On tabs 0 and 1 the when matches nothing and the click does nothing.
     */
    private fun onItemClick(item: MaterialBean, position: Int) {

        // When checkVipDialog returns true, the click ends before any state changes.
        if (checkVipDialog()) return

        val resId = item.id
        when (mCurTabPos) {
            2 -> {
                if (isDownloadFile) return
                if (position == 0) {
                    selectMakeupItem(resId)
                    return
                }
                // Set before the file check; the already-downloaded branch clears it again through
                // selectMakeupItem.
                isDownloadFile = true

                // The local path is built from the id and resource type under the makeup
                // directory, and a non-empty file there counts as already downloaded.
                val fileName = MaterialModel.getUrlName(item.id, item.resType)
                val file = FileConfig.createFile(FileConfig.DIR_MAKEUP, fileName)
                val path = file.path
                // The path is stored on the list item before any download starts.
                item.localPath = file.path
                if (file.exists() && file.length() > 0) { //下载过
                    selectMakeupItem(resId)
                    return
                } else {
                    // The download URL comes from a second request for this one material, not from
                    // the list entry.
                    MaterialModel.getMaterial(item.id, object : ICallBack<MaterialBean> {

                        override fun onOk(data: MaterialBean) {

                            // MakeupResCallback receives this dialog and the id captured before
                            // the fetch; what happens after the download is up to that callback.
                            DownloadHelper.get()
                                .down(
                                    mAct, path, data.url, data.id,
                                    MakeupResCallback(this@ShootBeautyDialog, resId)
                                )
                        }

                        // On a failed fetch the guard is cleared so another row can be tried. No
                        // select runs, so the makeup already in effect stays.
                        override fun onErr(code: Int, msg: String) {
                            LiveModel.showToast("获取数据失败 ：$msg")
                            isDownloadFile = false
                        }
                    })
                }

            }
            // Same flow as the makeup branch, but it uses the filter directory, selectFilterItem
            // and FilterResCallback.
            3 -> {
                if (isDownloadFile) return
                if (position == 0) {
                    selectFilterItem(resId)
                    return
                }
                isDownloadFile = true

                val fileName = MaterialModel.getUrlName(item.id, item.resType)
                val file = FileConfig.createFile(FileConfig.DIR_FILTER, fileName)
                val path = file.path
                item.localPath = file.path
                if (file.exists() && file.length() > 0) { //下载过
                    selectFilterItem(resId)
                    return
                } else {
                    MaterialModel.getMaterial(item.id, object : ICallBack<MaterialBean> {

                        override fun onOk(data: MaterialBean) {

                            DownloadHelper.get()
                                .down(
                                    mAct, path, data.url, data.id,
                                    FilterResCallback(this@ShootBeautyDialog, resId)
                                )
                        }

                        override fun onErr(code: Int, msg: String) {
                            LiveModel.showToast("获取数据失败 ：$msg")
                            isDownloadFile = false
                        }
                    })
                }

            }

            // Same flow again for stickers, with the sticker directory, selectStickerItem and
            // StickerResCallback.
            4 -> {
                if (isDownloadFile) return
                if (position == 0) {
                    selectStickerItem(resId)
                    return
                }
                isDownloadFile = true

                val fileName = MaterialModel.getUrlName(item.id, item.resType)
                val file = FileConfig.createFile(FileConfig.DIR_STICKER, fileName)
                val path = file.path
                item.localPath = file.path
                if (file.exists() && file.length() > 0) { //下载过
                    selectStickerItem(resId)
                    return
                } else {
                    MaterialModel.getMaterial(item.id, object : ICallBack<MaterialBean> {

                        override fun onOk(data: MaterialBean) {

                            DownloadHelper.get()
                                .down(
                                    mAct, path, data.url, data.id,
                                    StickerResCallback(this@ShootBeautyDialog, resId)
                                )
                        }

                        override fun onErr(code: Int, msg: String) {
                            LiveModel.showToast("获取数据失败 ：$msg")
                            isDownloadFile = false
                        }
                    })
                }

            }
        }
    }

    /**
     * Stores the id, redraws the rows so the mark moves, loads that makeup's two slider values,
     * clears the download guard and syncs. For a non-empty id, makeupToSeekBar already syncs
     * through onChangeMakeup(true), so syncBeautyData runs twice on that path.
     */
    fun selectMakeupItem(id: String) {

        BeautyModel.setMakeupId(id)
        mMakeupAdapter?.notifyAllItem()
        makeupToSeekBar(BeautyModel.getBeautyModel().getMakeupId())
        isDownloadFile = false

        RemoteControlHelper.syncBeautyData()
    }

    /**
     * When the id is empty, filterToSeekBar hides the slider and tells the listener without
     * syncing; the syncBeautyData call below then covers that case.
     */
    fun selectFilterItem(id: String) {
        BeautyModel.setFilterId(id)
        mFilterAdapter?.notifyAllItem()
        filterToSeekBar(BeautyModel.getBeautyModel().getFilterId())
        isDownloadFile = false
        RemoteControlHelper.syncBeautyData()
    }

    /**
     * Stickers have no slider, so only the listener is told. The id is written straight onto the
     * model object instead of through a BeautyModel setter.
     */
    fun selectStickerItem(id: String) {
        BeautyModel.getBeautyModel().stickerId = id
        mStickerAdapter?.notifyAllItem()
        listener?.onChangeSticker()
        isDownloadFile = false
        RemoteControlHelper.syncBeautyData()

    }

    /**
     * Builds the sticker adapter the same way as the makeup one, except that the change flag stays
     * hidden.
     */
    private fun initSticker() {
        mStickerAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>() {


                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)

                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    if (position == 0) //静态本地图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            R.mipmap.beauty_item0,
                            R.mipmap.default_placeholder
                        )
                    else //网络图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            item.preview,
                            R.mipmap.default_placeholder
                        )

                    if (BeautyModel.getBeautyModel().getStickerId() == item.getId()) {

                        holder.bind.tvItemSelectFlag.visibility = View.VISIBLE
                        holder.itemView.isSelected = true

                    } else {
                        holder.bind.tvItemSelectFlag.visibility = View.INVISIBLE
                        holder.itemView.isSelected = false
                    }
                    holder.bind.tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
                    // Stickers have no adjustable value, so no row ever shows the change mark.
                    holder.bind.tvItemChangeFlag.visibility = View.INVISIBLE
                    holder.itemView.setOnClickListener { onItemClick(item, position) }

                }

            }


        val filter = MaterialRequest("Lmzs-Beauty2", "Lmzs-Beauty2-3", 1, 100)
        MaterialModel.getMaterialList(filter) { list ->
            list.add(0, MaterialBean("", "无"))
            mStickerAdapter?.updateData(list)

        }
    }

    /**
     * Flips the button and the matching BeautyModel controller, marks the change as applying to
     * every value of the group, then notifies and syncs. switchTab hides llToggle on tabs above 1,
     * so the else branch is reached from the shape tab.
     */
    private fun onToggleClick() {
        if (mCurTabPos == 0) {
            bind.llToggle.isSelected = !bind.llToggle.isSelected
            BeautyModel.setBeautyController(bind.llToggle.isSelected)
            isUpdateAllBeauty = true
            onChangeBeautyLevel(true)

        } else {
            bind.llToggle.isSelected = !bind.llToggle.isSelected
            BeautyModel.setShapeController(bind.llToggle.isSelected)
            isUpdateAllBody = true
            onChangeBodyLevel(true)
        }
        // initToggle then resets the button from the model's open flags, so the shown state
        // follows BeautyModel rather than the local flip.
        initToggle()
    }

    /**
     * Acts on tabs 0 and 1 only. It copies the open flag into the button and its label, shows the
     * slider for the current item or hides it, and refreshes that tab's adapter.
     */
    private fun initToggle() {
        if (mCurTabPos == 0) {
            bind.llToggle.isSelected = BeautyModel.getBeautyModel().isOpenSkin
            bind.tvToggle.text = if (BeautyModel.getBeautyModel().isOpenSkin) "已开启" else "关闭"
            if (BeautyModel.getBeautyModel().isOpenSkin) {
                beautyToSeekBar(BeautyModel.getBeautyModel().skinIndex)

            } else {
                bind.beautySeekBar.visibility = View.INVISIBLE
            }
            mBeautyAdapter?.notifyAllItem()
        } else if (mCurTabPos == 1) {
            bind.llToggle.isSelected = BeautyModel.getBeautyModel().isOpenShape
            bind.tvToggle.text = if (BeautyModel.getBeautyModel().isOpenShape) "已开启" else "关闭"
            if (BeautyModel.getBeautyModel().isOpenShape) {

                bodyToSeekBar(BeautyModel.getBeautyModel().shapeIndex)

            } else {
                bind.beautySeekBar.visibility = View.INVISIBLE
            }
            mBodyAdapter?.notifyAllItem()
        }
    }

    fun onResume() {

    }

    private fun initTab() {
        initVip()

        // Tab text is capped at the screen width minus 80dp.
        val textMaxWidth = (LiveModel.sScreenWidth - LiveModel.dp80).toInt()
        val list = createTabNames()
        updateTabFlag()
        bind.tabLayout.setTabData(null, list, textMaxWidth)

        bind.tabLayout.setListener { tabPos: Int -> switchTab(tabPos) }
        switchTab(0)

        bind.ivBeautyReset.setOnClickListener { onReset() }
    }

    /**
     * The order of names must match the mCurTabPos indices that switchTab handles. The base list
     * stops at index 3, so tab 4 is reachable only when a subclass adds a fifth name.
     */
    open fun createTabNames(): ArrayList<String> {
        val list = ArrayList<String>()

        list.add("美肤")
        list.add("美型")
        list.add("风格妆")
        list.add("滤镜")
        return list
    }

    /**
     * The VIP icon is hidden for VIP users; for others, tapping it opens the member center.
     * Visibility is computed only here, at creation.
     */
    private fun initVip() {
        bind.ivVip.visibility =
            if (isVip()) View.GONE else View.VISIBLE

        bind.ivVip.setOnClickListener {
            if (isVip()) return@setOnClickListener
            MemberCenterActivity.start(mAct)
        }
    }

    private fun updateTabFlag() {
    }

    /**
     * Asks for confirmation first. On OK it resets the model and the child index, refreshes each
     * group's views and syncs once more. resetBeauty and resetBody also sync on their own through
     * onChange*Level(true).
     */
    private fun onReset() {

        CommDialog(mAct, "确定要初始化设置数据吗", "初始化后设置数据将恢复默认")
            .setDialogOkListener {
                BeautyModel.resetAll()
                childBeautyItemPos = 0
                resetBeauty()
                resetBody()
                resetFilter()
                resetMakeup()
                updateTabFlag()
                RemoteControlHelper.syncBeautyData()
            }
            .show()
    }

    /**
     * The two makeup sliders are redrawn only when the makeup tab is showing; otherwise
     * setMakeupProgress loads the reset values when switchTab(2) runs.
     */
    private fun resetMakeup() {
        if (mCurTabPos == 2) {
            setMakeupProgress()
        }
        mMakeupAdapter?.notifyAllItem()
        listener?.onChangeMakeup()
    }

    /**
     * The filter slider is redrawn only on tab 3; otherwise switchTab(3) reloads it through
     * setFilterProgress.
     */
    private fun resetFilter() {
        mFilterAdapter?.notifyAllItem()
        if (mCurTabPos == 3) {
            setFilterProgress()
        }
        listener?.onChangeFilter()

    }

    /**
     * Returns a new list on each call: four fixed entries when childBeautyItemPos is 0, and an
     * empty list for any other index.
     */
    fun getBeautyChildList(): ArrayList<BeautyItem> {
        val list: ArrayList<BeautyItem> = ArrayList<BeautyItem>()
        if (childBeautyItemPos == 0) {
            list.add(BeautyItem.create("磨皮1", R.mipmap.beauty_beauty_1))
            list.add(BeautyItem.create("磨皮2", R.mipmap.beauty_beauty_1))
            list.add(BeautyItem.create("磨皮3", R.mipmap.beauty_beauty_1))
            list.add(BeautyItem.create("磨皮4", R.mipmap.beauty_beauty_1))
        }
        return list
    }

    /**
     * Builds the child-option adapter and the skin tab adapter. It attaches the skin adapter
     * directly, because the switchTab(0) in initTab ran before the adapter existed.
     */
    private fun initBeauty() {
        val beautyList = BeautyModel.getBeautyItems1()



        mBeautyChildAdapter =
            object : ViewBindingAdapter<BeautyItem, AdapterBeautyFaceItemBinding>() {


                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: BeautyItem
                ) {
                    holder.bind.tvItemName.text = item.name
                    holder.bind.ivItemImage.setImageResource(item.iconId)

                    // With skin beauty off, rows are dimmed to 40% opacity and none is marked.
                    // With it on, only the row at BeautyModel's stored child index is marked, and
                    // only while the toggle button is selected.
                    if (BeautyModel.getBeautyModel().isOpenSkin) {
                        holder.itemView.alpha = 1f
                        var b = if (position == BeautyModel.getBeautyModel()
                                .getBeautyChildIndex(childBeautyItemPos)
                        ) bind.llToggle.isSelected else false
                        holder.itemView.isSelected = b
                        holder.bind.tvItemSelectFlag.visibility =
                            if (b) View.VISIBLE else View.INVISIBLE
                    } else {
                        holder.itemView.isSelected = false
                        holder.itemView.alpha = 0.4f
                        holder.bind.tvItemSelectFlag.visibility = View.INVISIBLE
                    }
                    holder.bind.tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
                    holder.bind.tvItemChangeFlag.visibility =
                        if (BeautyModel.checkCurChildTabItem(
                                childBeautyItemPos,
                                position
                            )
                        ) View.VISIBLE else View.INVISIBLE

                    // The slider reloads the value stored at childBeautyItemPos, not at the
                    // clicked row. Clearing isUpdateAllBeauty makes the listener apply a single
                    // value.
                    holder.itemView.setOnClickListener {
                        if (!bind.llToggle.isSelected) return@setOnClickListener
                        BeautyModel.setBeautyChildIndex(childBeautyItemPos, position)
                        notifyAllItem()
                        beautyToSeekBar(childBeautyItemPos)
                        isUpdateAllBeauty = false
                        onChangeBeautyLevel(true)
                    }
                }

            }

        mBeautyAdapter = BeautyTabAdapter(beautyList, this)

        bind.beautyRecycleView.adapter = mBeautyAdapter

    }

    /**
     * The slider is redrawn on the default 0..100 range only when the skin tab is visible. The
     * listener is still told that the whole group changed, and the change is synced.
     */
    private fun resetBeauty() {
        if (mCurTabPos == 0) {
            seekToSeekBar(BeautyModel.getBeautyValue())
        }
        isUpdateAllBeauty = true
        onChangeBeautyLevel(true)
        mBeautyAdapter?.notifyAllItem()
    }

    /**
     * Uses the signed mapping, so a reset body value of 0 puts the slider at 0, the middle of
     * -100..100.
     */
    private fun resetBody() {
        if (mCurTabPos == 1) {
            seekToSeekBarByPercent(BeautyModel.getBodyValue(), -100, 100)
        }
        isUpdateAllBody = true
        onChangeBodyLevel(true)
        mBodyAdapter?.notifyAllItem()
    }

    /**
     * The shape adapter is only created here; switchTab(1) attaches it to the list.
     */
    private fun initBody() {
        val bodyList = BeautyModel.getBeautyItems2()


        mBodyAdapter =
            BeautyShapeAdapter(bodyList, this)
    }

    /**
     * Built like the makeup adapter, but the selection mark compares against BeautyModel's
     * filterId.
     */
    private fun initFilter() {

        mFilterAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterBeautyFaceItemBinding>() {


                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterBeautyFaceItemBinding {
                    return AdapterBeautyFaceItemBinding.inflate(inflater, parent, false)

                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterBeautyFaceItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    if (position == 0) //静态本地图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            R.mipmap.beauty_item0,
                            R.mipmap.default_placeholder
                        )
                    else //网络图片
                        GlideUtils.loadCircle(
                            holder.bind.ivItemImage,
                            item.preview,
                            R.mipmap.default_placeholder
                        )

                    if (BeautyModel.getBeautyModel().filterId == item.getId()) {

                        holder.bind.tvItemSelectFlag.visibility = View.VISIBLE
                        holder.itemView.isSelected = true

                    } else {
                        holder.bind.tvItemSelectFlag.visibility = View.INVISIBLE
                        holder.itemView.isSelected = false
                    }
                    holder.bind.tvItemName.paint.isFakeBoldText = holder.itemView.isSelected
                    holder.bind.tvItemChangeFlag.visibility =
                        if (BeautyModel.checkCurTabItem(
                                position - 1,
                                mCurTabPos,
                                item.id
                            )
                        ) View.VISIBLE else View.INVISIBLE

                    holder.itemView.setOnClickListener { onItemClick(item, position) }

                }

            }


        val filter = MaterialRequest("Lmzs-Beauty2", "Lmzs-Beauty-8", 1, 100)
        MaterialModel.getMaterialList(filter) { list ->
            list.add(0, MaterialBean("", "无"))
            mFilterAdapter?.updateData(list)

        }

    }


    /**
     * Callers set isUpdateAllBody before calling. autoSync true also pushes the data through
     * RemoteControlHelper; the listener is told either way.
     */
    private fun onChangeBodyLevel(autoSync: Boolean) {
        if (autoSync) {
            RemoteControlHelper.syncBeautyData()

        }

        listener?.onChangeBody(isUpdateAllBody)
    }

    /**
     * Same pattern for skin: the caller sets isUpdateAllBeauty first, and the sync happens only
     * when autoSync is true.
     */
    private fun onChangeBeautyLevel(autoSync: Boolean) {
        if (autoSync) {
            RemoteControlHelper.syncBeautyData()

        }
        listener?.onChangeBeauty(isUpdateAllBeauty)
    }

    /**
     * During a drag these run with autoSync false, so the listener updates live while the remote
     * sync happens once, on release.
     */
    private fun onChangeFilter(autoSync: Boolean) {

        if (autoSync) {
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeFilter()
    }

    private fun onChangeMakeup(autoSync: Boolean) {

        if (autoSync) {
            RemoteControlHelper.syncBeautyData()
        }
        listener?.onChangeMakeup()
    }

    /**
     * Without a listener the contrast touch handler returns false, so the touch is not consumed.
     */
    private fun initSeekBar() {
        bind.ivBeautyContrast.setOnTouchStateListener { v, event ->
            if (listener == null) return@setOnTouchStateListener false
            // Down and move both turn effects off, so holding the button shows the image without
            // them; up or cancel turns them back on. Returning true consumes the whole gesture.
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {// 按下
                    v.alpha = 0.7f
                    listener?.setBeautificationOn(false)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {// 抬起
                    v.alpha = 1.0f
                    listener?.setBeautificationOn(true)
                }
            }
            true
        }
        bind.beautySeekBar.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {

            override fun onProgressChanged(
                seekBar: DoubleSeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                // Values set from code, such as by seekToSeekBar, are not written back into
                // BeautyModel.
                if (!fromUser) return
                // Offset by minProgress except on the body tab, whose -100..100 bar is signed:
                // 30 on 0..100 gives 0.3, 0 on -50..50 gives 0.5.
                val progress = (value - (if (mCurTabPos == 1) 0 else seekBar.minProgress)) * 1f / 100
                changeProgress(false, progress)


            }

            // On release, the same value is stored again with sync on, and the list is redrawn so
            // the change marks update.
            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val progress = (seekBar.progress - (if (mCurTabPos == 1) 0 else seekBar.minProgress)) * 1f / 100
                changeProgress(true, progress)
                updateTabFlag()
                bind.beautyRecycleView.adapter?.notifyDataSetChanged()
            }

        })

        // This bar feeds changeProgress, which on tab 2 stores the makeup strength under the
        // current makeup id.
        bind.makeupSeekBar1.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {

            override fun onProgressChanged(
                seekBar: DoubleSeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) return
                val progress = (value - seekBar.minProgress) * 1f / 100
                changeProgress(false, progress)

            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val progress = (seekBar.progress - seekBar.minProgress) * 1f / 100
                changeProgress(true, progress)
                updateTabFlag()
                bind.beautyRecycleView.adapter?.notifyDataSetChanged()

            }

        })

        // This bar feeds changeMakeupFilterProgress, which acts only while mCurTabPos is 2.
        bind.makeupSeekBar2.setOnSeekBarChangeListener(object :
            DoubleSeekBar.OnSimpleProgressChangeListener() {

            override fun onProgressChanged(
                seekBar: DoubleSeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) return
                val progress = (value - seekBar.minProgress) * 1f / 100
                changeMakeupFilterProgress(false, progress)

            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val progress = (seekBar.progress - seekBar.minProgress) * 1f / 100
                changeMakeupFilterProgress(true, progress)
                updateTabFlag()
                bind.beautyRecycleView.adapter?.notifyDataSetChanged()

            }

        })
    }


    /**
     * Stores the slider fraction under the item currently selected on the tab: skin at skinIndex,
     * body at shapeIndex, makeup and filter under their ids. Tab 4 matches nothing. The
     * isUpdateAll flags are cleared, so the listener applies one value.
     */
    private fun changeProgress(isSync: Boolean, progress: Float) {
        if (checkVipDialog()) return
        when (mCurTabPos) {
            0 -> {
                isUpdateAllBeauty = false
                BeautyModel.setBeautyValue(BeautyModel.getBeautyModel().skinIndex, progress)
                onChangeBeautyLevel(isSync)
            }
            1 -> {
                isUpdateAllBody = false
                BeautyModel.setBodyValue(BeautyModel.getBeautyModel().shapeIndex, progress)
                onChangeBodyLevel(isSync)
            }
            2 -> {
                BeautyModel.setMakeupValue(BeautyModel.getBeautyModel().getMakeupId(), progress)
                onChangeMakeup(isSync)
            }

            3 -> {
                BeautyModel.setFilterValue(BeautyModel.getBeautyModel().filterId, progress)
                onChangeFilter(isSync)
            }

        }
    }


    /**
     * isSync is passed to BeautyModel as well as to onChangeMakeup.
     */
    private fun changeMakeupFilterProgress(isSync: Boolean, progress: Float) {
        if (checkVipDialog()) return
        if (mCurTabPos == 2) {
            BeautyModel.setMakeupFilterValue(
                BeautyModel.getBeautyModel().getMakeupId(),
                progress,
                isSync
            )
            onChangeMakeup(isSync)
        }

    }

    /**
     * Stores the tab index, sets visibility and padding, attaches the tab's adapter, finds the row
     * of the current selection and scrolls near it, then lets initToggle redraw the button.
     */
    private fun switchTab(tab: Int) {
        mCurTabPos = tab
        bind.ivBeautyContrast.visibility = View.VISIBLE
        bind.beautyRecycleView.visibility = View.VISIBLE
        // Tabs 0 and 1 show the toggle button and leave 58dp of left padding for it; the other
        // tabs use 4dp.
        if (mCurTabPos > 1) {
            bind.llToggle.visibility = View.INVISIBLE
            bind.beautyRecycleView.setPadding(LiveModel.dp4, 0, 0, 0)

        } else {
            bind.llToggle.visibility = View.VISIBLE
            bind.beautyRecycleView.setPadding(LiveModel.dp58, 0, 0, 0)
        }
        // Tab 2 shows the two-bar makeup frame, tab 4 shows neither slider frame, and tabs 0, 1
        // and 3 show the single-slider frame.
        if (mCurTabPos >= 2 && mCurTabPos != 3) {
            if (mCurTabPos == 2) { //美妆
                bind.flSeekbar.visibility = View.INVISIBLE
                bind.flMakeupSeekbar.visibility = View.VISIBLE
            } else {
                bind.flSeekbar.visibility = View.INVISIBLE
                bind.flMakeupSeekbar.visibility = View.INVISIBLE
            }
        } else {
            bind.flSeekbar.visibility = View.VISIBLE
            bind.flMakeupSeekbar.visibility = View.INVISIBLE
        }


        var pos = 0
        var count = 0

        when (tab) {
            0 -> {
                bind.beautySeekBar.visibility = View.VISIBLE
                bind.beautyRecycleView.adapter = mBeautyAdapter
                pos = BeautyModel.getBeautyModel().skinIndex
                count = mBeautyAdapter?.itemCount ?: 0

            }
            1 -> {
                bind.beautySeekBar.visibility = View.VISIBLE
                bind.beautyRecycleView.adapter = mBodyAdapter
                pos = BeautyModel.getBeautyModel().shapeIndex
                count = mBodyAdapter?.itemCount ?: 0
            }

            // If no row matches the filter id, as before the list has loaded, index is -1 and pos
            // stays 0.
            3 -> {
                setFilterProgress()
                bind.beautyRecycleView.adapter = mFilterAdapter
                count = mFilterAdapter?.itemCount ?: 0
                val index = mFilterAdapter?.data?.indexOfFirst { materialBean ->
                    materialBean.id == BeautyModel.getBeautyModel().filterId
                } ?: -1
                if (index >= 0) pos = index
            }

            2 -> {
                setMakeupProgress()
                bind.beautyRecycleView.adapter = mMakeupAdapter
                count = mMakeupAdapter?.itemCount ?: 0
                val index = mMakeupAdapter?.data?.indexOfFirst { materialBean ->
                    materialBean.id == BeautyModel.getBeautyModel().getMakeupId()
                } ?: -1
                if (index >= 0) pos = index
            }
            4 -> {
                bind.beautySeekBar.visibility = View.INVISIBLE
                bind.beautyRecycleView.adapter = mStickerAdapter
                count = mStickerAdapter?.itemCount ?: 0
                val index = mStickerAdapter?.data?.indexOfFirst { materialBean ->
                    materialBean.id == BeautyModel.getBeautyModel().stickerId
                } ?: -1
                if (index >= 0) pos = index
            }

        }
        // Keeps the selection about two rows from the start. With 10 rows, pos 5 scrolls to 3, pos
        // 1 to 0 and pos 9 to 8. With 0 rows, count - 2 gives -2, which the next line clamps to 0.
        var scrollPos = if (pos >= count - 2) {
            count - 2
        } else if (pos < 2) {
            pos - 1
        } else pos - 2

        if (scrollPos < 0) scrollPos = 0

        // A failed scroll only prints the stack trace; the rest of the switch still runs.
        try {
            bind.beautyRecycleView.scrollToPosition(scrollPos)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initToggle()

    }

    private fun seekToSeekBar(
        progress: Float,
        min: Int = 0,
        max: Int = 100
    ) {
        bind.beautySeekBar.visibility = View.VISIBLE
        bind.beautySeekBar.minProgress = min
        bind.beautySeekBar.maxProgress = max
        // Maps a 0..1 fraction onto min..max, truncating toward zero: 0.3 on 0..100 gives 30, and
        // 0.5 on -50..50 gives 0.
        val value = ((max - min) * progress + min).toInt()
        bind.beautySeekBar.progress = value
    }

    private fun seekToSeekBarByPercent(
        progress: Float,
        min: Int = -100,
        max: Int = 100
    ) {
        bind.beautySeekBar.visibility = View.VISIBLE
        bind.beautySeekBar.minProgress = min
        bind.beautySeekBar.maxProgress = max
        // Here min and max play no part in the conversion: -0.25 gives -25 on -100..100. On tab 1,
        // onProgressChanged divides by 100 without an offset, so the value comes back unchanged.
        val value = (progress * 100).toInt()
        bind.beautySeekBar.progress = value
    }

    /**
     * Items for which checkDoubleProgress is true use a range centred on 0, from -50 to 50.
     * Clearing isUpdateAllBeauty makes the next notification a single-value one.
     */
    fun beautyToSeekBar(checkedId: Int) {
        val progress = BeautyModel.getBeautyValue(checkedId)
        isUpdateAllBeauty = false
        var min = 0
        var max = 100
        if (BeautyModel.checkDoubleProgress(checkedId)) {
            min = -50
            max = 50
        }
        seekToSeekBar(progress, min, max)
    }

    /**
     * An empty id hides the slider and tells the listener without syncing. Otherwise the stored
     * strength is shown on 0..100 and the listener is told, with a sync.
     */
    private fun filterToSeekBar(checkedId: String) {
        if (TextUtils.isEmpty(checkedId)) {
            bind.beautySeekBar.visibility = View.INVISIBLE
            listener?.onChangeFilter()
            return
        }
        val progress = BeautyModel.getFilterValue(checkedId)
        LogUtils.i("seekToSeekBar : $checkedId , $progress")
        seekToSeekBar(progress, 0, 100)

        onChangeFilter(true)

    }

    private fun makeupToSeekBar(checkedId: String) {
        if (TextUtils.isEmpty(checkedId)) {
            bind.flMakeupSeekbar.visibility = View.INVISIBLE
            listener?.onChangeMakeup()
            return
        }
        bind.flMakeupSeekbar.visibility = View.VISIBLE
        val progress1 = BeautyModel.getMakeupValue(checkedId)
        val progress2 = BeautyModel.getMakeupFilterValue(checkedId)
        // Converts the stored 0..1 value with ×100 alone, without the minProgress offset that the
        // slider listeners subtract.
        bind.makeupSeekBar1.progress = (progress1 * 100).toInt()
        bind.makeupSeekBar2.progress = (progress2 * 100).toInt()
        onChangeMakeup(true)
    }

    fun bodyToSeekBar(checkedId: Int) {
        val progress = BeautyModel.getBodyValue(checkedId)
        LogUtils.i("bodyToSeekBar seekToSeekBar : $checkedId , $progress")
        isUpdateAllBody = false
        seekToSeekBarByPercent(progress, -100, 100)
    }

    /**
     * Refreshes the panel from BeautyModel. switchTab also ends with initToggle, so the button is
     * redrawn twice.
     */
    fun updateBeauty() {
        initToggle()
        switchTab(mCurTabPos)
    }

    /**
     * Uses BeautyModel's no-argument getFilterValue on the default 0..100 range, and only while
     * the filter is open.
     */
    private fun setFilterProgress() {
        if (BeautyModel.getBeautyModel().isOpenFilter) {
            seekToSeekBar(BeautyModel.getFilterValue())
        } else {
            bind.beautySeekBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows both makeup bars from BeautyModel's no-argument getters while makeup is open, and
     * hides their frame otherwise.
     */
    private fun setMakeupProgress() {

        val openMakeup = BeautyModel.getBeautyModel().isOpenMakeup
        if (openMakeup) {
            bind.flMakeupSeekbar.visibility = View.VISIBLE
            val progress1 = BeautyModel.getMakeupValue()
            val progress2 = BeautyModel.getMakeupFilterValue()
            bind.makeupSeekBar1.progress = (progress1 * 100).toInt()
            bind.makeupSeekBar2.progress = (progress2 * 100).toInt()
        } else {
            bind.flMakeupSeekbar.visibility = View.INVISIBLE
        }

    }

    /**
     * Returns the result of LiveVipDialogModel.checkSuperVip. onItemClick, changeProgress and
     * changeMakeupFilterProgress take true to mean stop, and return without any change.
     */
    open fun checkVipDialog(): Boolean {
        if (LiveVipDialogModel.checkSuperVip(7)) {
            return true
        }
        return false
    }

    open fun isVip(): Boolean {
        return UserInfo.isSuperVip()
    }


    /**
     * For the beauty and body callbacks, isAll is true after a toggle or reset, when the whole
     * group changed, and false when one item's value changed.
     */
    interface OnListener {
        fun onChangeBeauty(isAll: Boolean)

        fun onChangeBody(isAll: Boolean)

        fun onChangeFilter()

        fun onChangeMakeup()

        fun onChangeSticker()
        fun setBeautificationOn(on: Boolean)


    }

    /**
     * Every close that goes through dismiss saves BeautyModel's parameters, after the dialog's own
     * dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        BeautyModel.saveParams()
    }

}
