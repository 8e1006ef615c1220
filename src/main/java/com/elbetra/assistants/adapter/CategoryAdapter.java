/*
 * Shows material categories as rows of name and cover, and reports a tapped row's position to one
 * listener. The list passed in is kept as is. setData only swaps it, so rows change when the
 * adapter is next notified or bound.
 */
package com.elbetra.assistants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Horizontal row of material categories (name and cover); a tap reports the category's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private List<MaterialBean> data;
    private final Context context;
    private ItemClickListener listener;

    public CategoryAdapter(List<MaterialBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<MaterialBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_material_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MaterialBean bean = data.get(position);
        holder.name.setText(bean.getName());
        ImageLoader.loadRoundedImage(holder.image, bean.getPreview(), 5);
        // The listener is read when the tap happens, so one set after binding still gets the tap;
        // with none set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Position at tap time; RecyclerView gives NO_POSITION for a row that is being
                // removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            image = itemView.findViewById(R.id.iv_item_image);
        }
    }
}
