/*
 * Binds a layout rooted at a LinearLayout to two image views and two text views, one of them a
 * RoundTextView from the flyco roundview library. inflate loads the layout resource and hands its
 * root to bind. bind resolves each child by id in order and builds the binding only when all four
 * are present. A missing child ends binding with a NullPointerException naming its resource, and a
 * root of another class fails the final cast.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterDialogFloatWindowTextFontItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final RoundTextView tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterDialogFloatWindowTextFontItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip,
      @NonNull RoundTextView tvItemFlag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached, and its layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static AdapterDialogFloatWindowTextFontItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogFloatWindowTextFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, never by the inflater, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_dialog_float_window_text_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogFloatWindowTextFontItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The view under tv_item_flag must be a RoundTextView; a plain TextView there would fail the
      // cast in this assignment.
      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast happens last.
      return new AdapterDialogFloatWindowTextFontItemBinding((LinearLayout) rootView, ivItemImage,
          ivItemVip, tvItemFlag, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
