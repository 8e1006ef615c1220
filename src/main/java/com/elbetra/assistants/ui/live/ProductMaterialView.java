/*
 * Hosts a five-column grid of product materials for one category, loading pages through
 * MaterialUtils.fetchMaterials and appending them on load-more. loadMaterials sets the background
 * and category, clears the list when the category changes, and requests the current page.
 * onMaterialsLoaded marks each material selected when its file already exists in the app
 * directory, and turns off adding and download callbacks on the adapter. The adapter's listener
 * either saves a ProductBean tied to backgroundId or deletes stored products with a matching path,
 * then notifies the ProductMaterialCallback.
 */
package com.elbetra.assistants.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.Enity.ProductBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.media.MediaUtils;
import com.lxj.xpopup1.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;

import app.activity.ActivityStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductMaterialView extends LinearLayout {
    /**
     * Starts at 1, is raised by onRefresh and goes back to 1 when loadMaterials changes the
     * category.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private ProductMaterialRemoteAdapter adapter;
    private LoadingView loadingView;
    private RefreshLayout refreshLayout;
    private String backgroundId;
    private String categoryId;
    private ProductMaterialCallback callback;


    public ProductMaterialView(Context context) {
        this(context, null);
    }

    public ProductMaterialView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ProductMaterialView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        initView(context);
    }

    private void initAdapter() {
        // The adapter is built with the activity on top of ActivityStack; if that is null, no
        // adapter is created or attached.
        BaseActivity activity = ((BaseActivity) ActivityStack.currentActivity());
        if (activity == null) return;
        adapter = new ProductMaterialRemoteAdapter(activity, new ArrayList<>(), new ProductMaterialRemoteAdapter.ProductMaterialListener() {
            @Override
            public void onMaterialRemoved(String str) {
                // Deletes every product for this background whose path equals the given one, and
                // each match must also carry this backgroundId. A toast reports either success or
                // that nothing matched. The callback fires only after at least one deletion.
                boolean remove = false;
                Context context;
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(backgroundId)) {
                    List<ProductBean> listByBackgroundId = ResourceRepository.getInstance().getProductsByBackgroundId(backgroundId);
                    for (ProductBean productBean : listByBackgroundId) {
                        if (str.equals(productBean.getPath())) {
                            if (backgroundId.equals(productBean.getBackgroundId())) {
                                remove = true;
                                ResourceRepository.getInstance().deleteProduct(productBean);
                            }
                        }
                    }
                    context = MyApp.getAppContext();
                    if (remove) {
                        ToastUtils.showToast(context, "删除成功");
                        if (callback != null) {
                            callback.onMaterialRemoved();
                        }
                    } else {
                        ToastUtils.showToast(context, "当前未添加");
                    }
                } else {
                    context = MyApp.getAppContext();
                    ToastUtils.showToast(context, "当前未添加");
                }
            }

            @Override
            public void onMaterialAdded(String str, MaterialBean materialBean) {
                // System.nanoTime() fills the id when the new bean has none, the productId as a
                // string and the selectIndex, each from its own call. The product starts
                // unselected and is linked to the current backgroundId.
                ProductBean productBean = new ProductBean();
                if (productBean.getId() == null) {
                    productBean.setId(System.nanoTime());
                }
                productBean.setProductId("" + System.nanoTime());
                productBean.setIsSelect(false);
                productBean.setIsVideo(materialBean.isVideo());
                productBean.setPath(str);
                productBean.setRemarkName("");
                productBean.setSelectIndex(System.nanoTime());
                productBean.setBackgroundId(backgroundId);
                ResourceRepository.getInstance().saveProduct(productBean);
                ToastUtils.showToast(MyApp.getAppContext(), "添加成功");
                if (callback != null) {
                    callback.onMaterialAdded(materialBean);
                }

            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Load-more handler: moves to the next page and requests it, and onMaterialsLoaded then
     * appends the results.
     */
    private void onRefresh(RefreshLayout layout) {
        this.page++;
        requestMaterials();
    }

    /**
     * Receives a raw List from the fetch callback and treats its elements as MaterialBean. Because
     * add and download callbacks are turned off here, onMaterialAdded is reached in this view only
     * when a tapped item's file already exists.
     */
    private void onMaterialsLoaded(List list) {
        this.loadingView.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        this.adapter.setAddEnabled(false);
        this.adapter.setDownloadCallbackEnabled(false);
        List<MaterialBean> filtered = new ArrayList<>();
        File appDir = MediaUtils.getAppDir();
        for (MaterialBean materialBean : (List<MaterialBean>) list) {
            materialBean.cid = this.categoryId;
            // The local file name is the url's last path segment together with its leading slash,
            // resolved under the app directory. Example: a url ending in /clip.mp4 maps to
            // appDir/clip.mp4. A url with no slash, or with its last slash at index 0, is skipped.
            int indexOf = materialBean.getUrl().lastIndexOf("/");
            if (indexOf > 0) {
                File file = new File(appDir, materialBean.getUrl().substring(indexOf));
                materialBean.localPath = file.getPath();
                // Here selected means already downloaded, which hides the download icon in the
                // adapter.
                materialBean.isSelect = file.exists();
                // videos are only listed when they are mp4 files
                if (!(materialBean.isVideo() && !materialBean.getUrl().endsWith(".mp4") && !materialBean.getUrl().endsWith(".MP4"))) {
                    filtered.add(materialBean);
                }
            }
        }
        // An empty adapter, as on the first page or after a category change, is replaced; later
        // pages are appended.
        if (this.adapter.getItemCount() == 0) {
            this.adapter.replaceData(filtered);
        } else {
            this.adapter.addData(filtered);
        }
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void requestMaterials() {
        // Pages hold 20 items. A response for a category that is no longer shown is dropped.
        final String requestedId = categoryId;
        MaterialUtils.fetchMaterials(page, 20, requestedId, list -> {
            if (!TextUtils.equals(requestedId, categoryId)) return;
            onMaterialsLoaded(list);
        });
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.bindRecycleView);
        loadingView = (LoadingView) findViewById(R.id.pb_loading);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        refreshLayout.setOnLoadMoreListener(layout -> onRefresh(layout));
        initAdapter();
    }

    public void loadMaterials(String backgroundId, String categoryId, ProductMaterialCallback callback) {
        this.backgroundId = backgroundId;
        this.callback = callback;
        loadingView.setVisibility(View.VISIBLE);
        // The page and the list are reset only when the category differs and the adapter exists;
        // with the same category, the current page is requested again.
        if (!TextUtils.equals(this.categoryId, categoryId) && adapter != null) {
            page = 1;
            adapter.replaceData(new ArrayList<>());
        }
        this.categoryId = categoryId;
        requestMaterials();
        // The loading indicator is hidden after one second even if no response has arrived;
        // onMaterialsLoaded also hides it when the data comes back.
        this.recyclerView.postDelayed(() -> hideLoading(), 1000L);
    }

    /**
     * Called after the repository has been updated, so a host can refresh views that depend on the
     * stored products.
     */
    public interface ProductMaterialCallback {
        void onMaterialAdded(MaterialBean materialBean);

        void onMaterialRemoved();
    }
}
