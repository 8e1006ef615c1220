/*
 * Binds the adapter_help_item layout, a FrameLayout root with one image view and two text views.
 * Callers either use an inflate overload or pass an already inflated root to bind. Every route
 * ends in bind, which checks iv_item_number, tv_item_name and tv_item_number in that order and
 * throws on the first one absent, so a returned binding has all three fields set.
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

import com.dramerix.elbetra.assistant.R;

public final class AdapterHelpItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemNumber;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  /**
   * Private so that every instance comes from bind, with its lookups already checked.
   */
  private AdapterHelpItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemNumber,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemNumber = ivItemNumber;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root can be handed to bind whether or not it is added to
    // parent below.
    View root = inflater.inflate(R.layout.adapter_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHelpItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_item_number;
      ImageView ivItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNumber == null) {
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

      // The root is cast to FrameLayout here; if the layout's top element is another type, this
      // fails with ClassCastException even when all three children exist.
      return new AdapterHelpItemBinding((FrameLayout) rootView, ivItemNumber, tvItemName,
          tvItemNumber);
    }
    // Runs only after a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
