/*
 * Binds a layout rooted at a FrameLayout to three required child views. inflate loads the layout
 * resource and passes the root to bind. bind looks up each child by id and builds the binding only
 * if all three are present. A missing child raises a NullPointerException naming its resource. The
 * root must be a FrameLayout, or the cast in the final constructor call fails.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class AdapterChoiceMyMusicMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final AppCompatTextView tvItemNumber;

  @NonNull
  public final TextView tvItemTime;

  private AdapterChoiceMyMusicMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull AppCompatTextView tvItemNumber,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemNumber = tvItemNumber;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoiceMyMusicMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceMyMusicMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind always sees the layout root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_choice_my_music_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceMyMusicMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing child. For example,
    // a missing tv_item_time is reported only after iv_item_image and tv_item_number were both
    // found.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      AppCompatTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs only after all three lookups succeed.
      return new AdapterChoiceMyMusicMaterialBinding((FrameLayout) rootView, ivItemImage,
          tvItemNumber, tvItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
