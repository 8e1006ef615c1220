/*
 * Lists transition effects with a name, an icon and a check mark, and keeps the selection in each
 * TransitionBean's isSelect flag. A tap on any row except the first clears every other set flag,
 * marks the tapped bean and rebinds the changed rows. Every tap, including one on the first row,
 * is passed by position to an onTransitionItemClick listener. setTransitionBeans copies a new list
 * in and redraws all rows.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.editvideo.R;

import java.util.ArrayList;

public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.ViewHolder> {
    /**
     * addAll copies references, so selection flags set here also change the bean objects the
     * caller passed in.
     */
    private ArrayList<TransitionBean> transitionBeans = new ArrayList<>();
    private Context context;
    private int selectedPos = -1;
    private int oldPos = -1;
    private onTransitionItemClick onTransitionItemClick;
    public TransitionAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return transitionBeans.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(transitionBeans.get(position).name);

        Glide.with(context).load(transitionBeans.get(position).resId).into(holder.imageView);
        // The check mark follows the bean's flag on each bind, so a rebind after notifyItemChanged
        // shows the new state.
        if (transitionBeans.get(position).isSelect){
            holder.checkImage.setVisibility(View.VISIBLE);
        }else{
            holder.checkImage.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the first row never selects it and leaves any current selection in
                // place. Only the listener runs, and row 0 is rebound.
                if (position != 0) {
                    // Scans the whole list rather than tracking one index, so it clears every bean
                    // that arrives flagged, even several at once.
                    for (int i = 0; i < transitionBeans.size(); i++) {
                        if (transitionBeans.get(i).isSelect) {
                            transitionBeans.get(i).isSelect = false;
                            notifyItemChanged(i);
                        }
                    }

                    transitionBeans.get(position).isSelect = true;
                }
                if (onTransitionItemClick != null) {
                    onTransitionItemClick.onTransitionClick(position);
                }
                // Rebinds the tapped row so its check mark appears. The cleared rows were already
                // rebound inside the loop.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_transition, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setOnTransitionItemClick(TransitionAdapter.onTransitionItemClick onTransitionItemClick) {
        this.onTransitionItemClick = onTransitionItemClick;
    }

    /**
     * The given list must not be null, because addAll throws on null.
     */
    public void setTransitionBeans(ArrayList<TransitionBean> transitionBean_s) {
        if (transitionBeans != null){
            transitionBeans.clear();
        }
        transitionBeans.addAll(transitionBean_s);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        ImageView checkImage;
        RelativeLayout item;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_des);
            imageView = itemView.findViewById(R.id.iv_icon);
            checkImage = itemView.findViewById(R.id.iv_video_select);
            item = itemView.findViewById(R.id.transition_dialog_item_rl);
        }
    }

    public interface onTransitionItemClick{
        void onTransitionClick(final int position);
    }
}
