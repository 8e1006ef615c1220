/*
 * Holds direct references to the six child views of an inflated adapter_fwc_pre_item layout so
 * callers need not look them up again. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. If all six are found, bind builds the binding through the private
 * constructor; otherwise it throws with the resource name of the first id it could not find. The
 * root is cast to LinearLayout, so the layout's top element must be one. Fields are final and set
 * once, in the constructor.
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

public final class AdapterFwcPreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private AdapterFwcPreItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemSetting, @NonNull ImageView ivItemVip,
      @NonNull AppCompatTextView tvItemName, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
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

  /**
   * Passes no parent, so the root's layout params are not generated from any container and nothing
   * is attached.
   */
  @NonNull
  public static AdapterFwcPreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFwcPreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while attaching is left to the addView
    // below, so the returned root is the item's own view; attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_fwc_pre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFwcPreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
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

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new AdapterFwcPreItemBinding((LinearLayout) rootView, ivItemFlag, ivItemImage,
          ivItemSetting, ivItemVip, tvItemName, tvItemNumber);
    }
    // Converts the int id into its full resource name, of the form package:id/entry, so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
