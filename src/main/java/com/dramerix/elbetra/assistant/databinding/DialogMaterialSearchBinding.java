/*
 * Binds the dialog_material_search layout to typed fields: a FrameLayout root plus eight
 * ImageViews, one close view and seven tab views. Callers either inflate the layout, which hands
 * the new tree to bind, or call bind on a tree they already hold. bind looks up each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * returned instance therefore has every field non-null, and it holds only these references.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogMaterialSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands it out so callers can show it in a dialog or add it
   * to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final ImageView ivTab6;

  @NonNull
  public final ImageView ivTab7;

  /**
   * Private, so an instance can only come from bind after all eight lookups have succeeded.
   */
  private DialogMaterialSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull ImageView ivTab5, @NonNull ImageView ivTab6,
      @NonNull ImageView ivTab7) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ivTab7 = ivTab7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent is still used to
    // build the root's layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. Reaching
    // the return means all eight views were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.iv_tab5;
      ImageView ivTab5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab5 == null) {
        break missingId;
      }

      id = R.id.iv_tab6;
      ImageView ivTab6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab6 == null) {
        break missingId;
      }

      id = R.id.iv_tab7;
      ImageView ivTab7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new DialogMaterialSearchBinding((FrameLayout) rootView, ivClose, ivTab1, ivTab2, ivTab3,
          ivTab4, ivTab5, ivTab6, ivTab7);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
