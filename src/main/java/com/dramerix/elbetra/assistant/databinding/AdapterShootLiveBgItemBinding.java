/*
 * Gives typed access to the five child views of the adapter_shoot_live_bg_item layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks the children up in a
 * fixed order and returns an instance holding all of them, or throws naming the first one it could
 * not find.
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

public final class AdapterShootLiveBgItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; the public child fields are final and
   * set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVideoFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterShootLiveBgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull AppCompatImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVideoFlag,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemVideoFlag = ivItemVideoFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShootLiveBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShootLiveBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_shoot_live_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShootLiveBgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a break leaves it naming the missing view: if
    // iv_item_image is absent, the two earlier views are found and the message names
    // iv_item_image.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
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

      id = R.id.iv_item_video_flag;
      ImageView ivItemVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterShootLiveBgItemBinding((LinearLayout) rootView, ivItemDelete, ivItemFlag,
          ivItemImage, ivItemVideoFlag, tvItemName);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
