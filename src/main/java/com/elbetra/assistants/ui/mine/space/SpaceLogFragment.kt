/*
 * Shows one paged list of space log entries in a pull-to-refresh layout, filtered by the type
 * given at construction. Loading starts in onViewCreated, which wires the listeners, builds the
 * adapter and requests the current page. Refresh resets the page to 1, load-more advances it, and
 * every reply comes back through onLoadOk. That method replaces or appends rows depending on the
 * page counter, which is the state shared between the listeners and the reply handler.
 */
package com.elbetra.assistants.ui.mine.space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.utils.glide.GlideUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemSpaceLogBinding
import com.dramerix.elbetra.assistant.databinding.FragmentSpaceLogBinding

class SpaceLogFragment(var type: Int = 0) : BaseFragment(), OnLoadMoreListener, OnRefreshListener,
    ICompleteCallBack<List<SpaceLogBean>> {

    private lateinit var mAdapter: ViewBindingAdapter<SpaceLogBean, AdapterItemSpaceLogBinding>
    private lateinit var bind: FragmentSpaceLogBinding
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment loses its constructor argument, so the type is restored from the
        // saved bundle. Without this, a recreated tab would fall back to type 0.
        savedInstanceState?.let { type = it.getInt("type") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentSpaceLogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)
        // Retrying from the empty view reuses the current page counter instead of resetting it to
        // 1.
        bind.llEmptyPage.setOnClickListener {
            requestData()
        }
        initData()
    }


    private fun initData() {
        mAdapter = object : ViewBindingAdapter<SpaceLogBean, AdapterItemSpaceLogBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemSpaceLogBinding {
                return AdapterItemSpaceLogBinding.inflate(inflater, parent, false);
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemSpaceLogBinding>,
                position: Int,
                item: SpaceLogBean
            ) {
                holder.bind.tvItemName.setText(item.name)
                holder.bind.tvItemTime.setText(item.time)
                GlideUtils.load(holder.bind.ivItemImage, item.icon, R.mipmap.space_log_item2)
                holder.bind.tvItemNumber.setText(item.getSpace())
                holder.bind.tvItemNumber.setTextColor(item.spaceTextColor)
                holder.bind.tvItemFlag.setText(item.lockStr)

                // Even positions are marked selected, so the row states alternate.
                holder.itemView.isSelected = position % 2 == 0;
            }

        }
        bind.recyclerView.setAdapter(mAdapter);
        requestData()
    }


    private fun requestData() {
        SpaceModule.getLogs(page, this.type, this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.page++;
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.page = 1;
        requestData()
    }

    /**
     * SpaceModule reports failures as an empty list. An error on page 1 therefore clears the list
     * and shows the empty view.
     */
    override fun onLoadOk(data: List<SpaceLogBean>) {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
        if (page == 1) {
            mAdapter.updateData(data)
        } else {
            mAdapter.addData(data)
        }
        // An empty later page rolls the counter back, so the next load-more asks for the same page
        // again. For example, if page 3 returns nothing, page goes back to 2 and the next swipe
        // requests 3.
        if (page > 1 && data.isEmpty()) {
            page--
        }
        bind.llEmptyPage.visibility =
            if (mAdapter.isEmpty) View.VISIBLE else View.GONE;
    }
}
