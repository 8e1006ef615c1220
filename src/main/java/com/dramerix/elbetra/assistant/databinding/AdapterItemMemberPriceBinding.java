/*
 * Wraps the adapter_item_member_price layout: a FrameLayout root and six required children held in
 * typed final fields. Both inflate overloads delegate to bind, which checks every child in order
 * and either constructs the binding or throws with the name of the first absent ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMemberPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvDiffPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private AdapterItemMemberPriceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull TextView tvDiffPrice, @NonNull TextView tvFlag, @NonNull TextView tvItemName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvDiffPrice = tvDiffPrice;
    this.tvFlag = tvFlag;
    this.tvItemName = tvItemName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so its type matches the layout's root tag.
    return rootView;
  }

  @NonNull
  public static AdapterItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, so the
    // returned view is always the item root, even when a parent is given.
    View root = inflater.inflate(R.layout.adapter_item_member_price, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the one-argument inflate passes false, so it never
      // reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemberPriceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.fl_bg;
      // findChildViewById infers its return type from the variable. If the view with this ID is
      // not a FrameLayout, the implicit cast throws ClassCastException instead of returning null.
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_diff_price;
      TextView tvDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffPrice == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so every public field is non-null, as
      // its annotation states.
      return new AdapterItemMemberPriceBinding((FrameLayout) rootView, flBg, tvDiffPrice, tvFlag,
          tvItemName, tvOldPrice, tvPrice);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tv_old_price.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
