/*
 * Binds the live_camera_setting_dialog_child_view2 layout, rooted in a NestedScrollView, to nine
 * typed views: a FrameLayout, three ImageView toggles, a TextSeekBar, three TextViews and a
 * RoundTextView from the flyco RoundView library. Inflation goes through inflate, which hands the
 * root to bind. bind resolves the ids one by one in alphabetical order and stops at the first one
 * that is absent, reporting its resource name in a NullPointerException. Only a fully resolved set
 * of views reaches the private constructor.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class LiveCameraSettingDialogChildView2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as FrameLayout, so the layout element with id fl_shadow must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView ivToggleClip;

  @NonNull
  public final ImageView ivToggleMirror;

  @NonNull
  public final ImageView ivToggleRound;

  @NonNull
  public final TextSeekBar seekBarShadow;

  @NonNull
  public final TextView tvBack;

  /**
   * Declared as RoundTextView rather than TextView, so code using this field can reach
   * RoundTextView's own API; the layout must declare that class for this id.
   */
  @NonNull
  public final RoundTextView tvBeauty;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvShadow;

  /**
   * The parameter order follows the field order. A view added to the layout needs its field,
   * parameter, assignment and lookup in bind to stay in matching order.
   */
  private LiveCameraSettingDialogChildView2Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flShadow, @NonNull ImageView ivToggleClip,
      @NonNull ImageView ivToggleMirror, @NonNull ImageView ivToggleRound,
      @NonNull TextSeekBar seekBarShadow, @NonNull TextView tvBack,
      @NonNull RoundTextView tvBeauty, @NonNull TextView tvFront, @NonNull TextView tvShadow) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivToggleClip = ivToggleClip;
    this.ivToggleMirror = ivToggleMirror;
    this.ivToggleRound = ivToggleRound;
    this.seekBarShadow = seekBarShadow;
    this.tvBack = tvBack;
    this.tvBeauty = tvBeauty;
    this.tvFront = tvFront;
    this.tvShadow = tvShadow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCameraSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller is responsible for attaching
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for LayoutParams; attachment happens below, so root is
    // always the layout's own root view.
    View root = inflater.inflate(R.layout.live_camera_setting_dialog_child_view2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so on failure id names the view that was not
      // found; with fl_shadow and tv_shadow both absent, fl_shadow is reported because it is
      // checked first.
      id = R.id.fl_shadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_toggle_clip;
      ImageView ivToggleClip = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleClip == null) {
        break missingId;
      }

      id = R.id.iv_toggle_mirror;
      ImageView ivToggleMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleMirror == null) {
        break missingId;
      }

      id = R.id.iv_toggle_round;
      ImageView ivToggleRound = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRound == null) {
        break missingId;
      }

      id = R.id.seek_bar_shadow;
      TextSeekBar seekBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShadow == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      // The generic lookup is cast to RoundTextView on assignment; a plain TextView with this id
      // throws ClassCastException rather than the missing-view message.
      RoundTextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_front;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a NestedScrollView or the
      // cast throws ClassCastException.
      return new LiveCameraSettingDialogChildView2Binding((NestedScrollView) rootView, flShadow,
          ivToggleClip, ivToggleMirror, ivToggleRound, seekBarShadow, tvBack, tvBeauty, tvFront,
          tvShadow);
    }
    // The resource name makes the failure readable, for example ending in id/tv_front rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
