/*
 * Maps the adapter_item_anchor_text_edit layout onto typed fields: three ImageViews, a
 * LinearLayout, a TextView and a RoundTextView under a FrameLayout root. Both inflate overloads
 * end in bind, which checks the six IDs in declaration order. The first absent ID stops the whole
 * binding with an exception naming it. On success, the fields refer to views inside the tree that
 * getRoot returns.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemAnchorTextEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final ImageView ivItemSwip;

  @NonNull
  public final LinearLayout llItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private AdapterItemAnchorTextEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivItemEdit, @NonNull ImageView ivItemSwip,
      @NonNull LinearLayout llItemEdit, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.ivItemEdit = ivItemEdit;
    this.ivItemSwip = ivItemSwip;
    this.llItemEdit = llItemEdit;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAnchorTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAnchorTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_anchor_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAnchorTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if ll_item_edit is missing, the three image lookups succeed and id becomes
    // ll_item_edit. The break then skips tv_item_name and tv_item_number, and the exception names
    // ll_item_edit even if those later views are also missing.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_edit;
      ImageView ivItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEdit == null) {
        break missingId;
      }

      id = R.id.iv_item_swip;
      ImageView ivItemSwip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSwip == null) {
        break missingId;
      }

      id = R.id.ll_item_edit;
      LinearLayout llItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (llItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      RoundTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new AdapterItemAnchorTextEditBinding((FrameLayout) rootView, ivItemDelete, ivItemEdit,
          ivItemSwip, llItemEdit, tvItemName, tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
