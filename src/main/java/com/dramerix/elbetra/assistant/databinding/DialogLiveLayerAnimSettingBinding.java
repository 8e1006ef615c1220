/*
 * Wraps the views of layout dialog_live_layer_anim_setting, whose root is a LinearLayout holding a
 * RecyclerView, a TextSeekBar and two TextViews. The inflate methods inflate the layout and call
 * bind, which looks up five required IDs in order. bind builds the instance only when all five are
 * found; otherwise it throws with the name of the first missing one.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

/**
 * All fields are final and filled once by the private constructor, which only bind calls.
 */
public final class DialogLiveLayerAnimSettingBinding implements ViewBinding {
    /**
     * Unlike the other fields this one is private and is exposed as a LinearLayout through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTime;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextSeekBar seekBarTime;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvTime;

    private DialogLiveLayerAnimSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTime, @NonNull RecyclerView recyclerView,
            @NonNull TextSeekBar seekBarTime, @NonNull TextView tvDialogTitle,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flTime = flTime;
        this.recyclerView = recyclerView;
        this.seekBarTime = seekBarTime;
        this.tvDialogTitle = tvDialogTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveLayerAnimSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveLayerAnimSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; the view is added to it separately,
        // and only if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_live_layer_anim_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveLayerAnimSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves id at the missing view. If fl_time and
        // recycler_view exist but seek_bar_time does not, id is R.id.seek_bar_time and
        // tv_dialog_title is never checked.
        missingId: {
            id = R.id.fl_time;
            FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
            if (flTime == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar_time;
            // The generic lookup casts to TextSeekBar here, so the view with this ID must be that
            // class or a subclass of it.
            TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
            if (seekBarTime == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogLiveLayerAnimSettingBinding((LinearLayout) rootView, flTime,
                    recyclerView, seekBarTime, tvDialogTitle, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
