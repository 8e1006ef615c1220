/*
 * Holds references to the edit icon, item image, badge image and name text of a FrameLayout-rooted
 * list item. inflate creates the view tree and hands its root to bind. bind looks up each child by
 * id and builds the instance only when all four are present. If any is missing it throws, so every
 * public field of any instance is non-null.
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

public final class AdapterItemLiveMenu1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemLiveMenu1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemEdit,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemEdit = ivItemEdit;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_live_menu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveMenu1Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out leaves id naming the first missing
    // view, in the order edit, image, vip, name.
    missingId: {
      id = R.id.iv_item_edit;
      ImageView ivItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEdit == null) {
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

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new AdapterItemLiveMenu1Binding((FrameLayout) rootView, ivItemEdit, ivItemImage,
          ivItemVip, tvItemName);
    }
    // The numeric id is turned into its resource name so the message names the view, for example
    // id/iv_item_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
