/*
 * Binds a grid of product materials that can be downloaded to a local file and handed to a
 * listener. When adding is enabled, the last data item is drawn as a tile that toggles delete
 * mode. A tap on the thumbnail or the download icon goes through startDownload, which reports an
 * existing local file at once, or downloads the file and reports it if downloadCallbackEnabled
 * allows. In delete mode, each item's checkbox sends its local path to onMaterialRemoved.
 * addEnabled and deleteMode are read on each bind; toggleDeleteMode refreshes the list itself,
 * while the setters do not.
 */
package com.elbetra.assistants.ui.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class ProductMaterialRemoteAdapter extends BaseItemDraggableAdapter<MaterialBean, BaseViewHolder> {


    private BaseActivity activity;
    private ProductMaterialListener listener;
    private boolean deleteMode = false;
    private final int thumbSize = SizeUtils.dp2px(56.0F);

    /**
     * An existing file at localPath is reported at once whatever downloadCallbackEnabled is set
     * to; only a fresh download is gated by that flag. Before downloading, the download icon is
     * hidden and the progress overlay is shown.
     */
    private void startDownload(BaseViewHolder holder, MaterialBean item) {
        if (FileUtils.isFileExists(item.localPath)) {
            if (listener != null) {
                listener.onMaterialAdded(item.localPath, item);
            }
            return;
        }
        holder.getView(R.id.materialImgDown).setVisibility(View.GONE);
        holder.getView(R.id.bg_download_progress).setVisibility(View.VISIBLE);
        AppManager.getInstance().download(activity, item.getUrl(), new AppManager.DownloadCallback2() {
            @Override
            public void onSuccess(String s) {
                // The holder may have been rebound to another item by the time the download ends,
                // so views are touched only when it still shows this item. The path is stored on
                // the item in either case.
                if (isBound(holder, item)) {
                    holder.getView(R.id.bg_download_progress).setVisibility(View.GONE);
                }
                item.localPath = s;
                if (downloadCallbackEnabled && listener != null) {
                    listener.onMaterialAdded(s, item);
                }
            }

            @Override
            public void onFailure() {
                if (isBound(holder, item)) {
                    holder.getView(R.id.bg_download_progress).setVisibility(View.GONE);
                    holder.getView(R.id.materialImgDown).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }

    /**
     * Turns the holder's adapter position into a data index by subtracting header rows, then
     * checks by reference that this index holds the same item. Example: with one header and
     * adapter position 3, index 2 must hold this object. Position -1 (no position) gives a
     * negative index and returns false.
     */
    private boolean isBound(BaseViewHolder holder, MaterialBean item) {
        int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == item;
    }

    public interface ProductMaterialListener {
        void onMaterialRemoved(String str);

        void onMaterialAdded(String str, MaterialBean materialBean);
    }

    public ProductMaterialRemoteAdapter(BaseActivity baseActivity, List<MaterialBean> list, ProductMaterialListener materialListener) {
        super(R.layout.item_adapter_remote_pd_material, list);
        this.activity = baseActivity;
        this.listener = materialListener;
    }

    /**
     * Flips delete mode and rebinds every row, which shows or hides the checkboxes and download
     * icons.
     */
    private void toggleDeleteMode(View view) {
        deleteMode = !deleteMode;
        notifyDataSetChanged();
    }

    private void onPreviewClick(BaseViewHolder baseViewHolder, MaterialBean item, View view) {
        startDownload(baseViewHolder, item);
    }

    private void onDownloadClick(BaseViewHolder baseViewHolder, MaterialBean item, View view) {
        startDownload(baseViewHolder, item);
    }

    /**
     * Only the item's local path is sent; the item itself is not passed to the listener.
     */
    private void onCheckboxClick(MaterialBean item, View view) {
        if (listener != null) {
            listener.onMaterialRemoved(item.getLocalPath());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialBean item) {
        // The progress overlay is reset on each bind because a recycled holder may still show it
        // from a download started for another item.
        holder.getView(R.id.bg_download_progress).setVisibility(View.GONE);
        if (addEnabled) {
            // The toggle listener is attached to every row while adding is enabled, but the icon
            // is visible only on the last row.
            holder.getView(R.id.materialImgDelete).setOnClickListener(this::toggleDeleteMode);
        }
        if (addEnabled) {
            // Example: with five items and adding enabled, position 4 shows only materialImgDelete
            // and skips the material binding below.
            if (holder.getBindingAdapterPosition() == getData().size() - 1) {
                holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(View.GONE);
                holder.getView(R.id.materialImgDown).setVisibility(View.GONE);
                holder.getView(R.id.materialImg).setVisibility(View.GONE);
                holder.getView(R.id.materialImgDelete).setVisibility(View.VISIBLE);
                return;
            }
        }
        holder.getView(R.id.materialImg).setVisibility(View.VISIBLE);
        holder.getView(R.id.materialImgDelete).setVisibility(View.GONE);
        // Listeners are cleared before binding so that a recycled holder keeps no callbacks for
        // its previous item.
        holder.getView(R.id.materialImg).setOnClickListener(null);
        holder.getView(R.id.materialImgDown).setOnClickListener(null);
        holder.getView(com.bridatix.shoot.R.id.checkbox).setOnClickListener(null);
        // Items with an empty preview skip all binding below, so their click listeners stay cleared.
        if (!TextUtils.isEmpty(item.getPreview())) {
            if (item.isSelect) {
                if (addEnabled) {
                    holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                } else {
                    // 不允许添加, 也就是不允许删除
                    holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(View.GONE);
                }
                // A selected item never shows the download icon; an unselected one shows it only
                // outside delete mode.
                holder.getView(R.id.materialImgDown).setVisibility(View.GONE);
            } else {
                if (addEnabled) {
                    holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                } else {
                    // 不允许添加, 也就是不允许删除
                    holder.getView(com.bridatix.shoot.R.id.checkbox).setVisibility(View.GONE);
                }
                holder.getView(R.id.materialImgDown).setVisibility(deleteMode ? View.GONE : View.VISIBLE);
            }
            ImageView thumbView = (ImageView) holder.getView(R.id.materialImg);
            ImageLoader.loadImageWithSize(thumbView, item.getPreview(), thumbSize, thumbSize);
            holder.getView(R.id.materialImg).setOnClickListener(v -> onPreviewClick(holder, item, v));
            holder.getView(R.id.materialImgDown).setOnClickListener(v -> onDownloadClick(holder, item, v));
            holder.getView(com.bridatix.shoot.R.id.checkbox).setOnClickListener(v -> onCheckboxClick(item, v));
        } else {
            ((ImageView) holder.getView(R.id.materialImg)).setImageDrawable(null);
        }
    }

    /**
     * Defaults to true. When false, a finished download still stores localPath but does not call
     * onMaterialAdded.
     */
    private boolean downloadCallbackEnabled = true;
    /**
     * Defaults to true. When false, no row becomes the toggle tile and the checkboxes stay hidden,
     * so removal cannot be started from the list.
     */
    private boolean addEnabled = true;

    public void setDownloadCallbackEnabled(boolean enabled) {
        downloadCallbackEnabled = enabled;
    }

    public void setAddEnabled(boolean enabled) {
        addEnabled = enabled;
    }
}
