/*
 * Binds the views of the dialog_fwc_phantom_setting layout to typed public fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new root to bind, or calls bind directly on a view tree it
 * already holds. bind looks up thirty-three children by ID in a fixed order. It builds the binding
 * only when every one is present; otherwise it throws, naming the first absent ID.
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
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances can only come from bind, because the constructor is private, so every object of this
 * class has passed all the null checks there.
 */
public final class DialogFwcPhantomSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to FrameLayout only after
   * every child lookup has succeeded, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and non-null, because bind returns a binding only after its
   * lookup succeeded; callers need no null checks and cannot swap a view out.
   */
  @NonNull
  public final ImageView ivDialogClose;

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
  public final LinearLayout llTitleLeft;

  /**
   * The five TextSeekBar and three DiscreteSeekBar fields are found with the same generic lookup,
   * so the layout element for each ID must be of the declared class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarGradientBottom;

  @NonNull
  public final TextSeekBar seekBarGradientLeft;

  @NonNull
  public final TextSeekBar seekBarGradientRight;

  @NonNull
  public final TextSeekBar seekBarGradientTop;

  @NonNull
  public final DiscreteSeekBar seekBarScale;

  @NonNull
  public final DiscreteSeekBar seekBarSkewX;

  @NonNull
  public final DiscreteSeekBar seekBarSkewY;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvBlackColor;

  @NonNull
  public final TextView tvCameraBack;

  @NonNull
  public final TextView tvCameraFront;

  /**
   * tvCancel and tvSave are typed as RoundTextView rather than TextView, so the layout must
   * declare that class for these two IDs.
   */
  @NonNull
  public final RoundTextView tvCancel;

  /**
   * The X and Y mirror settings each have a separate close view and open view; the binding keeps
   * the four as unrelated fields, and any pairing between them is left to the caller.
   */
  @NonNull
  public final TextView tvMirrorXClose;

  @NonNull
  public final TextView tvMirrorXOpen;

  @NonNull
  public final TextView tvMirrorYClose;

  @NonNull
  public final TextView tvMirrorYOpen;

  @NonNull
  public final TextView tvOriginalColor;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvScaleLeft;

  @NonNull
  public final TextView tvScaleRight;

  @NonNull
  public final TextView tvSkewXLeft;

  @NonNull
  public final TextView tvSkewXRight;

  @NonNull
  public final TextView tvSkewYLeft;

  @NonNull
  public final TextView tvSkewYRight;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Called only from bind, with views already checked for null. Many parameters share a type, so
   * the argument order here and in bind's call must stay in step; a swap would still compile and
   * quietly bind the wrong view to a field.
   */
  private DialogFwcPhantomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivMoveBottom,
      @NonNull ImageView ivMoveLeft, @NonNull ImageView ivMoveRight, @NonNull ImageView ivMoveTop,
      @NonNull ImageView ivReset, @NonNull LinearLayout llTitleLeft,
      @NonNull TextSeekBar seekBarAlpha, @NonNull TextSeekBar seekBarGradientBottom,
      @NonNull TextSeekBar seekBarGradientLeft, @NonNull TextSeekBar seekBarGradientRight,
      @NonNull TextSeekBar seekBarGradientTop, @NonNull DiscreteSeekBar seekBarScale,
      @NonNull DiscreteSeekBar seekBarSkewX, @NonNull DiscreteSeekBar seekBarSkewY,
      @NonNull TextView tvAlpha, @NonNull TextView tvBlackColor, @NonNull TextView tvCameraBack,
      @NonNull TextView tvCameraFront, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvMirrorXClose, @NonNull TextView tvMirrorXOpen,
      @NonNull TextView tvMirrorYClose, @NonNull TextView tvMirrorYOpen,
      @NonNull TextView tvOriginalColor, @NonNull RoundTextView tvSave,
      @NonNull TextView tvScaleLeft, @NonNull TextView tvScaleRight, @NonNull TextView tvSkewXLeft,
      @NonNull TextView tvSkewXRight, @NonNull TextView tvSkewYLeft, @NonNull TextView tvSkewYRight,
      @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivMoveBottom = ivMoveBottom;
    this.ivMoveLeft = ivMoveLeft;
    this.ivMoveRight = ivMoveRight;
    this.ivMoveTop = ivMoveTop;
    this.ivReset = ivReset;
    this.llTitleLeft = llTitleLeft;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarGradientBottom = seekBarGradientBottom;
    this.seekBarGradientLeft = seekBarGradientLeft;
    this.seekBarGradientRight = seekBarGradientRight;
    this.seekBarGradientTop = seekBarGradientTop;
    this.seekBarScale = seekBarScale;
    this.seekBarSkewX = seekBarSkewX;
    this.seekBarSkewY = seekBarSkewY;
    this.tvAlpha = tvAlpha;
    this.tvBlackColor = tvBlackColor;
    this.tvCameraBack = tvCameraBack;
    this.tvCameraFront = tvCameraFront;
    this.tvCancel = tvCancel;
    this.tvMirrorXClose = tvMirrorXClose;
    this.tvMirrorXOpen = tvMirrorXOpen;
    this.tvMirrorYClose = tvMirrorYClose;
    this.tvMirrorYOpen = tvMirrorYOpen;
    this.tvOriginalColor = tvOriginalColor;
    this.tvSave = tvSave;
    this.tvScaleLeft = tvScaleLeft;
    this.tvScaleRight = tvScaleRight;
    this.tvSkewXLeft = tvSkewXLeft;
    this.tvSkewXRight = tvSkewXRight;
    this.tvSkewYLeft = tvSkewYLeft;
    this.tvSkewYRight = tvSkewYRight;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogFwcPhantomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so it has none until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFwcPhantomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params
    // and the call returns the layout's own root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_fwc_phantom_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root stays added to parent although no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding these IDs, not only one produced by
   * inflate; each lookup searches the views below rootView.
   */
  @NonNull
  public static DialogFwcPhantomSettingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID just missed. Checks run
    // in field order: if both iv_move_left and tv_save are absent, the error names iv_move_left,
    // the earlier one.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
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

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLeft == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_gradient_bottom;
      TextSeekBar seekBarGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGradientBottom == null) {
        break missingId;
      }

      id = R.id.seek_bar_gradient_left;
      TextSeekBar seekBarGradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGradientLeft == null) {
        break missingId;
      }

      id = R.id.seek_bar_gradient_right;
      TextSeekBar seekBarGradientRight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGradientRight == null) {
        break missingId;
      }

      id = R.id.seek_bar_gradient_top;
      TextSeekBar seekBarGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGradientTop == null) {
        break missingId;
      }

      id = R.id.seek_bar_scale;
      DiscreteSeekBar seekBarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScale == null) {
        break missingId;
      }

      id = R.id.seek_bar_skew_x;
      DiscreteSeekBar seekBarSkewX = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSkewX == null) {
        break missingId;
      }

      id = R.id.seek_bar_skew_y;
      DiscreteSeekBar seekBarSkewY = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSkewY == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_black_color;
      TextView tvBlackColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackColor == null) {
        break missingId;
      }

      id = R.id.tv_camera_back;
      TextView tvCameraBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraBack == null) {
        break missingId;
      }

      id = R.id.tv_camera_front;
      TextView tvCameraFront = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFront == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mirror_x_close;
      TextView tvMirrorXClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorXClose == null) {
        break missingId;
      }

      id = R.id.tv_mirror_x_open;
      TextView tvMirrorXOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorXOpen == null) {
        break missingId;
      }

      id = R.id.tv_mirror_y_close;
      TextView tvMirrorYClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorYClose == null) {
        break missingId;
      }

      id = R.id.tv_mirror_y_open;
      TextView tvMirrorYOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorYOpen == null) {
        break missingId;
      }

      id = R.id.tv_original_color;
      TextView tvOriginalColor = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalColor == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scale_left;
      TextView tvScaleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleLeft == null) {
        break missingId;
      }

      id = R.id.tv_scale_right;
      TextView tvScaleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleRight == null) {
        break missingId;
      }

      id = R.id.tv_skew_x_left;
      TextView tvSkewXLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSkewXLeft == null) {
        break missingId;
      }

      id = R.id.tv_skew_x_right;
      TextView tvSkewXRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSkewXRight == null) {
        break missingId;
      }

      id = R.id.tv_skew_y_left;
      TextView tvSkewYLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSkewYLeft == null) {
        break missingId;
      }

      id = R.id.tv_skew_y_right;
      TextView tvSkewYRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSkewYRight == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the FrameLayout cast is the
      // last check before the object is built.
      return new DialogFwcPhantomSettingBinding((FrameLayout) rootView, ivDialogClose, ivMoveBottom,
          ivMoveLeft, ivMoveRight, ivMoveTop, ivReset, llTitleLeft, seekBarAlpha,
          seekBarGradientBottom, seekBarGradientLeft, seekBarGradientRight, seekBarGradientTop,
          seekBarScale, seekBarSkewX, seekBarSkewY, tvAlpha, tvBlackColor, tvCameraBack,
          tvCameraFront, tvCancel, tvMirrorXClose, tvMirrorXOpen, tvMirrorYClose, tvMirrorYOpen,
          tvOriginalColor, tvSave, tvScaleLeft, tvScaleRight, tvSkewXLeft, tvSkewXRight,
          tvSkewYLeft, tvSkewYRight, tvTitleLeft);
    }
    // getResourceName turns the int ID into its readable package:type/entry form, so a missing
    // iv_reset is reported with a name ending in id/iv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null surfaces a layout mismatch when binding, not at the
    // first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
