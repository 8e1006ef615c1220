/*
 * Binds the adapter_shoot_live_tx_item layout, a LinearLayout root with five required children, to
 * public final fields. inflate creates the views and defers to bind, which fetches each child by
 * id. bind builds the instance only if every child is found; otherwise it throws with the missing
 * id's resource name.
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

public final class AdapterShootLiveTxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  private AdapterShootLiveTxItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivItemEdit,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.ivItemEdit = ivItemEdit;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShootLiveTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShootLiveTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call and done with addView instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shoot_live_tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShootLiveTxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the reported id: with both iv_item_edit and tv_item_name missing, the
    // block stops at iv_item_edit and only that name appears in the message.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_edit;
      ImageView ivItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEdit == null) {
        break missingId;
      }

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

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the root cast throws if the layout's
      // root is not a LinearLayout.
      return new AdapterShootLiveTxItemBinding((LinearLayout) rootView, ivItemDelete, ivItemEdit,
          ivItemFlag, ivItemImage, tvItemName);
    }
    // The message is built from the name of whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
