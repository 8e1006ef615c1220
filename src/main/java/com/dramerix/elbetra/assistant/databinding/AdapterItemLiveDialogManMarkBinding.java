/*
 * Holds typed references to six child views of the adapter_item_live_dialog_man_mark layout under
 * its LinearLayout root. inflate builds the layout and passes its root to bind, which looks each
 * id up in declaration order. bind constructs the binding only after all six are found. The first
 * missing id stops the search and is reported by name in a NullPointerException, so an instance
 * never holds a null view.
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

public final class AdapterItemLiveDialogManMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, narrower than the other image fields. The assignment in bind
   * casts the found view, so a plain ImageView with this id would fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final ImageView ivItemVip;

  /**
   * Likewise an AppCompatTextView, while tvItemNumber is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private AdapterItemLiveDialogManMarkBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static AdapterItemLiveDialogManMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogManMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. Attaching to
    // parent follows only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_man_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogManMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then breaks on null, so after a break id names the failed view. For
    // example, with iv_item_setting missing, ivItemFlag and ivItemImage are found and id is left
    // at iv_item_setting.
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

      return new AdapterItemLiveDialogManMarkBinding((LinearLayout) rootView, ivItemFlag,
          ivItemImage, ivItemSetting, ivItemVip, tvItemName, tvItemNumber);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
