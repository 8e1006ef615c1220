/*
 * Binds the views of the pop_group_single_manager_item_layout resource. inflate builds the view
 * tree and hands its root to bind, which finds three required LinearLayout children by ID and
 * keeps them, with the root, in an immutable holder. bind can also wrap a tree inflated elsewhere,
 * and both paths fail the same way when an ID is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class PopGroupSingleManagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addProductLayout;

  @NonNull
  public final LinearLayout editProductLayout;

  @NonNull
  public final LinearLayout llDownRes;

  /**
   * Private, so every instance comes from bind after all three children have been found.
   */
  private PopGroupSingleManagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addProductLayout, @NonNull LinearLayout editProductLayout,
      @NonNull LinearLayout llDownRes) {
    this.rootView = rootView;
    this.addProductLayout = addProductLayout;
    this.editProductLayout = editProductLayout;
    this.llDownRes = llDownRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupSingleManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupSingleManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_group_single_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupSingleManagerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view (say editProductLayout) for the throw after the
    // block; later lookups are skipped.
    missingId: {
      id = R.id.addProductLayout;
      LinearLayout addProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductLayout == null) {
        break missingId;
      }

      id = R.id.editProductLayout;
      LinearLayout editProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProductLayout == null) {
        break missingId;
      }

      id = R.id.ll_down_res;
      LinearLayout llDownRes = ViewBindings.findChildViewById(rootView, id);
      if (llDownRes == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new PopGroupSingleManagerItemLayoutBinding((LinearLayout) rootView, addProductLayout,
          editProductLayout, llDownRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
