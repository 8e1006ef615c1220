/*
 * Overlay panel for choosing a layer animation and its duration. The full constructor stores the
 * current animation path, the duration in seconds, the layer type and the title name. It then
 * calls onCreate, which inflates the binding into this view, builds the list adapter and the seek
 * bar listener, and calls update to fill them. Picking an item makes it the only selected entry,
 * stores its path in anim, shows or hides the duration row and reports through onUpdateAnim.
 * Releasing the seek bar reports the duration through onUpdateAnimTime, and tapping the root
 * layout dismisses the panel.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlAnimDialogBinding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnim1Binding;

import java.util.ArrayList;
import java.util.List;

public class FWCAnimDialog extends FwcBaseDialog {

    private FloatWindowControlAnimDialogBinding bind;
    /**
     * This is the path of the selected animation. A value of 0 hides the duration row.
     */
    private int anim;
    /**
     * Passed in as seconds, but update rescales it in place to tenths of a second.
     */
    private float time;
    /**
     * Chooses the list: 0 uses getBgAnims, 2 uses getCustomAnims(1), and any other value uses
     * getCustomAnims(0).
     */
    private int type;
    private String name;
    private ILiveLayerAnimSettingDialogListener listener;
    private ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding> mAdapter;

    /**
     * This constructor does not run onCreate, so bind and mAdapter stay null. update must not be
     * called on an instance built this way.
     */
    public FWCAnimDialog(@NonNull Context context) {
        super(context);
    }

    public FWCAnimDialog(@NonNull Context context, int anim, float time, int type, String name, ILiveLayerAnimSettingDialogListener animListener) {
        this(context);
        this.anim = anim;
        this.time = time;
        this.type = type;
        this.name = name;
        LogUtils.e("FloatWindowControlAnimDialog " + anim + " , " + time + " , " + type);
        listener = animListener;
        // This must come after the field assignments, because onCreate builds the title from name
        // and update reads anim, time and type.
        onCreate();
    }

    @SuppressLint("SetTextI18n")
    protected void onCreate() {
        bind = FloatWindowControlAnimDialogBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // A null name appears as the text "null" in the title.
        bind.tvDialogTitle.setText(name + " — 动画设置");

        mAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnim1Binding>() {
            @Override
            protected ItemAdapterLayerAnim1Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemAdapterLayerAnim1Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterLayerAnim1Binding> holder, int position, AnimItemBean item) {
                holder.bind.tvItemName.setText(item.text);
                holder.bind.tvItemName.setSelected(item.isSelect);
                holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                GlideUtils.load(holder.bind.ivItemImage, item.resId);
                holder.itemView.setOnClickListener(v -> {
                    // Every entry is reset, so only entries equal to the tapped item remain
                    // selected.
                    for (AnimItemBean b : getData()) {
                        b.isSelect = b.equals(item);
                    }
                    notifyAllItem();
                    // anim is set before updateSeekbarState, which reads it to decide whether the
                    // duration row is visible.
                    anim = item.path;
                    updateSeekbarState();
                    if (listener != null) listener.onUpdateAnim(anim);
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);

        bind.seekBarTime.setListener(new TextSeekBar.MyProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int v, boolean fromUser) {
                // Progress is in tenths of a second, so a progress of 25 shows "2.5s".
                bind.tvTime.setText((v / 10f) + "s");
            }

            @Override
            public void onStopTrackingTouch(int v) {
                // Only the value on release is reported, converted back to seconds, rather than
                // every intermediate step.
                if (listener != null) listener.onUpdateAnimTime(v / 10f);
            }
        });

        bind.flRootLayout.setOnClickListener(v -> dismiss());
        update();
    }

    private void updateSeekbarState() {
        bind.flTime.setVisibility(anim == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void update() {
        // For example, 1.5 s becomes 15, and 0.05 s becomes 0.5 and is then clamped to 1. The
        // scaling is applied to the field itself, so each further call multiplies the stored value
        // by ten again.
        time *= 10;
        if (time < 1) time = 1;
        List<AnimItemBean> list = new ArrayList<>();
        if (type == 0) {
            list.addAll(LiveLayerAnimModel.getBgAnims());
        } else if (type == 2) {
            list.addAll(LiveLayerAnimModel.getCustomAnims(1));
        } else {
            list.addAll(LiveLayerAnimModel.getCustomAnims(0));
        }
        // The cast truncates, so 15.7 becomes progress 15.
        bind.seekBarTime.setProgress((int) time);
        for (AnimItemBean a : list) {
            // An entry is selected when its path equals anim. If no path matches, nothing is
            // selected.
            a.isSelect = a.path == anim;
        }
        mAdapter.updateData(list);
        // i ends at the index of the first selected entry, or at list.size() when none matches.
        int i = 0;
        for (AnimItemBean a : list) {
            if (a.isSelect) break;
            i++;
        }
        bind.recyclerView.scrollToPosition(i);
        // Dividing by ten restores seconds, in the same format the seek bar listener uses.
        bind.tvTime.setText((time / 10f) + "s");
        updateSeekbarState();

    }

    /**
     * Receives the chosen animation path and, separately, the duration in seconds.
     */
    public interface ILiveLayerAnimSettingDialogListener {

        void onUpdateAnim(int layerAnimStyle);

        void onUpdateAnimTime(float layerAnimTime);

    }

}
