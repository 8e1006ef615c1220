/*
 * Looks up a fixed set of views by id inside the activity_wallet_account layout and keeps each one
 * in a typed public final field, so callers reach the views without their own lookups and casts.
 * Both inflate overloads build the view tree and hand its root to bind, which is the only place an
 * instance is created. bind checks each id in a fixed order and throws as soon as one is absent,
 * so a returned binding never holds a null view. One field holds a nested binding for an included
 * view rather than a plain widget.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * Holds no state beyond the views captured when bind ran; the fields are final, so replacing a
 * view in the tree later does not update them.
 */
public final class ActivityWalletAccountBinding implements ViewBinding {
  /**
   * The view that bind received, stored after the cast to FrameLayout; it is not itself looked up
   * by id, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Holds the binding built from the included view rather than that view itself, so callers reach
   * the inner views through this object.
   */
  @NonNull
  public final EmptyPageView2Binding emptyView;

  @NonNull
  public final FrameLayout flMaterial;

  @NonNull
  public final FrameLayout flPromotion;

  @NonNull
  public final ImageView ivChoice1;

  @NonNull
  public final ImageView ivChoiceDate;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final RoundLinearLayout llChoice1;

  @NonNull
  public final RoundLinearLayout llChoiceDate;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvAllWithdrawAmount;

  @NonNull
  public final TextView tvChoice1;

  @NonNull
  public final TextView tvChoiceDate;

  @NonNull
  public final TextView tvMaterialAccount;

  @NonNull
  public final TextView tvMaterialNewAddAccount;

  @NonNull
  public final TextView tvPromotionAccount;

  @NonNull
  public final TextView tvPromotionNewAddAccount;

  @NonNull
  public final TextView tvWaitWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Private, so only bind calls it; many parameters share the type TextView, so a wrong argument
   * order in the bind call would still compile and silently swap views, and that order must match
   * this list.
   */
  private ActivityWalletAccountBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EmptyPageView2Binding emptyView,
      @NonNull FrameLayout flMaterial, @NonNull FrameLayout flPromotion,
      @NonNull ImageView ivChoice1, @NonNull ImageView ivChoiceDate, @NonNull ImageView ivWithdraw,
      @NonNull RoundLinearLayout llChoice1, @NonNull RoundLinearLayout llChoiceDate,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllAmount,
      @NonNull TextView tvAllWithdrawAmount, @NonNull TextView tvChoice1,
      @NonNull TextView tvChoiceDate, @NonNull TextView tvMaterialAccount,
      @NonNull TextView tvMaterialNewAddAccount, @NonNull TextView tvPromotionAccount,
      @NonNull TextView tvPromotionNewAddAccount, @NonNull TextView tvWaitWithdrawAmount,
      @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.emptyView = emptyView;
    this.flMaterial = flMaterial;
    this.flPromotion = flPromotion;
    this.ivChoice1 = ivChoice1;
    this.ivChoiceDate = ivChoiceDate;
    this.ivWithdraw = ivWithdraw;
    this.llChoice1 = llChoice1;
    this.llChoiceDate = llChoiceDate;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllAmount = tvAllAmount;
    this.tvAllWithdrawAmount = tvAllWithdrawAmount;
    this.tvChoice1 = tvChoice1;
    this.tvChoiceDate = tvChoiceDate;
    this.tvMaterialAccount = tvMaterialAccount;
    this.tvMaterialNewAddAccount = tvMaterialNewAddAccount;
    this.tvPromotionAccount = tvPromotionAccount;
    this.tvPromotionNewAddAccount = tvPromotionNewAddAccount;
    this.tvWaitWithdrawAmount = tvWaitWithdrawAmount;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, the class the root was cast to in
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file have nothing to be resolved
   * against, and the result is left detached for the caller to place.
   */
  @NonNull
  public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_wallet_account, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout lacking any required id fails
    // here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAccountBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.comm_title_view;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when none has the id.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only the binding that wraps it is kept.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining ids are checked, so the nested binding passed to
      // the constructor is built from the view found here.
      EmptyPageView2Binding binding_emptyView = EmptyPageView2Binding.bind(emptyView);

      id = R.id.fl_material;
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.fl_promotion;
      FrameLayout flPromotion = ViewBindings.findChildViewById(rootView, id);
      if (flPromotion == null) {
        break missingId;
      }

      id = R.id.iv_choice_1;
      ImageView ivChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice1 == null) {
        break missingId;
      }

      id = R.id.iv_choice_date;
      ImageView ivChoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceDate == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_choice_1;
      RoundLinearLayout llChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice1 == null) {
        break missingId;
      }

      id = R.id.ll_choice_date;
      RoundLinearLayout llChoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceDate == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.refreshLayout uses camel case where the other ids here use underscores; it resolves
      // only if the layout declares the id with exactly that spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_all_withdraw_amount;
      TextView tvAllWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_choice_1;
      TextView tvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice1 == null) {
        break missingId;
      }

      id = R.id.tv_choice_date;
      TextView tvChoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_material_account;
      TextView tvMaterialAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAccount == null) {
        break missingId;
      }

      id = R.id.tv_material_new_add_account;
      TextView tvMaterialNewAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialNewAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_promotion_account;
      TextView tvPromotionAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAccount == null) {
        break missingId;
      }

      id = R.id.tv_promotion_new_add_account;
      TextView tvPromotionNewAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionNewAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_wait_withdraw_amount;
      TextView tvWaitWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's root is
      // a FrameLayout and throws ClassCastException otherwise.
      return new ActivityWalletAccountBinding((FrameLayout) rootView, commTitleView,
          binding_emptyView, flMaterial, flPromotion, ivChoice1, ivChoiceDate, ivWithdraw,
          llChoice1, llChoiceDate, llTab, recyclerView, refreshLayout, tvAllAmount,
          tvAllWithdrawAmount, tvChoice1, tvChoiceDate, tvMaterialAccount, tvMaterialNewAddAccount,
          tvPromotionAccount, tvPromotionNewAddAccount, tvWaitWithdrawAmount, tvWithdrawAmount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, if
    // fl_material is the first one absent, the message ends with the package name followed by
    // :id/fl_material.
    String missingId = rootView.getResources().getResourceName(id);
    // The checks stop at the first absent id, so when several are missing only the earliest in the
    // order above is reported, and fixing it may reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
