/*
 * Holds references to the two child views of the adapter_item_live_bottom_dialog_tab layout under
 * its FrameLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * tv_item_flag, then tv_item_name, and constructs the binding only when both are found; otherwise
 * it throws a NullPointerException naming the id that failed first.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemLiveBottomDialogTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class holds this id, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemLiveBottomDialogTabBinding(@NonNull FrameLayout rootView,
      @NonNull View tvItemFlag, @NonNull TextView tvItemName) {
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
  public static AdapterItemLiveBottomDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveBottomDialogTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_item_live_bottom_dialog_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveBottomDialogTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_flag;
      View tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemLiveBottomDialogTabBinding((FrameLayout) rootView, tvItemFlag,
          tvItemName);
    }
    // Reports the id left in id at the break, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
