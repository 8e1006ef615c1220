/*
 * Wraps the dialog_float_window_text_setting layout: a FrameLayout root holding a
 * RoundFrameLayout, a close ImageView, a TextView, a BottomDialogTabLayout and a
 * NoScrollViewPager. Inflation always goes through bind, which resolves each child by id in
 * declaration order and also exposes the root under a second field. If a child is absent, bind
 * throws, naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.ui.view.tab.BottomDialogTabLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogFloatWindowTextSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView etDialogEdit;

    @NonNull
    public final RoundFrameLayout flDialog;

    @NonNull
    public final FrameLayout flDialogRoot;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final BottomDialogTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * bind passes the same object as rootView and flDialogRoot, so getRoot() and flDialogRoot
     * refer to one view.
     */
    private DialogFloatWindowTextSettingBinding(@NonNull FrameLayout rootView,
            @NonNull TextView etDialogEdit, @NonNull RoundFrameLayout flDialog,
            @NonNull FrameLayout flDialogRoot, @NonNull ImageView ivDialogClose,
            @NonNull BottomDialogTabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.etDialogEdit = etDialogEdit;
        this.flDialog = flDialog;
        this.flDialogRoot = flDialogRoot;
        this.ivDialogClose = ivDialogClose;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFloatWindowTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFloatWindowTextSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root, not parent; bind
        // depends on that to cast it to FrameLayout.
        View root = inflater.inflate(R.layout.dialog_float_window_text_setting, parent, false);
        // A true flag with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFloatWindowTextSettingBinding bind(@NonNull View rootView) {
        int id;
        // A break carries control past the return with id holding the child that was not found;
        // lookups after it are skipped.
        missingId: {
            id = R.id.et_dialog_edit;
            TextView etDialogEdit = ViewBindings.findChildViewById(rootView, id);
            if (etDialogEdit == null) {
                break missingId;
            }

            id = R.id.fl_dialog;
            RoundFrameLayout flDialog = ViewBindings.findChildViewById(rootView, id);
            if (flDialog == null) {
                break missingId;
            }

            // The root itself is this field, so it needs no lookup and cannot be missing; a root
            // that is not a FrameLayout fails here with ClassCastException.
            FrameLayout flDialogRoot = (FrameLayout) rootView;

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            BottomDialogTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new DialogFloatWindowTextSettingBinding((FrameLayout) rootView, etDialogEdit,
                    flDialog, flDialogRoot, ivDialogClose, tabLayout, viewPager);
        }
        // getResourceName gives the full name, such as package:id/iv_dialog_close, so the message
        // identifies which layout child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
