/*
 * Binds the adapter_float_window_control_font_item layout: a FrameLayout root plus a toggle icon,
 * an edit RoundTextView, a name label and a number RoundTextView. bind resolves the four children
 * by ID and exposes the root twice, through getRoot and as flRoot. Both inflate paths end in bind,
 * so a layout edit that drops one of these IDs surfaces on the first inflate as a
 * NullPointerException naming that ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterFloatWindowControlFontItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivItemToggle;

  @NonNull
  public final RoundTextView tvItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterFloatWindowControlFontItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivItemToggle,
      @NonNull RoundTextView tvItemEdit, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivItemToggle = ivItemToggle;
    this.tvItemEdit = tvItemEdit;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowControlFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowControlFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; addView below does it when asked,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_float_window_control_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowControlFontItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by casting rather than by lookup because findChildViewById searches only
      // below the root and would not return the root itself.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_item_toggle;
      ImageView ivItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_edit;
      RoundTextView tvItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEdit == null) {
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

      return new AdapterFloatWindowControlFontItemBinding((FrameLayout) rootView, flRoot,
          ivItemToggle, tvItemEdit, tvItemName, tvItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
