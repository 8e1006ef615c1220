/*
 * Shows a strip of titled page thumbnails followed by a final add tile, tracking the selected page
 * through each bean's selected flag. Tapping a page clears the old selection, marks the new one
 * and calls onSelected with both positions. Tapping the last tile clears the selection and calls
 * onAdded. clearSelected returns the index it cleared, so the click handlers can tell whether the
 * selection moved.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.PageFragmentBean;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class PageFragmentsAdapter extends RecyclerView.Adapter<PageFragmentsAdapter.ViewHolder> {
    private List<PageFragmentBean> data = new ArrayList<>();

    private Context context;

    private OnPageFragmentListener onPageFragmentListener;

    public void setOnPageFragmentListener(OnPageFragmentListener onPageFragmentListener) {
        this.onPageFragmentListener = onPageFragmentListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data.get(position).selected) {
            holder.img.setCheck(true);
        } else {
            holder.img.setCheck(false);
        }
        // The last entry is the add tile: it has no title, and its image comes from
        // contentImagePath instead of the plain rounded background used for pages.
        if (position == data.size() - 1) {
            holder.title.setText("");
            GlideUtils.loadImageNoDefault(context, data.get(position).contentImagePath, holder.img, false);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtil.singleClick(v);
                    // The add tile itself is never marked selected, so after this tap no page
                    // shows a check until one is tapped.
                    clearSelected();
                    if (onPageFragmentListener != null) {
                        onPageFragmentListener.onAdded(position);
                    }
                }
            });

        } else {
            holder.title.setText(data.get(position).title);
            holder.img.setImageResource(R.drawable.black2_radius_bg);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // oldSelectedPosition is -1 when nothing was selected, and onSelected then
                    // receives -1 as the old position.
                    int oldSelectedPosition = clearSelected();
                    data.get(position).selected = true;
                    // Tapping the page that is already selected restores its flag and fires no
                    // callback. For example, with page 2 selected, tapping page 2 makes
                    // clearSelected return 2; the flag is set true again, and the rebind
                    // clearSelected queued shows it checked.
                    if (oldSelectedPosition == position) {
                        return;
                    }
                    PageFragmentsAdapter.this.notifyItemChanged(position);

                    if (onPageFragmentListener != null) {
                        onPageFragmentListener.onSelected(oldSelectedPosition, position, data.get(position));
                    }
                }
            });
        }
    }

    /**
     * Clears only the first selected bean it finds, since at most one is selected, then notifies
     * that row and returns its index, or -1 if none was selected.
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

    @Override
    public PageFragmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_round_and_title, parent, false);
        PageFragmentsAdapter.ViewHolder holder = new PageFragmentsAdapter.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.rounded_img);
            title = itemView.findViewById(R.id.item_title);
        }
    }

    /**
     * A null list is ignored and the current data kept; otherwise the caller's list is shared, not
     * copied.
     */
    public void setData(List<PageFragmentBean> data) {
        if(data!=null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public interface OnPageFragmentListener {
        void onAdded(int positionAfterAdded);

        void onSelected(int oldPosition, int newPosition, PageFragmentBean bean);
    }
}
