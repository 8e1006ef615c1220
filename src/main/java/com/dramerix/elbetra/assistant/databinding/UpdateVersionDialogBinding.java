/*
 * Maps the update_version_dialog layout, whose root is a LinearLayout, to fields for a positive
 * button, a close image, message text and a title. Callers either inflate through the overloads or
 * call bind on an existing view. bind checks four ids in order and throws NullPointerException
 * naming the first one it cannot resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView verTitle;

  private UpdateVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPos,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg,
      @NonNull TextView verTitle) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.ivDialogClose = ivDialogClose;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.verTitle = verTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_version_dialog, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // No id lookup or null check happens here, since the root serves as lLayoutBg. If the root
      // is not a LinearLayout, this cast throws ClassCastException before txt_msg is searched.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.verTitle;
      TextView verTitle = ViewBindings.findChildViewById(rootView, id);
      if (verTitle == null) {
        break missingId;
      }

      // lLayoutBg and the first argument are the same view, passed twice under two types of
      // access.
      return new UpdateVersionDialogBinding((LinearLayout) rootView, btnPos, ivDialogClose,
          lLayoutBg, txtMsg, verTitle);
    }
    // Holds the last id set before the break: with btn_pos, iv_dialog_close and txt_msg present
    // but verTitle absent, this resolves R.id.verTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
