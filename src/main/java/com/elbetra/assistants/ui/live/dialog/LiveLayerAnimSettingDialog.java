/*
 * Bottom dialog for choosing a layer's animation and its duration, seeded through the constructor
 * with the current animation, time and list type. onCreate builds the adapter and seek bar, then
 * calls update. update loads the animation list for the type, marks the current item and syncs the
 * slider and time label. Picking an item or releasing the slider reports the new value to the
 * listener straight away, not when the dialog closes.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.live.model.LiveLayerAnimModel;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.databinding.DialogLiveLayerAnimSettingBinding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterLayerAnimBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveLayerAnimSettingDialog extends BaseDialog {

    private DialogLiveLayerAnimSettingBinding bind;

    private ILiveLayerAnimSettingDialogListener listener;

    private String name;

    /**
     * Matched against AnimItemBean.path; a value of 0 hides the time controls.
     */
    private int anim;// 当前选中的动画
    /**
     * Seek bar units, tenths of a second: 15 shows as 1.5s.
     */
    private int time;// 动画时间
    /**
     * 0 loads background animations, 2 loads custom list 1, and any other value loads custom list
     * 0.
     */
    private int type;// 动画类型

    private ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding> mAdapter;

    public LiveLayerAnimSettingDialog(@NonNull Context context) {
        super(context);
    }

    public LiveLayerAnimSettingDialog(@NonNull Context context,
                                      int anim,
                                      int time,
                                      int type,
                                      String name,
                                      ILiveLayerAnimSettingDialogListener listener) {
        this(context);
        this.anim = anim;
        this.time = time;
        this.type = type;
        this.name = name;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogLiveLayerAnimSettingBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);


        bind.tvDialogTitle.setText(name + " — 动画设置");

        mAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterLayerAnimBinding>() {

            @Override
            protected ItemAdapterLayerAnimBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemAdapterLayerAnimBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterLayerAnimBinding> holder, int position, AnimItemBean item) {
                holder.bind.tvItemName.setText(item.text);
                holder.bind.tvItemName.setSelected(item.isSelect);
                holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                GlideUtils.load(holder.bind.ivItemImage, item.resId);
                // A click makes this the only selected item, redraws every row and stores its path
                // as anim. updateSeekbarState then hides the time slider if that path is 0.
                holder.itemView.setOnClickListener(v -> {
                    for (AnimItemBean b : getData()) {
                        b.isSelect = b.equals(item);
                    }
                    notifyAllItem();

                    anim = item.path;
                    updateSeekbarState();

                    if (listener != null) {
                        listener.onUpdateAnim(anim);
                    }
                });
            }
        };
        bind.recyclerView.setAdapter(mAdapter);

        // seekbar
        bind.seekBarTime.setListener(new TextSeekBar.MyProgressListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label updates live while dragging; progress 15 shows 1.5s.
                bind.tvTime.setText(progress / 10f + "s");
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                if (listener != null) {
                    listener.onUpdateAnimTime(progress);
                }
            }
        });

        update();
    }

    /**
     * INVISIBLE keeps the slider row's space, so the layout does not jump when switching to or
     * from no animation.
     */
    private void updateSeekbarState() {
        bind.flTime.setVisibility(anim == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void update() {
        // Time is raised to at least 1, that is 0.1s, before it reaches the seek bar and the
        // label.
        if (time < 1) {
            time = 1;
        }

        List<AnimItemBean> list = new ArrayList<>();
        if (type == 0) {
            list.addAll(LiveLayerAnimModel.getBgAnims());
        } else if (type == 2) {
            list.addAll(LiveLayerAnimModel.getCustomAnims(1));
        } else {
            list.addAll(LiveLayerAnimModel.getCustomAnims(0));
        }

        // ui刷新
        bind.seekBarTime.setProgress(time);

        // Selection is by matching path, so an anim that matches no item leaves every item
        // unselected.
        for (AnimItemBean a : list) {
            a.isSelect = a.path == anim;
        }
        mAdapter.updateData(list);

        // Finds the index of the first selected item so the list scrolls it into view.
        int i = 0;
        for (AnimItemBean a : list) {
            if (a.isSelect) {
                break;
            }
            i++;
        }
        bind.recyclerView.scrollToPosition(i);

        bind.tvTime.setText(time / 10f + "s");

        // state
        updateSeekbarState();
    }

    public interface ILiveLayerAnimSettingDialogListener {

        void onUpdateAnim(int anim);

        void onUpdateAnimTime(int time);
    }
}
