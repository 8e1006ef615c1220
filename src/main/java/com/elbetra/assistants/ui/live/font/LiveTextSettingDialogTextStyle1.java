/*
 * Holds a second style panel that offers only a colour swatch list, one alpha seek bar and a clear
 * button. Every callback carries the mPosition given at construction, so a single listener shared
 * by several panels can tell which one changed. A swatch click selects that colour alone and
 * reports it at once. The clear button reports an empty colour and unselects every swatch. The
 * alpha bar reports its value when a drag ends, and update() pushes alpha and colour in without
 * calling the listener.
 */
package com.elbetra.assistants.ui.live.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogTextStyle1Binding;

public class LiveTextSettingDialogTextStyle1 extends LinearLayout {
    private final LiveFontSettingDialogTextStyle1Binding binding;
    private final ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding> mAdapter;
    private OnLiveSettingDialogTextChildViewListener listener;
    private int mPosition;

    public LiveTextSettingDialogTextStyle1(Context context) {
        this(context, null);
    }

    /**
     * Position and listener are assigned after the delegated constructor has finished wiring the
     * views, so callbacks must read them at event time, never at setup.
     */
    public LiveTextSettingDialogTextStyle1(Context context, int position, OnLiveSettingDialogTextChildViewListener listener) {
        this(context, null);
        this.mPosition = position;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public LiveTextSettingDialogTextStyle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LiveFontSettingDialogTextStyle1Binding.inflate(LayoutInflater.from(context), this, true);

        mAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding>() {
            @Override
            protected ItemAdapterColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return ItemAdapterColorBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterColorBinding> holder, int position, AnimItemBean item) {
                // Margins are reset on every bind because holders are recycled: only position 0
                // keeps the 14dp leading inset, and all items get 10dp on the right.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                if (position == 0) {
                    params.setMargins(LiveModel.dp14, 0, LiveModel.dp10, 0);
                } else {
                    params.setMargins(0, 0, LiveModel.dp10, 0);
                }
                holder.itemView.setLayoutParams(params);
                // The per-item clear icon is always hidden; clearing is done by the panel-level
                // ivItemClear button instead.
                holder.bind.ivItemClear.setVisibility(View.GONE);
                holder.bind.flItemFlag.setVisibility(item.isSelect ? VISIBLE : GONE);
                holder.bind.tvItemColor.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                holder.bind.tvItemFlag2.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                // Case-insensitive, so "#FFFFFF" matches too; white gets a 1px stroke and a grey
                // ring, other colours no stroke and a ring in their own colour.
                if ("#ffffff".equalsIgnoreCase(item.fontPath)) {
                    holder.bind.tvItemColor.getDelegate().setStrokeWidth(1);
                    holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(1);
                    holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_d6d6d6));
                } else {
                    holder.bind.tvItemColor.getDelegate().setStrokeWidth(0);
                    holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(0);
                    holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.parseColor(item.fontPath));
                }
                // Marks only the clicked bean (by equals) as selected and redraws the whole list,
                // then reports this panel's position with the colour string.
                holder.itemView.setOnClickListener(v -> {
                    for (AnimItemBean bean : getData()) {
                        bean.isSelect = bean.equals(item);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onColor(mPosition, item.fontPath);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(mAdapter);

        // The alpha label updates on every progress change, while the listener hears once per
        // drag, on stop-tracking, tagged with mPosition.
        binding.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvAlpha.setText(progress + "");
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                if (listener != null) {
                    listener.onAlpha(mPosition, progress);
                }
            }
        });

        // An empty string is sent as the colour to mean "no colour". The listener is notified
        // before the swatches are unselected and redrawn, so at callback time the old selection
        // flag is still set.
        binding.ivItemClear.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColor(mPosition, "");
            }
            for (AnimItemBean bean : mAdapter.getData()) {
                bean.isSelect = false;
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Sets alpha and rebuilds swatches from LiveFontModel.getColors(color); unlike the other panel
     * there is no size argument.
     */
    public void update(int alpha, String color) {
        binding.seekBarAlpha.setProgress(alpha);
        mAdapter.updateData(LiveFontModel.getColors(color));
    }

    public void setTextColor(@ColorInt int color) {
        binding.tvAlpha.setTextColor(color);
        binding.tvAlphaName.setTextColor(color);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setProgressDrawable(@DrawableRes int resid) {
        // Only one bar here, so a single drawable instance is enough.
        Drawable drawable = getResources().getDrawable(resid, null);
        binding.seekBarAlpha.setProgressDrawable(drawable);
    }

    /**
     * Position-tagged variant of the panel callbacks; onColor may carry "" from the clear button.
     */
    public interface OnLiveSettingDialogTextChildViewListener {
        void onAlpha(int position, int alpha);

        void onColor(int position, String color);
    }
}
