/*
 * Binds the popup_live_anim_path layout: a FrameLayout root holding thirteen required child views,
 * including a LiveAnimPathView, two RecyclerViews, several rounded buttons and an empty-state
 * TextView. inflate builds the tree and hands its root to bind, which finds every child by ID in a
 * fixed order and builds an immutable holder only when all of them exist. bind alone can wrap a
 * tree inflated elsewhere, and both paths stop at the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.path.LiveAnimPathView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class PopupLiveAnimPathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAnimPathView animPathView;

  /**
   * A child found by ID, not the root, even though both are FrameLayouts; the lookup only searches
   * below the root, so the root's own ID can never fill this field.
   */
  @NonNull
  public final FrameLayout flDialogLayout;

  /**
   * Two RecyclerViews, funRecyclerView and pointRecyclerView, are kept apart only by their IDs
   * fun_recycler_view and point_recycler_view; swapping the IDs in the layout would swap which
   * list each field refers to.
   */
  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final ImageView ivTitleHelper;

  @NonNull
  public final RoundLinearLayout llClose;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final RoundLinearLayout llNextPoint;

  @NonNull
  public final RoundLinearLayout llPrePoint;

  @NonNull
  public final RecyclerView pointRecyclerView;

  @NonNull
  public final RoundTextView tvClear;

  @NonNull
  public final RoundTextView tvDialogSave;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RoundTextView tvPlay;

  /**
   * Private, so callers get an instance only through bind, after every child has been checked for
   * null.
   */
  private PopupLiveAnimPathBinding(@NonNull FrameLayout rootView,
      @NonNull LiveAnimPathView animPathView, @NonNull FrameLayout flDialogLayout,
      @NonNull RecyclerView funRecyclerView, @NonNull ImageView ivTitleHelper,
      @NonNull RoundLinearLayout llClose, @NonNull LinearLayout llMove,
      @NonNull RoundLinearLayout llNextPoint, @NonNull RoundLinearLayout llPrePoint,
      @NonNull RecyclerView pointRecyclerView, @NonNull RoundTextView tvClear,
      @NonNull RoundTextView tvDialogSave, @NonNull TextView tvEmpty,
      @NonNull RoundTextView tvPlay) {
    this.rootView = rootView;
    this.animPathView = animPathView;
    this.flDialogLayout = flDialogLayout;
    this.funRecyclerView = funRecyclerView;
    this.ivTitleHelper = ivTitleHelper;
    this.llClose = llClose;
    this.llMove = llMove;
    this.llNextPoint = llNextPoint;
    this.llPrePoint = llPrePoint;
    this.pointRecyclerView = pointRecyclerView;
    this.tvClear = tvClear;
    this.tvDialogSave = tvDialogSave;
    this.tvEmpty = tvEmpty;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveAnimPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveAnimPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by the inflater, so parent only
    // gives layout parameters and must be non-null when attaching.
    View root = inflater.inflate(R.layout.popup_live_anim_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveAnimPathBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, and the first null breaks out to the throw after the
    // block. Lookups run in field order, so if both ll_close and tv_play were absent, the message
    // would name ll_close and tv_play would never be searched.
    missingId: {
      id = R.id.anim_path_view;
      // Each typed local casts the found view, so a view with the right ID but another class
      // throws ClassCastException rather than the missing-view error.
      LiveAnimPathView animPathView = ViewBindings.findChildViewById(rootView, id);
      if (animPathView == null) {
        break missingId;
      }

      id = R.id.fl_dialog_layout;
      FrameLayout flDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDialogLayout == null) {
        break missingId;
      }

      id = R.id.fun_recycler_view;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_title_helper;
      ImageView ivTitleHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHelper == null) {
        break missingId;
      }

      id = R.id.ll_close;
      RoundLinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_next_point;
      RoundLinearLayout llNextPoint = ViewBindings.findChildViewById(rootView, id);
      if (llNextPoint == null) {
        break missingId;
      }

      id = R.id.ll_pre_point;
      RoundLinearLayout llPrePoint = ViewBindings.findChildViewById(rootView, id);
      if (llPrePoint == null) {
        break missingId;
      }

      id = R.id.point_recycler_view;
      RecyclerView pointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RoundTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_save;
      RoundTextView tvDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSave == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_play;
      RoundTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must itself be a FrameLayout or
      // this cast throws.
      return new PopupLiveAnimPathBinding((FrameLayout) rootView, animPathView, flDialogLayout,
          funRecyclerView, ivTitleHelper, llClose, llMove, llNextPoint, llPrePoint,
          pointRecyclerView, tvClear, tvDialogSave, tvEmpty, tvPlay);
    }
    // The numeric ID is turned into its full resource name so the message names the absent view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
