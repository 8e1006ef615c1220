/*
 * Gives typed access to the adapter_item_check_box layout: a FrameLayout root with ivItemImage, a
 * plain View named line, tvItemDesc and tvItemName. inflate builds the tree and delegates to bind.
 * bind finds the four children by ID in that order and throws, naming the first one that is
 * absent.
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

public final class AdapterItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Typed only as View, so any view class under the line ID satisfies bind. Callers who need
   * methods of a more specific class must cast it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  private AdapterItemCheckBoxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull View line, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.line = line;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached only through the addView call below, so the returned binding wraps
    // the inflated root whatever the value of attachToParent.
    View root = inflater.inflate(R.layout.adapter_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is plain View, no cast can fail at this step. Only a missing view
      // stops the binding here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdapterItemCheckBoxBinding((FrameLayout) rootView, ivItemImage, line, tvItemDesc,
          tvItemName);
    }
    // Converts the failing ID to a resource name, so the message names the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
