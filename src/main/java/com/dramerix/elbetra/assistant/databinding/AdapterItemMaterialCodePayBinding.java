/*
 * Binds the adapter_item_material_code_pay layout: inflate creates the tree under a FrameLayout
 * root and passes it to bind, which looks up the ImageView ivItemCopy and the TextView tvItemName
 * and stores them as final fields. bind may also be given a tree inflated elsewhere, as long as it
 * contains both IDs.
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

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMaterialCodePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemCopy;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemMaterialCodePayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemCopy, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemCopy = ivItemCopy;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMaterialCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMaterialCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_material_code_pay, parent, false);
    // Inflation above never attaches, so the view is added here at most once; parent must not be
    // null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMaterialCodePayBinding bind(@NonNull View rootView) {
    int id;
    // ivItemCopy is checked before tvItemName, so if both are absent the exception names
    // iv_item_copy.
    missingId: {
      id = R.id.iv_item_copy;
      ImageView ivItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new AdapterItemMaterialCodePayBinding((FrameLayout) rootView, ivItemCopy, tvItemName);
    }
    // Converts the failing ID to its resource name so the exception message identifies which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
