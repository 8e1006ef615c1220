/*
 * Builds a color picker row in which slot 0 is an optional none choice and slots 1 onward map to
 * the color array. A three-color array gives four rows. Taps report a color value and the row
 * position to one OnClickColorListener, and setHasNone shows or hides slot 0 and redraws.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {

    private int[] colors;
    private Context context;
    private OnClickColorListener onClickColorListener;
    private boolean hasNone;
    public TextColorAdapter(int[] colors, Context context){

        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra slot 0 is always counted, and it is bound but hidden when hasNone is false.
        return colors.length + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Slot 0 shows the none icon on a transparent background and reports color 0 with position
        // 0.
        if (position == 0) {
            if (hasNone){
                holder.color.setVisibility(View.VISIBLE);
                holder.color.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.color.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_none_selector));
                holder.color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickColorListener != null) {
                            onClickColorListener.OnClickColor(0, position);
                        }
                    }
                });
            }else {
                // Hidden but still counted, so the color slots keep their offset of one.
                holder.color.setVisibility(View.GONE);
            }
        }
        if (position > 0) {
            // Clears any none icon or hidden state a recycled holder may still carry from slot 0.
            holder.color.setVisibility(View.VISIBLE);
            holder.color.setImageBitmap(null);
            // The offset of one skips the none slot: position 1 shows colors[0], and position 3
            // shows colors[2].
            holder.color.setBackgroundColor(colors[position - 1]);
            holder.color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickColorListener != null) {
                        onClickColorListener.OnClickColor(colors[position - 1], position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_style_recyclerview_item,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Rebinds every row, because slot 0's visibility and listener depend on this flag.
     */
    public void setHasNone(boolean hasNone) {
        this.hasNone = hasNone;
        notifyDataSetChanged();
    }

    public void setOnClickColorListener(OnClickColorListener onClickColorListener) {
        this.onClickColorListener = onClickColorListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView color;
        public ViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.text_style_recyclerview_item_color);
        }
    }

    /**
     * Receives the color int and the adapter position. Position 0 means the none slot.
     */
    public interface OnClickColorListener{
        void OnClickColor(int Color, int position);
    }
}
