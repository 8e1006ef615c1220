/*
 * Settings panel that picks the caption animation and its speed. Tapping an item in the animation
 * list makes it the only selected item, shows or hides the speed row, and reports the item's path
 * to the listener as the new animation. The seek bar label follows the drag, but the listener gets
 * the value only when the bar is released. update fills both controls from a saved speed and
 * animation.
 */
package com.elbetra.assistants.ui.live.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterAnimBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogAnimChildViewBinding;

/**
 * Description 滚动字母的移动轮播和速度相关
 */
public class LiveTextAnimChildView extends LinearLayout {

    private final LiveFontSettingDialogAnimChildViewBinding binding;
    private final ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding> mAdapter;
    private OnLiveFontAnimChildViewListener listener;

    public LiveTextAnimChildView(Context context) {
        this(context, null);
    }

    public LiveTextAnimChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflate = LayoutInflater.from(context);
        binding = LiveFontSettingDialogAnimChildViewBinding.inflate(inflate, this, true);

        // The first item gets an extra leading margin of dp14, and every item is followed by dp8.
        mAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding>() {
            @Override
            protected ItemAdapterAnimBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemAdapterAnimBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterAnimBinding> holder, int position, AnimItemBean item) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                if (position == 0) {
                    params.setMargins(LiveModel.dp14, 0, LiveModel.dp8, 0);
                } else {
                    params.setMargins(0, 0, LiveModel.dp8, 0);
                }
                holder.itemView.setLayoutParams(params);
                setAdapterItemTextColor(holder.bind.tvItemName);
                holder.bind.tvItemName.setText(item.text);
                holder.bind.tvItemName.setSelected(item.isSelect);
                holder.bind.ivItemFlag.setVisibility(item.isSelect ? VISIBLE : GONE);
                GlideUtils.load(holder.bind.ivItemImage, item.resId);
                holder.itemView.setOnClickListener(v -> {
                    // Selection uses equals, so every other item is cleared. The item's path
                    // doubles as the animation number passed to the speed row and to the listener.
                    for (AnimItemBean b : getData()) {
                        b.isSelect = b.equals(item);
                    }
                    notifyAllItem();
                    updateSeekbarState(item.path);
                    if (listener != null) {
                        listener.onUpdateAnim(item.path);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(mAdapter);
        binding.seekBarTime.setListener(new TextSeekBar.MyProgressListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; the listener is told once, on release, in
                // onStopTrackingTouch.
                binding.tvTime.setText(String.valueOf(progress));
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                if (listener != null) {
                    listener.onUpdateTime(progress);
                }
            }
        });
    }

    /**
     * Called for each bound item's name. Its body is empty, so it does nothing unless overridden.
     */
    public void setAdapterItemTextColor(TextView textView) {

    }


    /**
     * 根据动画下标更新seekbar的状态
     */
    private void updateSeekbarState(int anim) {
        // Animation 0 hides the speed row with INVISIBLE, which keeps the row's space so the panel
        // does not jump.
        binding.flTime.setVisibility(anim == 0 ? INVISIBLE : VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void update(int speed, int anim) {
        // Sets the seek bar and label to the saved speed and rebuilds the list from LiveFontModel
        // for the given animation.
        binding.seekBarTime.setProgress(speed);
        binding.tvTime.setText(String.valueOf(speed));
        mAdapter.updateData(LiveFontModel.getFontAnims(anim));
        updateSeekbarState(anim);
    }


    public void setTextColor(int color) {
        binding.tvTime.setTextColor(color);
        binding.tvTimeName.setTextColor(color);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setProgressDrawable(int resId) {
        // The drawable is loaded with a null theme.
        Drawable drawable = getResources().getDrawable(resId, null);
        binding.seekBarTime.setProgressDrawable(drawable);
    }


    public void setListener(OnLiveFontAnimChildViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen animation number and the released seek-bar value.
     */
    public interface OnLiveFontAnimChildViewListener {
        void onUpdateAnim(int anim);

        void onUpdateTime(int time);
    }
}
