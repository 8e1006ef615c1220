/*
 * Gives typed access to the float_window_control_font_page layout: a list, three text views and an
 * OnTouchFingerView, all under a FrameLayout root. Inflation goes through bind, which looks up the
 * five children by id in turn and throws on the first one missing. bind alone works for an already
 * inflated tree, and getRoot returns that same root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlFontPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  private FloatWindowControlFontPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvEmpty, @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.touchView = touchView;
    this.tvEmpty = tvEmpty;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlFontPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlFontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself only when asked. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.float_window_control_font_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlFontPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If both touch_view and tv_empty are
      // missing, the touch_view lookup breaks first and the message names it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_scale_add;
      TextView tvScaleAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleAdd == null) {
        break missingId;
      }

      id = R.id.tv_scale_reduce;
      TextView tvScaleReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleReduce == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, after all five children were found. So a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FloatWindowControlFontPageBinding((FrameLayout) rootView, recyclerView, touchView,
          tvEmpty, tvScaleAdd, tvScaleReduce);
    }
    // getResourceName gives the package:id/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
