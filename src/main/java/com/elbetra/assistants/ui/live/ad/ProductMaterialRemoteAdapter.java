/*
 * Binds remote MaterialBean items to grid cells that show a name, preview, VIP badge and a
 * download marker. Tapping a cell that has a preview skips VIP-gated items, fetches the item's
 * URL, and downloads the file into the widget directory unless the local file already exists. The
 * local path is then handed to the listener's onAdd. Download callbacks change the cell only while
 * its holder still shows the same item, because holders are reused during the download.
 */
package com.elbetra.assistants.ui.live.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.maning.updatelibrary.http.FileProgressCallback;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.List;

public class ProductMaterialRemoteAdapter extends BaseItemDraggableAdapter<MaterialBean, BaseViewHolder> {
    private final OnItemProductListener onItemProductListener;
    private boolean isShowDelete = true;
    private final boolean isEditStatus;
    /**
     * When false, a finished download records localPath but does not call onAdd.
     */
    private boolean isAutoAdd = true;

    public ProductMaterialRemoteAdapter(List<MaterialBean> records, OnItemProductListener listener) {
        super(R.layout.item_adapter_remote_pd_material, records);
        this.isEditStatus = false;
        this.onItemProductListener = listener;
    }

    public void setShowDelete(boolean b){
        isShowDelete = b;
    }

    public void setAutoAdd(boolean b){
        isAutoAdd = b;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaterialBean item) {
        TextView nameView = ((TextView) helper.getView(R.id.name));
        nameView.setText(item.getName());
        // A download that ends after this holder is rebound no longer touches it, so the overlay
        // is cleared here.
        helper.getView(R.id.bg_download_progress).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getPreview())) {
            // The download marker is shown only while no file exists at localPath.
            if(FileConfig.isFileExists(item.localPath)){
                helper.getView(R.id.materialImgDown).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.materialImgDown).setVisibility(View.VISIBLE);
            }
            GlideUtils.load(((ImageView) helper.getView(R.id.iv_item_image)), item.getPreview(), R.mipmap.default_placeholder);
            ImageView ivVip = helper.getView(R.id.iv_item_vip);
            ivVip.setImageResource(item.getVipRes());
            // The click handler captures this holder and item; each bind replaces it.
            helper.itemView.setOnClickListener(v -> down(helper,item));
        } else {
            ((ImageView) helper.getView(R.id.iv_item_image)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_item_vip)).setImageDrawable(null);
            // Clearing the handler stops a reused holder from acting on the item it showed before.
            helper.itemView.setOnClickListener(null);
        }
    }

    /**
     * Converts the holder's adapter position to a data index by subtracting header rows, then
     * checks that this slot still holds the same instance. Example: with one header, adapter
     * position 3 maps to index 2, which must be this item by identity.
     */
    private boolean isBound(@NonNull BaseViewHolder helper, MaterialBean item) {
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == item;
    }

    private void down(@NonNull BaseViewHolder helper, MaterialBean item){
        // When checkVip returns true, nothing is fetched.
        if (item.checkVip()) { return; }
        // Errors are ignored. On success only the fetched URL is copied into the item, and then
        // the download starts.
        MaterialModel.getMaterial(item, item.getId(), new ICallBack<MaterialBean>() {
            @Override
            public void onErr(int code, String err) { }

            @Override
            public void onOk(MaterialBean materialBean) {
                item.setUrl(materialBean.getUrl());
                downloadFile(helper,item);
            }
        });
    }

    private void downloadFile(@NonNull BaseViewHolder helper, MaterialBean item){
        // An existing file skips the network and is reported at once, whether or not isAutoAdd is
        // set.
        if (FileUtils.isFileExists(item.localPath)) {
            if (onItemProductListener != null) {
                onItemProductListener.onAdd(item.localPath, item);
            }
            return;
        }
        helper.getView(R.id.materialImgDown).setVisibility(View.GONE);
        helper.getView(R.id.bg_download_progress).setVisibility(View.VISIBLE);
        String url = item.getUrl();
        // The file name comes from the item's id and resource type, the same name the data layout
        // uses to predict localPath, so an earlier download is found again.
        File file = FileConfig.createFile(FileConfig.DIR_WIDGET, MaterialModel.getUrlName(item.getId(), item.getResType()));
        DownloadHelper.get().down(file.getPath(), url, item.getId(), new FileProgressCallback() {
            @Override
            public void onSuccess(String downloadPath) {
                if (isBound(helper, item)) {
                    helper.getView(R.id.bg_download_progress).setVisibility(View.GONE);
                }
                // localPath is updated even if the holder now shows another item, so later binds
                // hide the marker.
                item.localPath = downloadPath;
                if(isAutoAdd){
                    if (onItemProductListener != null) {
                        onItemProductListener.onAdd(downloadPath, item);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isBound(helper, item)) {
                    helper.getView(R.id.bg_download_progress).setVisibility(View.GONE);
                    helper.getView(R.id.materialImgDown).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                if (isBound(helper, item)) {
                    helper.getView(R.id.bg_download_progress).setVisibility(View.GONE);
                    helper.getView(R.id.materialImgDown).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Replaces the whole list, not appending to it.
     */
    public void updateData(List<MaterialBean> records) {
        setNewData(records);
    }

    public interface OnItemProductListener {

        void onDelete(String path);

        void onAdd(String path, MaterialBean bean);
    }
}
