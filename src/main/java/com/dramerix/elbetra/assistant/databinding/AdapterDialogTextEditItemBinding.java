/*
 * Wraps the adapter_dialog_text_edit_item layout, a FrameLayout row with delete and swip icons, an
 * edit LinearLayout, a name label and a RoundTextView number. inflate builds the view tree and
 * hands its root to bind, which fetches the five children by ID in a fixed order and passes them
 * to the private constructor, the only way an instance is made. Every field is final and non-null
 * once bind returns, so one binding serves one inflated row for its whole life.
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

public final class AdapterDialogTextEditItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemSwip;

  @NonNull
  public final LinearLayout llItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterDialogTextEditItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivItemSwip,
      @NonNull LinearLayout llItemEdit, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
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
  public static AdapterDialogTextEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root have no parent params to resolve
    // against, so the caller must give the root params when adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogTextEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dialog_text_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogTextEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap, so with both ll_item_edit and
    // tv_item_number absent the exception names only ll_item_edit.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new AdapterDialogTextEditItemBinding((FrameLayout) rootView, ivItemDelete, ivItemSwip,
          llItemEdit, tvItemName, tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
