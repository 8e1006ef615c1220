/*
 * Shows filters as rounded thumbnails, where the selection lives in each FilterBean's selected
 * flag rather than in an index. A click clears the bean that was selected, notifies the listener
 * only if a different position was chosen, then marks and redraws the clicked item. setData marks
 * the first bean as selected. Each ViewHolder widens its title to the row width once layout has
 * run.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class FilterRoundAdapter extends RecyclerView.Adapter<FilterRoundAdapter.ViewHolder> {

    /**
     * setData replaces this reference, so the adapter shares the caller's list and its selected
     * flags.
     */
    List<FilterBean> data = new ArrayList<>();

    @NonNull
    @Override
    public FilterRoundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Takes the context from the first parent it inflates into and keeps it.
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_round_and_title, viewGroup, false);
        return new ViewHolder(view);
    }

    Context context;

    @Override
    public void onBindViewHolder(@NonNull FilterRoundAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.imageView.setImageResource(data.get(i).getResId());
        viewHolder.title.setText(data.get(i).getTitleName());
        if (data.get(i).selected) {
            viewHolder.imageView.setCheck(true);
        } else {
            viewHolder.imageView.setCheck(false);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With item 2 selected, tapping 5 clears 2, reports 5 and marks 5. Tapping 2 again
                // returns 2, which equals i, so no callback fires and 2 is marked again.
                int lastPosition = clearSelected();
                if (lastPosition != i) {
                    if (null != onFilterSelectedListener) {
                        onFilterSelectedListener.onSelected(i, data.get(i));
                    }
                }
                data.get(i).selected = true;
                notifyItemChanged(i);
            }
        });
    }

    public interface OnFilterSelectedListener {
        void onSelected(int posision, FilterBean filterBean);
    }

    OnFilterSelectedListener onFilterSelectedListener;

    public void setOnFilterSelectedListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.onFilterSelectedListener = onFilterSelectedListener;
    }


    /**
     * Clears and redraws only the first selected bean found and returns its index, or -1 when
     * there is none or data is null.
     */
    private int clearSelected() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).selected) {
                    data.get(i).selected = false;
                    notifyItemChanged(i);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Needs a non-empty list: an empty list makes get(0) throw, and a null list throws too.
     */
    public void setData(List<FilterBean> data){
        this.data = data;
        data.get(0).selected = true;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView imageView;
        RelativeLayout container;
        TextView title;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rounded_img);
            title = itemView.findViewById(R.id.item_title);
            container = itemView.findViewById(R.id.rounded_container);

            // Posted so it runs after the row is laid out, when getWidth returns the real width,
            // which lets the centered title and its translucent backdrop span the row.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    title.getLayoutParams().width = itemView.getWidth();
                    title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    title.setBackgroundColor(Color.parseColor("#73000000"));

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
