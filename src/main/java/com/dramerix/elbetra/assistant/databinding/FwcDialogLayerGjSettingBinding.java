/*
 * Wraps the fwc_dialog_layer_gj_setting layout in an object holding typed, non-null references to
 * its FrameLayout root and 29 descendant views: one FrameLayout, five LinearLayouts, two
 * ImageViews, a RecyclerView, seven seek bars and thirteen TextViews. inflate builds the view tree
 * and hands it to bind, and callers that already have the tree can call bind directly. bind looks
 * up every id in a fixed order and constructs the object only when all lookups succeed, so an
 * instance never has an empty field. The first absent id aborts with a NullPointerException that
 * names it.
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
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * same view objects. Each inflate or bind call returns a new instance.
 */
public final class FwcDialogLayerGjSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a FrameLayout, which relies on the cast bind
   * applies to the root it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivDialogClose;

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

  /**
   * Six of the seven seek bars are TextSeekBar and only seekBarDelayTime is a TimeSeekBar. bind
   * assigns each lookup result to the declared type, so a layout entry of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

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
   * Private, so bind is the only way to create an instance. Many parameters share a type, so a
   * swap in the new-expression at the end of bind would still compile but wire the wrong view to a
   * field.
   */
  private FwcDialogLayerGjSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTime,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivToggleBind,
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
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivDialogClose = ivDialogClose;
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
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the root gets no layout parameters from a
   * container and the caller must add it to a view hierarchy.
   */
  @NonNull
  public static FwcDialogLayerGjSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcDialogLayerGjSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root from it. Attaching is left to addView below because an attaching inflate returns
    // the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.fwc_dialog_layer_gj_setting, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FwcDialogLayerGjSettingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The labeled block acts as a forward jump. A failed lookup breaks to the code after the
    // block, and full success returns from inside it, so the throw runs only on failure.
    missingId: {
      // Lookups run in the order written, so when several ids are missing only the first is
      // reported. For example, if fl_time and tv_red are both absent, the message names fl_time.
      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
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

      // Reached only when all 29 lookups returned views. The root itself is cast rather than
      // looked up because the lookups search only below it.
      return new FwcDialogLayerGjSettingBinding((FrameLayout) rootView, flTime, ivDialogClose,
          ivToggleBind, llAnim, llCutout, llCutoutParams, llLoop, llVolume, recyclerView,
          seekBarAlpha, seekBarColorMax, seekBarColorMin, seekBarDelayTime, seekBarStrength,
          seekBarTime, seekBarVolume, tvAlpha, tvBlue, tvColorMax, tvColorMin, tvGreen, tvNor,
          tvPlayLoopClose, tvPlayLoopCloseHide, tvPlayLoopOpen, tvRed, tvStrength, tvTime, tvVolume);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as one ending in id/fl_time instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch clause. A layout that lacks any of
    // these ids fails here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
