/*
 * Binds the dialog_material_vip layout to a FrameLayout root, four ImageViews and one TextView.
 * inflate builds the view tree and passes it to bind. bind fetches each child by id in declaration
 * order, or throws a NullPointerException that names the first absent id. A returned object
 * therefore exposes five non-null child views plus the root.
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

public final class DialogMaterialVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogMaterialVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivVip, @NonNull ImageView ivVipBg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivDialogClose = ivDialogClose;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only shapes the root's layout
    // params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_material_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialVipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labeled block makes every null result jump past the return to the throw at the end.
    missingId: {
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

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is the one TextView lookup; the typed assignment throws ClassCastException if that
      // id belongs to another kind of view.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when the layout root has a different
      // type.
      return new DialogMaterialVipBinding((FrameLayout) rootView, ivBtn, ivDialogClose, ivVip,
          ivVipBg, tvName);
    }
    // The message carries the resource name of the first id that failed, not every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
