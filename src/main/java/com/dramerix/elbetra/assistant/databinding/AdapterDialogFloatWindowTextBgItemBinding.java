/*
 * Binds a layout rooted at a LinearLayout to its three image views. inflate loads the layout and
 * passes its root to bind. bind resolves each image by id in a fixed order and only then builds
 * the binding. Two of the fields are typed AppCompatImageView, so the views under those ids must
 * be that class or a subclass, or the assignment in bind throws ClassCastException. A missing view
 * ends binding with a NullPointerException naming the resource.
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

public final class AdapterDialogFloatWindowTextBgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final AppCompatImageView ivItemVip;

  private AdapterDialogFloatWindowTextBgItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterDialogFloatWindowTextBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogFloatWindowTextBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root even when a parent is given,
    // which is what bind needs. The parent is attached separately.
    View root = inflater.inflate(R.layout.adapter_dialog_float_window_text_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogFloatWindowTextBgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.iv_item_vip;
      AppCompatImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new AdapterDialogFloatWindowTextBgItemBinding((LinearLayout) rootView, ivItemFlag,
          ivItemImage, ivItemVip);
    }
    // id here is the first id whose lookup returned null. getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
