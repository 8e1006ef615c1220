/*
 * Shows sticker images in a list and reports each tap to an OnStickerSelectListener together with
 * the tapped ImageView, its position and its bean. Entries that are not GIFs draw the resource
 * named by their id, while GIF entries have their image cleared here. The sticker list is owned by
 * the adapter and refilled through setStickers.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.StickerBean;
import com.bridatix.shoot.R;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    Context context;
    private OnStickerSelectListener onStickerSelectListener;
    List<StickerBean> stickers = new ArrayList<>();
    public StickerAdapter(Context context){
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The id is used as a drawable resource id; GIF entries get a null drawable so a recycled
        // view does not keep the previous sticker.
        if (!stickers.get(position).isGif ) {
            holder.img.setImageResource(stickers.get(position).id);
        } else {
            holder.img.setImageDrawable(null);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStickerSelectListener != null) {
                    // The ImageView is passed along with the position and bean, so the listener
                    // also has the tapped view.
                    onStickerSelectListener.onSelected(holder.img, position, stickers.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public ViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.show_img);

        }
    }

    /**
     * Copies the given entries into the adapter's own list; a null argument throws from addAll
     * after the old contents are already cleared.
     */
    public void setStickers(List<StickerBean> stickers) {
        if (this.stickers != null) {
            this.stickers.clear();
        }
        this.stickers.addAll(stickers);

        notifyDataSetChanged();

    }

    public void setOnStickerSelectListener(OnStickerSelectListener onStickerSelectListener) {
        this.onStickerSelectListener = onStickerSelectListener;
    }
    /**
     * 贴纸选择监听
     */
    public interface OnStickerSelectListener {
        void onSelected(ImageView img, int pos, StickerBean stickerBean);
    }

}
