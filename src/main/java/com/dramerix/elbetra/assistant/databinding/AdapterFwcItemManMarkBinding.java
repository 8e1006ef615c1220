/*
 * Binds a linear item layout with six named children, four image views and two text views, to
 * typed fields. Either inflate overload creates the row and hands it to bind. bind checks the six
 * ids in a fixed order and only then builds the holder; after that, getRoot and the final fields
 * return the same views on every call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterFwcItemManMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final ImageView ivItemVip;

  /**
   * Typed as AppCompatTextView, so the view inflated under this id must be an AppCompatTextView or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private AdapterFwcItemManMarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemSetting, @NonNull ImageView ivItemVip,
      @NonNull AppCompatTextView tvItemName, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemSetting = ivItemSetting;
    this.ivItemVip = ivItemVip;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFwcItemManMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFwcItemManMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // row is added to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.adapter_fwc_item_man_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFwcItemManMarkBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order, so only the first gap is reported. For a row
    // lacking both iv_item_vip and tv_item_number, the break happens at iv_item_vip and
    // tv_item_number is never checked.
    missingId: {
      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_setting;
      ImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which lets every field carry
      // @NonNull. The root must still be a LinearLayout for the cast to succeed.
      return new AdapterFwcItemManMarkBinding((LinearLayout) rootView, ivItemFlag, ivItemImage,
          ivItemSetting, ivItemVip, tvItemName, tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
