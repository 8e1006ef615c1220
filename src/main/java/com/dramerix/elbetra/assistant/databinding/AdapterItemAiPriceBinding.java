/*
 * Gives typed access to the views of the adapter_item_ai_price layout. Both inflate overloads
 * create the layout and hand its root to bind, which looks up seven required children by ID and
 * passes them, with the root, to the private constructor. bind can also be called on a view
 * inflated elsewhere. The lookups happen once, and every field is final.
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

public final class AdapterItemAiPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvDesc;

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

  private AdapterItemAiPriceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull TextView tvDesc, @NonNull TextView tvDiffPrice, @NonNull TextView tvFlag,
      @NonNull TextView tvItemName, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvDesc = tvDesc;
    this.tvDiffPrice = tvDiffPrice;
    this.tvFlag = tvFlag;
    this.tvItemName = tvItemName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAiPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAiPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that parent. Attaching is left to
    // the addView below, so this method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_ai_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAiPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view
    // missing in this order. If only tv_desc were absent, fl_bg would be found and the message
    // would name tv_desc.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new AdapterItemAiPriceBinding((FrameLayout) rootView, flBg, tvDesc, tvDiffPrice,
          tvFlag, tvItemName, tvOldPrice, tvPrice);
    }
    // Turns the numeric ID into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
