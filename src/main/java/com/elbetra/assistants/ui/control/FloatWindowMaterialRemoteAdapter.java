/*
 * Binds a draggable list of RemoteControlBean items to thumbnail cells and turns taps into
 * selection changes reported to an OnMaterialSelectListener. The list reports one extra trailing
 * cell, which convert hides. Behaviour depends on mode: 0 keeps at most one item selected and
 * mirrors its key in RemoteControlState.pendingTag, 1 toggles several items and passes their keys
 * to RemoteControlState up to a limit of nine, and 2 leaves the flags alone and only reports the
 * tapped item. Each change in modes 0 and 1 rebinds every row so the flag views follow the
 * isSelect fields.
 */
package com.elbetra.assistants.ui.control;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.media.MediaUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class FloatWindowMaterialRemoteAdapter extends BaseItemDraggableAdapter<RemoteControlBean, FloatWindowMaterialRemoteAdapter.MaterialRemoteHolder> {
    /**
     * Selection mode read by onItemClick and selectItem; public and also settable through setMode,
     * starting at 0.
     */
    public int mode = 0;
    private final OnMaterialSelectListener listener;
    /**
     * Thumbnail edge in pixels, 46dp converted once per adapter and passed as both width and
     * height to the image loader.
     */
    private final int itemSize = SizeUtils.dp2px(46);

    public FloatWindowMaterialRemoteAdapter(List<RemoteControlBean> list, OnMaterialSelectListener onMaterialSelectListener) {
        super(R.layout.adapter_float_window_remote_material, list);
        this.listener = onMaterialSelectListener;
    }

    public void setSelectable(boolean select) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(MaterialRemoteHolder holder, RemoteControlBean item) {
        // Positions at or past the data size belong to the padding cell added by getItemCount;
        // with 3 items, position 3 is that cell and is hidden.
        int position = holder.getBindingAdapterPosition();
        final int itemCount = super.getItemCount();

        // 末尾多出的一项不显示
        if (position >= itemCount) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            if (item.isLocal()) {
                // Local items load from the save path built from the file name in the preview URL,
                // with a placeholder image; the label is a fixed prefix plus the 1-based position,
                // so position 0 ends in 1.
                String path = MediaUtils.getSavePath(MediaUtils.getFileName(item.getPreviewUrl()));
                ImageLoader.loadImageWithPlaceholder(holder.previewImage, path, R.mipmap.float_window_widget_default_image, itemSize, itemSize);
                holder.nameText.setText("\u81ea\u5b9a\u4e49" + (position + 1));
            } else {
                String url = item.getPreviewUrl();
                ImageLoader.loadImageWithSize(holder.previewImage, url, itemSize, itemSize);
                holder.nameText.setText(item.getName());
            }
            if (item.isSelect) {
                holder.flagView.setVisibility(View.VISIBLE);
            } else {
                holder.flagView.setVisibility(View.INVISIBLE);
            }
            holder.previewImage.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * In mode 2 both branches pass false, but selectItem returns early in that mode and always
     * reports onMaterialSelected; in the other modes a tap flips the item's current selection.
     */
    private void onItemClick(RemoteControlBean item, View view) {
        if (item.isSelect) {
            selectItem(item, false);
        } else { //未选中
            if (mode == 2) {
                selectItem(item, false);
            } else {
                selectItem(item, true);
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void selectItem(RemoteControlBean item, boolean isSelect) {
        if (mode == 2) {
            if (listener != null) listener.onMaterialSelected(item);
            return;
        }
        if (mode == 0) { //单选状态
            // Items are matched with equals, so the tapped one takes the new state and every other
            // item is cleared, leaving at most one selected.
            for (RemoteControlBean mMaterial : getData()) {
                if (item.equals(mMaterial)) {
                    mMaterial.isSelect = isSelect;
                } else {
                    mMaterial.isSelect = false;
                }
            }
            if (!isSelect) {  //消除
                RemoteControlState.pendingTag = null;
                if (listener != null) listener.onMaterialDeselected(item);
            } else {
                RemoteControlState.pendingTag = item.getKey();
                if (listener != null) listener.onMaterialSelected(item);
            }
        } else if (mode == 1) { //多选状态
            int selectedCount = RemoteControlState.selectedCount();
            // The limit only blocks new selections; deselecting always proceeds. A blocked tap
            // returns before notifyDataSetChanged, so when selectedCount reports 9 the tenth tap
            // shows the overlay text and nothing changes.
            if (isSelect && selectedCount >= 9) {
                RemoteControlState.showOverlayText("\u6302\u4ef6\u6570\u636e\u5df2\u8fbe\u4e0a\u9650\n\u8fc7\u591a\u53ef\u80fd\u4f1a\u5f15\u8d77\u753b\u9762\u8d28\u91cf\u4e0d\u4f73");
                return;
            }
            for (RemoteControlBean mMaterial : getData()) {
                if (item.equals(mMaterial)) {
                    mMaterial.isSelect = isSelect;
                }
            }
            if (!isSelect) {  //消除
                RemoteControlState.removeSelected(item.getKey());
                if (listener != null) listener.onMaterialDeselected(item);
            } else {
                RemoteControlState.addSelected(item.getKey());
                if (listener != null) listener.onMaterialSelected(item);
            }
        }
        // Reached in modes 0 and 1 and for any other mode value; mode 2 and the blocked case
        // returned earlier.
        notifyDataSetChanged();
    }

    /**
     * Holds the three row views looked up once per holder, so convert does not search for them on
     * each bind.
     */
    public static class MaterialRemoteHolder extends BaseViewHolder {


        private final ImageView previewImage;
        private final View flagView;
        private final AppCompatTextView nameText;

        public MaterialRemoteHolder(View view) {
            super(view);
            previewImage = view.findViewById(R.id.iv_item_image);
            flagView = view.findViewById(R.id.iv_item_flag);
            nameText = view.findViewById(R.id.tv_item_name);
        }
    }

    public interface OnMaterialSelectListener {

        void onMaterialSelected(RemoteControlBean remoteControlBean);

        void onMaterialDeselected(RemoteControlBean remoteControlBean);

    }
}
