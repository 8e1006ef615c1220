/*
 * Binds the adapter_item_user_upload_course layout, a LinearLayout root with two ImageViews and
 * four TextViews. inflate creates the view tree and passes its root to bind, which looks up the
 * six children in a fixed order and builds an instance only when all are found. A missing child
 * stops the search at once and raises a NullPointerException naming that child's resource, so only
 * the first missing ID is reported.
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

public final class AdapterItemUserUploadCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemPriceFlag;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  private AdapterItemUserUploadCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemPriceFlag,
      @NonNull TextView tvCreatorName, @NonNull TextView tvDownNum, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivItemPriceFlag = ivItemPriceFlag;
    this.tvCreatorName = tvCreatorName;
    this.tvDownNum = tvDownNum;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUserUploadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUserUploadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_user_upload_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUserUploadCourseBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block knows which ID failed; for example, if
    // tv_down_num is absent, id equals R.id.tv_down_num when the break jumps out, and
    // getResourceName turns it into the full resource name for the message.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_price_flag;
      ImageView ivItemPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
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

      return new AdapterItemUserUploadCourseBinding((LinearLayout) rootView, ivItemImage,
          ivItemPriceFlag, tvCreatorName, tvDownNum, tvItemName, tvItemPrice);
    }
    // Only reached through a break, never when all six views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
