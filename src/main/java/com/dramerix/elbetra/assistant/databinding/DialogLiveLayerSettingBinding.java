/*
 * Binds the views of layout dialog_live_layer_setting, including an included sub-layout that is
 * wrapped in its own EmptyPageView2Binding. The inflate methods inflate the layout and pass the
 * root to bind, which looks up eleven required IDs in a fixed order. For ll_empty, bind first
 * checks that the view exists and then binds it through EmptyPageView2Binding, keeping that nested
 * binding instead of the raw view. The constructor runs only after every lookup succeeds; any miss
 * throws with the first missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Callers reach most views through these fields, and reach the views under ll_empty through
 * llEmpty's own fields.
 */
public final class DialogLiveLayerSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flHint;

    @NonNull
    public final ImageView ivCloseHint;

    @NonNull
    public final ImageView ivDialogHelper;

    @NonNull
    public final RoundTextView ivDialogSave1;

    @NonNull
    public final RoundTextView ivDialogSave2;

    /**
     * Holds the nested binding made from the view with ID ll_empty, not the view itself. The
     * included view is reached through that binding.
     */
    @NonNull
    public final EmptyPageView2Binding llEmpty;

    @NonNull
    public final LinearLayout llTab1;

    @NonNull
    public final LinearLayout llTab3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBgName;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab3;

    /**
     * Private, so bind is the only path that creates an instance. It receives the already built
     * nested binding for llEmpty.
     */
    private DialogLiveLayerSettingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flHint, @NonNull ImageView ivCloseHint,
            @NonNull ImageView ivDialogHelper, @NonNull RoundTextView ivDialogSave1,
            @NonNull RoundTextView ivDialogSave2, @NonNull EmptyPageView2Binding llEmpty,
            @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab3,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBgName,
            @NonNull TextView tvTab1, @NonNull TextView tvTab3) {
        this.rootView = rootView;
        this.flHint = flHint;
        this.ivCloseHint = ivCloseHint;
        this.ivDialogHelper = ivDialogHelper;
        this.ivDialogSave1 = ivDialogSave1;
        this.ivDialogSave2 = ivDialogSave2;
        this.llEmpty = llEmpty;
        this.llTab1 = llTab1;
        this.llTab3 = llTab3;
        this.recyclerView = recyclerView;
        this.tvBgName = tvBgName;
        this.tvTab1 = tvTab1;
        this.tvTab3 = tvTab3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveLayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveLayerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, because addView is then called on it.
        // The inflated root, not the parent, is what goes on to bind.
        View root = inflater.inflate(R.layout.dialog_live_layer_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveLayerSettingBinding bind(@NonNull View rootView) {
        // id always carries the ID being looked up, so a break reports that one. For example, a
        // missing iv_dialog_save2 is reported even if ll_empty and the later views are absent too.
        int id;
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

            id = R.id.iv_dialog_helper;
            ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogHelper == null) {
                break missingId;
            }

            id = R.id.iv_dialog_save1;
            RoundTextView ivDialogSave1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogSave1 == null) {
                break missingId;
            }

            id = R.id.iv_dialog_save2;
            RoundTextView ivDialogSave2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogSave2 == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            // Kept as a plain View because only its presence is checked here; its type is handled
            // by EmptyPageView2Binding.bind.
            View llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives the found
            // view. Its result is what gets stored in llEmpty.
            EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

            id = R.id.ll_tab1;
            LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
            if (llTab1 == null) {
                break missingId;
            }

            id = R.id.ll_tab3;
            LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
            if (llTab3 == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_bg_name;
            TextView tvBgName = ViewBindings.findChildViewById(rootView, id);
            if (tvBgName == null) {
                break missingId;
            }

            id = R.id.tv_tab1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab3;
            TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            // Receives binding_llEmpty rather than the raw view. The root must be a FrameLayout,
            // or this cast throws ClassCastException.
            return new DialogLiveLayerSettingBinding((FrameLayout) rootView, flHint, ivCloseHint,
                    ivDialogHelper, ivDialogSave1, ivDialogSave2, binding_llEmpty, llTab1, llTab3,
                    recyclerView, tvBgName, tvTab1, tvTab3);
        }
        // The message names the full resource name of the ID, for example
        // "<package>:id/tv_bg_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
