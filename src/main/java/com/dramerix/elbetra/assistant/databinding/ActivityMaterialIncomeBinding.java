/*
 * Binds the six required views of the activity_material_income layout, rooted at a LinearLayout,
 * to typed final fields. inflate builds the layout and passes it to bind, and bind can also wrap a
 * tree that is already inflated. bind checks the ids in declaration order. It either returns a
 * fully populated instance or throws, naming the first absent id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.tab.MySlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after confirming that every view is non-null, so no field of a returned
   * binding is null.
   */
  private ActivityMaterialIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull MySlidingTabLayout tabLayout,
      @NonNull TextView tvAllAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvWithdrawAmount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tabLayout = tabLayout;
    this.tvAllAmount = tvAllAmount;
    this.tvAmount = tvAmount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it while leaving
    // the attach step to addView. The value passed to bind is therefore the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_material_income, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialIncomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the view that was not
      // found. With tab_layout absent, the block exits there and tv_all_amount onward are never
      // looked up.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityMaterialIncomeBinding((LinearLayout) rootView, commTitleView, tabLayout,
          tvAllAmount, tvAmount, tvWithdrawAmount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
