/*
 * Holds direct references to the three required children of the adapter_item_fwc_net_music layout
 * and to its CardView root. Each inflate overload inflates that layout and routes the root through
 * bind. bind looks up iv_image, iv_item_flag and tv_item_name in turn and throws for the first one
 * absent. The private constructor just stores what bind found, in final fields.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemFwcNetMusicBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Typed as plain View, so any view class under iv_item_flag satisfies bind. Callers get only
     * the methods of View unless they cast it themselves.
     */
    @NonNull
    public final View ivItemFlag;

    @NonNull
    public final TextView tvItemName;

    private AdapterItemFwcNetMusicBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
            @NonNull View ivItemFlag, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivItemFlag = ivItemFlag;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemFwcNetMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemFwcNetMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using the parent only for layout params. The addView below is the
        // only attachment path, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_item_fwc_net_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is iv_image, iv_item_flag, tv_item_name. If the first and last were both
     * absent, the exception would name iv_image. ImageView and TextView assignments can still
     * throw ClassCastException for a wrong view type; the View-typed lookup cannot.
     */
    @NonNull
    public static AdapterItemFwcNetMusicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_item_flag;
            // No narrower type is demanded here, so only a missing view, not a mismatched one, can
            // fail this step.
            View ivItemFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFlag == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The root cast to CardView is the final check and fails for any other root type.
            return new AdapterItemFwcNetMusicBinding((CardView) rootView, ivImage, ivItemFlag,
                    tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
