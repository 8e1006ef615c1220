/*
 * Binds the adapter_float_window_bg_image layout, whose CardView root holds a flag icon, an image,
 * a name label and a RoundTextView number. Callers either inflate a fresh view, optionally
 * attaching it to a parent, or pass an existing root to bind. Both paths end in the same lookup
 * sequence and private constructor, so every binding holds all four children or is never created.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterFloatWindowBgImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RoundTextView tvItemNumber;

  private AdapterFloatWindowBgImageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemFlag, @NonNull ImageView ivItemImage, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemNumber) {
    this.rootView = rootView;
    this.ivItemFlag = ivItemFlag;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; the root is added afterward, so the
    // returned binding is the same whether or not it was attached.
    View root = inflater.inflate(R.layout.adapter_float_window_bg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowBgImageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can report which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.iv_item_flag;
      ImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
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

      return new AdapterFloatWindowBgImageBinding((CardView) rootView, ivItemFlag, ivItemImage,
          tvItemName, tvItemNumber);
    }
    // getResourceName returns a package:type/entry string, and throws Resources.NotFoundException
    // instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
