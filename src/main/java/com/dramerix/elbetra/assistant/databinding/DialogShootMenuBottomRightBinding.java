/*
 * Wraps the dialog_shoot_menu_bottom_right layout, a FrameLayout that holds a single required
 * ImageView, ivComplete. Both inflate overloads pass the inflated tree to bind. bind looks up that
 * one child and returns a new holder, or throws an exception naming its id if the child is absent.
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

public final class DialogShootMenuBottomRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  private DialogShootMenuBottomRightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComplete) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootMenuBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootMenuBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_shoot_menu_bottom_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootMenuBottomRightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With a single lookup, the error below can only ever name iv_complete.
    missingId: {
      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after the
      // lookup succeeds.
      return new DialogShootMenuBottomRightBinding((FrameLayout) rootView, ivComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
