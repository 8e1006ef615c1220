/*
 * Lists stickers for one category as a five-column grid that joins the user's own stickers from
 * ResourceRepository with server materials, which MaterialUtils fetches page by page. updateData
 * starts each category: it resets paging, shows the local stickers after a leading blank item when
 * adding is enabled, and then requests page one unless the category id is "0". Load-more appends
 * later pages. Selection flags come from LiveCacheLayerHelper when enterType is 1 and from
 * LiveOnSelectedWidgetHelper otherwise, where category "73" marks only the single selectedKey.
 * Picks and deletes update the repository and then call RemoteControlState.syncStickerWidgetData.
 */
package com.elbetra.assistants.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.Enity.StickerCustomBean;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.model.event.UpdateLiveLmStickerDialogEvent;
import com.elbetra.assistants.model.event.UpdateLiveStickerDialogEvent;
import com.elbetra.assistants.ui.control.RemoteControlState;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.live.cache.LiveCacheLayerHelper;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.ui.live.dialogs.DeleteAttachmentDialog;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.media.MediaUtils;
import app.activity.ActivityStack;
import com.lxj.xpopup1.widget.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerMaterialView extends LinearLayout {
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private RefreshLayout refreshLayout;
    private MaterialRemoteAdapter adapter;

    private BaseActivity activity;
    private OnMaterialSelectListener listener;
    private int enterType;
    public String categoryId;
    /**
     * -1 hides the add button and leaves local stickers out of updateData; 0 makes the add action
     * pick images, 1 a single video.
     */
    public int addLocalDataType = -1;

    public StickerMaterialView(Context context) {
        this(context, null);
    }

    public StickerMaterialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerMaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context has to be a BaseActivity, otherwise this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        initView(context);
    }

    /**
     * Page of server materials to request; updateData resets it to 1.
     */
    private int page = 1;

    private void loadLocalByType() {
        if (this.addLocalDataType == 0) {
            pickImages();
        } else if (this.addLocalDataType == 1) {
            pickVideos();
        }
    }

    private void pickImages() {
        ImagePickerHelper.pickImages(activity, 99, this::addCustomStickers);
    }

    private void pickVideos() {
        ImagePickerHelper.pickSingleVideo(activity, 99, this::addCustomStickers);
    }

    private void initAdapter() {
        if (activity == null) activity = (BaseActivity) ActivityStack.currentActivity();
        adapter = new MaterialRemoteAdapter(activity, new ArrayList<>(), new MaterialRemoteAdapter.MaterialActionListener() {
            @Override
            public void onSelected(MaterialBean materialBean) {
                if (listener != null) listener.onSelect(materialBean);
            }

            @Override
            public void onDeselected(MaterialBean materialBean) {
                if (listener != null) listener.onRemove(materialBean);
            }

            @Override
            public void onDelete(MaterialBean materialBean, int pos) {
                // Nothing is removed until the dialog calls its secondary callback; removeItem
                // ignores the dialog's result value.
                BaseDialog2 deleteAttachmentDialog = new DeleteAttachmentDialog(activity, enterType);
                deleteAttachmentDialog.setSecondaryCallback(result -> removeItem(pos, materialBean, result));
                deleteAttachmentDialog.show();
            }

            private void removeItem(int pos, MaterialBean materialBean, Object result) {
                // Drops the row, reports it to the listener like a deselect, deletes the stored
                // sticker by local path and category id, and then syncs the remote control state.
                adapter.remove(pos);
                if (listener != null) listener.onRemove(materialBean);
                ResourceRepository.getInstance().deleteSticker(materialBean.getLocalPath(), materialBean.getCId());
                RemoteControlState.syncStickerWidgetData();
            }

            @Override
            public void onAddClick() {
                loadLocalByType();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Called by the refresh layout's load-more; bindData ends that load state.
        page++;
        requestMaterials();
    }

    private void bindData(List<MaterialBean> materials) {
        this.loadingView.setVisibility(GONE);
        this.refreshLayout.finishLoadMore();
        List<MaterialBean> realAddList = new ArrayList<>();
        File folder = MediaUtils.getAppDir();
        for (MaterialBean material : materials) {
            // Each server item is tagged with the current category and marked non-local before
            // filtering.
            material.cid = categoryId;
            material.isLocal = false;
            if (material.isImage() || material.isVideo()) {
                // Image and video URLs with no slash, or only a leading one (index -1 or 0), are
                // skipped. substring keeps the slash, e.g. ".../a/b.png" gives "/b.png", which
                // File resolves as b.png inside the app folder.
                int index = material.getUrl().lastIndexOf("/");
                if (index <= 0) continue;
                String tempName = material.getUrl().substring(index);
                material.localPath = new File(folder, tempName).getPath();
                // Same selection rule as in updateData: enterType 1 reads LiveCacheLayerHelper,
                // and other types read LiveOnSelectedWidgetHelper, with single selection in
                // category "73".
                if (this.enterType == 1) {
                    material.isSelect = LiveCacheLayerHelper.hasWidget(material.getKey());
                } else {
                    if ("73".equals(categoryId)) {
                        material.isSelect = material.getKey().equals(LiveOnSelectedWidgetHelper.selectedKey);
                    } else {
                        material.isSelect = LiveOnSelectedWidgetHelper.hasWidget(material.getKey());
                    }
                }
            }
            // A video is kept only when its URL ends in .mp4 or .MP4; other videos are dropped
            // after their path has been set.
            if (material.isVideo() && !material.getUrl().endsWith(".mp4") && !material.getUrl().endsWith(".MP4"))
                continue;
            realAddList.add(material);
        }
        // The first results fill an empty grid; when the blank add item, local stickers or earlier
        // pages are already shown, results are appended after them.
        if (adapter.getItemCount() == 0) {
            adapter.replaceData(realAddList);
        } else {
            adapter.addData(realAddList);
        }
    }

    private void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    private void requestMaterials() {
        // Page size is 20. page starts at 1, goes back to 1 in updateData and is raised only by
        // onLoadMore.
        final String requestedId = categoryId;
        MaterialUtils.fetchMaterials(page, 20, requestedId, materials -> {
            // A response for a category the view has since left is dropped, so slow pages cannot
            // land in another category's list.
            if (!TextUtils.equals(requestedId, categoryId)) return;
            bindData(materials);
        });
    }

    private void addCustomStickers(ArrayList<ImageItem> list) {
        if (list == null || list.isEmpty()) return;
        for (ImageItem imageItem : list) {
            Log.e("devtag", "imageItem : " + imageItem);
            StickerCustomBean se = ResourceRepository.getInstance().findStickerByPath(imageItem.getPath());
            // A picked file is saved as a new sticker unless one with that path already has this
            // category as its productId.
            if (se == null || !categoryId.equals(se.getProductId())) {
                StickerCustomBean addStickerCustomBean = new StickerCustomBean();
                addStickerCustomBean.setProductId(categoryId);
                addStickerCustomBean.setDuration(imageItem.duration);
                addStickerCustomBean.setDurationFormat(imageItem.durationFormat);
                addStickerCustomBean.setHeight(imageItem.height);
                addStickerCustomBean.setWidth(imageItem.width);
                addStickerCustomBean.setIsOriginalImage(imageItem.isOriginalImage);
                addStickerCustomBean.setIsSelect(false);
                addStickerCustomBean.setIsVideo(imageItem.isVideo());
                addStickerCustomBean.setMimeType(imageItem.getMimeType());
                addStickerCustomBean.setPath(imageItem.getPath());
                addStickerCustomBean.setRemarkName("自定义");
                Log.e("devtag", "addStickerCustomBean : " + addStickerCustomBean);
                ResourceRepository.getInstance().saveSticker(addStickerCustomBean);
            }
        }
        // Every stored sticker of the category whose path is not yet some item's localPath becomes
        // a local MaterialBean, so stickers saved earlier but not shown are added as well.
        List<StickerCustomBean> stickersList = ResourceRepository.getInstance().getStickersByProductId(categoryId);
        List<MaterialBean> addList = new ArrayList<>();
        for (StickerCustomBean b : stickersList) {
            boolean sticExit = false;
            for (MaterialBean materialBean : adapter.getData()) {
                if (b.getPath().equals(materialBean.getLocalPath())) {
                    sticExit = true;
                    break;
                }
            }
            if (!sticExit) {
                MaterialBean newAddMaterialBean = new MaterialBean();
                newAddMaterialBean.id = String.valueOf(b.getId());
                newAddMaterialBean.isSelect = false;
                newAddMaterialBean.isLocal = true;
                newAddMaterialBean.cid = categoryId;
                newAddMaterialBean.localPath = b.getPath();
                addList.add(newAddMaterialBean);
            }
        }
        // The insert position is one plus the count of local items, e.g. 3 when two local stickers
        // follow a leading non-local blank add item, so new stickers go right after the existing
        // local ones.
        int index = 1;
        for (MaterialBean materialBean : adapter.getData()) {
            if (materialBean.isLocal) {
                index++;
            }
        }
        try {
            // addData at an index past the end of the list would throw; the exception is only
            // printed and the sync below still runs.
            if (addList.size() > 0) adapter.addData(index, addList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RemoteControlState.syncStickerWidgetData();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_product_material_bind, this, true);
        recyclerView = findViewById(R.id.bindRecycleView);
        loadingView = findViewById(R.id.pb_loading);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Load-more raises the page and requests the next 20 items.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        initAdapter();
    }

    public void refreshSelectState() {
        if (adapter == null) return;
        Log.e("devtag", "refreshSelectState");
        for (MaterialBean materialBean : adapter.getData()) {
            // Recomputes every item by the enterType 1 rule, whatever enterType is set.
            materialBean.isSelect = LiveCacheLayerHelper.hasWidget(materialBean.getKey());
        }
        adapter.notifyDataSetChanged();
    }

    public void onLmStickerUpdated(UpdateLiveLmStickerDialogEvent e) {
        if (adapter == null) {
            Log.e("devtag", "refreshSelectState 未匹配");
            return;
        }
        // Only the item whose key matches the event is recomputed, but the adapter redraws the
        // whole grid.
        for (MaterialBean materialBean : adapter.getData()) {
            if (materialBean.getKey().equals(e.getKey())) {
                materialBean.isSelect = LiveCacheLayerHelper.hasWidget(e.getKey());
                LogUtil.logInfoWithTag("devtag", "refreshSelectState 有匹配 " + materialBean.isSelect + " , " + e.getKey());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setAddLocalDataType(int type) {
        this.addLocalDataType = type;
        if (adapter != null) {
            // The add button shows for any type except -1.
            adapter.setShowAddButton(
                    type != -1
            );
        }
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
        // enterType also serves as the adapter's select limit, and it chooses the selection rule
        // and the delete dialog variant.
        if (adapter != null) adapter.setSelectLimit(enterType);
    }

    public void setSelectType(int type) {
        if (adapter != null) adapter.setSelectMode(type);
    }

    public void onStickerUpdated(UpdateLiveStickerDialogEvent e) {
        if (adapter == null) {
            Log.e("devtag", "refreshSelectState 未匹配");
            return;
        }
        for (MaterialBean materialBean : adapter.getData()) {
            // An event with both sid and cid empty clears every selection except items whose own
            // cid is "73"; otherwise only the item with the event's key is recomputed, by the rule
            // used when enterType is not 1.
            if (TextUtils.isEmpty(e.sid) && TextUtils.isEmpty(e.cid)) {
                if ("73".equals(materialBean.getCId())) continue;
                materialBean.isSelect = false;
            } else {
                LogUtil.logInfoWithTag("devtag", "refreshSelectState 匹配 " + materialBean.getKey());
                if (materialBean.getKey().equals(e.getKey())) {
                    if ("73".equals(categoryId)) {
                        materialBean.isSelect = materialBean.getKey().equals(LiveOnSelectedWidgetHelper.selectedKey);
                    } else {
                        materialBean.isSelect = LiveOnSelectedWidgetHelper.hasWidget(materialBean.getKey());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 根据分类ID，更新列表
    public void updateData(String categoryId, OnMaterialSelectListener listener) {
        this.listener = listener;
        this.categoryId = categoryId;
        // Resetting the page and categoryId here makes requestMaterials drop replies still in
        // flight for the previous category.
        this.page = 1;
        LogUtil.logInfoWithTag("devtag", "updateData : " + this.categoryId);
        //获取本地的
        List<StickerCustomBean> stickersList = ResourceRepository.getInstance().getStickersByProductId(categoryId);
        List<MaterialBean> addlist = new ArrayList<>();
        //增加一个空项, 给添加按钮用
        if (this.addLocalDataType != -1) {
            addlist.add(new MaterialBean());
            for (StickerCustomBean ste : stickersList) {
                MaterialBean m = new MaterialBean();
                m.id = String.valueOf(ste.getId());
                m.isLocal = true;
                m.localPath = ste.getPath();
                m.cid = categoryId;
                m.name = ste.getRemarkName();
                if (this.enterType == 1) {
                    m.isSelect = LiveCacheLayerHelper.hasWidget(m.getKey());
                } else {
                    if ("73".equals(categoryId)) {
                        m.isSelect = m.getKey().equals(LiveOnSelectedWidgetHelper.selectedKey);
                    } else {
                        m.isSelect = LiveOnSelectedWidgetHelper.hasWidget(m.getKey());
                    }
                }
                addlist.add(m);
            }
        }
        adapter.replaceData(addlist);
        // Category "0" shows only local items and sends no request, so the loading view stays
        // hidden.
        if (
                "0".equals(categoryId)
        ) {
            return;
        }
        requestMaterials();
        loadingView.setVisibility(VISIBLE);
        // The loading view hides after one second or when bindData runs, whichever comes first.
        recyclerView.postDelayed(this::hideLoading, 1000);
    }

    public interface OnMaterialSelectListener {
        void onSelect(MaterialBean materialBean);

        void onRemove(MaterialBean materialBean);
    }
}
