/*
 * Wraps the view tree of R.layout.fwc_layer_control_dialog and exposes its root plus seven
 * required descendants as typed final fields. Both inflate overloads end in bind, which finds
 * every required view by ID before it calls the private constructor. A missing view makes bind
 * throw rather than return a binding with null fields, so once a binding exists every field can be
 * read without null checks.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.dramerix.elbetra.assistant.R;

public final class FwcLayerControlDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking it up among the children.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llRotateLeft;

  @NonNull
  public final LinearLayout llRotateRight;

  @NonNull
  public final LinearLayout llScaleAdd;

  @NonNull
  public final LinearLayout llScaleReduce;

  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvDialogTitle;

  private FwcLayerControlDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootLayout, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llRotateLeft, @NonNull LinearLayout llRotateRight,
      @NonNull LinearLayout llScaleAdd, @NonNull LinearLayout llScaleReduce,
      @NonNull OnTouchFingerView touchView, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.flRootLayout = flRootLayout;
    this.ivDialogClose = ivDialogClose;
    this.llRotateLeft = llRotateLeft;
    this.llRotateRight = llRotateRight;
    this.llScaleAdd = llScaleAdd;
    this.llScaleReduce = llScaleReduce;
    this.touchView = touchView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcLayerControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcLayerControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater still sizes the root's layout parameters from
    // parent but returns the layout's own root, not the parent. The root is then added by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fwc_layer_control_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcLayerControlDialogBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; any other view type throws ClassCastException here, before
    // any child lookup runs.
    FrameLayout flRootLayout = (FrameLayout) rootView;
    int id;
    // Each step writes id before it searches, so a break leaves id holding the first required
    // view, in the order listed, that was not found.
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException on this assignment, not with the missing-view error below.
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_rotate_left;
      LinearLayout llRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (llRotateLeft == null) {
        break missingId;
      }

      id = R.id.ll_rotate_right;
      LinearLayout llRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (llRotateRight == null) {
        break missingId;
      }

      id = R.id.ll_scale_add;
      LinearLayout llScaleAdd = ViewBindings.findChildViewById(rootView, id);
      if (llScaleAdd == null) {
        break missingId;
      }

      id = R.id.ll_scale_reduce;
      LinearLayout llScaleReduce = ViewBindings.findChildViewById(rootView, id);
      if (llScaleReduce == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new FwcLayerControlDialogBinding((FrameLayout) rootView, flRootLayout, ivDialogClose,
          llRotateLeft, llRotateRight, llScaleAdd, llScaleReduce, touchView, tvDialogTitle);
    }
    // For example, if iv_dialog_close is found but ll_rotate_left is not, id still holds
    // R.id.ll_rotate_left and the message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
