/*
 * Wraps the views of the adapter_item_live_dialog_material3 layout in one holder with a final
 * field per view. Inflation goes through the inflate methods, which hand the fresh tree to bind;
 * bind can also take an existing tree. bind checks six child ids in order and either calls the
 * private constructor with every view found, or stops at the first absent id and throws. Callers
 * then read the public fields and getRoot; nothing is reassigned after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemLiveDialogMaterial3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private AdapterItemLiveDialogMaterial3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemSetting,
      @NonNull ImageView ivItemVip, @NonNull AppCompatTextView tvItemName,
      @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemSetting = ivItemSetting;
    this.ivItemVip = ivItemVip;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveDialogMaterial3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogMaterial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so that the attachment step below is the only place it
    // happens. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_material3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogMaterial3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so later ids are never searched once one is missing.
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_setting;
      ImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      return new AdapterItemLiveDialogMaterial3Binding((LinearLayout) rootView, itemLayout,
          ivItemFlag, ivItemImage, ivItemSetting, ivItemVip, tvItemName, tvItemNumber);
    }
    // Converts the last id tried into its resource name. For example, a missing iv_item_vip leaves
    // id at R.id.iv_item_vip after the flag, image and setting views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
