/*
 * Pop-up that lists in, out or combination animations in a horizontal strip and reports which
 * entry the user picks. setType stores the kind and calls init, which rebuilds the list. Each list
 * starts with a "none" entry, followed by names and icons taken from the shared EditIconManager
 * for that kind. A click toggles the timing row and forwards the list position to the registered
 * listener. Confirm and cancel both simply close the window.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.adapter.AnimationAddAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;
import java.util.List;

public class AnimationAddPopupWindow extends BasePopupWindow {
    private List<TransitionBean> transitionBeans = new ArrayList<>();
    public AnimationAddAdapter animationAddAdapter;
    /**
     * Type codes accepted by setType; init compares type against these three values to choose the
     * array and title.
     */
    public static final int ANIMATION_IN = 5000;
    public static final int ANIMATION_OUT = 5001;
    public static final int ANIMATION_GROUP = 5002;
    private OnAddAnimationListener onAddAnimationListener;
    public RelativeLayout group_times_rl;
    private TextView title;
    public TextView times_current;
    public LinearLayout animation_time_ll;
    private RecyclerView animation_recycler;
    public CustomSeekBar animation_time;
    private ImageView confirm;
    private ImageView cancel;
    private EditIconManager videoEditResourceUtil;

    private int type;

    public AnimationAddPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(activity);
        }
        group_times_rl = contentView.findViewById(R.id.group_animation_times_rl);
        times_current = contentView.findViewById(R.id.times_current);
        animation_time_ll = contentView.findViewById(R.id.animation_add_time_ll);
        animation_recycler = (RecyclerView) contentView.findViewById(R.id.animation_add_reyclerview);
        animation_time = (CustomSeekBar) contentView.findViewById(R.id.animation_add_start_time_seek);
        title = contentView.findViewById(R.id.animation_add_pop_setting_title);
        confirm = (ImageView) contentView.findViewById(R.id.animation_add_pop_iv_confirm);
        cancel = (ImageView) contentView.findViewById(R.id.animation_add_pop_iv_close);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Receives the clicked list position: 0 is the "none" entry and position n is index n − 1 of
     * the chosen animation array.
     */
    public interface OnAddAnimationListener {
        void OnAddAnimation(int type);
    }


    /**
     * Only closes the window; type and the list stay as they are until setType is called again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Clears the list before refilling, so repeated setType calls never pile up duplicates. If
     * type matches none of the three codes, the list holds only "none" and the title and group row
     * keep their previous state.
     */
    public void init() {

        if (transitionBeans != null && transitionBeans.size() != 0) {
            transitionBeans.clear();
        }
        transitionBeans.add(new TransitionBean(activity.getResources().getString(R.string.none_status), R.drawable.icon_none_selector));
        if (type == ANIMATION_OUT) {
            // The name array is read with the icon array's index and loop bound, so it must be at
            // least as long as the icon array.
            for (int i = 0; i < videoEditResourceUtil.animationOut.length; i++) {
                transitionBeans.add(new TransitionBean(videoEditResourceUtil.getOutAnimationName()[i], videoEditResourceUtil.animationOut[i]));
            }
            // The repeat-times row is shown only for combination animations; INVISIBLE keeps its
            // space in the layout.
            group_times_rl.setVisibility(View.INVISIBLE);
            title.setText(activity.getResources().getString(R.string.jianying_popup_AnimationAddPopupWindow_XML_out_animation));
        } else if (type == ANIMATION_IN) {
            for (int i = 0; i < videoEditResourceUtil.animationIn.length; i++) {
                transitionBeans.add(new TransitionBean(videoEditResourceUtil.getInAnimationName()[i], videoEditResourceUtil.animationIn[i]));
            }
            group_times_rl.setVisibility(View.INVISIBLE);
            title.setText(activity.getResources().getString(R.string.jianying_popup_AnimationAddPopupWindow_XML_in_animation));
        } else if (type == ANIMATION_GROUP) {
            for (int i = 0; i < videoEditResourceUtil.animationCombination.length; i++) {
                transitionBeans.add(new TransitionBean(videoEditResourceUtil.getGroupAnimationName()[i], videoEditResourceUtil.animationCombination[i]));
            }
            group_times_rl.setVisibility(View.VISIBLE);
            title.setText(activity.getResources().getString(R.string.jianying_popup_AnimationAddPopupWindow_XML_group_animation));
        }
        // The adapter and horizontal layout manager are created on the first init only; later
        // calls just swap the data.
        if (animationAddAdapter == null) {
            animationAddAdapter = new AnimationAddAdapter(activity);
            animation_recycler.setAdapter(animationAddAdapter);
            animation_recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        animationAddAdapter.setAnimations(transitionBeans);
        // Set again on every init, replacing the previous click listener.
        animationAddAdapter.setOnAnimationClickListener(new AnimationAddAdapter.OnAnimationClickListener() {


            @Override
            public void OnClickAnimation(int position) {

                // Position 0 is "none", so the timing row is hidden for it. For example, clicking
                // the third item shows the row and reports 2, which is array index 1.
                animation_time_ll.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                if (onAddAnimationListener != null) {
                    onAddAnimationListener.OnAddAnimation(position);
                }
            }
        });
    }

    public void setOnAddAnimationListener(OnAddAnimationListener onAddAnimationListener) {
        this.onAddAnimationListener = onAddAnimationListener;
    }

    /**
     * Must be called before showing, since init is what fills the list for the chosen type.
     */
    public void setType(int type) {
        this.type = type;
        init();
    }
}
