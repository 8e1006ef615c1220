/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the picker grid's adapter (no grid is shown by the stand-in). */
package com.ypx.imageselect.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imageselect.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ImageItem> images = new ArrayList<>();

    public void refreshData(List<ImageItem> items) {
        images.clear();
        if (items != null) images.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
