/*
 * Binds the adapter_home_comm_material_item layout, a LinearLayout root with thirteen required
 * children: seven image views, two nested LinearLayouts and four text views. bind looks each one
 * up in the order the fields are declared, which is alphabetical by id. It stops at the first miss
 * and throws with that id's resource name, so if both iv_item_vip and tv_item_desc are absent, the
 * exception names iv_item_vip. Only when all thirteen are found does bind call the private
 * constructor. The two inflate overloads only create the root and pass it to bind.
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

public final class AdapterHomeCommMaterialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemCollect;

  @NonNull
  public final ImageView ivItemForward1;

  @NonNull
  public final ImageView ivItemForward2;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final ImageView ivMaterialType;

  /**
   * Bound as a container view; its own children are reached through their own fields, not through
   * this one.
   */
  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llItemCollect;

  @NonNull
  public final TextView tvItemAvatarName;

  @NonNull
  public final TextView tvItemCollect;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  /**
   * Takes the thirteen children in the same order bind finds them; swapping two arguments of the
   * same type, such as ivItemForward1 and ivItemForward2, would still compile but bind each field
   * to the wrong view.
   */
  private AdapterHomeCommMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemCollect,
      @NonNull ImageView ivItemForward1, @NonNull ImageView ivItemForward2,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip,
      @NonNull ImageView ivMaterialType, @NonNull LinearLayout llCreator,
      @NonNull LinearLayout llItemCollect, @NonNull TextView tvItemAvatarName,
      @NonNull TextView tvItemCollect, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemCollect = ivItemCollect;
    this.ivItemForward1 = ivItemForward1;
    this.ivItemForward2 = ivItemForward2;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.ivMaterialType = ivMaterialType;
    this.llCreator = llCreator;
    this.llItemCollect = llItemCollect;
    this.tvItemAvatarName = tvItemAvatarName;
    this.tvItemCollect = tvItemCollect;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCommMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCommMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the addView below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_home_comm_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCommMaterialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_item_avatar;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id never
      // satisfies one of these lookups.
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_collect;
      ImageView ivItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCollect == null) {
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

      id = R.id.iv_material_type;
      ImageView ivMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialType == null) {
        break missingId;
      }

      id = R.id.ll_creator;
      // The generic result is cast at this assignment, so if the view with this id is not a
      // LinearLayout, it throws ClassCastException here rather than reaching the null check.
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.ll_item_collect;
      LinearLayout llItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (llItemCollect == null) {
        break missingId;
      }

      id = R.id.tv_item_avatar_name;
      TextView tvItemAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_item_collect;
      TextView tvItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollect == null) {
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

      // All thirteen lookups have passed; the cast of the root to LinearLayout is the last check
      // before the binding exists.
      return new AdapterHomeCommMaterialItemBinding((LinearLayout) rootView, ivItemAvatar,
          ivItemCollect, ivItemForward1, ivItemForward2, ivItemImage, ivItemVip, ivMaterialType,
          llCreator, llItemCollect, tvItemAvatarName, tvItemCollect, tvItemDesc, tvItemName);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
