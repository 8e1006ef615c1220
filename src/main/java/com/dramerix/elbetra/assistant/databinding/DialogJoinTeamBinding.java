/*
 * Inflates or wraps the dialog_join_team layout and exposes three looked-up child views, plus
 * flAll, which is the root FrameLayout itself. Both inflate overloads end in bind, the only caller
 * of the private constructor, which throws a NullPointerException naming the first of the three
 * IDs it cannot find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogJoinTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final EditText etInviteCode;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivDialogClose;

  private DialogJoinTeamBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnConfirm,
      @NonNull EditText etInviteCode, @NonNull FrameLayout flAll, @NonNull ImageView ivDialogClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInviteCode = etInviteCode;
    this.flAll = flAll;
    this.ivDialogClose = ivDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      // flAll needs no lookup because it is the root itself, so it can never be missing; the cast
      // fails with ClassCastException if the root is not a FrameLayout, and that happens before
      // iv_dialog_close is checked.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      return new DialogJoinTeamBinding((FrameLayout) rootView, btnConfirm, etInviteCode, flAll,
          ivDialogClose);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
