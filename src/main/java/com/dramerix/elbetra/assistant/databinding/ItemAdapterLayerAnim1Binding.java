/*
 * Binds the item_adapter_layer_anim1 row, whose LinearLayout root also serves as the itemLayout
 * field, to typed references for a flag image, a main image and a name label. inflate produces the
 * view tree and delegates to bind, which resolves the three child IDs in order and throws on the
 * first one not found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterLayerAnim1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemName;

  private ItemAdapterLayerAnim1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivItemFlag,
      @NonNull AppCompatImageView ivItemImage, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterLayerAnim1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLayerAnim1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters; the view is added to it next and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_layer_anim1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLayerAnim1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as itemLayout without any ID lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException before any child is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_item_flag;
      AppCompatImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemAdapterLayerAnim1Binding((LinearLayout) rootView, itemLayout, ivItemFlag,
          ivItemImage, tvItemName);
    }
    // Reached only through a break, with id holding the first unresolved ID among iv_item_flag,
    // iv_item_image and tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
