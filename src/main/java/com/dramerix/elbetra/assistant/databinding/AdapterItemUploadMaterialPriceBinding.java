/*
 * Binds adapter_item_upload_material_price: a FrameLayout root holding two RoundTextView children
 * from the flyco roundview library. inflate builds the layout and calls bind. bind finds
 * tv_item_flag, then tv_item_name, and only then constructs the binding, so a returned instance
 * always has both fields set.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemUploadMaterialPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvItemFlag;

  @NonNull
  public final RoundTextView tvItemName;

  private AdapterItemUploadMaterialPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvItemFlag, @NonNull RoundTextView tvItemName) {
    this.rootView = rootView;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUploadMaterialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUploadMaterialPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout parameters only; the view is attached after
    // inflation and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_upload_material_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUploadMaterialPriceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping
    // construction; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      RoundTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another root type throws
      // ClassCastException.
      return new AdapterItemUploadMaterialPriceBinding((FrameLayout) rootView, tvItemFlag,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
