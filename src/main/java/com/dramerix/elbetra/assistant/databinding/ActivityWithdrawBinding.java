/*
 * Finds eleven views by id inside the activity_withdraw layout, three of them text inputs, and
 * keeps each in a typed public final field. Both inflate overloads inflate the layout and pass its
 * root to bind, the only place an instance is built. bind stops at the first absent id and throws
 * with that id's resource name, so a returned binding has every field set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final EditText etAlipayNo;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final FrameLayout flPromotionAccount1;

  /**
   * Declared as AppCompatTextView while its ...2 counterpart is a plain TextView; the lookup
   * result is cast to the declared type, so the view in the layout must be an AppCompatTextView or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMaterialAccount1;

  @NonNull
  public final TextView tvMaterialAccount2;

  @NonNull
  public final AppCompatTextView tvPromotionAccount1;

  @NonNull
  public final TextView tvPromotionAccount2;

  @NonNull
  public final RoundTextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Private, so only bind creates instances; three EditText and several TextView parameters sit
   * side by side, so swapped arguments in the bind call would compile and bind the wrong views.
   */
  private ActivityWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etAlipayName,
      @NonNull EditText etAlipayNo, @NonNull EditText etAmount,
      @NonNull FrameLayout flPromotionAccount1, @NonNull AppCompatTextView tvMaterialAccount1,
      @NonNull TextView tvMaterialAccount2, @NonNull AppCompatTextView tvPromotionAccount1,
      @NonNull TextView tvPromotionAccount2, @NonNull RoundTextView tvWithdraw,
      @NonNull TextView tvWithdrawAll) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etAlipayName = etAlipayName;
    this.etAlipayNo = etAlipayNo;
    this.etAmount = etAmount;
    this.flPromotionAccount1 = flPromotionAccount1;
    this.tvMaterialAccount1 = tvMaterialAccount1;
    this.tvMaterialAccount2 = tvMaterialAccount2;
    this.tvPromotionAccount1 = tvPromotionAccount1;
    this.tvPromotionAccount2 = tvPromotionAccount2;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the returned view is the layout's own root,
    // which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_alipay_name;
      // The three input fields are only located here; nothing in this class reads or checks their
      // text.
      EditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.et_alipay_no;
      EditText etAlipayNo = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayNo == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fl_promotion_account1;
      FrameLayout flPromotionAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (flPromotionAccount1 == null) {
        break missingId;
      }

      id = R.id.tv_material_account1;
      AppCompatTextView tvMaterialAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAccount1 == null) {
        break missingId;
      }

      id = R.id.tv_material_account2;
      TextView tvMaterialAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAccount2 == null) {
        break missingId;
      }

      id = R.id.tv_promotion_account1;
      AppCompatTextView tvPromotionAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAccount1 == null) {
        break missingId;
      }

      id = R.id.tv_promotion_account2;
      TextView tvPromotionAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAccount2 == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      RoundTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      TextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the layout's root to be
      // a FrameLayout.
      return new ActivityWithdrawBinding((FrameLayout) rootView, commTitleView, etAlipayName,
          etAlipayNo, etAmount, flPromotionAccount1, tvMaterialAccount1, tvMaterialAccount2,
          tvPromotionAccount1, tvPromotionAccount2, tvWithdraw, tvWithdrawAll);
    }
    // For example, if et_amount is the first absent id, the resource name ends in :id/et_amount
    // and the message shows it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
