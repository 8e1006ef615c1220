/*
 * Keeps typed references to the views of the adapter_item_home_material layout, whose root is a
 * CardView and which includes a RoundFrameLayout from the flyco roundview library. inflate builds
 * the layout and passes its root to bind. bind finds seven child views by id in a fixed order and
 * only then calls the private constructor, so an instance never holds a null view. A failed lookup
 * ends bind with a NullPointerException naming the missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemHomeMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed CardView because bind casts the root to it, so a layout with
   * another root class fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundFrameLayout flCollect;

  @NonNull
  public final ImageView ivItemCollect;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final ImageView ivMaterialType;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemHomeMaterialBinding(@NonNull CardView rootView,
      @NonNull RoundFrameLayout flCollect, @NonNull ImageView ivItemCollect,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip,
      @NonNull ImageView ivMaterialType, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.ivItemCollect = ivItemCollect;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.ivMaterialType = ivMaterialType;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root, not parent; parent,
    // when given, only provides layout params.
    View root = inflater.inflate(R.layout.adapter_item_home_material, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out it holds exactly the id
    // that was not found. For example, if fl_collect, iv_item_collect and iv_item_image are found
    // but iv_item_vip is missing, id is left at iv_item_vip.
    missingId: {
      id = R.id.fl_collect;
      RoundFrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.iv_item_collect;
      ImageView ivItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCollect == null) {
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

      return new AdapterItemHomeMaterialBinding((CardView) rootView, flCollect, ivItemCollect,
          ivItemImage, ivItemVip, ivMaterialType, tvItemDesc, tvItemName);
    }
    // The resource name of the failing id gives the message a readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
