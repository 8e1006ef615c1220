/*
 * Gives typed access to the dialog_check_wx_video_num layout: an ImageView, a LinearLayout and a
 * TextView under a FrameLayout root. Inflate produces the tree, and bind resolves the three
 * children in the order shown and constructs the holder. getRoot hands back that same FrameLayout.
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

public final class DialogCheckWxVideoNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogCheckbox;

  @NonNull
  public final LinearLayout llDialogCheckbox;

  @NonNull
  public final TextView tvDialogConfirm;

  private DialogCheckWxVideoNumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogCheckbox, @NonNull LinearLayout llDialogCheckbox,
      @NonNull TextView tvDialogConfirm) {
    this.rootView = rootView;
    this.ivDialogCheckbox = ivDialogCheckbox;
    this.llDialogCheckbox = llDialogCheckbox;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckWxVideoNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckWxVideoNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_wx_video_num, parent, false);
    // With attachToParent true, parent must be non-null. With false, parent may be null and is
    // used only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckWxVideoNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_dialog_checkbox, ll_dialog_checkbox, tv_dialog_confirm, so
      // when several are absent only the first of these appears in the exception.
      id = R.id.iv_dialog_checkbox;
      // If the root is not a ViewGroup, findChildViewById finds nothing, and this first lookup
      // fails with iv_dialog_checkbox named in the message.
      ImageView ivDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_dialog_checkbox;
      LinearLayout llDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; none of the child lookups check
      // the root's type.
      return new DialogCheckWxVideoNumBinding((FrameLayout) rootView, ivDialogCheckbox,
          llDialogCheckbox, tvDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
