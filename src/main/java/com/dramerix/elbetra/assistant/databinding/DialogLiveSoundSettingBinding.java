/*
 * Binds the dialog_live_sound_setting layout, a FrameLayout root holding close, helper and reset
 * image views, a LinearLayout, a TextSeekBar and three text views. inflate builds the tree from
 * the layout resource and passes its root to bind. bind resolves all eight children by id, in
 * field order, and only then calls the private constructor. A returned binding therefore holds
 * every view as a non-null final reference, while a layout lacking any of them makes bind throw
 * before any instance is made.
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
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveSoundSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvPlayLoop;

  @NonNull
  public final TextView tvPlayOnce;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private DialogLiveSoundSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogHelper,
      @NonNull ImageView ivDialogReset, @NonNull LinearLayout llVolume,
      @NonNull TextSeekBar seekBarVolume, @NonNull TextView tvPlayLoop,
      @NonNull TextView tvPlayOnce, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
    this.llVolume = llVolume;
    this.seekBarVolume = seekBarVolume;
    this.tvPlayLoop = tvPlayLoop;
    this.tvPlayOnce = tvPlayOnce;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no layout params, and nothing is attached.
   */
  @NonNull
  public static DialogLiveSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit that container. The view is attached by hand below
    // so the returned root stays the layout root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_live_sound_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSoundSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      // The result is cast to the assigned type, so a view with this id that is not a TextSeekBar
      // fails with ClassCastException here rather than returning null.
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_play_loop;
      TextView tvPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoop == null) {
        break missingId;
      }

      id = R.id.tv_play_once;
      TextView tvPlayOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOnce == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout, as the cast is unchecked.
      return new DialogLiveSoundSettingBinding((FrameLayout) rootView, ivDialogClose,
          ivDialogHelper, ivDialogReset, llVolume, seekBarVolume, tvPlayLoop, tvPlayOnce, tvVolume);
    }
    // Only the first missing id in the order above is named; a layout lacking both ll_volume and
    // tv_volume reports only ll_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
