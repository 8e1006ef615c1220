/*
 * Inflates or wraps the dialog_exit_member_center layout and exposes a close image and cancel and
 * confirm texts. Both inflate overloads end in bind, which looks up the three children in order
 * and calls the private constructor only when all of them exist. A missing child ends binding with
 * a NullPointerException naming its resource.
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

public final class DialogExitMemberCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogCancel;

  /**
   * Typed as plain TextView, so any TextView subclass under tv_dialog_confirm binds here without a
   * cast failure.
   */
  @NonNull
  public final TextView tvDialogConfirm;

  private DialogExitMemberCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching happens next and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_exit_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitMemberCenterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The close image is looked up first, so when it and a later view are both missing only
      // iv_close is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      // The two TextView arguments follow the constructor's order; swapping them would compile but
      // would exchange the cancel and confirm fields.
      return new DialogExitMemberCenterBinding((FrameLayout) rootView, ivClose, tvDialogCancel,
          tvDialogConfirm);
    }
    // For example, a missing tv_dialog_cancel leaves its id here, and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
