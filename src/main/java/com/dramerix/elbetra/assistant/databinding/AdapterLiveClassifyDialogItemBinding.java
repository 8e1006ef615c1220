/*
 * Wraps the views of the adapter_live_classify_dialog_item layout in one holder whose fields are
 * fixed at construction. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds the checkbox image and the name and number text views under a
 * FrameLayout root, or fails with the first missing id. Callers can also call bind directly on a
 * view already inflated from this layout.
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

public final class AdapterLiveClassifyDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  private AdapterLiveClassifyDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView tvItemName, @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveClassifyDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_* attributes are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveClassifyDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_live_classify_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveClassifyDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // Reached only when all three lookups found a view, so every public field is non-null. The
      // cast throws ClassCastException if the given root is not a FrameLayout.
      return new AdapterLiveClassifyDialogItemBinding((FrameLayout) rootView, checkbox, tvItemName,
          tvItemNumber);
    }
    // Example: if tv_item_name is absent, id still holds R.id.tv_item_name, so the message ends
    // with that entry's full name in package:id/tv_item_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
