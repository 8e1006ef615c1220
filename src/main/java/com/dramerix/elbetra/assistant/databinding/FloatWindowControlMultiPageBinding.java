/*
 * Gives typed access to the views of the float_window_control_multi_page layout, including a
 * RecyclerView and an OnTouchFingerView. inflate builds the tree and calls bind, which checks ten
 * child ids in turn. bind throws a NullPointerException naming the first id it cannot find, and
 * otherwise hands all the views to the private constructor. The binding keeps no other state: each
 * field is final and refers to a view inside the tree returned by getRoot.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlMultiPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCutoutToggle;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final LinearLayout llShowToggle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under touch_view must be an OnTouchFingerView or a subclass, or bind fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvCutoutToggle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  @NonNull
  public final TextView tvShowToggle;

  /**
   * Private, so only bind can create an instance, and only after all its null checks.
   */
  private FloatWindowControlMultiPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCutoutToggle, @NonNull LinearLayout llRotate,
      @NonNull LinearLayout llShowToggle, @NonNull RecyclerView recyclerView,
      @NonNull OnTouchFingerView touchView, @NonNull TextView tvCutoutToggle,
      @NonNull TextView tvEmpty, @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce,
      @NonNull TextView tvShowToggle) {
    this.rootView = rootView;
    this.llCutoutToggle = llCutoutToggle;
    this.llRotate = llRotate;
    this.llShowToggle = llShowToggle;
    this.recyclerView = recyclerView;
    this.touchView = touchView;
    this.tvCutoutToggle = tvCutoutToggle;
    this.tvEmpty = tvEmpty;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvShowToggle = tvShowToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlMultiPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlMultiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.float_window_control_multi_page, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives the view after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlMultiPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each failed check breaks to the code after this block with id last set to the missing view,
    // for example tv_empty when that is the first one absent.
    missingId: {
      id = R.id.ll_cutout_toggle;
      LinearLayout llCutoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (llCutoutToggle == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.ll_show_toggle;
      LinearLayout llShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (llShowToggle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup method is generic, so the result is cast to the declared variable type at this
      // assignment.
      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_cutout_toggle;
      TextView tvCutoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvCutoutToggle == null) {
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

      id = R.id.tv_show_toggle;
      TextView tvShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToggle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new FloatWindowControlMultiPageBinding((FrameLayout) rootView, llCutoutToggle, llRotate,
          llShowToggle, recyclerView, touchView, tvCutoutToggle, tvEmpty, tvScaleAdd, tvScaleReduce,
          tvShowToggle);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
