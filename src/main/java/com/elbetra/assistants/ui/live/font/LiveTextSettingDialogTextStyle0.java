/*
 * Holds the text-style panel for a live caption: a horizontal list of colour swatches plus two
 * seek bars, one for alpha and one for text size. update() pushes the current size, alpha and
 * colour into the controls. The panel reports user changes through
 * OnLiveSettingDialogTextChildViewListener. A swatch click reports its colour string at once,
 * while each seek bar reports only when a drag ends. Between those moments the bar only refreshes
 * its numeric label.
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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterColorBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogTextStyle0Binding;

public class LiveTextSettingDialogTextStyle0 extends LinearLayout {
    private final LiveFontSettingDialogTextStyle0Binding binding;
    private final ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding> mAdapter;
    private OnLiveSettingDialogTextChildViewListener listener;
    private int mPosition;

    public LiveTextSettingDialogTextStyle0(Context context) {
        this(context, null);
    }

    /**
     * Everything is built by the two-argument constructor first, so the listener is still null
     * while the adapter and seek bars are wired; the callbacks read the field lazily and
     * null-check it.
     */
    public LiveTextSettingDialogTextStyle0(Context context, int position, OnLiveSettingDialogTextChildViewListener listener) {
        this(context, null);
        this.mPosition = position;
        this.listener = listener;
    }

    public LiveTextSettingDialogTextStyle0(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LiveFontSettingDialogTextStyle0Binding.inflate(LayoutInflater.from(context), this, true);

        // Swatch adapter: each AnimItemBean's fontPath holds the colour string that is drawn and
        // reported, and isSelect drives the selection frame.
        mAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding>() {
            @Override
            protected ItemAdapterColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemAdapterColorBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterColorBinding> holder, int position, AnimItemBean item) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Both branches set all four margins because holders are recycled: a view first
                // bound at position 0 must lose its 14dp leading inset when rebound elsewhere, and
                // vice versa.
                if (position == 0) {
                    params.setMargins(LiveModel.dp14, 0, LiveModel.dp10, 0);
                } else {
                    params.setMargins(0, 0, LiveModel.dp10, 0);
                }
                holder.itemView.setLayoutParams(params);

                // Each bind sets visibility, fill and stroke explicitly for the same recycling
                // reason, so no state leaks from the item the holder showed before.
                holder.bind.flItemFlag.setVisibility(item.isSelect ? VISIBLE : GONE);
                holder.bind.tvItemColor.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                holder.bind.tvItemFlag2.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                // White is matched case-insensitively, so "#ffffff" also hits this branch; it gets
                // a 1px stroke and a grey d6d6d6 selection ring, while every other colour gets no
                // stroke and a ring in its own colour.
                if ("#FFFFFF".equalsIgnoreCase(item.fontPath)) {
                    holder.bind.tvItemColor.getDelegate().setStrokeWidth(1);
                    holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(1);
                    holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_d6d6d6));
                } else {
                    holder.bind.tvItemColor.getDelegate().setStrokeWidth(0);
                    holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(0);
                    holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.parseColor(item.fontPath));
                }

                // Single selection: every item in the data is re-flagged, true only where it
                // equals the clicked item, then the whole list is redrawn so the old frame
                // disappears before the colour is reported.
                holder.itemView.setOnClickListener(v -> {
                    for (AnimItemBean bean : getData()) {
                        bean.isSelect = bean.equals(item);
                    }
                    notifyAllItem();
                    if (listener != null) {
                        listener.onColor(item.fontPath);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(mAdapter);

        // The label follows every progress step, but listener.onAlpha fires once per drag, from
        // the stop-tracking callback.
        binding.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvAlpha.setText(progress + "");
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // The interface's default onStopTrackingTouch runs first, before the value is
                // forwarded.
                TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                if (listener != null) {
                    listener.onAlpha(progress);
                }
            }
        });

        binding.seekBarTextSize.setListener(new TextSeekBar.MyProgressListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSize.setText(progress + "");
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                if (listener != null) {
                    listener.onTextSize(progress);
                }
            }
        });
    }

    /**
     * Sets both bars and replaces the swatch list with LiveFontModel.getColors(color); the
     * listener is not called from here, because it is only reached from touch-stop and
     * swatch-click callbacks.
     */
    public void update(int size, int alpha, String color) {
        binding.seekBarTextSize.setProgress(size);
        binding.seekBarAlpha.setProgress(alpha);
        mAdapter.updateData(LiveFontModel.getColors(color));
    }

    public void setTextColor(@ColorInt int color) {
        binding.tvSize.setTextColor(color);
        binding.tvSizeName.setTextColor(color);
        binding.tvAlpha.setTextColor(color);
        binding.tvAlphaName.setTextColor(color);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setProgressDrawable(@DrawableRes int resid) {
        // Two separate instances are loaded because a Drawable keeps its own bounds and level; one
        // instance shared by both seek bars would have each bar's progress overwrite the other's.
        Drawable drawable = getResources().getDrawable(resid, null);
        Drawable textDrawable = getResources().getDrawable(resid, null);
        binding.seekBarAlpha.setProgressDrawable(drawable);
        binding.seekBarTextSize.setProgressDrawable(textDrawable);
    }

    /**
     * Receives user edits from this panel: alpha and size as seek-bar progress values, colour as
     * the swatch's string.
     */
    public interface OnLiveSettingDialogTextChildViewListener {
        void onAlpha(int alpha);

        void onColor(String color);

        void onTextSize(int textSize);
    }
}
