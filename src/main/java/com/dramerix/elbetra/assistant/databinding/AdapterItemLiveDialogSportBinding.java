/*
 * Holds references to the views of a LinearLayout-rooted list item: card, flag image, item image,
 * settings image and name text. inflate creates the view tree and delegates to bind. bind resolves
 * each child by id, in a fixed order, and constructs the instance only after every lookup
 * succeeds. A missing view stops binding with an exception naming that view's id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterItemLiveDialogSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView itemLayout;

  /**
   * Filled with the root view, not found by id, so it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemSetting;

  @NonNull
  public final AppCompatTextView tvItemName;

  private AdapterItemLiveDialogSportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView itemLayout, @NonNull LinearLayout itemLayout1,
      @NonNull AppCompatImageView ivItemFlag, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemSetting, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.ivItemSetting = ivItemSetting;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLiveDialogSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the layout file are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLiveDialogSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually; if attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.adapter_item_live_dialog_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLiveDialogSportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that could not
    // be found.
    missingId: {
      id = R.id.item_layout;
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      LinearLayout itemLayout1 = (LinearLayout) rootView;

      id = R.id.iv_item_flag;
      // The generic lookup casts at this assignment, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException, not the missing-view error.
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_setting;
      ImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when all five lookups above returned views.
      return new AdapterItemLiveDialogSportBinding((LinearLayout) rootView, itemLayout, itemLayout1,
          ivItemFlag, ivItemImage, ivItemSetting, tvItemName);
    }
    // Converts the numeric id to its resource name so the message names the view, for example
    // id/iv_item_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
