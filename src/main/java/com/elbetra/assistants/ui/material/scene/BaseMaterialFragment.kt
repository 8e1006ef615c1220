/*
 * Base screen for a paged, pull-to-refresh grid of materials, which subclasses change by
 * overriding the layout, adapter, item binding and request hooks. onViewCreated wires the refresh
 * layout, recycler and adapter. onResume, onHiddenChanged and refresh then fetch page 1, and
 * load-more fetches the next page. Each fetch passes through requestData, which the isRequest flag
 * guards, and MaterialModel answers through load. load replaces the list for page 1 and appends
 * for later pages. An empty result shows a tappable empty view and turns off both pull gestures.
 */
package com.elbetra.assistants.ui.material.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.pre.MaterialPreviewModel
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ScreenUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterHomeCommMaterialItemBinding
import com.dramerix.elbetra.assistant.databinding.FragmentBaseMaterialBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * userType and parentTag go into every MaterialRequest. userType also picks the empty-page text.
 */
open class BaseMaterialFragment(open var userType: String = "", open var parentTag: String = "", open var childTag: String = "") : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener, MaterialModel.ILoadMaterialCallBack {

    constructor() : this("", "Lmzs-Background", "")

    lateinit var bind: FragmentBaseMaterialBinding

    lateinit var mAdapter: BaseViewBindingAdapter<MaterialBean, *>

    /**
     * One-based page number; load uses page == 1 to choose between replacing and appending.
     */
    open var page = 1

    val dp56 = SizeUtils.dp2px(56f)

    /**
     * 图片填充方式
     */
    var scaleType = ImageView.ScaleType.CENTER_CROP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentBaseMaterialBinding.inflate(inflater, container, false)
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag belongs to the fragment and outlives its view, so it is cleared here; a fetch
        // still marked pending from an earlier view would otherwise block every new request.
        isRequest.set(false)
        onLoadView()
    }

    protected open fun onLoadView() {
        // Lets a first page shorter than the screen still trigger load-more.
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)
        initRecyclerView()
        initScaleType()
        // checkEmptyView turns off pull-to-refresh on an empty list, so tapping the empty view is
        // then the only way to fetch again.
        bind.llEmptyPage.setOnClickListener { onRefresh(bind.refreshLayout) }
        // mAdapter must exist before onResume reads it, and onViewCreated runs earlier in the
        // fragment lifecycle.
        mAdapter = createAdapter()
        bind.recyclerView.adapter = mAdapter
        // Any other userType keeps the text from the layout.
        when (userType) {
            "3" -> bind.tvEmptyPage.text = "您的团队还没有发布素材"
            "5" -> bind.tvEmptyPage.text = "您关注的用户还没有发布素材"
        }
    }

    open fun initScaleType() {
        // Tags that MaterialModel classes as clock or GJ get FIT_CENTER; every other tag gets
        // CENTER_CROP.
        scaleType = if (MaterialModel.isClock(parentTag) || MaterialModel.isGJTag(parentTag)) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }

    open fun initRecyclerView() {
        bind.recyclerView.layoutManager = GridLayoutManager(mAct, 2)
        bind.recyclerView.addItemDecoration(
            GridItemMiddleDecoration(2, ScreenUtils.dip2px(mAct, 10f))
        )
    }

    open fun createAdapter(): BaseViewBindingAdapter<MaterialBean, *> {
        return object :
            BaseViewBindingAdapter<MaterialBean, AdapterHomeCommMaterialItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
            ): AdapterHomeCommMaterialItemBinding {
                return AdapterHomeCommMaterialItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterHomeCommMaterialItemBinding>,
                position: Int,
                item: MaterialBean,
            ) {
                // Delegating lets a subclass change the cell binding by overriding onBindItemData
                // without building a new adapter.
                onBindItemData(holder, position, item)
            }
        }
    }

    open fun onBindItemData(holder: ViewBindingHolder<AdapterHomeCommMaterialItemBinding>, position: Int, item: MaterialBean) {
        // Both branches assign scaleType because a recycled holder would otherwise keep the mode
        // of the item it showed before.
        if (item.isClock || item.isGj || item.isSvga) {
            holder.bind.ivItemImage.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        GlideUtils.load(
            holder.bind.ivItemImage,
            item.preview,
            R.mipmap.default_placeholder1,
            LiveModel.dp80,
            LiveModel.dp142
        )
        GlideUtils.loadCircle(
            holder.bind.ivItemAvatar,
            item.itemCreatorAvatar,
            R.mipmap.default_avatar
        )
        holder.bind.ivItemVip.setImageResource(item.vipRes)
        holder.bind.tvItemDesc.text = item.downStr
        holder.bind.tvItemAvatarName.text = item.creatorName

        setItemName(holder.bind.tvItemName, item)
        // INVISIBLE rather than GONE keeps the icons' space, so the layout does not shift between
        // items.
        holder.bind.ivItemForward1.visibility = if (item.isForwardRes) View.VISIBLE else View.INVISIBLE
        holder.bind.ivItemForward2.visibility = if (item.isForward) View.VISIBLE else View.INVISIBLE

        holder.bind.llItemCollect.isSelected = item.isCollect
        holder.bind.tvItemCollect.text = item.collectStr2
        GlideUtils.load(
            holder.bind.ivMaterialType,
            item.resIcon,
            R.mipmap.material_item_bg
        )
        holder.itemView.setOnClickListener { onItemClick(item) }

        // The position captured at bind time is passed on, so only this row is redrawn after the
        // collect response.
        holder.bind.llItemCollect.setOnClickListener { onCollectItem(item, position) }
    }

    open fun onCollectItem(item: MaterialBean, position: Int) {
        // The collect request is made only inside the UserInfo.checkLogin callback. It sends the
        // current item.collect, then copies the response's collect and collectNum back onto the
        // same bean.
        UserInfo.checkLogin(mAct) {
            MaterialModel.collectResAndGetData(item.id, item.collect) { resp ->
                item.collect = resp.collect
                item.collectNum = resp.collectNum
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * item点击事件
     */
    open fun onItemClick(data: MaterialBean) {
        MaterialPreviewModel.onCheckItem(mAct, data)
    }


    override fun onResume() {
        super.onResume()
        // An empty list, on first show or after an empty result, triggers a page-1 fetch;
        // otherwise the current items are rebound with no request.
        if (mAdapter.isEmpty) {
            refresh()
        } else {
            mAdapter.notifyAllItem()
        }
    }

    open fun initData() {
        LogUtils.e("initData $userType $parentTag")
        // Builds the request from the constructor tags, the current page and the page size chosen
        // by the subclass.
        requestData(
            MaterialRequest(
                userType,
                parentTag,
                childTag,
                page,
                setRequestPageSize()
            )
        )
    }

    /**
     * Blocks overlapping fetches. requestData sets it, and load and onViewCreated clear it;
     * onLoadMore and onRefresh check it first, so page never changes while a fetch is pending.
     */
    private val isRequest: AtomicBoolean = AtomicBoolean(false)

    /**
     * The default request is used only by callers that pass nothing; initData always passes its
     * own.
     */
    open fun requestData(request: MaterialRequest = MaterialRequest(1, 20, parentTag)) {
        if (isRequest.get()) return
        isRequest.set(true)
        showLoadingDialog("加载中...", true)
        MaterialModel.getMaterialList(request, this)
    }

    override fun load(items: List<MaterialBean>) {
        dismissLoadingDialog()
        isRequest.set(false)
        // One callback serves both refresh and load-more, so both spinners are stopped whichever
        // one started the fetch.
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
        // With a page size of 20, a refresh replaces the list with the first 20 items, and loading
        // page 2 appends the next batch.
        if (page == 1) {
            mAdapter.updateData(items)
        } else {
            mAdapter.addData(items)
        }
        checkEmptyView()
    }

    open fun checkEmptyView() {
        // Read after the update, so it reflects the merged list and not just the latest page.
        val empty = mAdapter.isEmpty
        bind.llEmptyPage.visibility = if (empty) View.VISIBLE else View.GONE
        //如果为空 就不能刷新
        bind.refreshLayout.setEnableLoadMore(!empty)
        bind.refreshLayout.setEnableRefresh(!empty)
    }

    /**
     * 重写这个方法，来设置每一页请求多少条数据
     */
    open fun setRequestPageSize(): Int {
        // Default page size of 20 items per request.
        return 20
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isRequest.get()) return
        // The page number is raised before the request is sent, so load sees 2 after the first
        // load-more and appends.
        page += 1
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (isRequest.get()) return
        page = 1
        initData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Every time the fragment becomes visible again, page 1 is refetched and the list is
        // replaced.
        if (!hidden) {
            refresh()
        }
    }

    override fun refresh() {
        super.refresh()
        // Resets to page 1 through the same guarded path, so refresh does nothing while a fetch is
        // pending.
        onRefresh(bind.refreshLayout)
    }

    /**
     * Hook for the title text. The adapter here and the one in UserMaterialFragment both call it,
     * so an override changes both.
     */
    open fun setItemName(textView: TextView, item: MaterialBean) {
        textView.text = item.name
    }

}
