/*
 * Binds the dialog_anchor_avatar layout, a FrameLayout root holding an ImageView, a RecyclerView
 * and a TextView, to typed public fields. inflate builds the tree and delegates to bind, which
 * resolves the three children in order and stops at the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogAnchorAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogColse;

  /**
   * Only the RecyclerView itself is held; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvCreate;

  private DialogAnchorAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogColse,
      @NonNull RecyclerView rvAvatar, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.ivDialogColse = ivDialogColse;
    this.rvAvatar = rvAvatar;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still receives parent-derived LayoutParams; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_anchor_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both iv_dialog_colse and tv_create reports
      // only iv_dialog_colse.
      id = R.id.iv_dialog_colse;
      ImageView ivDialogColse = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogColse == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      return new DialogAnchorAvatarBinding((FrameLayout) rootView, ivDialogColse, rvAvatar,
          tvCreate);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
