/*
 * Holds typed references to the views of the adapter_dialog_push_tab layout, whose FrameLayout
 * root contains an image, a RoundTextView flag and a name label. Both inflate overloads lead into
 * bind, which resolves each child by ID once and stores it in a final field, so callers read views
 * through the fields instead of repeating lookups. If any of the three IDs is missing, bind throws
 * a NullPointerException, and a root that is not a FrameLayout fails the cast.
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

public final class AdapterDialogPushTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RoundTextView tvItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterDialogPushTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull RoundTextView tvItemFlag,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemFlag = tvItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogPushTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogPushTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the parent only supplies layout params, and the
    // view is attached by hand below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_dialog_push_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogPushTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the missing ID. For
    // example, if tv_item_flag is absent, id is R.id.tv_item_flag and the message ends with its
    // full resource name.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterDialogPushTabBinding((FrameLayout) rootView, ivItemImage, tvItemFlag,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
