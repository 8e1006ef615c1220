/*
 * Binds an item layout holding a title text and a nested RecyclerView, so one inflated item
 * carries its own inner list. inflate reads the layout and passes it to bind, which requires both
 * children and reports the first absent one by resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemDialogBgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned bare: this binding sets no adapter or layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemDialogBgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDialogBgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDialogBgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout's own root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_item_dialog_bg_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDialogBgSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before tv_item_name, so when both are absent the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout.
      return new AdapterItemDialogBgSearchBinding((LinearLayout) rootView, recyclerView,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
