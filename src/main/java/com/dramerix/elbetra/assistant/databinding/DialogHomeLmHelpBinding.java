/*
 * Binds the four required children of the dialog_home_lm_help layout to public fields. Inflating
 * yields an unattached FrameLayout root, which is added to a parent only on request and then
 * passed to bind. bind checks each ID in turn and throws with the first missing one.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogHomeLmHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Private, so only bind, after checking each view for null, can create an instance.
   */
  private DialogHomeLmHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivPic, @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llLayout) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivPic = ivPic;
    this.llCheckBox = llCheckBox;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLmHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLmHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, which bind
    // needs; attaching to a parent happens separately afterwards.
    View root = inflater.inflate(R.layout.dialog_home_lm_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLmHelpBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out with id still set to that view's ID: if both iv_pic and ll_layout
    // are absent, iv_pic is reported because it is checked first.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the given root to be a FrameLayout.
      return new DialogHomeLmHelpBinding((FrameLayout) rootView, ivDialogClose, ivPic, llCheckBox,
          llLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
