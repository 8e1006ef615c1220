/*
 * Holds typed references to the views of the dialog_live_anchor_setting layout so callers can use
 * them without repeated lookups. Both inflate overloads inflate that layout and hand the root to
 * bind. bind resolves six child views by id and builds the instance through the private
 * constructor, and getRoot returns the root FrameLayout. Lookups run in a fixed order and the
 * first absent id ends binding with a NullPointerException, so a returned binding has every field
 * set.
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

import com.elbetra.assistants.ui.view.live.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveAnchorSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private DialogLiveAnchorSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHint,
      @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llVolume, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.llVolume = llVolume;
    this.seekBarVolume = seekBarVolume;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAnchorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; passing true would make inflate return parent instead
    // of the layout root, and bind could not use that.
    View root = inflater.inflate(R.layout.dialog_live_anchor_setting, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing carries the id.
      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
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

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type would throw
      // ClassCastException here.
      return new DialogLiveAnchorSettingBinding((FrameLayout) rootView, flHint, ivCloseHint,
          ivDialogClose, llVolume, seekBarVolume, tvVolume);
    }
    // If several views are absent, only the first in lookup order is reported; for example, with
    // both fl_hint and tv_volume missing, the message names fl_hint in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
