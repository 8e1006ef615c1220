/*
 * Binds the views of the activity_promotion_income layout to typed fields, so callers can reach
 * them without looking each one up. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up fourteen children by id in a fixed order and calls the private
 * constructor only after all of them are found, so every public field is final and set once. The
 * empty-page child is wrapped in its own EmptyPageViewBinding rather than kept as a plain view. A
 * missing child stops the lookups and throws, naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityPromotionIncomeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Holds a nested binding, not a view: bind finds the empty_view child and passes it to
   * EmptyPageViewBinding.bind.
   */
  @NonNull
  public final EmptyPageViewBinding emptyView;

  @NonNull
  public final ImageView ivChoice1;

  @NonNull
  public final ImageView ivChoiceDate;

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
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChoice1;

  @NonNull
  public final TextView tvChoiceDate;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument here is null.
   */
  private ActivityPromotionIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EmptyPageViewBinding emptyView,
      @NonNull ImageView ivChoice1, @NonNull ImageView ivChoiceDate,
      @NonNull RoundLinearLayout llChoice1, @NonNull RoundLinearLayout llChoiceDate,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvChoice1, @NonNull TextView tvChoiceDate,
      @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.emptyView = emptyView;
    this.ivChoice1 = ivChoice1;
    this.ivChoiceDate = ivChoiceDate;
    this.llChoice1 = llChoice1;
    this.llChoiceDate = llChoiceDate;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllAmount = tvAllAmount;
    this.tvAmount = tvAmount;
    this.tvChoice1 = tvChoice1;
    this.tvChoiceDate = tvChoiceDate;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  /**
   * Returns the same root view on each call, the one bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand below; parent, when
   * given, still supplies layout params during inflation.
   */
  @NonNull
  public static ActivityPromotionIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_income, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the final cast throws ClassCastException,
   * and each of the fourteen ids must be found under it.
   */
  @NonNull
  public static ActivityPromotionIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so at a break id names the view that failed. For
    // example, if iv_choice_date is absent, commTitleView, emptyView and ivChoice1 are found, the
    // break leaves id at R.id.iv_choice_date, and the ten later ids are never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because the field keeps the wrapping binding, not this view's
      // own type.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so EmptyPageViewBinding.bind never receives
      // null from here.
      EmptyPageViewBinding binding_emptyView = EmptyPageViewBinding.bind(emptyView);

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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ActivityPromotionIncomeBinding((LinearLayout) rootView, commTitleView,
          binding_emptyView, ivChoice1, ivChoiceDate, llChoice1, llChoiceDate, llTab, recyclerView,
          refreshLayout, tvAllAmount, tvAmount, tvChoice1, tvChoiceDate, tvWithdrawAmount);
    }
    // Turns the numeric id left by the break into its resource name, in the package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
