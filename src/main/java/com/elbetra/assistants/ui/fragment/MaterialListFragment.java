/*
 * Shows a paged list of materials with pull-to-refresh and load-more. onViewCreated connects the
 * refresh layout and adapter, then calls requestData. onRefresh sets page back to 1 and onLoadMore
 * raises it, and both then call requestData. requestData sends page and keyword to
 * MaterialUtils.fetchFirstPage with onDataLoaded as the callback. onDataLoaded stops both
 * indicators, then replaces the list for page 1 or appends the result for later pages.
 */
package com.elbetra.assistants.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.base.ProgressFragment;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged material list that loads page 1 when its view is created and passes itself to the refresh
 * layout as both OnRefreshListener and OnLoadMoreListener.
 */
public class MaterialListFragment extends ProgressFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Shared page counter that starts at 1. onLoadMore raises it before requesting and onRefresh
     * resets it, and onDataLoaded reads it to choose between replace and append. For example,
     * after two load-mores it is 3 and that result is appended.
     */
    private int page = 1;
    /**
     * Sent with every request. setKeyword only stores it and starts no reload, so a new keyword
     * takes effect on the next refresh, load-more or view creation.
     */
    private String keyword;
    private final BaseQuickAdapter<MaterialBean, BaseViewHolder> adapter = new BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_adapter_material, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, MaterialBean materialBean) {
            ImageLoader.loadRoundedImage(baseViewHolder.getView(R.id.iv_item_image), materialBean.getPreview(), 7);
            // The VIP badge shows only for the strings "1" or "1.0". Any other value, including
            // null, hides it, because equals is called on the literal.
            if ("1".equals(materialBean.getVip()) || "1.0".equals(materialBean.getVip())) {
                baseViewHolder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.iv_vip).setVisibility(android.view.View.GONE);
            }
            // View holders are recycled, so the listener is set again on each bind to open the
            // bean now shown rather than an earlier one.
            baseViewHolder.itemView.setOnClickListener(vv -> onItemClick(materialBean, vv));
        }

        private void onItemClick(MaterialBean materialBean, android.view.View vv) {
            MaterialUtils.openMaterial(activity, materialBean);
        }
    };
    private SmartRefreshLayout refreshLayout;

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_material_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        requestData();
    }

    /**
     * Called with the result of fetchFirstPage. Both indicators are finished first so neither
     * keeps spinning, whatever the result. A null or empty result leaves the list as it was, even
     * for page 1.
     */
    private void onDataLoaded(List data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {
            if (data.size() > 0) {
                // Page 1 comes from the first load or a refresh and replaces the old items, while
                // any later page is appended after them.
                if (page == 1) {
                    adapter.replaceData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
    }

    private void requestData() {
        MaterialUtils.fetchFirstPage(page, keyword, this::onDataLoaded);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
