/*
 * Binds the item_upload_course_image1 layout, whose whole content is a single ImageView that
 * serves as both the root and ivItemImage. The inflate overloads create it and call bind, which
 * only checks for null and casts.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerix.elbetra.assistant.R;

public final class ItemUploadCourseImage1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as the root view; bind passes the one view in both positions.
   */
  @NonNull
  public final ImageView ivItemImage;

  private ItemUploadCourseImage1Binding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemImage) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadCourseImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadCourseImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_course_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadCourseImage1Binding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView ivItemImage = (ImageView) rootView;

    return new ItemUploadCourseImage1Binding((ImageView) rootView, ivItemImage);
  }
}
