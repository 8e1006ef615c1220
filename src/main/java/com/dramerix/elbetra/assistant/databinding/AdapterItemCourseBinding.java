/*
 * Keeps typed references to the eight required child views of one item layout: four images, a
 * creator row and three texts. inflate reads the layout and passes it to bind, which looks each
 * child up by id in field order. bind constructs the binding only when all lookups succeed, so a
 * returned binding never has a null field. The first absent child is reported by its resource
 * name.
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

public final class AdapterItemCourseBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final ImageView ivMaterialType;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final TextView tvItemAvatarName;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemAvatar,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip,
      @NonNull ImageView ivMaterialType, @NonNull LinearLayout llCreator,
      @NonNull TextView tvItemAvatarName, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.ivMaterialType = ivMaterialType;
    this.llCreator = llCreator;
    this.tvItemAvatarName = tvItemAvatarName;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind always gets the layout's own root; attaching during inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_item_course, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches below the root through ViewBindings.findChildViewById. id is set just
    // before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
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
      // A view found under ll_creator is cast to LinearLayout on assignment, so a different widget
      // with that id throws ClassCastException rather than the missing-id error.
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

      // Requires rootView to be a LinearLayout, the layout's top view.
      return new AdapterItemCourseBinding((LinearLayout) rootView, ivItemAvatar, ivItemImage,
          ivItemVip, ivMaterialType, llCreator, tvItemAvatarName, tvItemDesc, tvItemName);
    }
    // If, say, tv_item_desc alone is absent, id still holds it here and the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
