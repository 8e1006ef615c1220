/*
 * Binds the adapter_item_material_upload_rule1 layout: a LinearLayout root holding a flag image,
 * an item image and two text views. Calling either inflate overload creates the views, and bind
 * then resolves the four ids in a fixed order. A missing id stops bind with a NullPointerException
 * naming it. Otherwise bind returns a binding whose final fields all reference found views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_material_upload_rule1. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMaterialUploadRule1Binding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatImageView, which is stricter than the plain ImageView used for ivItemImage; the
   * layout must use that class or a subclass for this id.
   */
  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemMaterialUploadRule1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMaterialUploadRule1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false; the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMaterialUploadRule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind works on the inflated root. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.adapter_item_material_upload_rule1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMaterialUploadRule1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked in the order flag, image, desc, name; when several are absent, the earliest in
      // that order is the one reported.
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

      // Only reached when all four views were found; casting the root requires the layout's top
      // element to be a LinearLayout.
      return new AdapterItemMaterialUploadRule1Binding((LinearLayout) rootView, ivItemFlag, ivItemImage, tvItemDesc, tvItemName);
    }
    // getResourceName maps the stored id to a package:type/entry name, such as one ending in
    // id/iv_item_flag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
