/*
 * Binds the fwc_gj_page_child_view1 layout: a FrameLayout root with a RecyclerView, an
 * OnTouchFingerView and seven TextViews, nine required views in all. Callers either inflate
 * through one of the two overloads or pass an existing view to bind, and both routes end in bind.
 * bind searches the nine ids one after another. It constructs the binding only once all are found,
 * so no field is ever null. Otherwise it throws, and no partial binding is ever returned.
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

public final class FwcGjPageChildView1Binding implements ViewBinding {
  /**
   * The FrameLayout root that bind was given, returned by getRoot for adding to a container or
   * setting as content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvControl;

  /**
   * A custom touch view whose behaviour is outside this file. This binding only locates it by its
   * touch_view id.
   */
  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvRotateRight;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  /**
   * Private and reached only from bind, which supplies nine views it has already null-checked.
   */
  private FwcGjPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvControl, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvEmpty, @NonNull TextView tvPlay, @NonNull TextView tvRemove,
      @NonNull TextView tvRotateLeft, @NonNull TextView tvRotateRight,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce) {
    this.rootView = rootView;
    this.rvControl = rvControl;
    this.touchView = touchView;
    this.tvEmpty = tvEmpty;
    this.tvPlay = tvPlay;
    this.tvRemove = tvRemove;
    this.tvRotateLeft = tvRotateLeft;
    this.tvRotateRight = tvRotateRight;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcGjPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcGjPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater itself never attaches the view. Attaching is
    // done by addView only when the flag is set, and a null parent with the flag set fails there.
    View root = inflater.inflate(R.layout.fwc_gj_page_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind even right after inflating, so a layout edit that drops an id
    // fails at this call.
    return bind(root);
  }

  @NonNull
  public static FwcGjPageChildView1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in the order they are assigned. With rv_control and touch_view present
      // but tv_empty absent, the break leaves id equal to R.id.tv_empty.
      id = R.id.rv_control;
      // findChildViewById walks rootView's children and their subtrees. It returns null when
      // rootView is not a ViewGroup, which makes the very first lookup fail.
      RecyclerView rvControl = ViewBindings.findChildViewById(rootView, id);
      if (rvControl == null) {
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

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_rotate_left;
      TextView tvRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tv_rotate_right;
      TextView tvRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateRight == null) {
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

      // The root must be a FrameLayout for this cast. Otherwise ClassCastException is thrown after
      // all nine lookups pass.
      return new FwcGjPageChildView1Binding((FrameLayout) rootView, rvControl, touchView, tvEmpty,
          tvPlay, tvRemove, tvRotateLeft, tvRotateRight, tvScaleAdd, tvScaleReduce);
    }
    // Reached only by breaking out of the block. getResourceName maps the stored id to a name such
    // as one ending in id/tv_play, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
