/*
 * Holds references to the two child ImageViews of the item_upload_course_image layout, whose root
 * is a FrameLayout. Inflating creates the layout and passes its root to bind. bind looks up
 * iv_image_close and then iv_item_image, and throws an exception naming the id if either is
 * absent.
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

import com.dramerix.elbetra.assistant.R;

public final class ItemUploadCourseImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageClose;

  @NonNull
  public final ImageView ivItemImage;

  private ItemUploadCourseImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageClose, @NonNull ImageView ivItemImage) {
    this.rootView = rootView;
    this.ivImageClose = ivImageClose;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCourseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, so the
    // returned root is the layout's own. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_upload_course_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCourseImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.iv_image_close;
      ImageView ivImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClose == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemUploadCourseImageBinding((FrameLayout) rootView, ivImageClose, ivItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
