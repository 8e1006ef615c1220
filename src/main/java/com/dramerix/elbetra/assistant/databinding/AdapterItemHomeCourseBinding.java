/*
 * Holds direct references to nine required children of the adapter_item_home_course layout and to
 * its LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * runs nine lookups in a fixed order and stops at the first absent view, naming it in a
 * NullPointerException. Only when all nine are present does it build the instance through the
 * private constructor. Every field is final and set once, so the binding never changes which views
 * it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemHomeCourseBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It must be a LinearLayout, since bind casts the incoming view to
     * that type at the end.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemAvatar;

    @NonNull
    public final ImageView ivItemCollect;

    @NonNull
    public final ImageView ivItemImage;

    /**
     * Both containers here are typed LinearLayout, so the views under ll_creator and
     * ll_item_collect must be LinearLayouts or subclasses for bind's assignments to succeed.
     */
    @NonNull
    public final LinearLayout llCreator;

    @NonNull
    public final LinearLayout llItemCollect;

    @NonNull
    public final TextView tvItemAvatarName;

    @NonNull
    public final TextView tvItemCollect;

    @NonNull
    public final TextView tvItemDesc;

    @NonNull
    public final TextView tvItemName;

    private AdapterItemHomeCourseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemCollect,
            @NonNull ImageView ivItemImage, @NonNull LinearLayout llCreator,
            @NonNull LinearLayout llItemCollect, @NonNull TextView tvItemAvatarName,
            @NonNull TextView tvItemCollect, @NonNull TextView tvItemDesc,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivItemAvatar = ivItemAvatar;
        this.ivItemCollect = ivItemCollect;
        this.ivItemImage = ivItemImage;
        this.llCreator = llCreator;
        this.llItemCollect = llItemCollect;
        this.tvItemAvatarName = tvItemAvatarName;
        this.tvItemCollect = tvItemCollect;
        this.tvItemDesc = tvItemDesc;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false; the caller receives a detached
        // root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while always using attachToRoot false gives the root the parent's
        // layout params without adding it. Adding is left to the explicit addView step, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_home_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is iv_item_avatar, iv_item_collect, iv_item_image, ll_creator, ll_item_collect,
     * tv_item_avatar_name, tv_item_collect, tv_item_desc, tv_item_name. Only the first absent id
     * in that sequence is reported. For instance, if ll_creator and tv_item_desc were both
     * missing, the message names ll_creator and tv_item_desc goes unmentioned. A present view of
     * the wrong class throws ClassCastException at its typed assignment.
     */
    @NonNull
    public static AdapterItemHomeCourseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.iv_item_avatar;
            ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivItemAvatar == null) {
                break missingId;
            }

            id = R.id.iv_item_collect;
            ImageView ivItemCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCollect == null) {
                break missingId;
            }

            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            // From this lookup on, the required type changes from ImageView to LinearLayout, so a
            // wrongly typed view here fails the assignment, not the null check.
            id = R.id.ll_creator;
            LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
            if (llCreator == null) {
                break missingId;
            }

            id = R.id.ll_item_collect;
            LinearLayout llItemCollect = ViewBindings.findChildViewById(rootView, id);
            if (llItemCollect == null) {
                break missingId;
            }

            id = R.id.tv_item_avatar_name;
            TextView tvItemAvatarName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAvatarName == null) {
                break missingId;
            }

            id = R.id.tv_item_collect;
            TextView tvItemCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCollect == null) {
                break missingId;
            }

            id = R.id.tv_item_desc;
            TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // All nine children were found by this point; the remaining possible failure is the
            // cast of a root that is not a LinearLayout.
            return new AdapterItemHomeCourseBinding((LinearLayout) rootView, ivItemAvatar,
                    ivItemCollect, ivItemImage, llCreator, llItemCollect, tvItemAvatarName,
                    tvItemCollect, tvItemDesc, tvItemName);
        }
        // Converts the id of the first failed lookup into its resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
