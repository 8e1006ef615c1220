/*
 * Collects the twelve child views of layout fwc_dialog_layer_bg_setting, plus its top FrameLayout,
 * into final fields. inflate creates the tree and always ends in bind. bind looks the views up by
 * id one after another and builds the binding through the private constructor only when none is
 * missing; otherwise it throws with the name of the first missing id. The two TextSeekBar fields
 * are typed to an app class, so the layout must declare that class, or a subclass of it, at those
 * ids.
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

public final class FwcDialogLayerBgSettingBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns the same FrameLayout that was
   * given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llBgAnim;

  @NonNull
  public final LinearLayout llBgLoop;

  @NonNull
  public final LinearLayout llBgVolume;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Stores each reference as given, with no checks of its own. It is private, so the only way in
   * is bind, which has already ruled out nulls.
   */
  private FwcDialogLayerBgSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTime, @NonNull ImageView ivDialogClose, @NonNull LinearLayout llBgAnim,
      @NonNull LinearLayout llBgLoop, @NonNull LinearLayout llBgVolume,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarBgVolume,
      @NonNull TextSeekBar seekBarTime, @NonNull TextView tvBgVolume,
      @NonNull TextView tvPlayLoopClose, @NonNull TextView tvPlayLoopOpen,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivDialogClose = ivDialogClose;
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

  /**
   * No parent and no attaching, so the tree comes back detached and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FwcDialogLayerBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcDialogLayerBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout parameters. false keeps the
    // return value as the layout's root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.fwc_dialog_layer_bg_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcDialogLayerBgSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The first lookup that returns null ends the block with id still holding that id. For
    // example, with seek_bar_time and tv_time both absent, the message names seek_bar_time, and
    // tv_bg_volume through tv_time are never looked up.
    missingId: {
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

      return new FwcDialogLayerBgSettingBinding((FrameLayout) rootView, flTime, ivDialogClose,
          llBgAnim, llBgLoop, llBgVolume, recyclerView, seekBarBgVolume, seekBarTime, tvBgVolume,
          tvPlayLoopClose, tvPlayLoopOpen, tvTime);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
