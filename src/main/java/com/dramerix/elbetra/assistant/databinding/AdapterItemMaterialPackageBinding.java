/*
 * Holds the FrameLayout root of the adapter_item_material_package layout and five child views: an
 * image, two description texts, a RoundTextView and a name text. The inflate overloads build the
 * tree and route it through bind, which resolves each ID in turn and stops at the first one
 * missing. bind alone works on a tree built elsewhere. Fields are final, so a new binding is
 * needed whenever the view tree is replaced.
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

public final class AdapterItemMaterialPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemDesc1;

  @NonNull
  public final RoundTextView tvItemDown;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemMaterialPackageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull TextView tvItemDesc, @NonNull TextView tvItemDesc1,
      @NonNull RoundTextView tvItemDown, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemDesc1 = tvItemDesc1;
    this.tvItemDown = tvItemDown;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMaterialPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMaterialPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here; it is not attached until the check
    // below.
    View root = inflater.inflate(R.layout.adapter_item_material_package, parent, false);
    // parent has to be non-null in this branch, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMaterialPackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_item_image, tv_item_desc, tv_item_desc1, tv_item_down, tv_item_name; if
    // tv_item_desc1 and tv_item_name were both missing, the message would name tv_item_desc1.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_desc1;
      TextView tvItemDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_item_down;
      RoundTextView tvItemDown = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDown == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new AdapterItemMaterialPackageBinding((FrameLayout) rootView, ivItemImage, tvItemDesc,
          tvItemDesc1, tvItemDown, tvItemName);
    }
    // id still holds the first ID that failed, and its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
