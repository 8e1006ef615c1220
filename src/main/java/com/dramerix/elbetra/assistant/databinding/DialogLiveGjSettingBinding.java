/*
 * Binds the views of layout dialog_live_gj_setting to typed public fields, so callers can reach
 * them without looking each one up. Either inflate method inflates that layout and ends in bind,
 * or a caller passes an already inflated root straight to bind. bind looks up eight required
 * descendants in a fixed order. Only when all of them are present does it build the object through
 * the private constructor; otherwise it throws and names the first missing ID.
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

import com.dramerix.elbetra.assistant.R;

/**
 * Instances come only from bind, so every public field below refers to a view that was found under
 * the root and is set once.
 */
public final class DialogLiveGjSettingBinding implements ViewBinding {
    /**
     * bind casts the root it is given to FrameLayout, so a root of any other type fails there with
     * ClassCastException rather than reaching this field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flHint;

    @NonNull
    public final ImageView ivCloseHint;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivDialogHelper;

    @NonNull
    public final ImageView ivDialogReset;

    @NonNull
    public final LinearLayout llRepeatLoad;

    @NonNull
    public final TextView tvRepeatLoadClose;

    @NonNull
    public final TextView tvRepeatLoadOpen;

    private DialogLiveGjSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHint,
            @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogClose,
            @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogReset,
            @NonNull LinearLayout llRepeatLoad, @NonNull TextView tvRepeatLoadClose,
            @NonNull TextView tvRepeatLoadOpen) {
        this.rootView = rootView;
        this.flHint = flHint;
        this.ivCloseHint = ivCloseHint;
        this.ivDialogClose = ivDialogClose;
        this.ivDialogHelper = ivDialogHelper;
        this.ivDialogReset = ivDialogReset;
        this.llRepeatLoad = llRepeatLoad;
        this.tvRepeatLoadClose = tvRepeatLoadClose;
        this.tvRepeatLoadOpen = tvRepeatLoadOpen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveGjSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflater has no container from which to
        // generate layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveGjSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and attaching
        // is left to addView. A true attachToParent needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.dialog_live_gj_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveGjSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after any break it still holds the ID that was not
        // found. For example, if fl_hint exists but iv_close_hint does not, the block exits at the
        // second lookup with id equal to R.id.iv_close_hint, even if later views are also absent.
        missingId: {
            id = R.id.fl_hint;
            FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
            if (flHint == null) {
                break missingId;
            }

            id = R.id.iv_close_hint;
            ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseHint == null) {
                break missingId;
            }

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_dialog_helper;
            ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogHelper == null) {
                break missingId;
            }

            id = R.id.iv_dialog_reset;
            ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogReset == null) {
                break missingId;
            }

            id = R.id.ll_repeat_load;
            LinearLayout llRepeatLoad = ViewBindings.findChildViewById(rootView, id);
            if (llRepeatLoad == null) {
                break missingId;
            }

            id = R.id.tv_repeat_load_close;
            TextView tvRepeatLoadClose = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatLoadClose == null) {
                break missingId;
            }

            id = R.id.tv_repeat_load_open;
            TextView tvRepeatLoadOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatLoadOpen == null) {
                break missingId;
            }

            return new DialogLiveGjSettingBinding((FrameLayout) rootView, flHint, ivCloseHint,
                    ivDialogClose, ivDialogHelper, ivDialogReset, llRepeatLoad, tvRepeatLoadClose,
                    tvRepeatLoadOpen);
        }
        // getResourceName gives the full package:type/entry name, so the message ends like
        // "<package>:id/iv_close_hint".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
