/*
 * Wraps an inflated item_adapter_bg_details row in an object that holds the LinearLayout root and
 * nine child views found by ID, so callers can skip repeated lookups. Either inflate method builds
 * the view tree and passes it to bind; bind can also be called on a tree inflated elsewhere. bind
 * either returns a binding whose fields are all non-null or throws. Every field is final and set
 * once, so a binding stays tied to the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterBgDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final ImageView materialImg;

  @NonNull
  public final CardView rlShowAll;

  @NonNull
  public final ImageView singleVideoPlay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  @NonNull
  public final TextView tvItemTime;

  private ItemAdapterBgDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull FrameLayout flEdit, @NonNull ImageView ivItemType, @NonNull ImageView materialImg,
      @NonNull CardView rlShowAll, @NonNull ImageView singleVideoPlay, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flEdit = flEdit;
    this.ivItemType = ivItemType;
    this.materialImg = materialImg;
    this.rlShowAll = rlShowAll;
    this.singleVideoPlay = singleVideoPlay;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view; the add happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_bg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBgDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found, checked in field order.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.iv_item_type;
      ImageView ivItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.materialImg;
      ImageView materialImg = ViewBindings.findChildViewById(rootView, id);
      if (materialImg == null) {
        break missingId;
      }

      id = R.id.rl_show_all;
      CardView rlShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAll == null) {
        break missingId;
      }

      id = R.id.singleVideoPlay;
      ImageView singleVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoPlay == null) {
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

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, rather than the
      // missing-view exception below.
      return new ItemAdapterBgDetailsBinding((LinearLayout) rootView, checkbox, flEdit, ivItemType,
          materialImg, rlShowAll, singleVideoPlay, tvItemName, tvItemNumber, tvItemTime);
    }
    // Example: if every view up to materialImg is found but rl_show_all is not, id holds
    // R.id.rl_show_all here and the message ends with its full resource name, of the form
    // package:id/rl_show_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
