/*
 * Gives typed access to the item_adapter_layer_anim row: its LinearLayout root, which doubles as
 * itemLayout, plus a flag image, a main image and a name label. Both inflate methods end in bind,
 * which searches the tree for each child ID in turn and either builds the binding through the
 * private constructor or throws naming the first ID it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterLayerAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemName;

  private ItemAdapterLayerAnimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivItemFlag,
      @NonNull AppCompatImageView ivItemImage, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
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
  public static ItemAdapterLayerAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which the three-argument form
    // requires for a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLayerAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so the returned root
    // is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.item_adapter_layer_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLayerAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException here instead of
      // the missing-view NullPointerException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Setting id ahead of each search lets the throw below report whichever ID failed; with
      // iv_item_flag present but iv_item_image absent, id stays R.id.iv_item_image.
      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemAdapterLayerAnimBinding((LinearLayout) rootView, itemLayout, ivItemFlag,
          ivItemImage, tvItemName);
    }
    // Converts the failed numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
