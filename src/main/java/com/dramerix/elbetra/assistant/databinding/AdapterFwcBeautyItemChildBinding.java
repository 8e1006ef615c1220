/*
 * Binds an item layout that nests a list: a linear root holding a close frame, a RecyclerView and
 * a name label. Callers inflate through either overload or bind an existing view. bind resolves
 * the three children in order, and the holder keeps them as final fields.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterFwcBeautyItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemClose;

  /**
   * The nested RecyclerView comes back exactly as found; bind sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvItemName;

  private AdapterFwcBeautyItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemClose, @NonNull RecyclerView rvChild,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flItemClose = flItemClose;
    this.rvChild = rvChild;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFwcBeautyItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFwcBeautyItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag forced false here, a single inflated root reaches bind whether or not it is
    // attached next. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fwc_beauty_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFwcBeautyItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_item_close is absent, the block breaks at once, so rv_child and tv_item_name are
      // never searched and the message names fl_item_close.
      id = R.id.fl_item_close;
      FrameLayout flItemClose = ViewBindings.findChildViewById(rootView, id);
      if (flItemClose == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterFwcBeautyItemChildBinding((LinearLayout) rootView, flItemClose, rvChild,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
