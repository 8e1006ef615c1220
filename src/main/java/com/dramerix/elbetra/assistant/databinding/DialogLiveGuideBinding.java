/*
 * Gives typed access to the views of layout dialog_live_guide, including a Banner with its
 * CircleIndicator and two RoundTextView controls. The inflate overloads inflate that layout and
 * hand the root to bind, which can also be called on its own with a root that was inflated
 * elsewhere. bind checks ten required IDs one after another and returns a filled instance only if
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first ID it
 * could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The binding only holds references: it sets no text, listeners or pages on these views, so all
 * behaviour is left to the caller.
 */
public final class DialogLiveGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final ImageView ivDialogCheckbox;

    @NonNull
    public final ImageView ivDialogTitleBg;

    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final RoundTextView tvDialogNext;

    @NonNull
    public final TextView tvDialogNumber;

    @NonNull
    public final RoundTextView tvDialogPre;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogLiveGuideBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
            @NonNull CircleIndicator circleIndicator, @NonNull FrameLayout flLayout,
            @NonNull ImageView ivDialogCheckbox, @NonNull ImageView ivDialogTitleBg,
            @NonNull LinearLayout llCheckBox, @NonNull RoundTextView tvDialogNext,
            @NonNull TextView tvDialogNumber, @NonNull RoundTextView tvDialogPre,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.circleIndicator = circleIndicator;
        this.flLayout = flLayout;
        this.ivDialogCheckbox = ivDialogCheckbox;
        this.ivDialogTitleBg = ivDialogTitleBg;
        this.llCheckBox = llCheckBox;
        this.tvDialogNext = tvDialogNext;
        this.tvDialogNumber = tvDialogNumber;
        this.tvDialogPre = tvDialogPre;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView returns the layout's own root
        // rather than the parent. This keeps bind working on the inflated view; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_live_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveGuideBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from banner to tv_dialog_title and stop at the first miss. If
        // circle_indicator and tv_dialog_next were both absent, only circle_indicator would be
        // reported.
        missingId: {
            id = R.id.banner;
            // findChildViewById is generic, so the result is cast to Banner at this assignment. A
            // view that has this ID but is of another class throws ClassCastException instead of
            // being reported as missing.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.circle_indicator;
            CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.fl_layout;
            FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
            if (flLayout == null) {
                break missingId;
            }

            id = R.id.iv_dialog_checkbox;
            ImageView ivDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_dialog_title_bg;
            ImageView ivDialogTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogTitleBg == null) {
                break missingId;
            }

            id = R.id.ll_check_box;
            LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_dialog_next;
            RoundTextView tvDialogNext = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNext == null) {
                break missingId;
            }

            id = R.id.tv_dialog_number;
            TextView tvDialogNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogNumber == null) {
                break missingId;
            }

            id = R.id.tv_dialog_pre;
            RoundTextView tvDialogPre = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogPre == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout, matching the return
            // type of getRoot.
            return new DialogLiveGuideBinding((FrameLayout) rootView, banner, circleIndicator,
                    flLayout, ivDialogCheckbox, ivDialogTitleBg, llCheckBox, tvDialogNext,
                    tvDialogNumber, tvDialogPre, tvDialogTitle);
        }
        // id still holds the value set just before the failed lookup, which gives the message its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
