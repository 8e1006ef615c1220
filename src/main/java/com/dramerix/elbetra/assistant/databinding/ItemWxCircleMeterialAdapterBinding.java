/*
 * Holds references to the views of the item_wx_circle_meterial_adapter layout: two images and a
 * text inside a CardView root. The inflate overloads build the layout and pass its root to bind.
 * bind finds the three children by id in a fixed order and constructs the binding only if all of
 * them are present.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemWxCircleMeterialAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemQrCode;

  @NonNull
  public final TextView tvItemCode;

  private ItemWxCircleMeterialAdapterBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemQrCode, @NonNull TextView tvItemCode) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivItemQrCode = ivItemQrCode;
    this.tvItemCode = tvItemCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWxCircleMeterialAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached layout with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWxCircleMeterialAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the card root. Attaching follows through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wx_circle_meterial_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWxCircleMeterialAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. The first of iv_item_image,
    // iv_item_qr_code and tv_item_code that is absent is the one reported.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_qr_code;
      ImageView ivItemQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivItemQrCode == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if the layout's root is of
      // another type.
      return new ItemWxCircleMeterialAdapterBinding((CardView) rootView, ivItemImage, ivItemQrCode,
          tvItemCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
