/*
 * Shows a popup for choosing a transition between the clip layer at a given index and the next
 * one, with a seek bar for its length in seconds. The owning code calls setPosition first, which
 * binds the ConnectLayer and sizes the seek bar. Tab and item clicks then swap the shared grid
 * adapter between the basic and shade lists and apply the chosen effect to that layer. Each
 * applied change is also reported through OnTransitionClickListener, with the duration in
 * microseconds. Close removes the transition before dismissing, while confirm keeps it.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.ConnectLayer;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.bean.TransitionBean;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.TransitionAdapter;
import com.bridatix.editvideo.util.EditIconManager;

import java.util.ArrayList;

public class TransitionPopupWindow extends BasePopupWindow {
    /**
     * Microseconds, so the default is one second; it is rewritten from the seek bar value times
     * 1,000,000 whenever an effect is picked or a drag ends.
     */
    long transitionDuration = 1000000;//默认转场为1000000

    RecyclerView rvTransAnim;
    ImageView ivClose;
    ImageView ivConfirm;
    CustomSeekBar durationSeekBar;
    TabLayout tabs;

    public TransitionAdapter transitionAdapter;
    /**
     * Set only by setPosition; the close button, seek-bar release and the first grid item use it
     * without a null check, so setPosition must run before the user interacts with the popup.
     */
    ConnectLayer connectLayer;

    ArrayList<TransitionBean> transBaseList = new ArrayList<>();//基础转场
    ArrayList<TransitionBean> transShadeList = new ArrayList<>();//遮罩转场
    private EditIconManager videoEditResourceUtil;
    private int position;

    public TransitionPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        // Resolved before initView because building the transition lists reads its titles and icon
        // arrays.
        if (videoEditResourceUtil == null) {
            videoEditResourceUtil = EditIconManager.getInstance(activity);
        }
        initView(contentView);
    }

    public interface OnTransitionClickListener {
        /**
         * transDur is in microseconds; for the first grid item, name is "无" and transDur is 0.
         */
        void onTransitionClick(String name, int position, long transDur);

        void onDurationChange(long newduration);
    }

    public OnTransitionClickListener onTransitionClickListener;

    public void setOnTransitionClickListener(OnTransitionClickListener onTransitionClickListener) {
        this.onTransitionClickListener = onTransitionClickListener;
    }

    private void initView(View view) {
        rvTransAnim = view.findViewById(R.id.rv_trans_anim);
        ivClose = view.findViewById(R.id.iv_close);
        ivConfirm = view.findViewById(R.id.iv_confirm);
        durationSeekBar = view.findViewById(R.id.transition_duration_seekbar);
        tabs = view.findViewById(R.id.transition_type_title);
        tabs.addTab(tabs.newTab().setText(activity.getResources().getString(
                R.string.jianying_dialog_TransitionDialog_typeTitles_basicTrans)));
        tabs.addTab(tabs.newTab().setText(activity.getResources().getString(
                R.string.jianying_dialog_TransitionDialog_typeTitles_shadeTrans)));
        //基础模式
        transBaseList = new ArrayList<>();
        //遮罩模式
        transShadeList = new ArrayList<>();
        // Title i is paired with icon i, so the loop length comes from the title array and each
        // icon array must be at least that long.
        for (int i = 0; i < videoEditResourceUtil.getBasicTransTitle().length; i++) {
            transBaseList.add(new TransitionBean(videoEditResourceUtil.getBasicTransTitle()[i],
                    videoEditResourceUtil.transitionBase[i]));
        }

        for (int i = 0; i < videoEditResourceUtil.getShadeTransTitle().length; i++) {
            transShadeList.add(new TransitionBean(videoEditResourceUtil.getShadeTransTitle()[i],
                    videoEditResourceUtil.transitionShade[i]));
        }

        // One adapter serves both tabs; initBaseTransition and initShadeTransition each swap in
        // their list and a matching click handler.
        transitionAdapter = new TransitionAdapter(activity);
        rvTransAnim.setAdapter(transitionAdapter);
        rvTransAnim.setLayoutManager(new GridLayoutManager(activity, 4));
        // Fills the grid with the basic list so it matches the first tab before any tab event
        // fires.
        initBaseTransition();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the basic list; any other tab shows the shade list.
                if (tab.getPosition() == 0) {
                    initBaseTransition();
                } else {
                    initShadeTransition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        durationSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                // The seek bar works in seconds, so a release at 1.5 gives 1,500,000 µs; only the
                // release is applied, not the values during the drag.
                transitionDuration = (long) (progress * 1000 * 1000);
                connectLayer.changeTransitionDuration(transitionDuration, true);
                if (onTransitionClickListener != null) {
                    onTransitionClickListener.onDurationChange(transitionDuration);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the layer's transition, so closing undoes the selection, whereas confirm
                // leaves it applied.
                connectLayer.cancelTransition();
                dismiss();
            }
        });
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    private void initBaseTransition() {
        transitionAdapter.setTransitionBeans(transBaseList);
        transitionAdapter.setOnTransitionItemClick(new TransitionAdapter.onTransitionItemClick() {
            @Override
            public void onTransitionClick(int position) {
                String path = "";
                // Index 0 of each list is handled as no transition: selection flags in both lists
                // are cleared and the layer's transition is removed.
                if (position == 0) {
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick("无", position, 0);
                    }
                    cancelBasicSelect();
                    cancelShaderSelect();
                    connectLayer.cancelTransition();

                } else {
                    cancelShaderSelect();
                    path = EditIconManager.getBasicTransition(activity, position);
                    // The current transition is removed first, then the new one is set with the
                    // present seek-bar length.
                    if (null != connectLayer){
                        connectLayer.cancelTransition();
                    }
                    try {
                        // The length is read from the seek bar at click time, so 0.8 s becomes
                        // 800,000 µs.
                        transitionDuration = (long) (durationSeekBar.getProgressValue() * 1000.0 * 1000.0);
                        connectLayer.setTransition(position, path, transitionDuration, true);
                        if (onTransitionClickListener != null) {
                            onTransitionClickListener.onTransitionClick(transBaseList.get(position).name, position, transitionDuration);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initShadeTransition() {
        transitionAdapter.setTransitionBeans(transShadeList);
        transitionAdapter.setOnTransitionItemClick(new TransitionAdapter.onTransitionItemClick() {
            @Override
            public void onTransitionClick(int position) {
                String path = "";
                if (position == 0) {
                    if (onTransitionClickListener != null) {
                        onTransitionClickListener.onTransitionClick("无", position, 0);
                    }
                    cancelBasicSelect();
                    cancelShaderSelect();
                    connectLayer.cancelTransition();
                } else {
                    // Same flow as the basic handler, but here only the basic flags are cleared
                    // and the path comes from the shade resources.
                    cancelBasicSelect();
                    path = EditIconManager.getShadeTransition(activity, position);
                    if (null != connectLayer){
                        connectLayer.cancelTransition();
                    }
                    try {
                        transitionDuration = (long) (durationSeekBar.getProgressValue() * 1000.0 * 1000.0);
                        connectLayer.setTransition(position, path, transitionDuration, true);
                        if (onTransitionClickListener != null) {
                            onTransitionClickListener.onTransitionClick(transShadeList.get(position).name, position, transitionDuration);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears isSelect on each basic item that has it set and refreshes the grid cell at the same
     * index.
     */
    private void cancelBasicSelect() {
        if (transBaseList != null) {
            for (int i = 0; i < transBaseList.size(); i++) {
                if (transBaseList.get(i).isSelect) {
                    transBaseList.get(i).isSelect = false;
                    if (transitionAdapter != null) {
                        transitionAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Same as cancelBasicSelect, applied to the shade list.
     */
    private void cancelShaderSelect() {
        if (transShadeList != null) {
            for (int i = 0; i < transShadeList.size(); i++) {
                if (transShadeList.get(i).isSelect) {
                    transShadeList.get(i).isSelect = false;
                    if (transitionAdapter != null) {
                        transitionAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Must be called before the user interacts with the popup, since it sets the layer that the
     * click and seek-bar handlers use.
     */
    public void setPosition(int position) {
        this.position = position;
        // Casts activity to VideoEditorDemoActivity, so the popup must be hosted by that activity;
        // the layers at position and position + 1 are the two clips the transition joins.
        this.connectLayer = ((VideoEditorDemoActivity) activity).getPresenter().getConnectLayerByIndex(position);
        LayerWrapper nextConnectLayer = ((VideoEditorDemoActivity) activity).getPresenter().getConnectLayerByIndex(position + 1);

        if (this.connectLayer != null && nextConnectLayer != null) {
            long duration = this.connectLayer.getDuration();
            long nextDuration = nextConnectLayer.getDuration();
            long concateDuration = this.connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp();
            // A nonzero start time of at most 3,000,000 µs adds the current clip's duration minus
            // that start time to nextDuration; with a duration of 5,000,000 and a start of
            // 1,000,000, nextDuration grows by 4,000,000.
            if (concateDuration != 0 && concateDuration <= 3000000) {
                nextDuration += duration - concateDuration;
            }
            duration = Math.min(duration, nextDuration);
            // Half the shorter duration after subtracting 200,000 µs; 4,000,000 gives 1,900,000,
            // so the bar ranges from 0 to 1.9 s, and anything above 3,000,000 is capped at 3 s.
            long transitionTime = (duration - 200000) / 2;
            if (transitionTime > 3000000) {
                durationSeekBar.setRangeValue(0, 3);
            } else {
                durationSeekBar.setRangeValue(0, transitionTime * 1.0f / 1000 / 1000);
            }
            // When the layer already has a transition, the bar shows its length as the clip
            // duration minus the transition start, so 5,000,000 − 4,000,000 shows 1.0 s.
            if (this.connectLayer.getTransitionDurationUs() != 0) {
                durationSeekBar.setProgressValue((this.connectLayer.getDuration() - this.connectLayer.getLsoConcatVideoLayer().getTransitionStartTimeOfComp()) * 1.0f / 1000 / 1000);
            }
        } else {
            // Without both a current and a following layer the popup closes instead of configuring
            // the bar.
            dismiss();
        }
    }
}
