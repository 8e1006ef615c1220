/*
 * Collects typed references to the views of the float_window_control_fast_btn_page layout under a
 * LinearLayout root. These are two image toggles, previous and next background rows, a frame for
 * the vibrator toggle, a list, and three TextSeekBar sliders, each with a label of matching name.
 * Both inflate overloads funnel into bind, which resolves the twelve children in a fixed order and
 * stops at the first one absent, throwing with its resource name. Once built the binding never
 * changes; callers read the public fields and place the root obtained through getRoot.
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

public final class FloatWindowControlFastBtnPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVibratorToggle;

  @NonNull
  public final ImageView ivVolumeKeyChangeBgToggle;

  @NonNull
  public final LinearLayout llNextBg;

  @NonNull
  public final LinearLayout llPreBg;

  /**
   * Declared as FrameLayout despite the ll prefix. bind assigns the lookup result to this type, so
   * the layout element must be a FrameLayout or a subclass, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llVibratorToggle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each of the three sliders has a label field of matching name (tvAlpha, tvMusicVolume,
   * tvVideoVolume). Nothing in this class links a slider to its label, so any pairing is done by
   * the caller.
   */
  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarMusicVolume;

  @NonNull
  public final TextSeekBar seekBarVideoVolume;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvMusicVolume;

  @NonNull
  public final TextView tvVideoVolume;

  private FloatWindowControlFastBtnPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVibratorToggle, @NonNull ImageView ivVolumeKeyChangeBgToggle,
      @NonNull LinearLayout llNextBg, @NonNull LinearLayout llPreBg,
      @NonNull FrameLayout llVibratorToggle, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarAlpha, @NonNull TextSeekBar seekBarMusicVolume,
      @NonNull TextSeekBar seekBarVideoVolume, @NonNull TextView tvAlpha,
      @NonNull TextView tvMusicVolume, @NonNull TextView tvVideoVolume) {
    this.rootView = rootView;
    this.ivVibratorToggle = ivVibratorToggle;
    this.ivVolumeKeyChangeBgToggle = ivVolumeKeyChangeBgToggle;
    this.llNextBg = llNextBg;
    this.llPreBg = llPreBg;
    this.llVibratorToggle = llVibratorToggle;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarMusicVolume = seekBarMusicVolume;
    this.seekBarVideoVolume = seekBarVideoVolume;
    this.tvAlpha = tvAlpha;
    this.tvMusicVolume = tvMusicVolume;
    this.tvVideoVolume = tvVideoVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlFastBtnPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlFastBtnPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attach is forced false so the view is added at
    // most once, by the next step. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_window_control_fast_btn_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlFastBtnPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one so that a break leaves it
      // naming the view that failed.
      id = R.id.iv_vibrator_toggle;
      ImageView ivVibratorToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivVibratorToggle == null) {
        break missingId;
      }

      id = R.id.iv_volume_key_change_bg_toggle;
      ImageView ivVolumeKeyChangeBgToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeKeyChangeBgToggle == null) {
        break missingId;
      }

      id = R.id.ll_next_bg;
      LinearLayout llNextBg = ViewBindings.findChildViewById(rootView, id);
      if (llNextBg == null) {
        break missingId;
      }

      id = R.id.ll_pre_bg;
      LinearLayout llPreBg = ViewBindings.findChildViewById(rootView, id);
      if (llPreBg == null) {
        break missingId;
      }

      id = R.id.ll_vibrator_toggle;
      FrameLayout llVibratorToggle = ViewBindings.findChildViewById(rootView, id);
      if (llVibratorToggle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This id name also appears in the font page binding. Each lookup is scoped to the root
      // passed in, so the two layouts resolve their own list independently.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_music_volume;
      TextSeekBar seekBarMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMusicVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_video_volume;
      TextSeekBar seekBarVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideoVolume == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_music_volume;
      TextView tvMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVolume == null) {
        break missingId;
      }

      id = R.id.tv_video_volume;
      TextView tvVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVolume == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all twelve lookups. So a missing child is
      // reported before a wrong root type would surface as ClassCastException.
      return new FloatWindowControlFastBtnPageBinding((LinearLayout) rootView, ivVibratorToggle,
          ivVolumeKeyChangeBgToggle, llNextBg, llPreBg, llVibratorToggle, recyclerView, seekBarAlpha,
          seekBarMusicVolume, seekBarVideoVolume, tvAlpha, tvMusicVolume, tvVideoVolume);
    }
    // For example, if only seek_bar_video_volume is absent, the eight earlier lookups succeed and
    // the message ends with id/seek_bar_video_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
