/*
 * Binds the dialog_pay layout. inflate creates the tree and bind resolves a pay button and two
 * option frames, each with an image view, checking IDs in a fixed order and throwing on the first
 * one absent. flAll is not found by ID: it is the root cast to FrameLayout, so flAll and getRoot()
 * return the same view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDialogPay;

  @NonNull
  public final FrameLayout flAliPay;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWxPay;

  private DialogPayBinding(@NonNull FrameLayout rootView, @NonNull Button btnDialogPay,
      @NonNull FrameLayout flAliPay, @NonNull FrameLayout flAll, @NonNull FrameLayout flWxPay,
      @NonNull ImageView ivAliPay, @NonNull ImageView ivWxPay) {
    this.rootView = rootView;
    this.btnDialogPay = btnDialogPay;
    this.flAliPay = flAliPay;
    this.flAll = flAll;
    this.flWxPay = flWxPay;
    this.ivAliPay = ivAliPay;
    this.ivWxPay = ivWxPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_pay;
      Button btnDialogPay = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPay == null) {
        break missingId;
      }

      id = R.id.fl_ali_pay;
      FrameLayout flAliPay = ViewBindings.findChildViewById(rootView, id);
      if (flAliPay == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before fl_wx_pay and the two image views are checked.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.fl_wx_pay;
      FrameLayout flWxPay = ViewBindings.findChildViewById(rootView, id);
      if (flWxPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      return new DialogPayBinding((FrameLayout) rootView, btnDialogPay, flAliPay, flAll, flWxPay,
          ivAliPay, ivWxPay);
    }
    // The first absent view is reported, in the order btn_dialog_pay, fl_ali_pay, fl_wx_pay,
    // iv_ali_pay, iv_wx_pay. If only the two image views are missing, the message names
    // iv_ali_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
