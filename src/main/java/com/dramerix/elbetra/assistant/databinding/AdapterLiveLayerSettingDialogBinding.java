/*
 * Maps the adapter_live_layer_setting_dialog layout into a holder with a typed field for each of
 * its named views, rooted at a RoundFrameLayout. Either inflate overload creates the tree and
 * delegates to bind. bind resolves eighteen child ids in a fixed order and takes the root itself
 * as llItem. It builds the holder only if every lookup succeeds. The first missing id ends the
 * search and is reported by resource name in a NullPointerException, so after construction every
 * public field is non-null. The fields group into clickable rows, their labels and the item's
 * image, name and number, all read directly by whoever owns the holder.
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

public final class AdapterLiveLayerSettingDialogBinding implements ViewBinding {
  /**
   * Same object as llItem. bind passes the root in both places.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemLinkVip;

  /**
   * Not looked up by id. It is the root view itself, because findChildViewById searches only below
   * the root and could not return it.
   */
  @NonNull
  public final RoundFrameLayout llItem;

  /**
   * A FrameLayout, while the delete, down, full, lock, show and up rows are LinearLayouts. bind's
   * assignment depends on these declared types matching the layout.
   */
  @NonNull
  public final FrameLayout llItemAnim;

  @NonNull
  public final LinearLayout llItemDelete;

  @NonNull
  public final LinearLayout llItemDown;

  @NonNull
  public final LinearLayout llItemFull;

  /**
   * llItemLink is a FrameLayout while llItemLink1 is a LinearLayout. These are two distinct views
   * under separate ids, not the same view typed twice.
   */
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
   * Private, so bind is the only caller. It takes twenty arguments, the root, llItem (the same
   * root again) and eighteen looked-up children, in this exact positional order. Many share a
   * type, so reordering them would compile and silently swap views.
   */
  private AdapterLiveLayerSettingDialogBinding(@NonNull RoundFrameLayout rootView,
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
    // Returns the RoundFrameLayout type, so rounded-corner settings can be used without a cast.
    // This is the same instance as llItem.
    return rootView;
  }

  @NonNull
  public static AdapterLiveLayerSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root keeps its layout_* attributes unapplied
    // until it is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveLayerSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes to the inflater as false and is acted on by hand afterwards. The root
    // is always the one added and returned, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_live_layer_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveLayerSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Cast done between lookups. If the root is not a RoundFrameLayout, a ClassCastException is
      // thrown here, but only when iv_item_image and iv_item_link_vip were both found. A missing
      // one of those is reported first.
      RoundFrameLayout llItem = (RoundFrameLayout) rootView;

      // The remaining sixteen lookups follow the same order as the constructor's parameters. That
      // order decides which id is named when several are absent.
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

      // Example: if ll_item_link and tv_item_lock are both missing, the error names ll_item_link,
      // since the break at its check skips every later lookup.
      id = R.id.ll_item_link;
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
      TextView tvItemShow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShow == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups are non-null. The root is cast again here for the
      // rootView slot, and llItem carries the cast from earlier.
      return new AdapterLiveLayerSettingDialogBinding((RoundFrameLayout) rootView, ivItemImage,
          ivItemLinkVip, llItem, llItemAnim, llItemDelete, llItemDown, llItemFull, llItemLink,
          llItemLink1, llItemLock, llItemShow, llItemUp, tvItemDesc1, tvItemDesc2, tvItemLink,
          tvItemLock, tvItemName, tvItemNumber, tvItemShow);
    }
    // id still holds the id whose check failed. For a missing tv_item_show the message ends with
    // the package:id/tv_item_show resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
