/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker grid's adapter: a camera tile first when
 * asked, then one square tile a media item (thumbnail through the presenter, name or duration, selection number). */
package com.ypx.imageselect.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.presenter.IPickerPresenter;
import com.ypx.imageselect.utils.PViewSizeUtils;
import com.ypx.imageselect.views.PickerUiProvider;

import java.util.ArrayList;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A tap on a tile: the item, or null for the camera tile. */
    public interface OnItemClickListener {
        void onItemClick(ImageItem item);
    }

    private final List<ImageItem> images = new ArrayList<>();
    private final List<ImageItem> selected;
    private final IPickerPresenter presenter;
    private final PickerUiProvider uiProvider;
    private final boolean showCamera;
    private final int columns;
    private final OnItemClickListener listener;

    public PickerItemAdapter(IPickerPresenter presenter, PickerUiProvider uiProvider, boolean showCamera, int columns,
                             List<ImageItem> selected, OnItemClickListener listener) {
        this.presenter = presenter;
        this.uiProvider = uiProvider == null ? new PickerUiProvider() : uiProvider;
        this.showCamera = showCamera;
        this.columns = Math.max(1, columns);
        this.selected = selected;
        this.listener = listener;
    }

    public void refreshData(List<ImageItem> items) {
        images.clear();
        if (items != null) images.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup tile = uiProvider.getItemView(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_media, tile, true);
        int side = parent.getWidth() > 0 ? parent.getWidth() / columns : PViewSizeUtils.dp(parent.getContext(), 100);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        return new RecyclerView.ViewHolder(tile) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.picker_item_image);
        TextView name = holder.itemView.findViewById(R.id.picker_item_name);
        TextView check = holder.itemView.findViewById(R.id.picker_item_check);
        ImageItem item = showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        if (item == null) {
            image.setImageDrawable(null);
            name.setText("拍照");
            check.setVisibility(View.GONE);
            return;
        }
        presenter.displayImage(image, item, holder.itemView.getLayoutParams().height, true);
        name.setText(item.isVideo() ? item.getDurationFormat() + "  " + item.getName() : item.getName());
        int index = selected.indexOf(item);
        check.setVisibility(View.VISIBLE);
        check.setText(index >= 0 ? String.valueOf(index + 1) : "");
        check.setBackgroundColor(index >= 0 ? Color.parseColor("#07C160") : Color.parseColor("#80000000"));
        holder.itemView.setContentDescription(item.getName() + (index >= 0 ? " (" + (index + 1) + ")" : ""));
    }

    @Override
    public int getItemCount() {
        return images.size() + (showCamera ? 1 : 0);
    }
}
