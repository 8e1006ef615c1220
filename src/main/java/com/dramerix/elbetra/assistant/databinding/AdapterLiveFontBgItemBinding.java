/*
 * Gives typed access to the three image views of the adapter_live_font_bg_item layout, which has a
 * LinearLayout root. A caller inflates the layout through one of the inflate methods, or passes an
 * existing root to bind. bind looks up the flag, image and vip views in that order and builds the
 * holder only if all three exist. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterLiveFontBgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final AppCompatImageView ivItemVip;

  private AdapterLiveFontBgItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull AppCompatImageView ivItemVip) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveFontBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root's
    // layout_* attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveFontBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to the parent by hand
    // afterwards, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_live_font_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveFontBgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_flag;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing carries the id.
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      AppCompatImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      // Every lookup above succeeded at this point. If the root is not a LinearLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new AdapterLiveFontBgItemBinding((LinearLayout) rootView, ivItemFlag, ivItemImage,
          ivItemVip);
    }
    // id holds the last id tried, which is the one that failed. For a missing iv_item_vip,
    // getResourceName returns that entry's package:id/iv_item_vip name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
