/*
 * Holds direct references to the views of the adapter_item_edit_my_data layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also be called on a tree inflated elsewhere. It resolves each required
 * child by id and passes the results to the private constructor. Every field is final and set
 * once, so one instance belongs to exactly one inflated tree for its whole life.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemEditMyDataBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind accepts it only as a LinearLayout, and itemLayout1 refers to
     * this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final CardView itemLayout;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field can never cause a
     * missing-view error.
     */
    @NonNull
    public final LinearLayout itemLayout1;

    @NonNull
    public final ImageView ivItemFlag;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final RoundFrameLayout rlEdit;

    @NonNull
    public final AppCompatTextView tvItemName;

    private AdapterItemEditMyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
            @NonNull CardView itemLayout, @NonNull LinearLayout itemLayout1, @NonNull ImageView ivItemFlag,
            @NonNull ImageView ivItemImage, @NonNull RoundFrameLayout rlEdit,
            @NonNull AppCompatTextView tvItemName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.itemLayout = itemLayout;
        this.itemLayout1 = itemLayout1;
        this.ivItemFlag = ivItemFlag;
        this.ivItemImage = ivItemImage;
        this.rlEdit = rlEdit;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemEditMyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root has no layout params from a
        // container until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemEditMyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing the parent lets the parent supply
        // layout params, but leaves the view detached. Attaching happens only in the next step,
        // and only on request. That request needs a non-null parent, or addView is called on null.
        View root = inflater.inflate(R.layout.adapter_item_edit_my_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order and stops at the first one that is absent. If both
     * checkbox and tv_item_name were missing, for example, the error names only checkbox. A child
     * found under the right id but with another view type fails its typed assignment with
     * ClassCastException instead.
     */
    @NonNull
    public static AdapterItemEditMyDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.item_layout;
            CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root is reused for this field, so no lookup or null check is needed at this
            // step.
            LinearLayout itemLayout1 = (LinearLayout) rootView;

            id = R.id.iv_item_flag;
            ImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFlag == null) {
                break missingId;
            }

            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.rl_edit;
            RoundFrameLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after every child lookup has succeeded.
            return new AdapterItemEditMyDataBinding((LinearLayout) rootView, checkbox, itemLayout,
                    itemLayout1, ivItemFlag, ivItemImage, rlEdit, tvItemName);
        }
        // Converts the numeric id left by the failed lookup into its resource name, so the message
        // shows a readable identifier rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
