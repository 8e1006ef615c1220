/*
 * Binds the adapter_item_course1_check layout: a LinearLayout root plus a checkbox image, an item
 * image and four text views. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each id in a fixed order and throws on the first one absent, so a returned
 * binding always has all six children. The binding holds only final references and no other state.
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

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_course1_check. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemCourse1CheckBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers can use it without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when several views are absent the error names this one.
   */
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  private AdapterItemCourse1CheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox, @NonNull ImageView ivItemImage, @NonNull TextView tvCreatorName, @NonNull TextView tvDownNum, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivItemImage = ivItemImage;
    this.tvCreatorName = tvCreatorName;
    this.tvDownNum = tvDownNum;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourse1CheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourse1CheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only. Adding the view happens separately
    // below, which keeps the returned root equal to the inflated layout. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_item_course1_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourse1CheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id first, then looks it up, then breaks out of the labeled block on
      // null. The label's exit path therefore always knows which id failed.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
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

      // The six lookups run in the same order as the constructor parameters; the root is cast to
      // LinearLayout, which must match the layout's top element.
      return new AdapterItemCourse1CheckBinding((LinearLayout) rootView, ivCheckbox, ivItemImage, tvCreatorName, tvDownNum, tvItemName, tvItemPrice);
    }
    // Converts the failing numeric id back into its resource name, such as one ending in
    // id/iv_checkbox, so the thrown message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
