/*
 * Shows a grid of sticker images and reports a tap on any of them to one OnStickerSelectListener,
 * passing the tapped image view, its position and its entry. setStickers replaces the adapter's
 * own list, and binds read that list by position.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    List<StickerBean> stickers = new ArrayList<>();
    Context context;
    private OnStickerSelectListener onStickerSelectListener;

    public StickerAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // GIF stickers load from their path with Glide, and the others show a drawable by resource
        // id.
        if (stickers.get(position).isGif){
            Glide.with(context).load(stickers.get(position).path).into(holder.img);
        }else {
            holder.img.setImageResource(stickers.get(position).id);
        }
        // The listener is rebuilt on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStickerSelectListener != null){
                    // Passes the tapped ImageView itself along with the position and the entry.
                    onStickerSelectListener.onSelected(holder.img, position, stickers.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnStickerSelectListener(OnStickerSelectListener onStickerSelectListener) {
        this.onStickerSelectListener = onStickerSelectListener;
    }

    /**
     * Clears the held list, copies the given one in and redraws every row. The given list must not
     * be null, because addAll throws on null.
     */
    public void setStickers(List<StickerBean> stickers) {
        if (this.stickers != null){
            this.stickers.clear();
        }
        this.stickers.addAll(stickers);
        notifyDataSetChanged();
    }

    public interface OnStickerSelectListener{
        void onSelected(ImageView stickerImg, int position, StickerBean stickerBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.show_img);
        }
    }
}
