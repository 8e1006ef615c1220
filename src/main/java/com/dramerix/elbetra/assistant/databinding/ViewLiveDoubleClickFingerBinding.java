/*
 * Gives typed access to seven child views inside an inflated FrameLayout layout. The inflate
 * methods build the layout and pass it to bind. bind looks up each child once by id and either
 * returns a binding with all seven fields set or throws, so no field is ever null.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ViewLiveDoubleClickFingerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomCenterView;

  @NonNull
  public final View bottomLeftView;

  @NonNull
  public final View bottomRightView;

  @NonNull
  public final View centerView;

  @NonNull
  public final View topCenterView;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topRightView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ViewLiveDoubleClickFingerBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomCenterView, @NonNull View bottomLeftView,
      @NonNull View bottomRightView, @NonNull View centerView, @NonNull View topCenterView,
      @NonNull View topLeftView, @NonNull View topRightView) {
    this.rootView = rootView;
    this.bottomCenterView = bottomCenterView;
    this.bottomLeftView = bottomLeftView;
    this.bottomRightView = bottomRightView;
    this.centerView = centerView;
    this.topCenterView = topCenterView;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDoubleClickFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDoubleClickFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.view_live_double_click_finger, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLiveDoubleClickFingerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one names the error; if both center_view
      // and top_left_view were missing, the message names center_view.
      id = R.id.bottom_center_view;
      View bottomCenterView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCenterView == null) {
        break missingId;
      }

      id = R.id.bottom_left_view;
      View bottomLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftView == null) {
        break missingId;
      }

      id = R.id.bottom_right_view;
      View bottomRightView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.top_center_view;
      View topCenterView = ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      id = R.id.top_left_view;
      View topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.top_right_view;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other root throws ClassCastException
      // rather than the missing-view error.
      return new ViewLiveDoubleClickFingerBinding((FrameLayout) rootView, bottomCenterView,
          bottomLeftView, bottomRightView, centerView, topCenterView, topLeftView, topRightView);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
