/*
 * Binds the views of the adapter_item_live_dialog_sport1 layout to final fields, so a list item
 * can reach its checkbox, card, images, edit area and name directly. The inflate methods create
 * the tree and always finish in bind, which can also be used on a tree the caller already has.
 * bind looks up six children by id in a fixed order and builds the holder only when all are found;
 * the first absent one makes it throw. Unlike the root-only binding of the material layouts,
 * itemLayout here is a child card.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemLiveDialogSport1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RoundFrameLayout rlEdit;

  @NonNull
  public final AppCompatTextView tvItemName;

  private AdapterItemLiveDialogSport1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull CardView itemLayout,
      @NonNull LinearLayout itemLayout1, @NonNull ImageView ivItemFlag,
      @NonNull ImageView ivItemImage, @NonNull RoundFrameLayout rlEdit,
      @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.rlEdit = rlEdit;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveDialogSport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogSport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the next step. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_sport1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogSport1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_layout;
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // This cast runs only after checkbox and item_layout are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than at the start.
      LinearLayout itemLayout1 = (LinearLayout) rootView;

      id = R.id.iv_item_flag;
      ImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RoundFrameLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemLiveDialogSport1Binding((LinearLayout) rootView, checkbox, itemLayout,
          itemLayout1, ivItemFlag, ivItemImage, rlEdit, tvItemName);
    }
    // Reports the id of the failed lookup. For example, a missing rl_edit leaves id at
    // R.id.rl_edit once the four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
