/*
 * Binds the adapter_float_window_control_layer_page layout, a RoundFrameLayout card whose children
 * are nine action containers, two image views and seven text labels. bind checks the eighteen
 * child IDs one by one in a fixed order, and only if all exist does it build the binding through
 * the private constructor. The first absent ID ends the search and is reported in a
 * NullPointerException. The root is exposed twice, through getRoot and as llItem, and all fields
 * are final, so one binding stays tied to one inflated row.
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

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterFloatWindowControlLayerPageBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemLinkVip;

  /**
   * This refers to the root view itself, not a child, so llItem and getRoot return the same
   * RoundFrameLayout.
   */
  @NonNull
  public final RoundFrameLayout llItem;

  /**
   * Typed as FrameLayout, like llItemLink, while the other ll fields are LinearLayout.
   */
  @NonNull
  public final FrameLayout llItemAnim;

  @NonNull
  public final LinearLayout llItemDelete;

  @NonNull
  public final LinearLayout llItemDown;

  @NonNull
  public final LinearLayout llItemFull;

  @NonNull
  public final FrameLayout llItemLink;

  @NonNull
  public final LinearLayout llItemLink1;

  @NonNull
  public final LinearLayout llItemLock;

  @NonNull
  public final LinearLayout llItemShow;

  @NonNull
  public final LinearLayout llItemUp;

  @NonNull
  public final TextView tvItemDesc1;

  @NonNull
  public final TextView tvItemDesc2;

  @NonNull
  public final TextView tvItemLink;

  @NonNull
  public final TextView tvItemLock;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemShow;

  /**
   * The constructor is private so bind is the only path that builds a binding, and every argument
   * reaching it was found non-null.
   */
  private AdapterFloatWindowControlLayerPageBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemLinkVip,
      @NonNull RoundFrameLayout llItem, @NonNull FrameLayout llItemAnim,
      @NonNull LinearLayout llItemDelete, @NonNull LinearLayout llItemDown,
      @NonNull LinearLayout llItemFull, @NonNull FrameLayout llItemLink,
      @NonNull LinearLayout llItemLink1, @NonNull LinearLayout llItemLock,
      @NonNull LinearLayout llItemShow, @NonNull LinearLayout llItemUp,
      @NonNull TextView tvItemDesc1, @NonNull TextView tvItemDesc2, @NonNull TextView tvItemLink,
      @NonNull TextView tvItemLock, @NonNull TextView tvItemName, @NonNull TextView tvItemNumber,
      @NonNull TextView tvItemShow) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivItemLinkVip = ivItemLinkVip;
    this.llItem = llItem;
    this.llItemAnim = llItemAnim;
    this.llItemDelete = llItemDelete;
    this.llItemDown = llItemDown;
    this.llItemFull = llItemFull;
    this.llItemLink = llItemLink;
    this.llItemLink1 = llItemLink1;
    this.llItemLock = llItemLock;
    this.llItemShow = llItemShow;
    this.llItemUp = llItemUp;
    this.tvItemDesc1 = tvItemDesc1;
    this.tvItemDesc2 = tvItemDesc2;
    this.tvItemLink = tvItemLink;
    this.tvItemLock = tvItemLock;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemShow = tvItemShow;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowControlLayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowControlLayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_float_window_control_layer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowControlLayerPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. For example, if ll_item_lock and tv_item_show are both missing,
    // the block exits at ll_item_lock, id keeps R.id.ll_item_lock, and the message names only that
    // ID.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_link_vip;
      ImageView ivItemLinkVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLinkVip == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById only searches the
      // root's descendants. A root that is not a RoundFrameLayout throws ClassCastException before
      // the remaining lookups run.
      RoundFrameLayout llItem = (RoundFrameLayout) rootView;

      id = R.id.ll_item_anim;
      FrameLayout llItemAnim = ViewBindings.findChildViewById(rootView, id);
      if (llItemAnim == null) {
        break missingId;
      }

      id = R.id.ll_item_delete;
      LinearLayout llItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (llItemDelete == null) {
        break missingId;
      }

      id = R.id.ll_item_down;
      LinearLayout llItemDown = ViewBindings.findChildViewById(rootView, id);
      if (llItemDown == null) {
        break missingId;
      }

      id = R.id.ll_item_full;
      LinearLayout llItemFull = ViewBindings.findChildViewById(rootView, id);
      if (llItemFull == null) {
        break missingId;
      }

      id = R.id.ll_item_link;
      // Requested as FrameLayout; if the view with this ID has another type, the generic
      // findChildViewById result fails with ClassCastException at this assignment.
      FrameLayout llItemLink = ViewBindings.findChildViewById(rootView, id);
      if (llItemLink == null) {
        break missingId;
      }

      id = R.id.ll_item_link1;
      LinearLayout llItemLink1 = ViewBindings.findChildViewById(rootView, id);
      if (llItemLink1 == null) {
        break missingId;
      }

      id = R.id.ll_item_lock;
      LinearLayout llItemLock = ViewBindings.findChildViewById(rootView, id);
      if (llItemLock == null) {
        break missingId;
      }

      id = R.id.ll_item_show;
      LinearLayout llItemShow = ViewBindings.findChildViewById(rootView, id);
      if (llItemShow == null) {
        break missingId;
      }

      id = R.id.ll_item_up;
      LinearLayout llItemUp = ViewBindings.findChildViewById(rootView, id);
      if (llItemUp == null) {
        break missingId;
      }

      id = R.id.tv_item_desc1;
      TextView tvItemDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_item_desc2;
      TextView tvItemDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_item_link;
      TextView tvItemLink = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLink == null) {
        break missingId;
      }

      id = R.id.tv_item_lock;
      TextView tvItemLock = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLock == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_show;
      // tv_item_show is the last check, so passing it means all eighteen children exist.
      TextView tvItemShow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llItem, because both refer to the
      // same view.
      return new AdapterFloatWindowControlLayerPageBinding((RoundFrameLayout) rootView, ivItemImage,
          ivItemLinkVip, llItem, llItemAnim, llItemDelete, llItemDown, llItemFull, llItemLink,
          llItemLink1, llItemLock, llItemShow, llItemUp, tvItemDesc1, tvItemDesc2, tvItemLink,
          tvItemLock, tvItemName, tvItemNumber, tvItemShow);
    }
    // This code is reached only through a break, so id holds the ID that was missing;
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
