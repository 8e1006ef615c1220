/*
 * Wraps the inflated fwc_person_page_child_view1 layout so callers reach its thirteen child views
 * through typed final fields instead of repeated id lookups. Both inflate methods build the view
 * tree and hand its root to bind. bind looks up each required child by id, stops at the first one
 * that is absent and throws, and otherwise passes all of them to the private constructor. getRoot
 * returns the FrameLayout root, which the caller must attach unless it asked inflate to do so.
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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class FwcPersonPageChildView1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, whose return type narrows
   * ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind rejects null for each one
   * first, so none is null on a constructed binding.
   */
  @NonNull
  public final RecyclerView funcRecyclerView;

  @NonNull
  public final RoundLinearLayout llSave;

  @NonNull
  public final RecyclerView pointRecyclerView;

  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final RoundTextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNextPos;

  @NonNull
  public final RoundTextView tvPlay;

  @NonNull
  public final TextView tvPrePos;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvRotateRight;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself stores references and checks nothing.
   */
  private FwcPersonPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView funcRecyclerView, @NonNull RoundLinearLayout llSave,
      @NonNull RecyclerView pointRecyclerView, @NonNull OnTouchFingerView touchView,
      @NonNull RoundTextView tvClear, @NonNull TextView tvEmpty, @NonNull TextView tvNextPos,
      @NonNull RoundTextView tvPlay, @NonNull TextView tvPrePos, @NonNull TextView tvRotateLeft,
      @NonNull TextView tvRotateRight, @NonNull TextView tvScaleAdd,
      @NonNull TextView tvScaleReduce) {
    this.rootView = rootView;
    this.funcRecyclerView = funcRecyclerView;
    this.llSave = llSave;
    this.pointRecyclerView = pointRecyclerView;
    this.touchView = touchView;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvNextPos = tvNextPos;
    this.tvPlay = tvPlay;
    this.tvPrePos = tvPrePos;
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

  /**
   * Inflates with no parent, so the root gets no layout params built for a container, and the
   * caller must add getRoot somewhere itself.
   */
  @NonNull
  public static FwcPersonPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching, so the root's layout params are
    // built for it. Attaching here with addView keeps the layout's own root as the view handed to
    // bind, because inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.fwc_person_page_child_view1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a FrameLayout, or the cast at the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FwcPersonPageChildView1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves exactly the id that failed. Lookups
      // run in field order and the first gap wins: if both tv_clear and tv_play are absent, the
      // error names tv_clear.
      id = R.id.func_recycler_view;
      RecyclerView funcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funcRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_save;
      RoundLinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.point_recycler_view;
      RecyclerView pointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointRecyclerView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RoundTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_next_pos;
      TextView tvNextPos = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPos == null) {
        break missingId;
      }

      id = R.id.tv_play;
      RoundTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_pre_pos;
      TextView tvPrePos = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePos == null) {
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

      // Reached only when all thirteen lookups returned a view, so a partially filled binding is
      // never returned.
      return new FwcPersonPageChildView1Binding((FrameLayout) rootView, funcRecyclerView, llSave,
          pointRecyclerView, touchView, tvClear, tvEmpty, tvNextPos, tvPlay, tvPrePos, tvRotateLeft,
          tvRotateRight, tvScaleAdd, tvScaleReduce);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
