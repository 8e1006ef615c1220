/*
 * Binds the live_bg_setting_dialog_child_view1 layout, whose root is a NestedScrollView, to eleven
 * typed descendant views found by id, including two TextSeekBar fields. Creation always passes
 * through bind, which resolves the ids in declaration order and stops at the first one not found.
 * A missing view produces a NullPointerException carrying that id's resource name, so an instance
 * either has every field set or is never returned. The constructor is private and the fields are
 * final, so the references never change once set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveBgSettingDialogChildView1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llBgVolume;

  @NonNull
  public final LinearLayout llCommBg;

  @NonNull
  public final TextSeekBar seekBarBgVague;

  @NonNull
  public final TextSeekBar seekBarBgVolume;

  @NonNull
  public final TextView tvBgVague;

  @NonNull
  public final TextView tvBgVolume;

  @NonNull
  public final TextView tvCommBgPlayLoopClose;

  @NonNull
  public final TextView tvCommBgPlayLoopOpen;

  @NonNull
  public final TextView tvSwitchBgLoopClose;

  @NonNull
  public final TextView tvSwitchBgLoopOpen;

  /**
   * Private; bind is the only caller and supplies only views it has already confirmed to exist.
   */
  private LiveBgSettingDialogChildView1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivToggle, @NonNull LinearLayout llBgVolume,
      @NonNull LinearLayout llCommBg, @NonNull TextSeekBar seekBarBgVague,
      @NonNull TextSeekBar seekBarBgVolume, @NonNull TextView tvBgVague,
      @NonNull TextView tvBgVolume, @NonNull TextView tvCommBgPlayLoopClose,
      @NonNull TextView tvCommBgPlayLoopOpen, @NonNull TextView tvSwitchBgLoopClose,
      @NonNull TextView tvSwitchBgLoopOpen) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.llBgVolume = llBgVolume;
    this.llCommBg = llCommBg;
    this.seekBarBgVague = seekBarBgVague;
    this.seekBarBgVolume = seekBarBgVolume;
    this.tvBgVague = tvBgVague;
    this.tvBgVolume = tvBgVolume;
    this.tvCommBgPlayLoopClose = tvCommBgPlayLoopClose;
    this.tvCommBgPlayLoopOpen = tvCommBgPlayLoopOpen;
    this.tvSwitchBgLoopClose = tvSwitchBgLoopClose;
    this.tvSwitchBgLoopOpen = tvSwitchBgLoopOpen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBgSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root's layout params come from no container and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBgSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the scroll view itself; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.live_bg_setting_dialog_child_view1, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBgSettingDialogChildView1Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.iv_toggle;
      // Yields null if no descendant of the root carries this id; a null ends the lookups right
      // away.
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ll_bg_volume;
      LinearLayout llBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (llBgVolume == null) {
        break missingId;
      }

      id = R.id.ll_comm_bg;
      LinearLayout llCommBg = ViewBindings.findChildViewById(rootView, id);
      if (llCommBg == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg_vague;
      TextSeekBar seekBarBgVague = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgVague == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg_volume;
      TextSeekBar seekBarBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgVolume == null) {
        break missingId;
      }

      id = R.id.tv_bg_vague;
      TextView tvBgVague = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVague == null) {
        break missingId;
      }

      id = R.id.tv_bg_volume;
      TextView tvBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVolume == null) {
        break missingId;
      }

      id = R.id.tv_comm_bg_play_loop_close;
      TextView tvCommBgPlayLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCommBgPlayLoopClose == null) {
        break missingId;
      }

      id = R.id.tv_comm_bg_play_loop_open;
      TextView tvCommBgPlayLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCommBgPlayLoopOpen == null) {
        break missingId;
      }

      id = R.id.tv_switch_bg_loop_close;
      TextView tvSwitchBgLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBgLoopClose == null) {
        break missingId;
      }

      id = R.id.tv_switch_bg_loop_open;
      TextView tvSwitchBgLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBgLoopOpen == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if bind
      // was handed a root that is not a NestedScrollView.
      return new LiveBgSettingDialogChildView1Binding((NestedScrollView) rootView, ivToggle, llBgVolume,
          llCommBg, seekBarBgVague, seekBarBgVolume, tvBgVague, tvBgVolume, tvCommBgPlayLoopClose,
          tvCommBgPlayLoopOpen, tvSwitchBgLoopClose, tvSwitchBgLoopOpen);
    }
    // Example: if iv_toggle and ll_bg_volume are found but ll_comm_bg is not, id is
    // R.id.ll_comm_bg and the message names package:id/ll_comm_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
