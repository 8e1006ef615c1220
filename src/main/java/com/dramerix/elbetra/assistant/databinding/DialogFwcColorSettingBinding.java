/*
 * Binds the dialog_fwc_color_setting layout, whose root must be a FrameLayout, to nine typed
 * fields, one per required child view, ranging from a RecyclerView and a DoubleSeekBar to two
 * RoundTextViews. Callers obtain it only through the inflate overloads or bind. bind checks the
 * nine ids in a fixed order and throws a NullPointerException naming the first one the layout
 * lacks, so a returned binding always has every field set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogFwcColorSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundFrameLayout flHint1;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DoubleSeekBar seekBarColor;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final RoundTextView tvSave;

    @NonNull
    public final TextView tvSpace1;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
     */
    private DialogFwcColorSettingBinding(@NonNull FrameLayout rootView,
            @NonNull RoundFrameLayout flHint1, @NonNull ImageView ivDialogClose,
            @NonNull RecyclerView recyclerView, @NonNull DoubleSeekBar seekBarColor,
            @NonNull RoundTextView tvCancel, @NonNull TextView tvColor,
            @NonNull RoundTextView tvSave, @NonNull TextView tvSpace1,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flHint1 = flHint1;
        this.ivDialogClose = ivDialogClose;
        this.recyclerView = recyclerView;
        this.seekBarColor = seekBarColor;
        this.tvCancel = tvCancel;
        this.tvColor = tvColor;
        this.tvSave = tvSave;
        this.tvSpace1 = tvSpace1;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFwcColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers that attach the root themselves: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFwcColorSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root instead of parent, which is the view bind
        // expects; parent, when given, still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_fwc_color_setting, parent, false);
        // When true, parent must not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFwcColorSettingBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups share this block; the first null breaks out with id still naming that view,
        // and the remaining lookups are not attempted. For example, if fl_hint1 and tv_title were
        // both absent, only fl_hint1 is reported.
        missingId: {
            id = R.id.fl_hint1;
            RoundFrameLayout flHint1 = ViewBindings.findChildViewById(rootView, id);
            if (flHint1 == null) {
                break missingId;
            }

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar_color;
            DoubleSeekBar seekBarColor = ViewBindings.findChildViewById(rootView, id);
            if (seekBarColor == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tv_save;
            RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_space1;
            TextView tvSpace1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpace1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every child has been found, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new DialogFwcColorSettingBinding((FrameLayout) rootView, flHint1, ivDialogClose,
                    recyclerView, seekBarColor, tvCancel, tvColor, tvSave, tvSpace1, tvTitle);
        }
        // Reached only by a break; getResourceName turns the int id into its package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
