/*
 * Binds the live_setting_dialog_camera_cutout_child_view layout: three TextSeekBar controls, their
 * TextView labels, a description view and a row of RoundTextView items inside llTab. inflate
 * builds the tree and passes the root to bind. bind requires all thirteen children, stopping at
 * the first one missing, and the private constructor stores them in final public fields. Several
 * IDs match those in LiveMultiDialogChildView3Binding, but here tv_blue, tv_green, tv_nor and
 * tv_red are typed RoundTextView, so each binding only works with views of the types it declares.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class LiveSettingDialogCameraCutoutChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llTab is a separate child found by ID, not the root.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  @NonNull
  public final TextSeekBar seekBarStrength;

  /**
   * RoundTextView here, so the layout's tv_ai view must be that type or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvAi;

  @NonNull
  public final RoundTextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundTextView tvGreen;

  @NonNull
  public final RoundTextView tvNor;

  @NonNull
  public final RoundTextView tvRed;

  @NonNull
  public final TextView tvStrength;

  private LiveSettingDialogCameraCutoutChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTab, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TextSeekBar seekBarStrength,
      @NonNull RoundTextView tvAi, @NonNull RoundTextView tvBlue, @NonNull TextView tvColorMax,
      @NonNull TextView tvColorMin, @NonNull TextView tvDesc, @NonNull RoundTextView tvGreen,
      @NonNull RoundTextView tvNor, @NonNull RoundTextView tvRed, @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarStrength = seekBarStrength;
    this.tvAi = tvAi;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMin = tvColorMin;
    this.tvDesc = tvDesc;
    this.tvGreen = tvGreen;
    this.tvNor = tvNor;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogCameraCutoutChildViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes from XML are
    // not applied until the caller supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogCameraCutoutChildViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the parent, when given, only supplies LayoutParams,
    // and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.live_setting_dialog_camera_cutout_child_view, parent, false);
    // attachToParent true requires a non-null parent, and the root stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogCameraCutoutChildViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The thirteen lookups run in the order written, and each one sets id first. Example: if
    // ll_tab, the three seek bars and tv_ai are found but tv_blue is not, id holds R.id.tv_blue,
    // and tv_color_max and the later views are never looked up.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_max;
      TextSeekBar seekBarColorMax = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMax == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_min;
      TextSeekBar seekBarColorMin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMin == null) {
        break missingId;
      }

      id = R.id.seek_bar_strength;
      TextSeekBar seekBarStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStrength == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      RoundTextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      RoundTextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_color_max;
      TextView tvColorMax = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMax == null) {
        break missingId;
      }

      id = R.id.tv_color_min;
      TextView tvColorMin = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_green;
      RoundTextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_nor;
      RoundTextView tvNor = ViewBindings.findChildViewById(rootView, id);
      if (tvNor == null) {
        break missingId;
      }

      id = R.id.tv_red;
      RoundTextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new LiveSettingDialogCameraCutoutChildViewBinding((LinearLayout) rootView, llTab,
          seekBarColorMax, seekBarColorMin, seekBarStrength, tvAi, tvBlue, tvColorMax, tvColorMin,
          tvDesc, tvGreen, tvNor, tvRed, tvStrength);
    }
    // getResourceName turns the failing ID into its package:id/name form for the message, so the
    // exception names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
