/*
 * Binds the adapter_live_guide_dialog layout, a NestedScrollView root holding one image view, to a
 * holder exposing both. inflate builds the tree and calls bind. bind looks up the image and throws
 * a NullPointerException naming the id if it is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterLiveGuideDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivItemImage;

  private AdapterLiveGuideDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivItemImage) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so callers can use its scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static AdapterLiveGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_live_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveGuideDialogBinding bind(@NonNull View rootView) {
    // With only one required view, a plain early throw serves in place of a labeled block. A
    // missing iv_item_image yields the message with its package:id/iv_item_image name.
    int id = R.id.iv_item_image;
    AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
    if (ivItemImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a NestedScrollView.
    return new AdapterLiveGuideDialogBinding((NestedScrollView) rootView, ivItemImage);
  }
}
