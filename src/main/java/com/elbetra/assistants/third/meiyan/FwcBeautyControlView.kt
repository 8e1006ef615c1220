/*
 * Builds a four-tab beauty control panel. Tab 0 is skin beauty, tab 1 is body shape, tab 2 is
 * makeup and tab 3 is filters; all four share one RecyclerView and a set of seek bars. Every tap
 * or drag first writes into the shared `FWCTools.beautyBean` and then sends a JSON
 * `RemoteBeautyBean.ControlBean` through `FWCTools.sendBeautyMsg`. Item taps send type 3 select
 * messages, seek bar drags send type 2 value messages, and the toggle sends its own message. While
 * a drag is in progress, messages carry `isEnd = false`; the release sends `isEnd = true`.
 * `switchTab` swaps the adapter and seek bar layout, and `initToggle` keeps the toggle, seek bar
 * and item dimming in line with the bean.
 */
package com.elbetra.assistants.third.meiyan

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.third.model.BeautyItem
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.TouchStateImageView
import com.zenbetix.netty.chat.JsonUtils
import com.zenbetix.netty.chat.model.RemoteBeautyBean
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterFwcBeautyItemBinding
import com.dramerix.elbetra.assistant.databinding.AdapterFwcBeautyItemChildBinding
import com.dramerix.elbetra.assistant.databinding.FwcLayoutBeautyControlBinding

import java.util.ArrayList

/**
 * A panel view whose state lives in `FWCTools.beautyBean`, not in the view. The view re-reads that
 * bean on each bind, so external changes show after `updateBeauty` or any adapter refresh.
 */
@SuppressLint("NotifyDataSetChanged")
open class FwcBeautyControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child. It is
     * declared above `init`, so it is already set when `initView` runs from the constructor.
     */
    internal val bind: FwcLayoutBeautyControlBinding =
        FwcLayoutBeautyControlBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Current tab: 0 skin, 1 body, 2 makeup, 3 filter. `changeProgress`, the seek bar listeners
     * and each adapter's change flag branch on this value, so it must be set before any of them
     * run.
     */
    protected var mCurTabPos: Int = 0
    /**
     * Uses two view types, so a single position can be swapped for the expanded child panel. See
     * `getItemViewType`.
     */
    private var mBeautyAdapter: BaseViewBindingAdapter<BeautyItem, ViewBinding>? = null
    /**
     * One shared adapter. Every bind of the expanded panel reattaches it to that panel's inner
     * RecyclerView.
     */
    internal var mBeautyChildAdapter: ViewBindingAdapter<BeautyItem, AdapterFwcBeautyItemBinding>? =null
    private var mBodyAdapter: ViewBindingAdapter<BeautyItem, AdapterFwcBeautyItemBinding>? = null
    private var mFilterAdapter: ViewBindingAdapter<MaterialBean, AdapterFwcBeautyItemBinding>? = null
    private var mMakeupAdapter: ViewBindingAdapter<MaterialBean, AdapterFwcBeautyItemBinding>? = null
    private var mStickerAdapter: ViewBindingAdapter<MaterialBean, AdapterFwcBeautyItemBinding>? = null
    /**
     * View type returned for the position equal to `childBeautyItemPos`.
     */
    val CHILD_ITEM = 1
    /**
     * Position in the skin list that is shown expanded as a child panel, or -1 when none is. The
     * code only ever sets it to 0 or -1.
     */
    var childBeautyItemPos = -1


    init {
        initView()
    }

    protected fun initView() {
        // Empty listener kept so taps on the panel background are consumed.
        bind.root.setOnClickListener {
            // consume clicks so they don't fall through to views beneath the panel
        }
        bind.llToggle.setOnClickListener {
            onToggleClick()
        }
        // The RecyclerView's size does not depend on its contents, which lets adapter swaps in
        // `switchTab` skip a relayout of the list itself.
        bind.beautyRecycleView.setHasFixedSize(true)
        // `initTab` calls `switchTab(0)` before any adapter exists. That pass attaches a null
        // adapter and scrolls to 0, so `initBeauty` attaches the skin adapter itself afterwards.
        initTab()
        initBeauty()
        initBody()
        initFilter()
        initMakeups()
        initSeekBar()
    }

    /**
     * The toggle is only visible on tabs 0 and 1 (see `switchTab`). Each of those tabs flips its
     * own open flag in the bean: `isOpenSkin` or `isOpenShape`.
     */
    private fun onToggleClick() {
        if (mCurTabPos == 0) {
            bind.llToggle.isSelected = !bind.llToggle.isSelected
            FWCTools.beautyBean.isOpenSkin = bind.llToggle.isSelected
        } else if (mCurTabPos == 1) {
            bind.llToggle.isSelected = !bind.llToggle.isSelected
            FWCTools.beautyBean.isOpenShape = bind.llToggle.isSelected
        }
        // Sends the new on/off state with the current tab as the control type. `initToggle` then
        // redraws the label, the seek bar and the dimmed or undimmed items from the bean.
        sendMsg(mCurTabPos)
        initToggle()
    }

    /**
     * Syncs the toggle, its label and the seek bar to the bean for tabs 0 and 1; other tabs are
     * left untouched. When a tab is on, the seek bar is moved to the selected item's stored value.
     * When it is off, the bar is hidden, and a full rebind dims every item to alpha 0.4.
     */
    private fun initToggle() {
        if (mCurTabPos == 0) {
            bind.llToggle.isSelected = FWCTools.beautyBean.isOpenSkin
            bind.tvToggle.text =
                if (FWCTools.beautyBean.isOpenSkin) "已开启" else "已关闭"
            if (FWCTools.beautyBean.isOpenSkin) {
                beautyToSeekBar(FWCTools.beautyBean.skinIndex)
            } else {
                bind.beautySeekBar.visibility = INVISIBLE
            }
            mBeautyAdapter?.notifyAllItem()
        } else if (mCurTabPos == 1) {
            bind.llToggle.isSelected = FWCTools.beautyBean.isOpenShape
            bind.tvToggle.text =
                if (FWCTools.beautyBean.isOpenShape) "已开启" else "关闭"
            if (FWCTools.beautyBean.isOpenShape) {
                bodyToSeekBar(FWCTools.beautyBean.shapeIndex)
            } else {
                bind.beautySeekBar.visibility = INVISIBLE
            }
            mBodyAdapter?.notifyAllItem()
        }
    }

    /**
     * Wires the four tab labels. The closing `switchTab(0)` makes the skin tab the starting state.
     */
    protected fun initTab() {
        bind.tvTab0.setOnClickListener { switchTab(0) }
        bind.tvTab1.setOnClickListener { switchTab(1) }
        bind.tvTab2.setOnClickListener { switchTab(2) }
        bind.tvTab3.setOnClickListener { switchTab(3) }
        switchTab(0)
    }

    /**
     * Returns four fixed child entries, all using one icon, only while item 0 is expanded
     * (`childBeautyItemPos == 0`). In every other state it returns an empty list, so the child
     * panel shows nothing.
     */
    internal fun getBeautyChildList(): ArrayList<BeautyItem> {
        val beautyItems = ArrayList<BeautyItem>()
        if (childBeautyItemPos == 0) {
            BeautyItem.create("磨皮1", R.mipmap.fwc_beauty_beauty_1).apply {
                beautyItems.add(this)
            }
            BeautyItem.create("磨皮2", R.mipmap.fwc_beauty_beauty_1).apply {
                beautyItems.add(this)
            }
            BeautyItem.create("磨皮3", R.mipmap.fwc_beauty_beauty_1).apply {
                beautyItems.add(this)
            }
            BeautyItem.create("磨皮4", R.mipmap.fwc_beauty_beauty_1).apply {
                beautyItems.add(this)
            }
        }
        return beautyItems
    }

    /**
     * Builds both skin adapters once; later calls only refresh the data. The seek bar is
     * positioned from `skinIndex` first, so it is correct even before the list is bound.
     */
    private fun initBeauty() {
        val beauties = FWCTools.getBeautyItems()
        beautyToSeekBar(FWCTools.beautyBean.skinIndex)
        // At construction both adapters are null, so this branch runs. After that the null check
        // keeps a later call from replacing adapters the RecyclerView already holds.
        if (mBeautyAdapter == null || mBeautyChildAdapter == null) {
            mBeautyChildAdapter =
                object : ViewBindingAdapter<BeautyItem, AdapterFwcBeautyItemBinding>() {
                    override fun onCreateViewBinding(
                        inflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): AdapterFwcBeautyItemBinding {
                        return AdapterFwcBeautyItemBinding.inflate(inflater, parent, false)
                    }

                    override fun onBindHolder(
                        holder: ViewBindingHolder<AdapterFwcBeautyItemBinding>,
                        position: Int,
                        item: BeautyItem
                    ) {
                        holder.bind.tvItemName.text = item.name
                        holder.bind.ivItemImage.setImageResource(item.iconId)
                        // Child entries are only active while skin beauty is on; otherwise they
                        // are drawn unselected at 40% alpha.
                        if (FWCTools.beautyBean.isOpenSkin) {
                            holder.itemView.alpha = 1.0f
                            val selected =
                                position == FWCTools.beautyBean.getBeautyChildIndex(childBeautyItemPos) && bind.llToggle.isSelected
                            holder.itemView.isSelected = selected
                            holder.bind.tvItemSelectFlag.visibility =
                                if (selected) VISIBLE else INVISIBLE
                        } else {
                            holder.itemView.isSelected = false
                            holder.itemView.alpha = 0.4f
                            holder.bind.tvItemSelectFlag.visibility = INVISIBLE
                        }
                        // Marks child entries that the bean reports as changed for this expanded
                        // parent, whether or not skin beauty is currently on.
                        holder.bind.tvItemChangeFlag.visibility =
                            if (FWCTools.beautyBean.checkCurChildTabItem(childBeautyItemPos, position))
                                VISIBLE
                            else
                                INVISIBLE
                        // Stores the chosen child under the expanded parent and sends a select
                        // message whose id is that parent's position and whose child index is this
                        // entry. It then rebinds so only the new child shows the select flag.
                        holder.itemView.setOnClickListener {
                            FWCTools.beautyBean.setBeautyChildIndex(childBeautyItemPos, position)
                            sendSelectItemMsg(mCurTabPos, childBeautyItemPos, position)
                            notifyAllItem()
                        }

                    }
                }

            // The top-level skin list. The item at `childBeautyItemPos` is replaced by an inline
            // panel that lists the child entries.
            mBeautyAdapter = object : BaseViewBindingAdapter<BeautyItem, ViewBinding>(beauties) {
                // For example, with `childBeautyItemPos` at 0, position 0 gets `CHILD_ITEM` and
                // inflates the child layout. All other positions fall back to the base adapter's
                // type.
                override fun getItemViewType(position: Int): Int {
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
                    return if (viewType == CHILD_ITEM) {
                        AdapterFwcBeautyItemChildBinding.inflate(inflater, parent, false)
                    } else {
                        AdapterFwcBeautyItemBinding.inflate(inflater, parent, false)
                    }

                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<ViewBinding>,
                    position: Int,
                    item: BeautyItem
                ) {
                    // The binding type, not the position, decides which layout is being bound, so
                    // a recycled holder is handled by what it actually inflated.
                    if (holder.bind is AdapterFwcBeautyItemBinding) {
                        holder.bind.tvItemName.text = item.name
                        holder.bind.ivItemImage.setImageResource(item.iconId)
                        if (FWCTools.beautyBean.isOpenSkin) {
                            holder.itemView.alpha = 1.0f
                            // `isSelected` follows `skinIndex` alone. The select flag below also
                            // needs the toggle to be selected.
                            holder.itemView.isSelected =
                                position == FWCTools.beautyBean.skinIndex
                            holder.bind.tvItemSelectFlag.visibility =
                                if (position == FWCTools.beautyBean.skinIndex && bind.llToggle.isSelected)
                                    VISIBLE
                                else INVISIBLE
                        } else {
                            holder.itemView.isSelected = false
                            holder.itemView.alpha = 0.4f
                            holder.bind.tvItemSelectFlag.visibility = INVISIBLE
                        }
                        // Passes an empty material id because skin entries are looked up by
                        // position and tab, unlike the filter and makeup tabs.
                        holder.bind.tvItemChangeFlag.visibility =
                            if (FWCTools.beautyBean.checkCurTabItem(
                                    position,
                                    mCurTabPos,
                                    ""
                                )
                            ) {
                                VISIBLE
                            } else {
                                INVISIBLE
                            }
                        // Selecting item 0 expands it into the child panel, and selecting any
                        // other item collapses the panel. `notifyAllItem` has to run after
                        // `childBeautyItemPos` changes so that the view types are recomputed. The
                        // select message carries child index 0.
                        holder.itemView.setOnClickListener {
                            FWCTools.beautyBean.skinIndex = position
                            childBeautyItemPos =  if (FWCTools.beautyBean.skinIndex == 0) 0 else -1
                            notifyAllItem()
                            beautyToSeekBar(FWCTools.beautyBean.skinIndex)
                            sendSelectItemMsg(mCurTabPos, position, 0)
                        }
                    } else if (holder.bind is AdapterFwcBeautyItemChildBinding) {
                        // The child adapter is shared, so it is reattached and refilled on every
                        // bind of the panel rather than once.
                        holder.bind.rvChild.adapter = mBeautyChildAdapter
                        holder.bind.tvItemName.text = item.name
                        // Refills from `getBeautyChildList`, which is empty unless
                        // `childBeautyItemPos` is 0.
                        mBeautyChildAdapter?.updateData(getBeautyChildList())
                        // Closing only collapses the panel. `skinIndex` keeps its value, and no
                        // message is sent.
                        holder.bind.flItemClose.setOnClickListener {
                            childBeautyItemPos = -1
                            notifyItemChanged(position)
                        }
                    }
                }
            }
            // Attached here directly because the earlier `switchTab(0)` ran while this adapter was
            // still null.
            bind.beautyRecycleView.adapter = mBeautyAdapter
        }
        // Also runs on the first call, setting the same list that the constructor already
        // received.
        mBeautyAdapter?.updateData(beauties)
    }

    /**
     * Creates the body adapter without attaching it; `switchTab(1)` puts it on the RecyclerView.
     * Each call replaces the previous adapter.
     */
    private fun initBody() {
        val list = FWCTools.getBodyItems()
        mBodyAdapter = object : ViewBindingAdapter<BeautyItem, AdapterFwcBeautyItemBinding>(list) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterFwcBeautyItemBinding {
                return AdapterFwcBeautyItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterFwcBeautyItemBinding>,
                position: Int,
                item: BeautyItem
            ) {
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemImage.setImageResource(item.iconId)
                // Works like the skin list, but checks `isOpenShape` and `shapeIndex` and has no
                // child panel.
                if (FWCTools.beautyBean.isOpenShape) {
                    holder.itemView.alpha = 1.0f
                    holder.itemView.isSelected = position == FWCTools.beautyBean.shapeIndex
                    holder.bind.tvItemSelectFlag.visibility =
                        if (position == FWCTools.beautyBean.shapeIndex && bind.llToggle.isSelected)
                            VISIBLE
                        else
                            INVISIBLE
                } else {
                    holder.itemView.isSelected = false
                    holder.itemView.alpha = 0.4f
                    holder.bind.tvItemSelectFlag.visibility = INVISIBLE
                }
                holder.bind.tvItemChangeFlag.visibility =
                    if (FWCTools.beautyBean.checkCurTabItem(position, mCurTabPos, ""))
                        VISIBLE
                    else
                        INVISIBLE
                // Stores the new shape index and rebinds. The seek bar then switches to this
                // item's stored body value on the -100..100 scale, and a select message with child
                // index 0 is sent.
                holder.itemView.setOnClickListener {
                    FWCTools.beautyBean.shapeIndex = position
                    notifyAllItem()
                    bodyToSeekBar(FWCTools.beautyBean.shapeIndex)
                    sendSelectItemMsg(mCurTabPos, position, 0)
                }
            }
        }
    }

    /**
     * Builds the filter adapter with no data. The list arrives asynchronously from `MaterialModel`
     * and is shown only after the callback below.
     */
    private fun initFilter() {
        mFilterAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterFwcBeautyItemBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterFwcBeautyItemBinding {
                    return AdapterFwcBeautyItemBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFwcBeautyItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    // Position 0 is the local placeholder entry added in the callback, so it gets
                    // a bundled icon instead of a remote preview.
                    if (position == 0) {
                        GlideUtils.loadCircle(holder.bind.ivItemImage, R.mipmap.fwc_beauty_item0, R.mipmap.default_placeholder)
                    } else {
                        GlideUtils.loadCircle(holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder)
                    }
                    // Selection is matched by material id, not position, so it survives list
                    // reloads. The placeholder entry is selected when the bean's filter id equals
                    // its empty id.
                    if (FWCTools.beautyBean.getFilterId().equals(item.id)) {
                        holder.bind.tvItemSelectFlag.visibility = VISIBLE
                        holder.bind.tvItemName.isSelected = true
                    } else {
                        holder.bind.tvItemSelectFlag.visibility = INVISIBLE
                        holder.bind.tvItemName.isSelected = false
                    }
                    // Subtracts 1 so the first real material (position 1) is checked as index 0,
                    // skipping the placeholder.
                    holder.bind.tvItemChangeFlag.visibility =
                        if (FWCTools.beautyBean.checkCurTabItem(
                                position - 1,
                                mCurTabPos,
                                item.id
                            )
                        )
                            VISIBLE
                        else
                            INVISIBLE
                    // Order matters: `filterId` is set before `setFilterProgress` and the message
                    // read it back. The value sent is the value stored for this filter id.
                    holder.itemView.setOnClickListener {
                        FWCTools.beautyBean.filterId = item.id
                        notifyAllItem()
                        setFilterProgress()
                        sendSelectItemMsg(
                            mCurTabPos,
                            position,
                            item.id,
                            FWCTools.beautyBean.getFilterValue(item.id),
                            0f
                        )
                    }
                }
            }
        // Until this callback runs, the filter list is empty, so `switchTab(3)` reports 0 items
        // and scrolls to 0.
        MaterialModel.getMaterialList(
            MaterialRequest(
                "Lmzs-Beauty2",
                "Lmzs-Beauty-8", 1, 100
            )
        ) {
            // Inserts an entry with an empty id at the front, which shifts every fetched material
            // up one position. The -1 offsets in `onBindHolder` account for this.
            it.add(0, MaterialBean("", "无"))
            mFilterAdapter!!.updateData(it)
        }
    }

    /**
     * Same pattern as `initFilter`, for the makeup list: async fetch, a front placeholder, and
     * selection matched by id.
     */
    private fun initMakeups() {
        mMakeupAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterFwcBeautyItemBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterFwcBeautyItemBinding {
                    return AdapterFwcBeautyItemBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterFwcBeautyItemBinding>,
                    position: Int,
                    item: MaterialBean
                ) {
                    holder.bind.tvItemName.text = item.name
                    if (position == 0) {
                        GlideUtils.loadCircle(holder.bind.ivItemImage, R.mipmap.fwc_beauty_item0, R.mipmap.default_placeholder)
                    } else {
                        GlideUtils.loadCircle(holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder)
                    }
                    // The selected makeup is matched by `getMakeupId()` against each item id.
                    if (FWCTools.beautyBean.getMakeupId().equals(item.id)) {
                        holder.bind.tvItemSelectFlag.visibility = VISIBLE
                        holder.bind.tvItemName.isSelected = true
                    } else {
                        holder.bind.tvItemSelectFlag.visibility = INVISIBLE
                        holder.bind.tvItemName.isSelected = false
                    }
                    holder.bind.tvItemChangeFlag.visibility =
                        if (FWCTools.beautyBean.checkCurTabItem(
                                position - 1,
                                mCurTabPos,
                                item.id
                            )
                        )
                            VISIBLE
                        else
                            INVISIBLE
                    // `makeupId` is set first so that `setMakeupProgress` and the message both
                    // read the new item's two stored values: the makeup value and the makeup
                    // filter value.
                    holder.itemView.setOnClickListener {
                        FWCTools.beautyBean.makeupId = item.id
                        setMakeupProgress()
                        notifyAllItem()
                        sendSelectItemMsg(
                            mCurTabPos,
                            position,
                            item.id,
                            FWCTools.beautyBean.getMakeupValue(),
                            FWCTools.beautyBean.getMakeupFilterValue()
                        )
                    }
                }
            }
        MaterialModel.getMaterialList(
            MaterialRequest(
                "Lmzs-Beauty2",
                "Lmzs-Beauty-9", 1, 100
            )
        ) {
            it.add(0, MaterialBean("", "无"))
            mMakeupAdapter!!.updateData(it)
        }
    }

    /**
     * Items that `checkDoubleProgress` marks as two-sided get a -50..50 range, and others get
     * 0..100. So stored values span -0.5..0.5 or 0..1 after the ×100 scaling.
     */
    protected fun beautyToSeekBar(checkedId: Int) {
        val value = FWCTools.beautyBean.getBeautyValue(checkedId)
        LogUtils.i("beautyToSeekBar : $checkedId , $value")
        var min = 0
        var max = 100
        if (FWCTools.beautyBean.checkDoubleProgress(checkedId)) {
            min = -50
            max = 50
        }
        seekToSeekBar(value, min, max)
    }

    /**
     * Body items always use -100..100, meaning stored values of -1..1. For example, a stored -0.35
     * is shown at -35.
     */
    protected fun bodyToSeekBar(checkedId: Int) {
        val value = FWCTools.beautyBean.getBodyValue(checkedId)
        LogUtils.i("bodyToSeekBar : $checkedId , $value")
        seekToBodySeekBar(value, -100, 100)
    }

    /**
     * The defaults (0..100) are what `setFilterProgress` relies on. Showing the bar here also
     * undoes the hide done by `initToggle` when a tab is off.
     */
    private fun seekToSeekBar(value: Float, min: Int = 0, max: Int = 100) {
        bind.beautySeekBar.visibility = VISIBLE
        bind.beautySeekBar.setMinProgress(min)
        bind.beautySeekBar.setMaxProgress(max)
        // Shows the stored value as value * 100, matching how drags are stored, truncating toward
        // zero. For example, 0.3 on 0..100 becomes 30, and -0.2 on -50..50 becomes -20.
        bind.beautySeekBar.setProgress((value * 100).toInt())
    }

    /**
     * Same as `seekToSeekBar` but with a -100..100 default range for body values.
     */
    private fun seekToBodySeekBar(value: Float, min: Int = -100, max: Int = 100) {
        bind.beautySeekBar.visibility = VISIBLE
        bind.beautySeekBar.setMinProgress(min)
        bind.beautySeekBar.setMaxProgress(max)
        bind.beautySeekBar.setProgress((value * 100).toInt())
    }


    /**
     * Value message (type 2) addressed by item index, used for body drags. `isEnd` separates drag
     * updates from the final release.
     */
    private fun sendMsg(cType: Int, index: Int, value: Float, isEnd: Boolean) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            index,
            2
        )
        controlBean.value = value
        controlBean.isEnd = isEnd
        FWCTools.sendBeautyMsg(false, JsonUtils.toJson(controlBean))
    }

    /**
     * Value message addressed by item index plus child index, used for skin drags so that the
     * selected child variant is included.
     */
    private fun sendMsg(cType: Int, index: Int, childIndex: Int, value: Float, isEnd: Boolean) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            index,
            2
        )
        controlBean.value = value
        controlBean.childIndex = childIndex
        controlBean.isEnd = isEnd
        FWCTools.sendBeautyMsg(false, JsonUtils.toJson(controlBean))
    }

    /**
     * Value message addressed by material id. `value1` carries the second value, the makeup filter
     * strength, or 0 for filters.
     */
    private fun sendMsg(cType: Int, id: String, value: Float, value1: Float, isEnd: Boolean) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            id,
            2
        )
        controlBean.value = value
        controlBean.value1 = value1
        controlBean.isEnd = isEnd
        FWCTools.sendBeautyMsg(false, JsonUtils.toJson(controlBean))
    }

    /**
     * Select message (type 3) addressed by integer id. `position` is sent as `childIndex`, and
     * `isEnd` is always true because a tap is a single event.
     */
    internal fun sendSelectItemMsg(cType: Int, id: Int = 0, position: Int = 0) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            id,
            3
        )
        controlBean.childIndex = position
        controlBean.isEnd = true
        FWCTools.sendBeautyMsg(false, JsonUtils.toJson(controlBean))
    }

    /**
     * Select message addressed by material id, carrying the list position in `typeIndex` and the
     * item's stored values. The first argument to `sendBeautyMsg` is false here, as in all value
     * and select messages.
     */
    private fun sendSelectItemMsg(cType: Int, pos: Int, id: String, value: Float, value1: Float) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            id,
            3
        )
        controlBean.value = value
        controlBean.typeIndex = pos
        controlBean.value1 = value1
        controlBean.isEnd = true
        FWCTools.sendBeautyMsg(false, JsonUtils.toJson(controlBean))
    }

    /**
     * Toggle message. It reads the toggle's selected state, so it has to be called after
     * `llToggle` is flipped.
     */
    private fun sendMsg(cType: Int) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            cType,
            1
        )
        controlBean.toggle = if (bind.llToggle.isSelected) 1 else 0
        controlBean.isEnd = true
        FWCTools.sendBeautyMsg(true, JsonUtils.toJson(controlBean))
    }

    /**
     * Sent while a contrast image is pressed: toggle 0 on press and 1 on release, with `isEnd`
     * false. It uses control type 0 regardless of tab.
     */
    private fun sendOnViewTouchMsg(b: Boolean) {
        val controlBean = RemoteBeautyBean.ControlBean.create(
            0,
            0
        )
        controlBean.toggle = if (b) 1 else 0
        controlBean.isEnd = false
        FWCTools.sendBeautyMsg(true, JsonUtils.toJson(controlBean))
    }

    /**
     * The `?.` calls skip either contrast image if no view with that id is found in the inflated
     * layout.
     */
    private fun initSeekBar() {
        findViewById<TouchStateImageView>(R.id.iv_beauty_contrast)?.setOnTouchStateListener { view, event -> onViewTouch(view, event) };
        findViewById<TouchStateImageView>(R.id.iv_beauty_contrast1)?.setOnTouchStateListener { view, event -> onViewTouch(view, event) };
        bind.beautySeekBar.setOnSeekBarChangeListener(object : DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                // `setProgress` calls made from `seekToSeekBar` and similar methods are not from
                // the user. Without this check they would write back into the bean and send
                // messages.
                if (!fromUser) return
                changeProgress(value * 1.0f / 100, false)
            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                // Resends the final position with `isEnd` true, then rebinds the current tab's
                // list so its change flags reflect the new value.
                changeProgress(seekBar.progress * 1.0f / 100, true)
                when (mCurTabPos) {
                    0 -> {
                        mBeautyAdapter?.notifyAllItem()
                    }
                    1 -> {
                        mBodyAdapter?.notifyAllItem()
                    }
                    2 -> {
                        mMakeupAdapter?.notifyAllItem()
                    }
                    3 -> {
                        mFilterAdapter?.notifyAllItem()
                    }
                }
            }
        })
        bind.makeupSeekBar1.setOnSeekBarChangeListener(object : DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                if (!fromUser) return
                // Shares `changeProgress` with the main bar. This bar's container is only shown on
                // tab 2, so the makeup branch is the one that runs.
                changeProgress(value * 1.0f / 100, false)
            }

            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                changeProgress(seekBar.progress * 1.0f / 100, true)
                mMakeupAdapter?.notifyAllItem()
            }
        })
        bind.makeupSeekBar2.setOnSeekBarChangeListener(object : DoubleSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(seekBar: DoubleSeekBar, value: Int, fromUser: Boolean) {
                if (!fromUser) return
                // For example, a raw 40 becomes 0.4 and is stored as the makeup filter strength.
                // It is then sent as `value1` next to the unchanged makeup value.
                val progress = value * 1.0f / 100
                FWCTools.beautyBean.setMakeupFilterValue(
                    FWCTools.beautyBean.getMakeupId(),
                    progress
                )
                sendMsg(
                    mCurTabPos,
                    FWCTools.beautyBean.getMakeupId(),
                    FWCTools.beautyBean.getMakeupValue(),
                    progress,
                    false
                )
            }

            // Sends the release position without storing it again, relying on the last
            // `onProgressChanged` call having stored it.
            override fun onStopTrackingTouch(seekBar: DoubleSeekBar) {
                super.onStopTrackingTouch(seekBar)
                val progress = seekBar.progress * 1.0f / 100
                sendMsg(
                    mCurTabPos,
                    FWCTools.beautyBean.getMakeupId(),
                    FWCTools.beautyBean.getMakeupValue(),
                    progress,
                    true
                )
                mMakeupAdapter?.notifyAllItem()
            }
        })
    }

    /**
     * Maps a seek bar value to the current tab's stored setting: the skin item, body item, makeup
     * id or filter id. It sends the matching message shape. Any other tab value does nothing.
     */
    private fun changeProgress(value: Float, isEnd: Boolean) {
        when (mCurTabPos) {
            0 -> {
                val index = FWCTools.beautyBean.skinIndex
                FWCTools.beautyBean.setBeautyValue(index, value)
                // Sends the skin item together with that item's selected child index, so the
                // receiver can target the variant picked in the child panel.
                sendMsg(mCurTabPos, FWCTools.beautyBean.skinIndex, FWCTools.beautyBean.getBeautyChildIndex(FWCTools.beautyBean.skinIndex), value, isEnd)
            }
            1 -> {
                FWCTools.beautyBean.setBodyValue(FWCTools.beautyBean.shapeIndex, value)
                sendMsg(
                    mCurTabPos,
                    FWCTools.beautyBean.shapeIndex,
                    value,
                    isEnd
                )
            }
            2 -> {
                FWCTools.beautyBean.setMakeupValue(
                    FWCTools.beautyBean.getMakeupId(),
                    value
                )
                sendMsg(
                    mCurTabPos,
                    FWCTools.beautyBean.getMakeupId(),
                    value,
                    FWCTools.beautyBean.getMakeupFilterValue(),
                    isEnd
                )
            }
            3 -> {
                FWCTools.beautyBean.setFilterValue(
                    FWCTools.beautyBean.getFilterId(),
                    value
                )
                sendMsg(
                    mCurTabPos,
                    FWCTools.beautyBean.getFilterId(),
                    value,
                    0f,
                    isEnd
                )
            }
        }
    }

    /**
     * Resets tab highlights and visibility, swaps the RecyclerView adapter, scrolls the selected
     * item into view, and finally reapplies the toggle state. Calling it again for the same tab
     * acts as a refresh.
     */
    private fun switchTab(tab: Int) {
        mCurTabPos = tab
        bind.tvTab0.isSelected = false
        bind.tvTab1.isSelected = false
        bind.tvTab2.isSelected = false
        bind.tvTab3.isSelected = false
        bind.beautySeekBar.visibility = VISIBLE
        bind.ivBeautyContrast.visibility = VISIBLE
        bind.beautyRecycleView.visibility = VISIBLE
        // Tabs 2 and 3 hide the toggle and narrow the left padding. Tabs 0 and 1 leave room for
        // the toggle.
        if (mCurTabPos > 1) {
            bind.llToggle.visibility = INVISIBLE
            bind.beautyRecycleView.setPadding(LiveModel.dp4, 0, 0, 0)
        } else {
            bind.llToggle.visibility = VISIBLE
            bind.beautyRecycleView.setPadding(LiveModel.dp58, 0, 0, 0)
        }
        // Only tab 2 uses the makeup seek bar pair. Tabs 0, 1 and 3 use the main bar, and tab 3
        // drives it through `setFilterProgress`.
        if (mCurTabPos >= 2 && mCurTabPos != 3) {
            if (mCurTabPos == 2) {
                bind.flSeekbar.visibility = INVISIBLE
                bind.flMakeupSeekbar.visibility = VISIBLE
            } else {
                bind.flSeekbar.visibility = INVISIBLE
                bind.flMakeupSeekbar.visibility = INVISIBLE
            }
        } else {
            bind.flSeekbar.visibility = VISIBLE
            bind.flMakeupSeekbar.visibility = INVISIBLE
        }

        // `index` stays 0 when the adapter is null or no item matches the bean's id.
        var index = 0
        var itemCount = 0
        when (tab) {
            0 -> {
                bind.tvTab0.isSelected = true
                bind.beautySeekBar.visibility = VISIBLE
                bind.beautyRecycleView.adapter = mBeautyAdapter
                // Uses the adapter's current count, which is 0 while the adapter has not been
                // created yet.
                index = FWCTools.beautyBean.skinIndex
                itemCount = mBeautyAdapter?.itemCount ?: 0
            }
            1 -> {
                bind.tvTab1.isSelected = true
                bind.beautySeekBar.visibility = VISIBLE
                bind.beautyRecycleView.adapter = mBodyAdapter
                index = FWCTools.beautyBean.shapeIndex
                itemCount = mBodyAdapter?.itemCount ?: 0
            }
            2 -> {
                bind.tvTab2.isSelected = true
                setMakeupProgress()
                bind.beautyRecycleView.adapter = mMakeupAdapter
                if (mMakeupAdapter != null) {
                    itemCount = mMakeupAdapter!!.itemCount
                    // Linear search by id, because the makeup and filter tabs store a material id
                    // rather than a position.
                    for ((i, bean) in mMakeupAdapter!!.data.withIndex()) {
                        if (bean.id.equals(FWCTools.beautyBean.getMakeupId())) {
                            index = i
                            break
                        }
                    }
                }

            }
            3 -> {
                bind.tvTab3.isSelected = true
                setFilterProgress()
                bind.beautyRecycleView.adapter = mFilterAdapter
                if (mFilterAdapter != null) {
                    itemCount = mFilterAdapter!!.itemCount
                    for ((i, bean) in mFilterAdapter!!.data.withIndex()) {
                        if (bean.id.equals(FWCTools.beautyBean.getFilterId())) {
                            index = i
                            break
                        }
                    }
                }
            }
        }
        // Scrolls so the selected item sits about two places from the start, staying clear of the
        // end. With 10 items: index 9 gives 8, index 5 gives 3, index 1 gives 0. With 0 items, -2
        // is clamped to 0.
        var toPos = 0
        if (index >= itemCount - 2) {
            toPos = itemCount - 2
        } else if (index < 2) {
            toPos = index - 1
        } else {
            toPos = index - 2
        }
        if (toPos < 0) {
            toPos = 0
        }
        // Any exception thrown by the scroll is caught and printed, so tab switching still reaches
        // `initToggle`.
        try {
            bind.beautyRecycleView.scrollToPosition(toPos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only acts on tabs 0 and 1. On those tabs it may hide the seek bar shown above when the
        // tab's feature is off.
        initToggle()
    }

    /**
     * The makeup bars are shown only while `isOpenMakeup` is set. Both are positioned from the
     * current makeup id's stored values scaled by 100.
     */
    private fun setMakeupProgress() {
        if (FWCTools.beautyBean.isOpenMakeup) {
            bind.flMakeupSeekbar.visibility = VISIBLE
            val makeupValue = FWCTools.beautyBean.getMakeupValue()
            val makeupFilterValue = FWCTools.beautyBean.getMakeupFilterValue()
            bind.makeupSeekBar1.setProgress((makeupValue * 100).toInt())
            bind.makeupSeekBar2.setProgress((makeupFilterValue * 100).toInt())
        } else {
            bind.flMakeupSeekbar.visibility = INVISIBLE
        }

    }


    /**
     * Uses the default 0..100 range, so the stored filter value 0..1 maps directly. The bar is
     * hidden while `isOpenFilter` is false.
     */
    private fun setFilterProgress() {
        if (FWCTools.beautyBean.isOpenFilter) {
            seekToSeekBar(FWCTools.beautyBean.getFilterValue())
        } else {
            bind.beautySeekBar.visibility = INVISIBLE
        }

    }

    private fun showToast(msg: String) {
        RemoteControlHelper.showToast(msg)
    }

    /**
     * Returns true so the view receives the whole gesture. Only ACTION_DOWN and ACTION_UP (or
     * ACTION_CANCEL) change alpha or send messages.
     */
    private fun onViewTouch(view: View, event: MotionEvent): Boolean {
        // Press dims the image and sends toggle 0; release or cancel restores it and sends toggle
        // 1. Move events change nothing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.7f
                sendOnViewTouchMsg(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1.0f
                sendOnViewTouchMsg(true)
            }
        }
        return true
    }

    /**
     * Re-reads the shared bean state. The child panel is expanded exactly when `skinIndex` is 0,
     * and the current tab is rebuilt, which also reapplies the toggle.
     */
    fun updateBeauty() {
        childBeautyItemPos = if (FWCTools.beautyBean.skinIndex == 0) 0 else -1
        initToggle()
        switchTab(mCurTabPos)
    }

}
