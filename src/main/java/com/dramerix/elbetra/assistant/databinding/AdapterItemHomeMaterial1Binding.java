/*
 * Keeps typed references to the views of the adapter_item_home_material1 layout so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds thirteen child views by id and hands them, with the root, to the private
 * constructor. The constructor is reached only after every lookup succeeds, so an instance never
 * holds a null view, and a missing id ends in an exception instead. The fields are final and set
 * once, so they reflect the tree as it stood when bind ran.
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

public final class AdapterItemHomeMaterial1Binding implements ViewBinding {
  /**
   * Root view handed back by getRoot. Its LinearLayout type relies on the cast in bind, which
   * throws ClassCastException if the layout root is another class.
   */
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
   * Private so that only bind creates instances, after it has checked each view; the constructor
   * itself only stores the references.
   */
  private AdapterItemHomeMaterial1Binding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so layout params on the root are not resolved against a container and
   * nothing is attached; a caller that needs the view shown adds getRoot itself.
   */
  @NonNull
  public static AdapterItemHomeMaterial1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeMaterial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // parent only supplies layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.adapter_item_home_material1, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeMaterial1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block reports.
    int id;
    // Lookups run in this fixed order and the first null breaks out, so when several ids are
    // absent only the earliest is named. For example, if iv_item_collect and tv_item_name are both
    // missing, the message names iv_item_collect.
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

      // Reached only once all thirteen lookups have returned views.
      return new AdapterItemHomeMaterial1Binding((LinearLayout) rootView, ivItemAvatar,
          ivItemCollect, ivItemForward1, ivItemForward2, ivItemImage, ivItemVip, ivMaterialType,
          llCreator, llItemCollect, tvItemAvatarName, tvItemCollect, tvItemDesc, tvItemName);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
