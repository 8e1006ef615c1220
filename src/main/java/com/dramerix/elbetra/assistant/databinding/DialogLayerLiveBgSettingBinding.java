/*
 * Inflates or wraps the dialog_layer_live_bg_setting layout and exposes fifteen required child
 * views, among them a RecyclerView and two TextSeekBar controls, as typed final fields beside the
 * FrameLayout root. Callers get an instance only from bind, directly or through an inflate
 * overload, so all fields are non-null. bind checks the IDs in field order and throws on the first
 * one it cannot find under the root, naming it by resource name. The class sets no adapter,
 * listener or value on the views it exposes.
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
import com.dramerix.elbetra.assistant.R;

public final class DialogLayerLiveBgSettingBinding implements ViewBinding {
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
  public final LinearLayout llBgAnim;

  @NonNull
  public final LinearLayout llBgLoop;

  @NonNull
  public final LinearLayout llBgVolume;

  /**
   * Bound as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as TextSeekBar; if the layout declares another class under seek_bar_bg_volume, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextSeekBar seekBarBgVolume;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextView tvBgVolume;

  @NonNull
  public final TextView tvPlayLoopClose;

  @NonNull
  public final TextView tvPlayLoopOpen;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; only bind calls it, and only after every lookup has returned a view.
   */
  private DialogLayerLiveBgSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHint, @NonNull FrameLayout flTime, @NonNull ImageView ivCloseHint,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogReset,
      @NonNull LinearLayout llBgAnim, @NonNull LinearLayout llBgLoop,
      @NonNull LinearLayout llBgVolume, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarBgVolume, @NonNull TextSeekBar seekBarTime,
      @NonNull TextView tvBgVolume, @NonNull TextView tvPlayLoopClose,
      @NonNull TextView tvPlayLoopOpen, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.flTime = flTime;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogReset = ivDialogReset;
    this.llBgAnim = llBgAnim;
    this.llBgLoop = llBgLoop;
    this.llBgVolume = llBgVolume;
    this.recyclerView = recyclerView;
    this.seekBarBgVolume = seekBarBgVolume;
    this.seekBarTime = seekBarTime;
    this.tvBgVolume = tvBgVolume;
    this.tvPlayLoopClose = tvPlayLoopClose;
    this.tvPlayLoopOpen = tvPlayLoopOpen;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayerLiveBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayerLiveBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layer_live_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayerLiveBgSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id on the missing
    // view. The lookups search only under this root, so the same ID names used in other layouts
    // cannot be matched.
    missingId: {
      id = R.id.fl_hint;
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

      id = R.id.ll_bg_anim;
      LinearLayout llBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (llBgAnim == null) {
        break missingId;
      }

      id = R.id.ll_bg_loop;
      LinearLayout llBgLoop = ViewBindings.findChildViewById(rootView, id);
      if (llBgLoop == null) {
        break missingId;
      }

      id = R.id.ll_bg_volume;
      LinearLayout llBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (llBgVolume == null) {
        break missingId;
      }

      // If two views under the root share this ID, only one of them is returned.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg_volume;
      TextSeekBar seekBarBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_time;
      TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.tv_bg_volume;
      TextView tvBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVolume == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; rootView is cast rather than searched, so
      // its type is checked only here.
      return new DialogLayerLiveBgSettingBinding((FrameLayout) rootView, flHint, flTime,
          ivCloseHint, ivDialogClose, ivDialogReset, llBgAnim, llBgLoop, llBgVolume, recyclerView,
          seekBarBgVolume, seekBarTime, tvBgVolume, tvPlayLoopClose, tvPlayLoopOpen, tvTime);
    }
    // Example: with fl_hint and fl_time present but iv_close_hint absent, id is R.id.iv_close_hint
    // here and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
