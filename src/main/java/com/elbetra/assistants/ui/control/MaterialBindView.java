/*
 * Shows a five-column grid of material items for one category, with locally cached items first and
 * remote pages after them. updateData must run first: it stores the listener and requestId, adds
 * the cached items that match that id, and fetches page one unless the id is "0". Each load-more
 * gesture fetches the next page, whose results are appended. Selection flags are worked out again
 * from the shared RemoteControlState: videos match pendingTag, category "73" matches pendingText,
 * and the rest use isSelected. Adapter tap events are passed on to the MaterialSelectListener.
 */
package com.elbetra.assistants.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.media.MediaUtils;
import com.zenbetix.netty.chat.control.NettyClientFacade;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialBindView extends LinearLayout {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private View emptyView;

    private FloatWindowMaterialRemoteAdapter adapter;
    /**
     * One-based page number for fetchMaterials; updateData fetches page 1 and each load-more
     * raises it by one before fetching.
     */
    private int page = 1;

    public interface MaterialSelectListener {
        void onItemSelected(RemoteControlBean bean);
        void onItemDeselected(RemoteControlBean bean);
    }

    private MaterialSelectListener listener;
    /**
     * Category id used both to filter cached beans and as the fetch parameter; "0" skips remote
     * fetching and "73" changes how selection is computed.
     */
    public String requestId;

    public MaterialBindView(Context context) {
        this(context, null);
    }

    public MaterialBindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialBindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        recyclerView = findViewById(R.id.bindRecycleView);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        setupAdapter();
    }

    private void setupAdapter() {
        // Adapter events are sent to whatever listener updateData last stored, so taps made before
        // updateData runs are dropped.
        adapter = new FloatWindowMaterialRemoteAdapter(new ArrayList<>(), new FloatWindowMaterialRemoteAdapter.OnMaterialSelectListener() {
            @Override
            public void onMaterialSelected(RemoteControlBean bean) {
                if (listener != null) listener.onItemSelected(bean);
            }

            @Override
            public void onMaterialDeselected(RemoteControlBean bean) {
                if (listener != null) listener.onItemDeselected(bean);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage(RefreshLayout refresh) {
        page++;
        requestData();
    }

    private void appendMaterials(List<MaterialBean> materials) {
        // Stops the load-more indicator before the results are processed, so it is stopped even
        // when the page is empty.
        refreshLayout.finishLoadMore();
        List<RemoteControlBean> data = new ArrayList<>();
        for (MaterialBean item : materials) {
            RemoteControlBean bean = RemoteControlState.toMaterialBean(item);
            // Marks the item as remote, which keeps removeLocalData from deleting it.
            bean.isLocal = 0;
            if (bean.isVideo()) {
                // only mp4 videos are listed
                if (!bean.getUrl().endsWith(".mp4") && !bean.getUrl().endsWith(".MP4")) continue;
                // A video counts as selected only when its key equals the single pending tag, so
                // at most one matching video key is marked.
                bean.isSelect = bean.getKey().equals(RemoteControlState.pendingTag);
            } else {
                bean.isSelect = RemoteControlState.isSelected(bean.getKey());
            }
            data.add(bean);
        }
        // The first page fills an empty adapter; later pages, or pages arriving after cached items
        // were inserted, are appended after the existing rows.
        if (adapter.getItemCount() == 0) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
    }

    private void requestData() {
        MaterialUtils.fetchMaterials(page, 20, requestId, this::appendMaterials);
    }

    private void updateEmptyView() {
        emptyView.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
    }

    public void removeLocalData() {
        // Matches are gathered first and removed afterwards, because removing from the list while
        // the for-each loop walks it would throw ConcurrentModificationException.
        List<RemoteControlBean> toDelete = new ArrayList<>();
        for (RemoteControlBean bean : adapter.getData()) {
            if (bean.isLocal()) toDelete.add(bean);
        }
        adapter.getData().removeAll(toDelete);
        // The cached items are added back at index 0, so the refreshed local entries end up ahead
        // of the remote ones again.
        addLocalItems();
        adapter.notifyDataSetChanged();
    }

    public void selectVideos() {
        if (adapter == null) return;
        for (RemoteControlBean bean : adapter.getData()) {
            // Applies to every row, not only videos, so any row whose key differs from pendingTag
            // is deselected.
            bean.isSelect = bean.getKey().equals(RemoteControlState.pendingTag);
        }
        adapter.notifyDataSetChanged();
    }

    public void selectByCategory() {
        if (adapter == null) return;
        for (RemoteControlBean bean : adapter.getData()) {
            if (bean.getcId().equals("73")) {
                bean.isSelect = bean.getKey().equals(RemoteControlState.pendingText);
            } else {
                bean.isSelect = RemoteControlState.isSelected(bean.getKey());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Category "73" keeps its text selection and is not cleared.
        if ("73".equals(requestId)) return;
        for (RemoteControlBean bean : adapter.getData()) {
            bean.isSelect = false;
        }
        adapter.notifyDataSetChanged();
    }

    public void updateData(String requestId, MaterialSelectListener listener) {
        this.listener = listener;
        this.requestId = requestId;
        // Runs after requestId is assigned, because addLocalItems filters the cache by
        // this.requestId.
        addLocalItems();

        Log.e("tester", "updateData requestId : " + this.requestId + " , count :  " + adapter.getItemCount());

        if ("0".equals(requestId)) {
            updateEmptyView();
        } else {
            requestData();
        }
    }

    public void addLocalItems() {
        List<RemoteControlBean> data = new ArrayList<>();
        // The cached beans are shared objects, so setting isLocal and isSelect here also changes
        // them in RemoteControlState.cachedBeans.
        for (RemoteControlBean bean : RemoteControlState.cachedBeans) {
            if (bean.getcId().equals(this.requestId)) {
                bean.isLocal = 1;
                if (bean.isVideo()) {
                    bean.isSelect = bean.getKey().equals(RemoteControlState.pendingTag);
                } else if (!bean.getcId().equals("73")) {
                    bean.isSelect = RemoteControlState.isSelected(bean.getKey());
                } else {
                    bean.isSelect = bean.getKey().equals(RemoteControlState.pendingText);
                }
                data.add(bean);
                // When the preview file is not on the device, a copy of the bean is sent over the
                // Netty client; the item is still listed either way.
                if (!MediaUtils.isFileExist(bean.getPreviewUrl())) {
                    NettyClientFacade.sendRemoteControl(RemoteControlState.copyBean(bean));
                }
            }
        }
        // Inserting at index 0 keeps local items ahead of any remote pages already loaded.
        adapter.addData(0, data);
    }

    public void setAddLocalDataType(int type) {
        if (adapter != null) {
            adapter.setSelectable(false);
        }
    }

    public void setSelectType(int type) {
        if (adapter != null) {
            // The int type is handed to the adapter's mode unchanged; nothing happens before the
            // adapter exists.
            adapter.setMode(type);
        }
    }
}
