/*
 * Binds the adapter_item_anchor_text layout: a FrameLayout root holding tvItemName and three
 * RoundTextView children from the flyco roundview library. inflate creates the tree and delegates
 * to bind. bind resolves tvItemEdit, tvItemName, tvItemNumber and tvItemPlay in that order and
 * builds the binding only when all four exist.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemAnchorTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These three fields are declared as RoundTextView, so each of their IDs must refer to that
   * class in the layout. Otherwise bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final RoundTextView tvItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  @NonNull
  public final RoundTextView tvItemPlay;

  private AdapterItemAnchorTextBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvItemEdit, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber, @NonNull RoundTextView tvItemPlay) {
    this.rootView = rootView;
    this.tvItemEdit = tvItemEdit;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemPlay = tvItemPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAnchorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAnchorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.adapter_item_anchor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAnchorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_item_play;
      RoundTextView tvItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlay == null) {
        break missingId;
      }

      return new AdapterItemAnchorTextBinding((FrameLayout) rootView, tvItemEdit, tvItemName,
          tvItemNumber, tvItemPlay);
    }
    // Reached only by a break from the block above. getResourceName maps the stored ID to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
