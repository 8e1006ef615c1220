/*
 * Holds typed references to the three children of the dialog_float_window_text_setting_child_view1
 * layout, a LinearLayout root with a RecyclerView, a MySlidingTabLayout and a NoScrollViewPager.
 * Both inflate overloads inflate the layout detached and hand the root to bind. bind finds each
 * child by id and either returns a complete binding or throws for the first one missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.ui.view.tab.MySlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogFloatWindowTextSettingChildView1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySlidingTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    private DialogFloatWindowTextSettingChildView1Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull MySlidingTabLayout tabLayout,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, not the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static DialogFloatWindowTextSettingChildView1Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFloatWindowTextSettingChildView1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the LinearLayout itself; any attaching
        // happens below, and only when asked.
        View root = inflater.inflate(R.layout.dialog_float_window_text_setting_child_view1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFloatWindowTextSettingChildView1Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run recycler_view, tab_layout, then view_pager; if, say, tab_layout is absent,
        // id keeps that value, view_pager is never checked, and the error names tab_layout.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups succeed.
            return new DialogFloatWindowTextSettingChildView1Binding((LinearLayout) rootView,
                    recyclerView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
