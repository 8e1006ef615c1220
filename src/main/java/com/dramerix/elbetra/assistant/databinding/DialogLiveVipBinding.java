/*
 * Gives typed access to the views of the dialog_live_vip layout: a frame, two image buttons, one
 * more image and a name text. inflate produces the view tree and passes it to bind. bind resolves
 * the five children by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws with the qualified name of the first gap.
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

public final class DialogLiveVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after each argument has been checked against null.
   */
  private DialogLiveVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivBtn, @NonNull ImageView ivDialogClose, @NonNull ImageView ivImage1,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivBtn = ivBtn;
    this.ivDialogClose = ivDialogClose;
    this.ivImage1 = ivImage1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the addView below, so the
    // returned binding wraps the layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_live_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order decides the message. If both iv_image1 and tv_name are absent, id still holds
    // iv_image1 when the block is left, so only that one is reported.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogLiveVipBinding((FrameLayout) rootView, flLayout, ivBtn, ivDialogClose,
          ivImage1, tvName);
    }
    // getResourceName turns the int id back into its package-qualified name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
