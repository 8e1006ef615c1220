/*
 * Turns the dialog_float_window_control_off_line layout, whose root must be a FrameLayout, into an
 * object with one typed field per required child: a MyAutoLinkStyleTextView, a RoundTextView and
 * two TextViews. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogFloatWindowControlOffLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyAutoLinkStyleTextView tvAutoLink;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final RoundTextView tvDialogConfirm;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Private so that an instance exists only after bind has found every child, which is what lets
     * each field be non-null.
     */
    private DialogFloatWindowControlOffLineBinding(@NonNull FrameLayout rootView,
            @NonNull MyAutoLinkStyleTextView tvAutoLink, @NonNull TextView tvDialogCancel,
            @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.tvAutoLink = tvAutoLink;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFloatWindowControlOffLineBinding inflate(@NonNull
    LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached, so the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFloatWindowControlOffLineBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root instead of the parent, so
        // bind always receives the FrameLayout, while parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_float_window_control_off_line, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFloatWindowControlOffLineBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was
        // missing, so the code after it reports exactly that one; for example, with
        // tv_dialog_cancel absent, the confirm and title checks never run.
        missingId: {
            id = R.id.tv_auto_link;
            MyAutoLinkStyleTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoLink == null) {
                break missingId;
            }

            id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confirm;
            RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new DialogFloatWindowControlOffLineBinding((FrameLayout) rootView, tvAutoLink,
                    tvDialogCancel, tvDialogConfirm, tvDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
