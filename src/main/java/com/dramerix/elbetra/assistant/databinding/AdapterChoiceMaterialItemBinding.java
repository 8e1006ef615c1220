/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes fifteen of its descendant
 * views as final fields, so callers reach its images, texts and containers without doing their own
 * lookups. The constructor is private, so instances come only from the static methods. inflate
 * loads the layout resource and hands its root to bind. bind finds each required view by id in a
 * fixed order and then calls the constructor. A missing view stops binding with a
 * NullPointerException that names the resource, and a root that is not a LinearLayout fails the
 * cast when the object is built.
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

public final class AdapterChoiceMaterialItemBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout type so getRoot can return it without a cast; it is the same
   * view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemCollect;

  @NonNull
  public final AppCompatImageView ivItemDown;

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

  @NonNull
  public final AppCompatTextView tvItemNumber;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and is never null.
   */
  private AdapterChoiceMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemCollect,
      @NonNull AppCompatImageView ivItemDown, @NonNull ImageView ivItemForward1,
      @NonNull ImageView ivItemForward2, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemVip, @NonNull ImageView ivMaterialType,
      @NonNull LinearLayout llCreator, @NonNull LinearLayout llItemCollect,
      @NonNull TextView tvItemAvatarName, @NonNull TextView tvItemCollect,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemName,
      @NonNull AppCompatTextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemCollect = ivItemCollect;
    this.ivItemDown = ivItemDown;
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
    this.tvItemNumber = tvItemNumber;
  }

  /**
   * Returns the view that was passed to bind. Its parent, if any, is whatever inflate or the
   * caller attached it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached. With no parent to build layout params
   * from, the layout root's own width and height attributes are not turned into params.
   */
  @NonNull
  public static AdapterChoiceMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. If the inflater
    // attached the view, it would return the parent, but this way bind receives the layout root
    // itself. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_choice_material_item, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches each child of rootView and that child's descendants,
   * but never rootView itself, and it returns null when rootView is not a ViewGroup. Each result
   * is cast to its declared local type, so a view of another class under a listed id throws
   * ClassCastException.
   */
  @NonNull
  public static AdapterChoiceMaterialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that was
    // not found. For example, if iv_item_avatar resolves but iv_item_collect does not, the error
    // names iv_item_collect and the later lookups are skipped.
    missingId: {
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_collect;
      ImageView ivItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCollect == null) {
        break missingId;
      }

      id = R.id.iv_item_down;
      AppCompatImageView ivItemDown = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDown == null) {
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

      id = R.id.tv_item_number;
      AppCompatTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to LinearLayout only
      // here, so a wrong root type shows up as a ClassCastException only after every child was
      // found.
      return new AdapterChoiceMaterialItemBinding((LinearLayout) rootView, ivItemAvatar,
          ivItemCollect, ivItemDown, ivItemForward1, ivItemForward2, ivItemImage, ivItemVip,
          ivMaterialType, llCreator, llItemCollect, tvItemAvatarName, tvItemCollect, tvItemDesc,
          tvItemName, tvItemNumber);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
