/*
 * Holds direct references to the four required children of the adapter_item_fw_choice_phantom
 * layout and to its LinearLayout root. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each child by id, fails on the first one it cannot find, and otherwise calls
 * the private constructor, which only stores the views. All fields are final, so an instance stays
 * tied to the tree it was built from.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemFwChoicePhantomBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so any other root
     * type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox;

    /**
     * Declared as AppCompatImageView, narrower than the plain ImageView of the other image fields.
     * The view under iv_item_flag must therefore be that class or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivItemFlag;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final TextView tvItemName;

    private AdapterItemFwChoicePhantomBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView checkbox, @NonNull AppCompatImageView ivItemFlag,
            @NonNull ImageView ivItemImage, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivItemFlag = ivItemFlag;
        this.ivItemImage = ivItemImage;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemFwChoicePhantomBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToParent false. The root comes back
        // detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemFwChoicePhantomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params here. Attachment is decided separately below,
        // and requesting it with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_item_fw_choice_phantom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks checkbox, iv_item_flag, iv_item_image and tv_item_name in that order. The first
     * absent one ends the search and is the only id named in the thrown exception. A view of the
     * wrong type under a listed id throws ClassCastException at its assignment instead of reaching
     * the missing-view error.
     */
    @NonNull
    public static AdapterItemFwChoicePhantomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.iv_item_flag;
            AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFlag == null) {
                break missingId;
            }

            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root cast happens last.
            return new AdapterItemFwChoicePhantomBinding((LinearLayout) rootView, checkbox,
                    ivItemFlag, ivItemImage, tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
