/*
 * Tab strip plus one content frame for a bottom dialog. updateData fills the tabs and opens a
 * page: the first tab, or for background layers the tab matching LiveBgModel.curGroupId. A tab
 * click switches pages. Each page is built once through the ILoadView listener and cached by tab
 * id in mViews, and the optional ISelectedView hears every switch. setListener must run before any
 * page is opened, because onCreateView does nothing while mLoadListener is null.
 */
package com.elbetra.assistants.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveBottomDialogTabBinding
import com.dramerix.elbetra.assistant.databinding.ViewLiveBottomDialogCommBinding

class LiveBottomDialogTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var curTabId = ""
    private var curPos: Int = 0
    /**
     * True when the current page was chosen by a tab click, false when updateData chose it; passed
     * on to onSelectedPage.
     */
    private var isAutoChangeData: Boolean = false
    private var layerType: Int = 0

    /**
     * Page cache keyed by tab id, so switching back to a tab reuses its page instead of loading a
     * new one.
     */
    private val mViews = HashMap<String, IBottomDialogCommView>()
    private val mTabs = ArrayList<LiveBottomDialogTabBean>()
    private lateinit var bind: ViewLiveBottomDialogCommBinding
    private lateinit var mAdapter: ViewBindingAdapter<LiveBottomDialogTabBean, AdapterItemLiveBottomDialogTabBinding>
    private var mLoadListener: ILoadView? = null
    private var mSelectedPageListener: ISelectedView? = null

    init {
        bind = ViewLiveBottomDialogCommBinding.inflate(LayoutInflater.from(context), this, true)
        mAdapter =
            object :
                ViewBindingAdapter<LiveBottomDialogTabBean, AdapterItemLiveBottomDialogTabBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): AdapterItemLiveBottomDialogTabBinding {
                    return AdapterItemLiveBottomDialogTabBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemLiveBottomDialogTabBinding>,
                    position: Int,
                    item: LiveBottomDialogTabBean
                ) {
                    holder.bind.tvItemName.text = item.name

                    // Both branches set all three properties, so a rebind always overwrites the
                    // highlight left from the previous item shown in this holder.
                    if (item.id == curTabId) {
                        holder.bind.tvItemFlag.visibility = View.VISIBLE
                        holder.bind.tvItemName.paint.isFakeBoldText = true
                        holder.itemView.isSelected = true
                    } else {
                        holder.bind.tvItemFlag.visibility = View.INVISIBLE
                        holder.bind.tvItemName.paint.isFakeBoldText = false
                        holder.itemView.isSelected = false
                    }
                    // position is captured when the item is bound and becomes curPos on click.
                    holder.itemView.setOnClickListener {
                        onClickTabSelectItem(item.id, position)
                    }
                }
            }
        bind.tabLayout.setAdapter(mAdapter)
    }

    fun setEmptyHint(text: String) {
        bind.llEmpty.tvEmptyPage.text = text
    }

    fun setListener(l: ILoadView, l1: ISelectedView? = null) {
        this.mLoadListener = l
        this.mSelectedPageListener = l1
    }

    /**
     * Replaces the tab set. With tabs, the page cache is dropped and a page is opened again. With
     * no tabs, the empty hint is shown and each cached page gets initData("") before the cache is
     * cleared.
     */
    fun updateData(list: List<LiveBottomDialogTabBean>) {
        mTabs.clear()
        mTabs.addAll(list)
        mAdapter.updateData(mTabs)
        if (mTabs.size > 0) {
            mViews.clear()
            curPos = 0

            // Background layers prefer the tab whose id equals curGroupId. For tabs [a, b, c] and
            // curGroupId "b", curPos becomes 1. With no match curPos stays 0, and with several
            // matches the last one wins.
            if (LayerEntity.isBg(layerType)) {
                mTabs.forEachIndexed { index, b ->
                    if (b.id == LiveBgModel.curGroupId) {
                        curTabId = LiveBgModel.curGroupId
                        curPos = index
                    }
                }
            }
            // curTabId is always taken from curPos, so other layer types open the first tab.
            curTabId = mTabs.get(curPos).id
            isAutoChangeData = false
            onCreateView(curTabId)
            bind.llEmpty.llEmptyPage.visibility = View.INVISIBLE
        } else {
            curTabId = ""
            bind.llEmpty.llEmptyPage.visibility = View.VISIBLE
            mViews.forEach {
                it.value.initData("")
            }
            mViews.clear()
        }
    }

    fun updateData() {
        findView()?.initData(getTabId())
    }

    /**
     * The click path marks the tab current, redraws every tab's highlight and flags the switch as
     * user-driven before showing the page.
     */
    private fun onClickTabSelectItem(id: String, position: Int) {
        this.curTabId = id
        this.curPos = position
        mAdapter.notifyAllItem()
        isAutoChangeData = true
        onCreateView(curTabId)
    }

    /**
     * A cached page is only refreshed. Otherwise loadView builds it, initData receives the current
     * tab id, and it is cached. Either way the frame is emptied so it holds just this page. For
     * example, clicking "a", then "b", then "a" loads two pages and refreshes the first one on
     * return.
     */
    private fun onCreateView(tabId: String) {
        mLoadListener?.apply {
            var view = mViews[tabId]
            if (view != null) {
                view.refresh()
            } else {
                view = this.loadView(tabId, curPos)
                view.initData(this@LiveBottomDialogTabView.getTabId())
                mViews[tabId] = view
            }
            bind.flLayout.removeAllViews()
            bind.flLayout.addView(view.view)
            // Called inside apply, so no selection callback fires when there is no load listener.
            mSelectedPageListener?.onSelectedPage(curPos, isAutoChangeData)
        }
    }

    /**
     * Shows the current tab's page again, refreshing it if cached.
     */
    fun onUpdateView() {
        onCreateView(curTabId)
    }

    fun getTabId(): String {
        return curTabId
    }

    fun getTabPos(): Int {
        return curPos
    }

    /**
     * Returns a blank bean, whose isEmpty() is true, when there are no tabs or curPos is out of
     * range.
     */
    fun getCurTab(): LiveBottomDialogTabBean {
        return try {
            if (mTabs.isEmpty()) {
                LiveBottomDialogTabBean()
            } else {
                mTabs.get(curPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LiveBottomDialogTabBean()
        }
    }

    /**
     * Null when the current tab has no cached page, including the empty curTabId left by an empty
     * update.
     */
    fun findView(): IBottomDialogCommView? {
        return try {
            mViews.get(curTabId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Refreshes every cached page, not only the one on screen.
     */
    fun refreshTab() {
        mAdapter.notifyAllItem()
        mViews.forEach {
            it.value.refresh()
        }
    }

    /**
     * Destroys and forgets every cached page, so the next onCreateView loads a fresh one.
     */
    fun onDestroy() {
        mViews.forEach {
            it.value.onDestroy()
        }
        mViews.clear()
    }

    interface ILoadView {
        fun loadView(tabId: String, pos: Int): IBottomDialogCommView
    }

    interface ISelectedView {
        fun onSelectedPage(pos: Int, isAuto: Boolean)
    }

    /**
     * Must be set before updateData for the curGroupId check to apply.
     */
    fun initType(type: Int) {
        this.layerType = type
    }


}
