/*
 * Gives typed access to a row with a close FrameLayout, a nested RecyclerView and a name text.
 * inflate creates the row and passes the root to bind. bind checks the three ids in order and
 * either returns a holder with all three found or throws, naming the first one missing. The row
 * root must be a LinearLayout.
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

/**
 * Holds the views of R.layout.adapter_beauty_item_child. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterBeautyItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemClose;

  /**
   * This class only looks the nested list up; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvItemName;

  private AdapterBeautyItemChildBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flItemClose, @NonNull RecyclerView rvChild, @NonNull TextView tvItemName) {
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
  public static AdapterBeautyItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBeautyItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_beauty_item_child, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBeautyItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the return and leaves id at the view that was not found.
    missingId: {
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

      return new AdapterBeautyItemChildBinding((LinearLayout) rootView, flItemClose, rvChild, tvItemName);
    }
    // Example: if fl_item_close is present but rv_child is not, the message names rv_child, and
    // tv_item_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
