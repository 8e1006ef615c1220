/*
 * Binds the views of the dialog_live_phantom_setting layout to typed fields so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up all 38 child views by ID in a fixed order and either builds the binding or
 * throws for the first one it cannot find. The private constructor only stores the references, so
 * every instance comes from bind with no field left null.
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
 * Every field is final and set once, so a binding is tied to the single view tree it was built
 * from; inflating again yields a new binding.
 */
public final class DialogLivePhantomSettingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is typed FrameLayout because bind casts the root view
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six ImageView fields come from the iv_ IDs; a layout element under one of these IDs whose
   * class is not an ImageView fails the cast in bind.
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

  /**
   * Three LinearLayout fields, bound from the ll_ IDs.
   */
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitleLeft;

  /**
   * Five TextSeekBar fields, alpha plus the four gradient edges; they use a different seek bar
   * class from the scale and skew bars below, so the layout must declare each with its matching
   * class.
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

  /**
   * The scale and two skew bars are DiscreteSeekBar instances, not TextSeekBar.
   */
  @NonNull
  public final DiscreteSeekBar seekBarScale;

  @NonNull
  public final DiscreteSeekBar seekBarSkewX;

  @NonNull
  public final DiscreteSeekBar seekBarSkewY;

  /**
   * The remaining 21 fields are TextViews bound from the tv_ IDs.
   */
  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvBlackColor;

  @NonNull
  public final TextView tvCameraBack;

  @NonNull
  public final TextView tvCameraFront;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGradientBottom;

  @NonNull
  public final TextView tvGradientLeft;

  @NonNull
  public final TextView tvGradientRight;

  @NonNull
  public final TextView tvGradientTop;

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
   * Only bind calls this, and only after all 38 lookups return non-null views.
   */
  private DialogLivePhantomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivMoveBottom,
      @NonNull ImageView ivMoveLeft, @NonNull ImageView ivMoveRight, @NonNull ImageView ivMoveTop,
      @NonNull ImageView ivReset, @NonNull LinearLayout llCancel, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llTitleLeft, @NonNull TextSeekBar seekBarAlpha,
      @NonNull TextSeekBar seekBarGradientBottom, @NonNull TextSeekBar seekBarGradientLeft,
      @NonNull TextSeekBar seekBarGradientRight, @NonNull TextSeekBar seekBarGradientTop,
      @NonNull DiscreteSeekBar seekBarScale, @NonNull DiscreteSeekBar seekBarSkewX,
      @NonNull DiscreteSeekBar seekBarSkewY, @NonNull TextView tvAlpha,
      @NonNull TextView tvBlackColor, @NonNull TextView tvCameraBack,
      @NonNull TextView tvCameraFront, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvGradientBottom, @NonNull TextView tvGradientLeft,
      @NonNull TextView tvGradientRight, @NonNull TextView tvGradientTop,
      @NonNull TextView tvMirrorXClose, @NonNull TextView tvMirrorXOpen,
      @NonNull TextView tvMirrorYClose, @NonNull TextView tvMirrorYOpen,
      @NonNull TextView tvOriginalColor, @NonNull TextView tvScaleLeft,
      @NonNull TextView tvScaleRight, @NonNull TextView tvSkewXLeft, @NonNull TextView tvSkewXRight,
      @NonNull TextView tvSkewYLeft, @NonNull TextView tvSkewYRight,
      @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivMoveBottom = ivMoveBottom;
    this.ivMoveLeft = ivMoveLeft;
    this.ivMoveRight = ivMoveRight;
    this.ivMoveTop = ivMoveTop;
    this.ivReset = ivReset;
    this.llCancel = llCancel;
    this.llSave = llSave;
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
    this.tvDialogTitle = tvDialogTitle;
    this.tvGradientBottom = tvGradientBottom;
    this.tvGradientLeft = tvGradientLeft;
    this.tvGradientRight = tvGradientRight;
    this.tvGradientTop = tvGradientTop;
    this.tvMirrorXClose = tvMirrorXClose;
    this.tvMirrorXOpen = tvMirrorXOpen;
    this.tvMirrorYClose = tvMirrorYClose;
    this.tvMirrorYOpen = tvMirrorYOpen;
    this.tvOriginalColor = tvOriginalColor;
    this.tvScaleLeft = tvScaleLeft;
    this.tvScaleRight = tvScaleRight;
    this.tvSkewXLeft = tvSkewXLeft;
    this.tvSkewXRight = tvSkewXRight;
    this.tvSkewYLeft = tvSkewYLeft;
    this.tvSkewYRight = tvSkewYRight;
    this.tvTitleLeft = tvTitleLeft;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is not
   * attached; the caller must add it to a window or container.
   */
  @NonNull
  public static DialogLivePhantomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePhantomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because with true the inflater returns the parent, not the inflated root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_live_phantom_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, as long as it holds every ID below with a
   * matching view class.
   */
  @NonNull
  public static DialogLivePhantomSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any null lookup breaks out of this block past the return and reaches the throw below; the
    // lookups stop at the first missing view.
    missingId: {
      id = R.id.iv_dialog_close;
      // The generic lookup result is cast to the declared local type at this assignment, so a view
      // of the wrong class here throws ClassCastException, not the missing-ID exception.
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

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLeft == null) {
        break missingId;
      }

      // Lookups switch to TextSeekBar here; a plain SeekBar under this ID would fail the cast.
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

      // From here the three bars must be DiscreteSeekBar instances.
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_gradient_bottom;
      TextView tvGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientBottom == null) {
        break missingId;
      }

      id = R.id.tv_gradient_left;
      TextView tvGradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientLeft == null) {
        break missingId;
      }

      id = R.id.tv_gradient_right;
      TextView tvGradientRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientRight == null) {
        break missingId;
      }

      id = R.id.tv_gradient_top;
      TextView tvGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientTop == null) {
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

      // Last lookup; getting past it means all 38 views were found.
      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // FrameLayout throws ClassCastException only when all children are present.
      return new DialogLivePhantomSettingBinding((FrameLayout) rootView, ivDialogClose, ivMoveBottom,
          ivMoveLeft, ivMoveRight, ivMoveTop, ivReset, llCancel, llSave, llTitleLeft, seekBarAlpha,
          seekBarGradientBottom, seekBarGradientLeft, seekBarGradientRight, seekBarGradientTop,
          seekBarScale, seekBarSkewX, seekBarSkewY, tvAlpha, tvBlackColor, tvCameraBack,
          tvCameraFront, tvDialogTitle, tvGradientBottom, tvGradientLeft, tvGradientRight,
          tvGradientTop, tvMirrorXClose, tvMirrorXOpen, tvMirrorYClose, tvMirrorYOpen,
          tvOriginalColor, tvScaleLeft, tvScaleRight, tvSkewXLeft, tvSkewXRight, tvSkewYLeft,
          tvSkewYRight, tvTitleLeft);
    }
    // Worked case: if iv_move_left is absent, the block breaks with id equal to R.id.iv_move_left,
    // and getResourceName returns its full name in package:id/iv_move_left form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null; callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
