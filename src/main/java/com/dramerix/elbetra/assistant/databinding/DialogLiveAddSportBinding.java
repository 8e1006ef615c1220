/*
 * Wraps one dialog layout by finding eleven required child views by id and holding them in final
 * fields, including a SportPointView. The inflate overloads build the tree and hand its root to
 * bind, and bind can also be called on an existing tree. It returns a filled instance only when
 * every view is present and of its declared type. Otherwise it throws, naming the first absent id.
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

import com.elbetra.assistants.ui.live.sport.SportPointView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveAddSportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogEdit;

  /**
   * Typed as plain View, so any view carrying line1 satisfies the lookup, and no type mismatch can
   * fail here; the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llSave;

  /**
   * The view with sport_point_view must be a SportPointView or a subclass, or assigning the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final SportPointView sportPointView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPlayLoopClose;

  @NonNull
  public final TextView tvPlayLoopOpen;

  private DialogLiveAddSportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogEdit, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llClear, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llSave, @NonNull SportPointView sportPointView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPlayLoopClose,
      @NonNull TextView tvPlayLoopOpen) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogEdit = ivDialogEdit;
    this.line1 = line1;
    this.line2 = line2;
    this.llClear = llClear;
    this.llPreview = llPreview;
    this.llSave = llSave;
    this.sportPointView = sportPointView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPlayLoopClose = tvPlayLoopClose;
    this.tvPlayLoopOpen = tvPlayLoopOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAddSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAddSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent; attachment,
    // which needs a non-null parent, happens just below.
    View root = inflater.inflate(R.layout.dialog_live_add_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a missing view throws after the root is attached.
    return bind(root);
  }

  @NonNull
  public static DialogLiveAddSportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block to the error path, so the constructor is reached
    // only when all eleven views were found.
    missingId: {
      // Assigned before the lookup so a break leaves id naming the view that was not found; e.g. a
      // missing line2 leaves R.id.line2 in id.
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_edit;
      ImageView ivDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogEdit == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.sport_point_view;
      SportPointView sportPointView = ViewBindings.findChildViewById(rootView, id);
      if (sportPointView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_close;
      TextView tvPlayLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopClose == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_open;
      TextView tvPlayLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopOpen == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout, otherwise a
      // ClassCastException is thrown here.
      return new DialogLiveAddSportBinding((FrameLayout) rootView, ivDialogClose, ivDialogEdit,
          line1, line2, llClear, llPreview, llSave, sportPointView, tvDialogTitle, tvPlayLoopClose,
          tvPlayLoopOpen);
    }
    // Turns the failing id into its package-qualified resource name for the message; only the
    // first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
