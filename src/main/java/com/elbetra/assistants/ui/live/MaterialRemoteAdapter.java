/*
 * Binds a grid of material items where a tap selects a local or already downloaded item, or
 * downloads a remote one first and then selects it. onItemClick sends each tap to the add
 * callback, to setItemSelected or to startDownload, and a successful download also ends in
 * setItemSelected. setItemSelected applies selectMode: 0 clears every item not equal to the tapped
 * one, 1 toggles items on their own under a widget cap, and 2 only reports the tapped item to the
 * listener. Selection flags live on the MaterialBean objects, so convert reads them back on each
 * rebind after notifyDataSetChanged.
 */
package com.elbetra.assistants.ui.live;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.ui.live.cache.LiveOnSelectedWidgetHelper;
import com.elbetra.assistants.util.AppManager;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class MaterialRemoteAdapter extends BaseItemDraggableAdapter<MaterialBean, MaterialRemoteAdapter.MaterialRemoteHolder> {
    private final BaseActivity activity;
    private final MaterialActionListener listener;
    /**
     * Holds 0, 1 or 2 and is read by onItemClick and setItemSelected; any other value changes no
     * flags but still reaches the listener calls at the end of setItemSelected.
     */
    public int selectMode = 0;
    /**
     * Only the value 0 is tested: with 0, mode 1 refuses new selections once
     * LiveOnSelectedWidgetHelper.widgetCount() reaches 9, and any other value skips that check.
     */
    public int selectLimit = 0;
    /**
     * When true, adapter position 0 is treated as an add tile rather than a material, both in
     * convert and in onItemClick.
     */
    private boolean showAddButton;
    /**
     * Computed once per adapter by converting 56dp to pixels, and used as both width and height
     * when loading thumbnails.
     */
    private final int thumbSize = SizeUtils.dp2px(56.0F);

    public MaterialRemoteAdapter(BaseActivity activity, List<MaterialBean> list, MaterialActionListener listener) {
        super(R.layout.item_adapter_remote_material, list);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Downloads the bean's url through AppManager. On success it stores the returned path in
     * bean.localPath and selects the item; on failure it only hides the loading overlay, so the
     * item stays unselected. The callbacks write to the holder captured at call time. It does
     * nothing when activity is null.
     */
    private void startDownload(MaterialRemoteHolder holder, MaterialBean bean) {
        if (activity == null) return;
        String url = bean.getUrl();
        AppManager.getInstance().download(activity, url, new AppManager.DownloadCallback2() {
            @Override
            public void onSuccess(String localPath) {
                holder.loadingView.setVisibility(View.GONE);
                bean.localPath = localPath;
                setItemSelected(bean, true);
            }

            @Override
            public void onFailure() {
                holder.loadingView.setVisibility(View.GONE);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onProgress(int progress) {
                holder.progressView.setText("进度" + progress + "%");
            }

            @Override
            public void onStart() {
                holder.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void onDeleteClick(MaterialBean bean, int position, View view) {
        if (listener != null) {
            listener.onDelete(bean, position);
        }
    }

    /**
     * Tapping a selected item deselects it. For an unselected item, a local item is selected
     * directly. In mode 2 a remote item goes to setItemSelected with false, which in that mode
     * still reports it through onSelected. In other modes a remote item whose local file exists is
     * selected, and one without a file is downloaded first.
     */
    private void onItemClick(int position, MaterialBean bean, MaterialRemoteHolder holder, View view) {
        if (position == 0 && showAddButton) {
            if (listener != null) {
                listener.onAddClick();
            }
        } else {
            if (bean.isSelect) {
                setItemSelected(bean, false);
            } else {
                if (bean.isLocal) {
                    setItemSelected(bean, true);
                } else {
                    if (selectMode == 2) {
                        setItemSelected(bean, false);
                        return;
                    }
                    if (FileUtils.isFileExists(bean.getLocalPath())) {
                        setItemSelected(bean, true);
                    } else {
                        startDownload(holder, bean);
                    }
                }
            }
        }
    }

    /**
     * Updates the isSelect flags for the current mode, then reports onSelected or onDeselected and
     * refreshes the whole list.
     */
    private void setItemSelected(MaterialBean bean, boolean isSelect) {
        // mode 2 only reports the picked item, without keeping a selection
        if (selectMode == 2) {
            if (listener != null) {
                listener.onSelected(bean);
            }
            return;
        }
        if (selectMode == 0) {
            // single selection: every other item is cleared
            for (MaterialBean item : getData()) {
                if (bean.equals(item)) {
                    item.isSelect = isSelect;
                } else {
                    item.isSelect = false;
                }
            }
        } else if (selectMode == 1) {
            // Example: with selectLimit 0 and nine widgets already counted, a selection shows a
            // toast and returns before any flag change, listener call or refresh. Deselecting is
            // never blocked.
            if (selectLimit == 0 && isSelect && LiveOnSelectedWidgetHelper.widgetCount() >= 9) {
                ToastUtils.showToast(activity, "挂件数据已达上限\n过多可能会引起画面质量不佳");
                return;
            } else {
                // Mode 1 changes only the tapped item's flag, so several items can stay selected
                // at once.
                for (MaterialBean item : getData()) {
                    if (bean.equals(item)) {
                        item.isSelect = isSelect;
                    }
                }
            }
        }
        if (isSelect) {
            if (listener != null) {
                listener.onSelected(bean);
            }
        } else {
            if (listener != null) {
                listener.onDeselected(bean);
            }
        }
        // The whole list is refreshed because mode 0 may have cleared flags on items other than
        // the tapped one.
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(MaterialRemoteHolder holder, MaterialBean item) {
        // The position is captured at bind time, so the click listeners below pass the position
        // the item had when it was bound.
        int position = holder.getBindingAdapterPosition();
        if (position == 0 && showAddButton) {
            ImageLoader.loadImage(holder.thumbView, R.mipmap.live_sticker_dialog_add);
            holder.flagView.setVisibility(View.INVISIBLE);
            holder.deleteView.setVisibility(View.GONE);
            holder.nameView.setText("自定义");
        } else {
            if (item.isLocal) {
                ImageLoader.loadImageWithSize(holder.thumbView, item.getLocalPath(), thumbSize, thumbSize);
                holder.deleteView.setVisibility(View.VISIBLE);
                // Local items are labelled with a fixed prefix plus their adapter position, so
                // with the add tile at 0 the first local item shows 1.
                holder.nameView.setText("自定义" + position);
                holder.deleteView.setOnClickListener(v -> onDeleteClick(item, position, v));
            } else {
                // INVISIBLE keeps the delete icon's space in the layout, while the add tile uses
                // GONE and removes it.
                holder.deleteView.setVisibility(View.INVISIBLE);
                ImageLoader.loadImageWithSize(holder.thumbView, item.getPreview(), thumbSize, thumbSize);
                holder.nameView.setText(item.getName());
            }
            if (item.isSelect) {
                holder.flagView.setVisibility(View.VISIBLE);
            } else {
                holder.flagView.setVisibility(View.INVISIBLE);
            }
        }
        // The listener is set on every branch, including the add tile, where onItemClick sends the
        // tap to onAddClick.
        holder.thumbView.setOnClickListener(v -> onItemClick(position, item, holder, v));
    }

    public void setShowAddButton(boolean show) {
        showAddButton = show;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    /**
     * Host callbacks. In mode 2, onSelected fires for every tap, and onDelete receives the
     * position captured at bind time.
     */
    public interface MaterialActionListener {
        void onSelected(MaterialBean bean);

        void onDeselected(MaterialBean bean);

        void onDelete(MaterialBean bean, int position);

        void onAddClick();
    }

    /**
     * Looks up its child views once in the constructor, so convert and the download callbacks
     * reuse the same references.
     */
    public static class MaterialRemoteHolder extends BaseViewHolder {
        private final ImageView thumbView;
        private final ImageView deleteView;
        private final View flagView;
        private final AppCompatTextView nameView;
        private final View loadingView;
        private final AppCompatTextView progressView;

        public MaterialRemoteHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(R.id.iv_item_image);
            this.flagView = view.findViewById(R.id.iv_item_flag);
            this.deleteView = view.findViewById(R.id.iv_item_delete);
            this.nameView = view.findViewById(R.id.tv_item_name);
            this.loadingView = view.findViewById(R.id.ll_loading);
            this.progressView = view.findViewById(R.id.tv_dialog_progress);
        }
    }
}
