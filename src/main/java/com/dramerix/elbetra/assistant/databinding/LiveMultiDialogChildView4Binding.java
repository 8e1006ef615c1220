/*
 * Gives typed access to the five required children of the live_multi_dialog_child_view4 layout.
 * inflate builds the tree and can attach it to a parent. bind then finds each child by ID below a
 * LinearLayout root, and the private constructor stores them in final public fields.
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

import com.dramerix.elbetra.assistant.R;

public final class LiveMultiDialogChildView4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRound;

  @NonNull
  public final ImageView ivToggleClip;

  @NonNull
  public final ImageView ivToggleRound;

  @NonNull
  public final TextView tvClipDesc;

  @NonNull
  public final TextView tvClipName;

  private LiveMultiDialogChildView4Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRound, @NonNull ImageView ivToggleClip,
      @NonNull ImageView ivToggleRound, @NonNull TextView tvClipDesc,
      @NonNull TextView tvClipName) {
    this.rootView = rootView;
    this.flRound = flRound;
    this.ivToggleClip = ivToggleClip;
    this.ivToggleRound = ivToggleRound;
    this.tvClipDesc = tvClipDesc;
    this.tvClipName = tvClipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMultiDialogChildView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMultiDialogChildView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only for LayoutParams,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.live_multi_dialog_child_view4, parent, false);
    // A true flag requires a non-null parent, and the root is added before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMultiDialogChildView4Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Views are checked in the order fl_round, iv_toggle_clip, iv_toggle_round, tv_clip_desc,
    // tv_clip_name. Only the first missing one is reported, so if both iv_toggle_round and
    // tv_clip_desc are absent, the message names iv_toggle_round.
    missingId: {
      id = R.id.fl_round;
      FrameLayout flRound = ViewBindings.findChildViewById(rootView, id);
      if (flRound == null) {
        break missingId;
      }

      id = R.id.iv_toggle_clip;
      ImageView ivToggleClip = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleClip == null) {
        break missingId;
      }

      id = R.id.iv_toggle_round;
      ImageView ivToggleRound = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRound == null) {
        break missingId;
      }

      id = R.id.tv_clip_desc;
      TextView tvClipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClipDesc == null) {
        break missingId;
      }

      id = R.id.tv_clip_name;
      TextView tvClipName = ViewBindings.findChildViewById(rootView, id);
      if (tvClipName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LiveMultiDialogChildView4Binding((LinearLayout) rootView, flRound, ivToggleClip,
          ivToggleRound, tvClipDesc, tvClipName);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
