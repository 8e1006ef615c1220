/*
 * Holds typed references to the three child views of the adapter_item_invite_code layout under its
 * FrameLayout root. inflate builds the layout and passes its root to bind. bind finds checkbox,
 * line and tv_item_name in that order and builds the binding only when all three exist; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class AdapterItemInviteCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemInviteCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull View line, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.line = line;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned and passed to bind;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.adapter_item_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // If both the line view and tv_item_name are missing, the break at the line lookup leaves id
    // set to it, so only that id is reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemInviteCodeBinding((FrameLayout) rootView, checkbox, line, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
