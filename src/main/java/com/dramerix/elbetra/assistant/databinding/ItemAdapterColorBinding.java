/*
 * Holds the FrameLayout root of an item_adapter_color row together with five child views found by
 * ID: a flag container, a clear icon, a colour label and two flag labels. Callers get an instance
 * either from inflate, which builds the view tree and passes it to bind, or from bind directly on
 * a tree they already have. bind checks every child and throws if one is absent, so a returned
 * binding never carries a null field.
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

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flItemFlag;

  @NonNull
  public final ImageView ivItemClear;

  @NonNull
  public final RoundTextView tvItemColor;

  @NonNull
  public final RoundTextView tvItemFlag1;

  @NonNull
  public final RoundTextView tvItemFlag2;

  private ItemAdapterColorBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flItemFlag, @NonNull ImageView ivItemClear,
      @NonNull RoundTextView tvItemColor, @NonNull RoundTextView tvItemFlag1,
      @NonNull RoundTextView tvItemFlag2) {
    this.rootView = rootView;
    this.flItemFlag = flItemFlag;
    this.ivItemClear = ivItemClear;
    this.tvItemColor = tvItemColor;
    this.tvItemFlag1 = tvItemFlag1;
    this.tvItemFlag2 = tvItemFlag2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens next only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_adapter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterColorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared failure exit: a null lookup breaks out with id still set to
    // the view being searched, in the order fl_item_flag, iv_item_clear, tv_item_color,
    // tv_item_flag1, tv_item_flag2.
    missingId: {
      id = R.id.fl_item_flag;
      RoundFrameLayout flItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (flItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_clear;
      ImageView ivItemClear = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClear == null) {
        break missingId;
      }

      id = R.id.tv_item_color;
      RoundTextView tvItemColor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemColor == null) {
        break missingId;
      }

      id = R.id.tv_item_flag1;
      RoundTextView tvItemFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag1 == null) {
        break missingId;
      }

      id = R.id.tv_item_flag2;
      RoundTextView tvItemFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException, after all
      // five children were already found.
      return new ItemAdapterColorBinding((FrameLayout) rootView, flItemFlag, ivItemClear,
          tvItemColor, tvItemFlag1, tvItemFlag2);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so if only tv_item_flag2
    // is absent the message ends in id/tv_item_flag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
