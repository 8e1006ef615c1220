/*
 * Shows remote materials of one category id as a paged five-column grid and saves tapped downloads
 * as product entries under a background id. updateData sets the target background and listener,
 * resets paging when the category changes, and requests the current page. Loading more increments
 * the page and requests again. A response is discarded if the category changed after it was
 * requested. Otherwise its items are tagged, given their expected local path and filtered, so that
 * videos remain only when their URL is a live-supported video. The adapter's onAdd inserts a
 * ProductEntity and its onDelete removes matching entries, and each informs the listener.
 */
package com.elbetra.assistants.ui.live.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.lxj.xpopup1.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class ProductMaterialRemoteDataLayout extends LinearLayout {

    private ProductMaterialRemoteAdapter pdAdapter;
    private RecyclerView bindRecycleView;
    /**
     * Background under which added entries are stored and deleted entries are matched.
     */
    private String backgroundId;
    private OnUpdateProductListener listener;
    private LoadingView loadingView;
    private RefreshLayout refreshLayout;
    /**
     * Category currently wanted; each response is checked against it.
     */
    private String requestId;
    /**
     * Page numbers start at 1 and grow; updateData resets them when the category changes.
     */
    private int page = 1;


    public ProductMaterialRemoteDataLayout(Context context) {
        this(context, null);
    }

    public ProductMaterialRemoteDataLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductMaterialRemoteDataLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCirculateNumView(context);
    }

    public void initCirculateNumView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        bindRecycleView = findViewById(R.id.bindRecycleView);
        loadingView = findViewById(R.id.pb_loading);
        refreshLayout = findViewById(R.id.refresh_layout);
        bindRecycleView.setLayoutManager(new GridLayoutManager(context, 5));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so each load-more asks for the next page.
            page++;
            requestData();
        });
        initAdapter();
    }

    private void initAdapter() {
        pdAdapter = new ProductMaterialRemoteAdapter(new ArrayList<>(), new ProductMaterialRemoteAdapter.OnItemProductListener() {

            @Override
            public void onDelete(String path) {
                // Without a path or a background id there is nothing to match, so only a toast is
                // shown.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(backgroundId)) {
                    ToastUtils.show(MyApp.getContext(), "当前未添加");
                    return;
                }
                boolean isDelete = false;
                List<ProductEntity> productBeans = SQLiteModel.getInstance().getAdsFromId(backgroundId);
                // Deletes every entry that matches both the path and the background, so duplicates
                // all go, and reports success if any matched.
                for (ProductEntity p : productBeans) {
                    if (path.equals(p.getPath()) && backgroundId.equals(p.getBackgroundId())) {
                        isDelete = true;
                        SQLiteModel.getInstance().delete(p);
                    }
                }
                if (isDelete) {
                    ToastUtils.show(MyApp.getContext(), "删除成功");
                    if (listener != null) {
                        listener.onRemove();
                    }
                } else {
                    ToastUtils.show(MyApp.getContext(), "当前未添加");
                }
            }

            @Override
            public void onAdd(String path, MaterialBean bean) {
                // id, productId and selectIndex each read the clock separately and may differ by a
                // millisecond.
                ProductEntity productBean = new ProductEntity();
                if (productBean.getId() == null) {
                    productBean.setId(System.currentTimeMillis());
                }
                productBean.setProductId((System.currentTimeMillis()) + "");
                productBean.setIsSelect(false);
                productBean.setIsVideo(bean.isVideo());
                productBean.setPath(path);
                productBean.setRemarkName(bean.getName() + "");
                productBean.setSelectIndex(System.currentTimeMillis());
                productBean.setBackgroundId(backgroundId);
                SQLiteModel.getInstance().add(productBean);
                ToastUtils.show(MyApp.getContext(), "添加成功");
                if (listener != null) {
                    listener.onAdd(bean);
                }
            }
        });
        bindRecycleView.setAdapter(pdAdapter);
    }


    public void updateData(String backgroundId, String id, OnUpdateProductListener l) {
        this.backgroundId = backgroundId;
        this.listener = l;
        loadingView.setVisibility(View.VISIBLE);
        // Only a different category id resets the page to 1 and empties the grid. With the same
        // id, the page and the shown items are kept.
        if (!TextUtils.equals(requestId, id)) {
            page = 1;
            pdAdapter.replaceData(new ArrayList<>());
        }
        requestId = id;
        requestData();
        // The spinner is hidden after 1000 ms even if no response has arrived; a response also
        // hides it.
        bindRecycleView.postDelayed(() -> loadingView.setVisibility(View.GONE),1000);
    }

    private void requestData() {
        // The id is captured so the callback can detect a switch. Example: a request for A is
        // pending, updateData(B) runs, and A's result is then dropped.
        final String id = requestId;
        MaterialModel.getMaterialList(page, id, items -> {
            if (!TextUtils.equals(id, requestId)) return;
            loadingView.setVisibility(View.GONE);
            refreshLayout.finishLoadMore();
            pdAdapter.setShowDelete(false);
            pdAdapter.setAutoAdd(true);
            List<MaterialBean> list = new ArrayList<>();
            for(MaterialBean b : items){
                b.tag = requestId;
                // localPath is set to where a download of this item would land, so the adapter can
                // tell already-downloaded items apart.
                b.localPath = FileConfig.createFilePath(FileConfig.DIR_WIDGET, MaterialModel.getUrlName(b.getId(), b.getResType()));
                if(b.isVideo()){
                    if(MaterialModel.isLiveSupportVideo(b.getUrl())){
                        list.add(b);
                    }
                }else{
                    list.add(b);
                }
            }
            // An empty grid takes the page as its full data; otherwise the page is appended after
            // the existing items.
            if(pdAdapter.getItemCount() == 0){
                pdAdapter.replaceData(list);
            }else {
                pdAdapter.addData(list);
            }
        });
    }

    public void onDestroy() {

    }

    public interface OnUpdateProductListener{

        void onAdd(MaterialBean materialBean);

        void onRemove();
    }
}
