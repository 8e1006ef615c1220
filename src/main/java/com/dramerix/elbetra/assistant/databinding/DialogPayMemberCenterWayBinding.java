/*
 * Binds dialog_pay_member_center_way. It uses the same button, option-frame and image IDs as
 * DialogPayBinding, plus tv_vip_agreement as an AutoLinkStyleSpaceTextView. bind checks the six
 * child IDs in a fixed order, throws on the first absent, and fills flAll with the root itself. A
 * layout lacking only tv_vip_agreement still fails here, even though DialogPayBinding would accept
 * it.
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

import com.elbetra.assistants.ui.view.AutoLinkStyleSpaceTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogPayMemberCenterWayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDialogPay;

  @NonNull
  public final FrameLayout flAliPay;

  /**
   * Same object as rootView, set by casting the root in bind and not by an ID lookup.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWxPay;

  /**
   * Required like the other views; a layout without tv_vip_agreement cannot be bound at all.
   */
  @NonNull
  public final AutoLinkStyleSpaceTextView tvVipAgreement;

  private DialogPayMemberCenterWayBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDialogPay, @NonNull FrameLayout flAliPay, @NonNull FrameLayout flAll,
      @NonNull FrameLayout flWxPay, @NonNull ImageView ivAliPay, @NonNull ImageView ivWxPay,
      @NonNull AutoLinkStyleSpaceTextView tvVipAgreement) {
    this.rootView = rootView;
    this.btnDialogPay = btnDialogPay;
    this.flAliPay = flAliPay;
    this.flAll = flAll;
    this.flWxPay = flWxPay;
    this.ivAliPay = ivAliPay;
    this.ivWxPay = ivWxPay;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMemberCenterWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMemberCenterWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, addView attaches
    // the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_member_center_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMemberCenterWayBinding bind(@NonNull View rootView) {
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

      // The root is cast here, after two lookups. A root that is not a FrameLayout throws
      // ClassCastException before fl_wx_pay, the image views and tv_vip_agreement are checked.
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

      // Checked last, so a missing agreement view is only reported once all five earlier views
      // have been found.
      id = R.id.tv_vip_agreement;
      AutoLinkStyleSpaceTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      return new DialogPayMemberCenterWayBinding((FrameLayout) rootView, btnDialogPay, flAliPay,
          flAll, flWxPay, ivAliPay, ivWxPay, tvVipAgreement);
    }
    // The message names the first ID that failed, in the order btn_dialog_pay, fl_ali_pay,
    // fl_wx_pay, iv_ali_pay, iv_wx_pay, tv_vip_agreement. With both iv_wx_pay and tv_vip_agreement
    // absent, it ends in :id/iv_wx_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
