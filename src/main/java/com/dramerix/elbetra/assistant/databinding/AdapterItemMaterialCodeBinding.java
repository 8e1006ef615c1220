/*
 * Wraps one inflated adapter_item_material_code layout and holds typed references to thirteen of
 * its child views plus its LinearLayout root, so callers reach views through fields instead of
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind, which
 * resolves every child ID in a fixed order and builds the instance through the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. All references are
 * final and set once, so an instance describes exactly the tree it was bound to.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMaterialCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final LinearLayout llBuyName;

  @NonNull
  public final LinearLayout llBuyTime;

  @NonNull
  public final RoundLinearLayout llDesc;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final TextView tvItemBuyName;

  @NonNull
  public final TextView tvItemBuyTime;

  @NonNull
  public final RoundTextView tvItemCopy;

  @NonNull
  public final TextView tvItemCreateTime;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final RoundTextView tvState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AdapterItemMaterialCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemAvatar, @NonNull LinearLayout llBuyName,
      @NonNull LinearLayout llBuyTime, @NonNull RoundLinearLayout llDesc,
      @NonNull LinearLayout llManager, @NonNull RoundTextView tvDelete,
      @NonNull TextView tvItemBuyName, @NonNull TextView tvItemBuyTime,
      @NonNull RoundTextView tvItemCopy, @NonNull TextView tvItemCreateTime,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPrice, @NonNull RoundTextView tvState) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.llBuyName = llBuyName;
    this.llBuyTime = llBuyTime;
    this.llDesc = llDesc;
    this.llManager = llManager;
    this.tvDelete = tvDelete;
    this.tvItemBuyName = tvItemBuyName;
    this.tvItemBuyTime = tvItemBuyTime;
    this.tvItemCopy = tvItemCopy;
    this.tvItemCreateTime = tvItemCreateTime;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMaterialCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMaterialCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching the view; attachment is done separately below.
    View root = inflater.inflate(R.layout.adapter_item_material_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMaterialCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block at the first missing view, so later IDs are never
    // searched and only that first one is reported.
    missingId: {
      id = R.id.iv_item_avatar;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches.
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.ll_buy_name;
      LinearLayout llBuyName = ViewBindings.findChildViewById(rootView, id);
      if (llBuyName == null) {
        break missingId;
      }

      id = R.id.ll_buy_time;
      LinearLayout llBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTime == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      RoundLinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RoundTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_name;
      TextView tvItemBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyName == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_time;
      TextView tvItemBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_item_copy;
      RoundTextView tvItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_create_time;
      TextView tvItemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RoundTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here, after every lookup has succeeded.
      return new AdapterItemMaterialCodeBinding((LinearLayout) rootView, ivItemAvatar, llBuyName,
          llBuyTime, llDesc, llManager, tvDelete, tvItemBuyName, tvItemBuyTime, tvItemCopy,
          tvItemCreateTime, tvItemName, tvItemPrice, tvState);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/tv_state if
    // tvState was the missing view, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
