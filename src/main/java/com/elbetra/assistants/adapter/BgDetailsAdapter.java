/*
 * Shows one group's backgrounds as tiles and routes taps by mode. Outside delete mode, a picture
 * tap asks the callback for a preview and a name tap asks it for a rename; in delete mode, any tap
 * ticks or unticks the tile. The ticked set lives in selected, and convert reads it to pick each
 * tick icon. After every change the set is reported as a fresh copy. Replacing the list or leaving
 * delete mode empties it.
 */
package com.elbetra.assistants.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elbetra.assistants.Enity.BackgroundBean;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramerix.elbetra.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The backgrounds of one group, as tiles (picture, name, video mark). Tapping the picture
 * previews it, tapping the name renames it; in delete mode tapping a tile ticks it and the ticked
 * backgrounds are reported.
 */
public class BgDetailsAdapter extends BaseItemDraggableAdapter<BackgroundBean, BaseViewHolder> {

    public interface Callback2 {
        void onSelectionChanged(List<BackgroundBean> selected);

        void onRenameClick(BackgroundBean background, int position);

        void onPreviewClick(BackgroundBean background, ImageView imageView);
    }

    private final Callback2 callback;
    private final List<BackgroundBean> selected = new ArrayList<>();
    private boolean deleteMode;

    public BgDetailsAdapter(List<BackgroundBean> backgrounds, Callback2 callback) {
        // A null list becomes an empty one, so the adapter always starts with a list.
        super(R.layout.item_adapter_bg_details, backgrounds == null ? new ArrayList<>() : backgrounds);
        this.callback = callback;
    }

    /** Shows the list; the ticked backgrounds are forgotten. */
    public void setData(List<BackgroundBean> backgrounds) {
        selected.clear();
        setNewData(backgrounds);
    }

    /** Delete mode shows the tick boxes; leaving it clears the ticks. */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (!deleteMode) {
            selected.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BackgroundBean item) {
        String name = item.getRemarkName();
        holder.setText(R.id.tv_item_name, TextUtils.isEmpty(name) ? "" : name);
        holder.setText(R.id.tv_item_time, item.isVideo() && item.getTimeFormat() != null ? item.getTimeFormat() : "");
        // setGone shows the view when the flag is true and hides it otherwise, so the video mark
        // appears only on videos and the tick box only in delete mode.
        holder.setGone(R.id.singleVideoPlay, item.isVideo());
        holder.setGone(R.id.checkbox, deleteMode);
        holder.setImageResource(R.id.checkbox, selected.contains(item)
                ? R.mipmap.picker_wechat_select : R.mipmap.picker_wechat_unselect);
        ImageView image = holder.getView(R.id.materialImg);
        ImageLoader.loadImage(image, item.getPath());

        image.setOnClickListener(v -> {
            if (deleteMode) {
                toggle(item);
            } else if (callback != null) {
                callback.onPreviewClick(item, image);
            }
        });
        holder.getView(R.id.tv_item_name).setOnClickListener(v -> {
            if (deleteMode) {
                toggle(item);
            } else if (callback != null) {
                // Read at tap time, so the position is current even after rows above were moved or
                // removed.
                callback.onRenameClick(item, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.checkbox).setOnClickListener(v -> toggle(item));
    }

    private void toggle(BackgroundBean item) {
        // remove returns false when the item was not ticked, so the same tap adds it. With A
        // ticked, tapping A leaves nothing ticked; tapping B then leaves only B. Matching uses the
        // item's equals.
        if (!selected.remove(item)) {
            selected.add(item);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged(new ArrayList<>(selected));
        }
    }
}
