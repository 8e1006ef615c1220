/*
 * Binds the fwc_zj_page_child_view1 layout to typed references: a list, an OnTouchFingerView and
 * five text views. The inflate overloads create the view tree and delegate to bind, which is the
 * only path that constructs an instance. bind checks seven child IDs in declaration order. It
 * either returns a binding with all of them set or throws, naming the first one that was not
 * found.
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

public final class FwcZjPageChildView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvControl;

  /**
   * The lookup that fills this field is generic, so its result is cast to OnTouchFingerView on
   * assignment. A view of another class under touch_view fails there with ClassCastException.
   */
  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  private FwcZjPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvControl, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvClear, @NonNull TextView tvEmpty, @NonNull TextView tvRemove,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce) {
    this.rootView = rootView;
    this.rvControl = rvControl;
    this.touchView = touchView;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvRemove = tvRemove;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcZjPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcZjPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout parameters for
    // the root without attaching it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fwc_zj_page_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcZjPageChildView1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed null check jumps past the return to
    // the exception below, with id set to the ID just searched.
    missingId: {
      id = R.id.rv_control;
      RecyclerView rvControl = ViewBindings.findChildViewById(rootView, id);
      if (rvControl == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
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

      // Only seven successful lookups reach this line; the root cast assumes a FrameLayout root.
      return new FwcZjPageChildView1Binding((FrameLayout) rootView, rvControl, touchView, tvClear,
          tvEmpty, tvRemove, tvScaleAdd, tvScaleReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
