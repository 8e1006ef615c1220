/*
 * Gives typed access to the ten required views of the adapter_user_material_item layout: five
 * ImageViews, one LinearLayout and four TextViews under a LinearLayout root. Either inflate
 * overload produces the tree and calls bind, which looks the views up one by one and builds the
 * binding only once all ten are found. A single missing view makes bind throw a
 * NullPointerException carrying that id's resource name, so no partly filled binding is ever
 * returned.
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

public final class AdapterUserMaterialItemBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot; the ten child fields are public and final,
   * assigned once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  /**
   * ivItemForward1 and ivItemForward2 are separate ids, and each is required on its own.
   */
  @NonNull
  public final ImageView ivItemForward1;

  @NonNull
  public final ImageView ivItemForward2;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final TextView tvItemAvatarName;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  private AdapterUserMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemForward1,
      @NonNull ImageView ivItemForward2, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemVip, @NonNull LinearLayout llCreator,
      @NonNull TextView tvItemAvatarName, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemForward1 = ivItemForward1;
    this.ivItemForward2 = ivItemForward2;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.llCreator = llCreator;
    this.tvItemAvatarName = tvItemAvatarName;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached afterwards with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_user_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserMaterialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If only tv_item_price is absent, nine searches succeed, id
    // ends as R.id.tv_item_price, and that name goes into the exception.
    missingId: {
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_forward1;
      ImageView ivItemForward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForward1 == null) {
        break missingId;
      }

      id = R.id.iv_item_forward2;
      ImageView ivItemForward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForward2 == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.ll_creator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.tv_item_avatar_name;
      TextView tvItemAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // All ten locals are non-null here; casting the root throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AdapterUserMaterialItemBinding((LinearLayout) rootView, ivItemAvatar,
          ivItemForward1, ivItemForward2, ivItemImage, ivItemVip, llCreator, tvItemAvatarName,
          tvItemDesc, tvItemName, tvItemPrice);
    }
    // Resolves the id that was current when the block was left to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
