/*
 * Binds the views of the adapter_item_tab3 layout, a FrameLayout root with a plain View and a
 * TextView under it. Either inflate overload builds the layout and hands its root to bind, which
 * looks up each child by ID and throws, naming the first one not found. Code that already holds an
 * inflated root can call bind directly.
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

public final class AdapterItemTab3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemTab3Binding(@NonNull FrameLayout rootView, @NonNull View tvItemFlag,
      @NonNull TextView tvItemName) {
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
  public static AdapterItemTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters without
    // adding the view; the add happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTab3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being looked up, so after a break the message names the view that
      // was missing, e.g. R.id.tv_item_name when only that child is absent.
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

      return new AdapterItemTab3Binding((FrameLayout) rootView, tvItemFlag, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
