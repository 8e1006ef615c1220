/*
 * Wraps the adapter_item_my_coupon layout: a FrameLayout root with an ImageView, four TextViews
 * and a RoundTextView in typed final fields. Callers get an instance only through inflate or bind.
 * bind finds each required child in a fixed order and constructs the binding when all six exist.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemType;

  /**
   * This field is a RoundTextView, unlike the other text fields, so bind needs that class for
   * tv_item_use.
   */
  @NonNull
  public final RoundTextView tvItemUse;

  private AdapterItemMyCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemPrice, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemType, @NonNull RoundTextView tvItemUse) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTime = tvItemTime;
    this.tvItemType = tvItemType;
    this.tvItemUse = tvItemUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters on the root tag are built for it. The
    // false flag makes inflate return this item's root.
    View root = inflater.inflate(R.layout.adapter_item_my_coupon, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMyCouponBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      // Each lookup assigns id first, so a failed check leaves the identifier of that view in id
      // for the error message.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_item_use;
      // The last required child. Its generic cast to RoundTextView throws ClassCastException if
      // the view with this ID has another class.
      RoundTextView tvItemUse = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUse == null) {
        break missingId;
      }

      // Reached only when all six children were found. The FrameLayout cast requires rootView to
      // be this layout's root.
      return new AdapterItemMyCouponBinding((FrameLayout) rootView, ivItemImage, tvItemDesc,
          tvItemPrice, tvItemTime, tvItemType, tvItemUse);
    }
    // Resolves the failing id to a name of the form package:id/tv_item_use before throwing, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
