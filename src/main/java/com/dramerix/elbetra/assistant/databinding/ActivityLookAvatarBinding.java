/*
 * Binds the three child views of the activity_look_avatar layout (a CommTitleView, an ImageView
 * and a RoundTextView) to fields of an instance whose root is a FrameLayout. Both inflate
 * overloads end in bind. bind fails with a NullPointerException naming the first id it cannot
 * find, so any instance it returns carries every view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLookAvatarBinding implements ViewBinding {
  /**
   * Holds the FrameLayout root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundTextView tvDelete;

  private ActivityLookAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivImage,
      @NonNull RoundTextView tvDelete) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivImage = ivImage;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout parameters, and addView
    // below performs the attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookAvatarBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // If the element with tv_delete is not a RoundTextView or a subclass, the inferred cast
      // throws ClassCastException here rather than breaking out.
      RoundTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ActivityLookAvatarBinding((FrameLayout) rootView, commTitleView, ivImage,
          tvDelete);
    }
    // This is reached only through a break, with id naming the view that was not found, e.g.
    // id/iv_image when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
