/*
 * Binds the pop_group_manager_item_layout layout: a LinearLayout root with three LinearLayout
 * entries for adding a product, editing a product and a group helper. inflate builds the view
 * tree, attaches it when asked and calls bind. bind resolves the three entries by ID in a fixed
 * order and throws NullPointerException at the first one missing. Each binding holds references to
 * one inflated tree, so a new tree needs a new bind.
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

public final class PopGroupManagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another class under this ID makes the lookup fail instead
   * of giving a wrong type here.
   */
  @NonNull
  public final LinearLayout addProductLayout;

  @NonNull
  public final LinearLayout editProductLayout;

  @NonNull
  public final LinearLayout llGroupHelper;

  private PopGroupManagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addProductLayout, @NonNull LinearLayout editProductLayout,
      @NonNull LinearLayout llGroupHelper) {
    this.rootView = rootView;
    this.addProductLayout = addProductLayout;
    this.editProductLayout = editProductLayout;
    this.llGroupHelper = llGroupHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params that match the parent's type;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_group_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupManagerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // The first check wins, so a layout missing every entry reports only addProductLayout.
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

      // Only reached after both product entries were found; a missing helper alone ends the
      // message with ":id/ll_group_helper".
      id = R.id.ll_group_helper;
      LinearLayout llGroupHelper = ViewBindings.findChildViewById(rootView, id);
      if (llGroupHelper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopGroupManagerItemLayoutBinding((LinearLayout) rootView, addProductLayout,
          editProductLayout, llGroupHelper);
    }
    // id still holds the ID whose lookup failed, because each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
