/*
 * Binds dialog_pay_resource_order, whose FrameLayout root holds eighteen required children: ten
 * plain TextViews, two RoundTextViews, two ImageViews, a RoundFrameLayout, a FrameLayout, a
 * LinearLayout and a MyAutoLinkStyleTextView. inflate builds the tree. bind looks each child up in
 * alphabetical order of its ID and throws on the first one absent. Unlike the pay bindings, no
 * field aliases the root; it is reachable only through getRoot().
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

import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogPayResourceOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flCoinAccount;

  /**
   * A separate container from tvMaterialDuration. Both are looked up and required, so a layout
   * keeping only one of them fails bind.
   */
  @NonNull
  public final FrameLayout flMaterialDuration;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Paired by name with tvMaterialAmount2, but each has its own ID and is checked on its own.
   */
  @NonNull
  public final LinearLayout llMaterialAmount2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvMaterialAmount;

  @NonNull
  public final TextView tvMaterialAmount2;

  @NonNull
  public final TextView tvMaterialAmountDesc;

  @NonNull
  public final TextView tvMaterialCreatorName;

  @NonNull
  public final TextView tvMaterialDesc;

  @NonNull
  public final TextView tvMaterialDuration;

  @NonNull
  public final TextView tvMaterialFormat;

  @NonNull
  public final RoundTextView tvRecharge;

  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Takes the eighteen views in the same order bind looks them up. The constructor is private and
   * called only after every null check passes, so no instance holds a null view.
   */
  private DialogPayResourceOrderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flCoinAccount, @NonNull FrameLayout flMaterialDuration,
      @NonNull ImageView ivCheckAgree, @NonNull ImageView ivItemImage,
      @NonNull LinearLayout llMaterialAmount2, @NonNull TextView tvAccount,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvItemName,
      @NonNull TextView tvItemTime, @NonNull TextView tvMaterialAmount,
      @NonNull TextView tvMaterialAmount2, @NonNull TextView tvMaterialAmountDesc,
      @NonNull TextView tvMaterialCreatorName, @NonNull TextView tvMaterialDesc,
      @NonNull TextView tvMaterialDuration, @NonNull TextView tvMaterialFormat,
      @NonNull RoundTextView tvRecharge, @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.flCoinAccount = flCoinAccount;
    this.flMaterialDuration = flMaterialDuration;
    this.ivCheckAgree = ivCheckAgree;
    this.ivItemImage = ivItemImage;
    this.llMaterialAmount2 = llMaterialAmount2;
    this.tvAccount = tvAccount;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.tvMaterialAmount = tvMaterialAmount;
    this.tvMaterialAmount2 = tvMaterialAmount2;
    this.tvMaterialAmountDesc = tvMaterialAmountDesc;
    this.tvMaterialCreatorName = tvMaterialCreatorName;
    this.tvMaterialDesc = tvMaterialDesc;
    this.tvMaterialDuration = tvMaterialDuration;
    this.tvMaterialFormat = tvMaterialFormat;
    this.tvRecharge = tvRecharge;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResourceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResourceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching goes through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_resource_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResourceOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their resource names, from fl_coin_account to
      // tv_vip_agreement. The error therefore names the alphabetically first missing ID.
      id = R.id.fl_coin_account;
      RoundFrameLayout flCoinAccount = ViewBindings.findChildViewById(rootView, id);
      if (flCoinAccount == null) {
        break missingId;
      }

      id = R.id.fl_material_duration;
      FrameLayout flMaterialDuration = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialDuration == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_material_amount2;
      LinearLayout llMaterialAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_material_amount;
      TextView tvMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmount == null) {
        break missingId;
      }

      // tv_material_amount2 sorts before tv_material_amount_desc because '2' precedes '_'. If both
      // views are missing, the message names tv_material_amount2.
      id = R.id.tv_material_amount2;
      TextView tvMaterialAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_material_amount_desc;
      TextView tvMaterialAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_material_creator_name;
      TextView tvMaterialCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_material_desc;
      TextView tvMaterialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDesc == null) {
        break missingId;
      }

      id = R.id.tv_material_duration;
      TextView tvMaterialDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDuration == null) {
        break missingId;
      }

      id = R.id.tv_material_format;
      TextView tvMaterialFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialFormat == null) {
        break missingId;
      }

      // tv_recharge and tv_dialog_confirm are both RoundTextViews. A layout declaring either one
      // as a plain TextView would fail when the result is assigned, not with the missing-view
      // error.
      id = R.id.tv_recharge;
      RoundTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A non-FrameLayout root is
      // therefore reported as a ClassCastException, and only when no child is missing.
      return new DialogPayResourceOrderBinding((FrameLayout) rootView, flCoinAccount,
          flMaterialDuration, ivCheckAgree, ivItemImage, llMaterialAmount2, tvAccount,
          tvDialogConfirm, tvItemName, tvItemTime, tvMaterialAmount, tvMaterialAmount2,
          tvMaterialAmountDesc, tvMaterialCreatorName, tvMaterialDesc, tvMaterialDuration,
          tvMaterialFormat, tvRecharge, tvVipAgreement);
    }
    // id holds the ID whose lookup failed, so the message gives its full resource name, such as
    // package:id/tv_item_time when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
