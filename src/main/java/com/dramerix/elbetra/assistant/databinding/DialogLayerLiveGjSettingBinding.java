/*
 * Gives typed access to the views of the dialog_layer_live_gj_setting layout: its FrameLayout root
 * plus the child views that the layout must contain. A caller starts from either inflate overload,
 * which inflates the layout and passes the new tree to bind, or calls bind directly on a tree
 * inflated elsewhere. bind looks up every id in one fixed order and calls the private constructor
 * only when all of them are found. A returned instance therefore never holds a null view, and each
 * reference is assigned once and never changed.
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

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.ui.view.seekbar.TimeSeekBar;
import com.dramerix.elbetra.assistant.R;

/**
 * Implementing ViewBinding exposes the root through getRoot. Callers read the public final view
 * fields directly and cannot replace a view after binding.
 */
public final class DialogLayerLiveGjSettingBinding implements ViewBinding {
  /**
   * This is private and reached only through getRoot. It is typed FrameLayout because bind casts
   * the root it is given to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogReset;

  @NonNull
  public final ImageView ivToggleBind;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llCutout;

  @NonNull
  public final LinearLayout llCutoutParams;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  /**
   * This is the only field typed TimeSeekBar. The other six seek bar fields are TextSeekBar.
   */
  @NonNull
  public final TimeSeekBar seekBarDelayTime;

  @NonNull
  public final TextSeekBar seekBarStrength;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvPlayLoopClose;

  @NonNull
  public final TextView tvPlayLoopCloseHide;

  @NonNull
  public final TextView tvPlayLoopOpen;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. Many parameters share a type, so a swapped argument in bind's call
   * would still compile and would quietly bind the wrong view.
   */
  private DialogLayerLiveGjSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHint,
      @NonNull FrameLayout flTime, @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogReset, @NonNull ImageView ivToggleBind,
      @NonNull LinearLayout llAnim, @NonNull LinearLayout llCutout,
      @NonNull LinearLayout llCutoutParams, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llVolume, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarAlpha, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TimeSeekBar seekBarDelayTime,
      @NonNull TextSeekBar seekBarStrength, @NonNull TextSeekBar seekBarTime,
      @NonNull TextSeekBar seekBarVolume, @NonNull TextView tvAlpha, @NonNull TextView tvBlue,
      @NonNull TextView tvColorMax, @NonNull TextView tvColorMin, @NonNull TextView tvGreen,
      @NonNull TextView tvNor, @NonNull TextView tvPlayLoopClose,
      @NonNull TextView tvPlayLoopCloseHide, @NonNull TextView tvPlayLoopOpen,
      @NonNull TextView tvRed, @NonNull TextView tvStrength, @NonNull TextView tvTime,
      @NonNull TextView tvVolume) {
    // Each argument is stored as given, with no null check here, because bind has already done one
    // for every view.
    this.rootView = rootView;
    this.flHint = flHint;
    this.flTime = flTime;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogReset = ivDialogReset;
    this.ivToggleBind = ivToggleBind;
    this.llAnim = llAnim;
    this.llCutout = llCutout;
    this.llCutoutParams = llCutoutParams;
    this.llLoop = llLoop;
    this.llVolume = llVolume;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarDelayTime = seekBarDelayTime;
    this.seekBarStrength = seekBarStrength;
    this.seekBarTime = seekBarTime;
    this.seekBarVolume = seekBarVolume;
    this.tvAlpha = tvAlpha;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMin = tvColorMin;
    this.tvGreen = tvGreen;
    this.tvNor = tvNor;
    this.tvPlayLoopClose = tvPlayLoopClose;
    this.tvPlayLoopCloseHide = tvPlayLoopCloseHide;
    this.tvPlayLoopOpen = tvPlayLoopOpen;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind. On the inflate path it is the root of the
    // freshly inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogLayerLiveGjSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a parent. That suits
    // content whose container is set later, such as a dialog window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayerLiveGjSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from the parent's type, and any attaching is done by addView just below.
    View root = inflater.inflate(R.layout.dialog_layer_live_gj_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a required view is missing, the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent. For example, if both
   * ll_loop and tv_red are missing, ll_loop is reported because its lookup comes first. The passed
   * view must be a FrameLayout, but this is only checked by the cast once every lookup has
   * succeeded.
   */
  @NonNull
  public static DialogLayerLiveGjSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A failed lookup uses break to jump past the rest of the block straight to the error code.
    // Reaching the block's end means every view was found, and the method returns from inside the
    // block.
    missingId: {
      id = R.id.fl_hint;
      // The generic result is cast to the declared type at the assignment. A view that has the
      // right id but a different class fails with ClassCastException, not with the missing-view
      // exception.
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
        break missingId;
      }

      id = R.id.iv_toggle_bind;
      ImageView ivToggleBind = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBind == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_cutout;
      LinearLayout llCutout = ViewBindings.findChildViewById(rootView, id);
      if (llCutout == null) {
        break missingId;
      }

      id = R.id.ll_cutout_params;
      LinearLayout llCutoutParams = ViewBindings.findChildViewById(rootView, id);
      if (llCutoutParams == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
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

      id = R.id.seek_bar_delay_time;
      TimeSeekBar seekBarDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelayTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_strength;
      TextSeekBar seekBarStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStrength == null) {
        break missingId;
      }

      id = R.id.seek_bar_time;
      TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_nor;
      TextView tvNor = ViewBindings.findChildViewById(rootView, id);
      if (tvNor == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_close;
      TextView tvPlayLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopClose == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_close_hide;
      TextView tvPlayLoopCloseHide = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopCloseHide == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_open;
      TextView tvPlayLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopOpen == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // This is reached only when all 32 lookups returned non-null.
      return new DialogLayerLiveGjSettingBinding((FrameLayout) rootView, flHint, flTime,
          ivCloseHint, ivDialogClose, ivDialogReset, ivToggleBind, llAnim, llCutout,
          llCutoutParams, llLoop, llVolume, recyclerView, seekBarAlpha, seekBarColorMax,
          seekBarColorMin, seekBarDelayTime, seekBarStrength, seekBarTime, seekBarVolume, tvAlpha,
          tvBlue, tvColorMax, tvColorMin, tvGreen, tvNor, tvPlayLoopClose, tvPlayLoopCloseHide,
          tvPlayLoopOpen, tvRed, tvStrength, tvTime, tvVolume);
    }
    // id still holds the value from the failed lookup. getResourceName returns the full
    // package:type/entry form, so a missing fl_time gives a message ending in "id/fl_time".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and of both inflate methods never
    // receive a null binding or one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
