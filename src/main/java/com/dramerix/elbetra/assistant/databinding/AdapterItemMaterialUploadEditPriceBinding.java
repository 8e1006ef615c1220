/*
 * Binds the adapter_item_material_upload_edit_price layout, giving typed access to eleven child
 * views of a LinearLayout root. The views are a check-box image, an item image, an error container
 * and eight text views. Both inflate overloads delegate to bind, which resolves the ids one at a
 * time in a fixed order. The first id it cannot find ends in a NullPointerException carrying that
 * id's resource name. A binding that is returned holds every view, and its fields never change
 * after construction.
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
import com.flyco.roundview.RoundTextView;

/**
 * Holds the views of R.layout.adapter_item_material_upload_edit_price. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMaterialUploadEditPriceBinding implements ViewBinding {
  /**
   * The layout root, returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the eleven lookups in bind, so its absence is reported ahead of any other missing
   * view.
   */
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Bound as a LinearLayout; a different container class under ll_err in the layout would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final TextView tvEditPrice;

  @NonNull
  public final TextView tvItemDelete;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  /**
   * The only roundview RoundTextView here; tvItemState2 is a plain TextView, so the two state
   * views accept different setters.
   */
  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final TextView tvItemState2;

  @NonNull
  public final TextView tvItemTime;

  private AdapterItemMaterialUploadEditPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckBox, @NonNull ImageView ivItemImage, @NonNull LinearLayout llErr, @NonNull TextView tvEditPrice, @NonNull TextView tvItemDelete, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice, @NonNull RoundTextView tvItemState1, @NonNull TextView tvItemState2, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivItemImage = ivItemImage;
    this.llErr = llErr;
    this.tvEditPrice = tvEditPrice;
    this.tvItemDelete = tvItemDelete;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemState1 = tvItemState1;
    this.tvItemState2 = tvItemState2;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMaterialUploadEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is the inflated layout itself. The optional
    // manual addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_material_upload_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMaterialUploadEditPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Assigning id before every lookup is what lets the single error path after the block name
      // whichever view broke out.
      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = ViewBindings.findChildViewById(rootView, id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.tv_edit_price;
      TextView tvEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      TextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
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

      id = R.id.tv_item_state1;
      RoundTextView tvItemState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState1 == null) {
        break missingId;
      }

      id = R.id.tv_item_state2;
      TextView tvItemState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState2 == null) {
        break missingId;
      }

      // Last lookup: a missing tv_item_time is only noticed after the ten earlier ids have all
      // resolved.
      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. Arguments follow the same order as the
      // lookups, and the root must really be a LinearLayout for the cast to pass.
      return new AdapterItemMaterialUploadEditPriceBinding((LinearLayout) rootView, ivCheckBox, ivItemImage, llErr, tvEditPrice, tvItemDelete, tvItemDesc, tvItemName, tvItemPrice, tvItemState1, tvItemState2, tvItemTime);
    }
    // Maps the numeric id left in id to its package:type/entry name, e.g. one ending in id/ll_err
    // when the error container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
