/*
 * Binds a layout rooted at a FrameLayout to a toggle image, a plain name text and two
 * RoundTextView texts. inflate loads the layout resource and hands the root to bind. bind resolves
 * all four children by id in a set order, stops at the first absent one, and only then calls the
 * private constructor. A missing child ends binding with a NullPointerException naming its
 * resource.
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

public final class AdapterDialogFontItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemToggle;

  @NonNull
  public final RoundTextView tvItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterDialogFontItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemToggle, @NonNull RoundTextView tvItemEdit,
      @NonNull TextView tvItemName, @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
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
  public static AdapterDialogFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root. A given parent still supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dialog_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogFontItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById checks each child of rootView and its descendants and returns null when
    // rootView is not a ViewGroup. A root with no children therefore fails at the very first
    // lookup, iv_item_toggle.
    missingId: {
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

      // Reached only when all four lookups succeed; the cast to FrameLayout happens here.
      return new AdapterDialogFontItemBinding((FrameLayout) rootView, ivItemToggle, tvItemEdit,
          tvItemName, tvItemNumber);
    }
    // The message carries the full resource name. For example, it ends in id/tv_item_edit when the
    // first lookup succeeded and the tv_item_edit lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
