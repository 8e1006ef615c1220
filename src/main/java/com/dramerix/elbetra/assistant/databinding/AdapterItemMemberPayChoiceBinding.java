/*
 * Wraps the adapter_item_member_pay_choice layout. Its RelativeLayout root and seven required
 * child views are held in typed final fields, so callers reach them without further lookups. Both
 * inflate overloads end in bind, and a caller can also pass an already inflated root straight to
 * bind. bind looks up each child in a fixed order and builds the object through the private
 * constructor only when every child is found. Otherwise it throws, naming the first missing ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMemberPayChoiceBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot, which returns it typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ImageView payTab;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView tvYueHuiyuan;

  private AdapterItemMemberPayChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull ImageView payTab,
      @NonNull TextView tvDayPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceOld,
      @NonNull TextView tvYuan, @NonNull TextView tvYueHuiyuan) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.payTab = payTab;
    this.tvDayPrice = tvDayPrice;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvYuan = tvYuan;
    this.tvYueHuiyuan = tvYueHuiyuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemberPayChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root tag are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemberPayChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the item root. The parent is still passed so that the root's layout parameters
    // are built for it.
    View root = inflater.inflate(R.layout.adapter_item_member_pay_choice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemberPayChoiceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.pay_tab;
      ImageView payTab = ViewBindings.findChildViewById(rootView, id);
      if (payTab == null) {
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

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tv_yue_huiyuan;
      TextView tvYueHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYueHuiyuan == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException here.
      return new AdapterItemMemberPayChoiceBinding((RelativeLayout) rootView, layoutMain, payTab,
          tvDayPrice, tvPrice, tvPriceOld, tvYuan, tvYueHuiyuan);
    }
    // id still holds the value set just before the failed lookup. For a missing tv_price, the
    // message ends with a name of the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
