/*
 * Binds the five child views of the dialog_live_playing layout to typed fields, in the same way as
 * the other binding: inflate delegates to bind, which looks up each ID in turn and either builds
 * the binding or throws, naming the first missing view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * All fields are final and set by the private constructor, which only bind calls once every lookup
 * has succeeded.
 */
public final class DialogLivePlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnimPath;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLivePlayingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnimPath,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivMore, @NonNull ImageView ivSport,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivAnimPath = ivAnimPath;
    this.ivDialogClose = ivDialogClose;
    this.ivMore = ivMore;
    this.ivSport = ivSport;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is handed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break out of this block reports exactly the view that was
    // missing, such as iv_more if only that one is absent.
    missingId: {
      id = R.id.iv_anim_path;
      ImageView ivAnimPath = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimPath == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new DialogLivePlayingBinding((FrameLayout) rootView, ivAnimPath, ivDialogClose, ivMore,
          ivSport, tvDialogTitle);
    }
    // Turns the failed numeric ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
