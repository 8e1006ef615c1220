/*
 * Binds a tab item made of a FrameLayout root, a VIP icon and a name label. The inflate overloads
 * meet in the three-argument version, which always ends in bind. bind resolves the two children in
 * a fixed order and throws on the first one it cannot find.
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

public final class AdapterMaterialTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final TextView tvItemName;

  private AdapterMaterialTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemVip, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemVip = ivItemVip;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The explicit
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_material_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the offending value, so the code after the
    // block knows which view to report.
    missingId: {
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

      // Only reached with both views present; the root must be a FrameLayout, or the cast throws.
      return new AdapterMaterialTabItemBinding((FrameLayout) rootView, ivItemVip, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
