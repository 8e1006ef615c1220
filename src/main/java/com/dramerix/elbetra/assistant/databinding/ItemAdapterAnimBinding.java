/*
 * Binds the item_adapter_anim layout, with a LinearLayout root, to typed references for a card,
 * two images and a text view. bind exposes the root twice, as rootView and as itemLayout, and
 * looks up four child IDs. inflate only creates the tree and defers to bind. Any missing child
 * aborts binding with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLayout;

  /**
   * Same LinearLayout as rootView, because bind assigns the root itself here and does not look it
   * up.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivItemFlag;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemName;

  private ItemAdapterAnimBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLayout,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivItemFlag,
      @NonNull AppCompatImageView ivItemImage, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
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
  public static ItemAdapterAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the returned view is the LinearLayout root itself.
    // Attaching, when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_layout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      // This cast runs only after cv_layout is found. A missing card is therefore reported before
      // a root that is not a LinearLayout would raise ClassCastException.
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

      // This is the last lookup. If tv_item_name alone is missing, id holds it and the message
      // names tv_item_name.
      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemAdapterAnimBinding((LinearLayout) rootView, cvLayout, itemLayout, ivItemFlag,
          ivItemImage, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
