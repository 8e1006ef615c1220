/*
 * Binds a frame item layout holding a name label and three round text views to typed fields. The
 * one-argument inflate delegates to the three-argument form, which inflates and then calls bind.
 * bind looks up the four children in the order edit, name, number, play, and constructs the holder
 * only once all are found.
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

public final class AdapterFwcAnchorTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvItemEdit;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  @NonNull
  public final RoundTextView tvItemPlay;

  private AdapterFwcAnchorTextBinding(@NonNull FrameLayout rootView,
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
  public static AdapterFwcAnchorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFwcAnchorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching. Attachment is done by addView below, so
    // bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_fwc_anchor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFwcAnchorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if only tv_item_number is absent, edit and name are found, id then holds
      // tv_item_number, and the break skips construction, so the exception names that id.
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new AdapterFwcAnchorTextBinding((FrameLayout) rootView, tvItemEdit, tvItemName,
          tvItemNumber, tvItemPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
