/*
 * Binds the dialog_live_edit_sport layout to nineteen typed child references: directional move
 * buttons, close, save and reset buttons, previous and next containers, four seek bars, and their
 * value and title labels. Callers inflate the layout or pass an existing root to bind. bind
 * resolves each child by id in a fixed order, throws on the first missing one, and otherwise
 * builds the instance through the private constructor. The root is expected to be a FrameLayout,
 * and each child must be of the class its field declares.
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

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.faceunity.seekbar.DiscreteSeekBar;
import com.dramerix.elbetra.assistant.R;

/**
 * A read-only holder that adds no behaviour to the views; every reference is set once and never
 * reassigned.
 */
public final class DialogLiveEditSportBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogSave;

  @NonNull
  public final ImageView ivMoveBottom;

  @NonNull
  public final ImageView ivMoveLeft;

  @NonNull
  public final ImageView ivMoveRight;

  @NonNull
  public final ImageView ivMoveTop;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  /**
   * Unlike the alpha, scale and speed bars, rotation uses DiscreteSeekBar, so the view at
   * seek_bar_rotation must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final DiscreteSeekBar seekBarRotation;

  @NonNull
  public final TextSeekBar seekBarScale;

  @NonNull
  public final TextSeekBar seekBarSpeed;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLeftRotation;

  @NonNull
  public final TextView tvRightRotation;

  @NonNull
  public final TextView tvScaleValue;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Private so that only bind, after every lookup has succeeded, can supply the twenty views.
   */
  private DialogLiveEditSportBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogSave, @NonNull ImageView ivMoveBottom,
      @NonNull ImageView ivMoveLeft, @NonNull ImageView ivMoveRight, @NonNull ImageView ivMoveTop,
      @NonNull ImageView ivReset, @NonNull LinearLayout llNext, @NonNull LinearLayout llPre,
      @NonNull TextSeekBar seekBarAlpha, @NonNull DiscreteSeekBar seekBarRotation,
      @NonNull TextSeekBar seekBarScale, @NonNull TextSeekBar seekBarSpeed, @NonNull TextView tvAlpha,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvLeftRotation,
      @NonNull TextView tvRightRotation, @NonNull TextView tvScaleValue,
      @NonNull TextView tvSpeedValue) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogSave = ivDialogSave;
    this.ivMoveBottom = ivMoveBottom;
    this.ivMoveLeft = ivMoveLeft;
    this.ivMoveRight = ivMoveRight;
    this.ivMoveTop = ivMoveTop;
    this.ivReset = ivReset;
    this.llNext = llNext;
    this.llPre = llPre;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarRotation = seekBarRotation;
    this.seekBarScale = seekBarScale;
    this.seekBarSpeed = seekBarSpeed;
    this.tvAlpha = tvAlpha;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeftRotation = tvLeftRotation;
    this.tvRightRotation = tvRightRotation;
    this.tvScaleValue = tvScaleValue;
    this.tvSpeedValue = tvSpeedValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveEditSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEditSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; if attachToParent is true, parent must be
    // non-null and the root is added with addView below.
    View root = inflater.inflate(R.layout.dialog_live_edit_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a layout missing a required child still leaves the root
    // inside parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static DialogLiveEditSportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block: a break skips the final return and falls through to the throw below,
    // carrying the failing id in the shared local.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_save;
      ImageView ivDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSave == null) {
        break missingId;
      }

      id = R.id.iv_move_bottom;
      ImageView ivMoveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveBottom == null) {
        break missingId;
      }

      id = R.id.iv_move_left;
      ImageView ivMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveLeft == null) {
        break missingId;
      }

      id = R.id.iv_move_right;
      ImageView ivMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveRight == null) {
        break missingId;
      }

      id = R.id.iv_move_top;
      ImageView ivMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveTop == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      // findChildViewById is generic, so the cast to TextSeekBar happens at this assignment; a
      // view with this id but of another class throws ClassCastException rather than taking the
      // missing-view path.
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_rotation;
      DiscreteSeekBar seekBarRotation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRotation == null) {
        break missingId;
      }

      id = R.id.seek_bar_scale;
      TextSeekBar seekBarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScale == null) {
        break missingId;
      }

      id = R.id.seek_bar_speed;
      TextSeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_rotation;
      TextView tvLeftRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRotation == null) {
        break missingId;
      }

      id = R.id.tv_right_rotation;
      TextView tvRightRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRotation == null) {
        break missingId;
      }

      id = R.id.tv_scale_value;
      TextView tvScaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, such as the four move ImageViews, so a swap would still compile.
      return new DialogLiveEditSportBinding((FrameLayout) rootView, ivDialogClose, ivDialogSave,
          ivMoveBottom, ivMoveLeft, ivMoveRight, ivMoveTop, ivReset, llNext, llPre, seekBarAlpha,
          seekBarRotation, seekBarScale, seekBarSpeed, tvAlpha, tvDialogTitle, tvLeftRotation,
          tvRightRotation, tvScaleValue, tvSpeedValue);
    }
    // Worked case: if every view through seek_bar_speed is found but tv_alpha is not, id equals
    // R.id.tv_alpha, and the exception message is the fixed prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
