/*
 * Lists transition animations, each with an icon loaded through Glide and a name, and highlights
 * one selected entry. A click is reported to the listener first; then item 0 clears the selection
 * while any other item becomes the selected one. setAnimations adds the given beans to the
 * adapter's own list, so later changes to the caller's list are not seen.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class AnimationAddAdapter extends RecyclerView.Adapter<AnimationAddAdapter.ViewHolder> {

    private List<TransitionBean> animations = new ArrayList<>();
    /**
     * -1 in either field means none.
     */
    private int selectedPos = -1;
    private int oldPos = -1;
    private Context context;

    public AnimationAddAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AnimationAddAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.animation_add_recyclerview_item, viewGroup, false);
        return new AnimationAddAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimationAddAdapter.ViewHolder viewHolder, final int i) {

        Glide.with(context).load(animations.get(i).resId).into(viewHolder.animationIcon);
        viewHolder.animationName.setText(animations.get(i).name);
        // Both branches set the background because rows are recycled: the selected row gets an
        // opaque highlight and the others a fully transparent one.
        if (selectedPos == i) {
            viewHolder.animationIcon.setBackgroundColor(0xFFFFFF00);
        } else {
            viewHolder.animationIcon.setBackgroundColor(0x00000000);
        }
        viewHolder.animationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onAnimationClickListener){
                    // The listener gets the position captured when the row was bound.
                    onAnimationClickListener.OnClickAnimation(i);
                }
                // Position 0 acts as a "none" entry: tapping it clears any highlight instead of
                // selecting itself.
                if (i == 0){
                    cancelSelect();
                }else {
                    refreshItem(i);
                }

            }
        });
    }



    /**
     * Replaces the contents by clearing the list and adding the new items, then redraws
     * everything; a null argument makes addAll throw.
     */
    public void setAnimations(List<TransitionBean> animations) {
        if (this.animations != null) {

            this.animations.clear();
        }
        this.animations.addAll(animations);
        notifyDataSetChanged();
    }
    /**
     * Does nothing when there is no selection. Otherwise it clears the selection and redraws the
     * old row unless the list is now shorter; for example, selectedPos 7 after a 5-item
     * setAnimations skips the redraw.
     */
    public void cancelSelect(){
        if (selectedPos == -1){
            return ;
        }
        oldPos = selectedPos;
        selectedPos = -1;
        if (oldPos >= getItemCount()) return;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
    }
    /**
     * Same move as in the other adapters: going from 3 to 6 redraws rows 3 and 6.
     */
    public void refreshItem(int position) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }

        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView animationIcon;
        TextView animationName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            animationIcon = itemView.findViewById(R.id.animation_icon);
            animationName = itemView.findViewById(R.id.animation_title);

        }
    }

    @Override
    public int getItemCount() {
        return animations.size();
    }

    public interface OnAnimationClickListener{
        void OnClickAnimation(int position);
    }

    public void setOnAnimationClickListener(OnAnimationClickListener onAnimationClickListener) {
        this.onAnimationClickListener = onAnimationClickListener;
    }

    OnAnimationClickListener onAnimationClickListener;
}
