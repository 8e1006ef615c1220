/*
 * Lists a fixed array of colors as text views, each tinted with its color, and passes the tapped
 * color value to an OnItemOnclick listener.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.editvideo.R;

public class SubtitleEditColorAdapter extends RecyclerView.Adapter<SubtitleEditColorAdapter.ViewHolder> {
    private int[] colors;
    private Context context;
    private boolean hasNone = false;
    private OnItemOnclick onItemOnclick;
    /**
     * The array is kept as given, so its length sets the row count and later edits to it show on
     * the next rebind.
     */
    public SubtitleEditColorAdapter(int[] colors, Context context){
        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The color is applied as the text color, not as a background.
        holder.color.setTextColor(colors[position]);
        holder.color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemOnclick to have been called before the first tap.
                onItemOnclick.OnClickColor(colors[position]);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subtitle_edit_color_recyclerview_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnItemOnclick(OnItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    public interface OnItemOnclick{
        void OnClickColor(int color);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView color;
        public ViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.text_style_color);
        }
    }
}
