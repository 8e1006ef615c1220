/*
 * Turns R.layout.adapter_item_member_pay_choice1 into typed references for one image and three
 * price-related text views under a LinearLayout root. inflate builds the view tree and hands its
 * root to bind. bind looks up the four children by id in declaration order and constructs the
 * holder only after all of them resolve. A lookup that fails stops the search and raises an
 * exception naming that id. The instance holds only these final references, so updates made
 * through its fields change the bound tree directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_member_pay_choice1. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMemberPayChoice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayTab;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYueHuiyuan;

  private AdapterItemMemberPayChoice1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayTab, @NonNull TextView tvDayPrice, @NonNull TextView tvPrice, @NonNull TextView tvYueHuiyuan) {
    this.rootView = rootView;
    this.ivPayTab = ivPayTab;
    this.tvDayPrice = tvDayPrice;
    this.tvPrice = tvPrice;
    this.tvYueHuiyuan = tvYueHuiyuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemberPayChoice1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout_ attributes therefore get
    // no params from a container until the caller adds the view to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemberPayChoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_member_pay_choice1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemberPayChoice1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go iv_pay_tab, tv_day_price, tv_price, tv_yue_huiyuan, and id tracks the current
    // one. So if tv_price is absent, the break leaves id equal to R.id.tv_price, tv_yue_huiyuan is
    // never searched, and the message names tv_price.
    missingId: {
      id = R.id.iv_pay_tab;
      ImageView ivPayTab = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTab == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_yue_huiyuan;
      TextView tvYueHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYueHuiyuan == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException here, not with the missing-id exception below.
      return new AdapterItemMemberPayChoice1Binding((LinearLayout) rootView, ivPayTab, tvDayPrice, tvPrice, tvYueHuiyuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
