/*
 * Holds direct references to the two required text views of the adapter_item_home_course_title
 * layout, whose root must be a FrameLayout. Both inflate overloads inflate the layout and send its
 * root to bind. bind looks up tv_item_more, then tv_item_title, and passes both to the private
 * constructor. If either is absent, it throws with the first missing id's name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * @noinspection ALL
 */
public final class AdapterItemHomeCourseTitleBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the incoming view to FrameLayout, so getRoot can return that
     * concrete type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Required as AppCompatTextView, so the view under tv_item_more must be that class or a
     * subclass; tv_item_title only needs to be a TextView.
     */
    @NonNull
    public final AppCompatTextView tvItemMore;

    @NonNull
    public final TextView tvItemTitle;

    private AdapterItemHomeCourseTitleBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvItemMore, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.tvItemMore = tvItemMore;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHomeCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, giving back a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemHomeCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_home_course_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because tv_item_more is checked first, a tree lacking both views reports tv_item_more. A
     * wrongly typed view under either id throws ClassCastException at its assignment.
     */
    @NonNull
    public static AdapterItemHomeCourseTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in `id` for the error below.
        int id;
        missingId: {
            id = R.id.tv_item_more;
            AppCompatTextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMore == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Runs only when both lookups succeeded; a root that is not a FrameLayout fails this
            // cast.
            return new AdapterItemHomeCourseTitleBinding((FrameLayout) rootView, tvItemMore,
                    tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
