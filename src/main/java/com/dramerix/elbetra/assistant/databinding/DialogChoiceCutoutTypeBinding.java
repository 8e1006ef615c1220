/*
 * Wraps an inflated dialog_choice_cutout_type tree in an object whose public fields hold its five
 * required TextViews, so callers look each one up only once. Either inflate builds the tree and
 * passes it to bind, or a caller hands bind a tree it already has. bind resolves the views in a
 * fixed order and either returns a complete binding or throws with the first absent id. Because of
 * this, no instance ever holds a null view. getRoot hands back the outer FrameLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceCutoutTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  /**
   * Private: its only caller is bind, and bind calls it only after every lookup has succeeded.
   */
  private DialogChoiceCutoutTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvType0, @NonNull TextView tvType1) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCutoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCutoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. A given parent only supplies layout parameters, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_choice_cutout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCutoutTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_type0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new DialogChoiceCutoutTypeBinding((FrameLayout) rootView, tvDialogCancel, tvDialogDesc,
          tvDialogTitle, tvType0, tvType1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id in lookup order, for example "Missing required view with ID:
    // com.dramerix.elbetra.assistant:id/tv_type1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
