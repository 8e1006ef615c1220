/*
 * Gives typed access to a card item layout's image and round flag text. The two inflate methods
 * both end in bind, which can also take an already inflated view. bind checks each required child
 * in a fixed order and builds the immutable holder that getRoot and the public fields then expose.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterFontSettingTextStyleGravityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final RoundTextView tvItemFlag;

  private AdapterFontSettingTextStyleGravityItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvLayout, @NonNull AppCompatImageView ivItemImage,
      @NonNull RoundTextView tvItemFlag) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.ivItemImage = ivItemImage;
    this.tvItemFlag = tvItemFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFontSettingTextStyleGravityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is forced off during inflation, so the parent only lends layout parameters, and the
   * view is added afterward on request. Passing true with a null parent therefore fails at
   * addView.
   */
  @NonNull
  public static AdapterFontSettingTextStyleGravityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_font_setting_text_style_gravity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFontSettingTextStyleGravityItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first absent child. For example,
    // a layout lacking tv_item_flag reports that id after the image lookup succeeds.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any child lookup
      // runs.
      CardView cvLayout = (CardView) rootView;

      id = R.id.iv_item_image;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      return new AdapterFontSettingTextStyleGravityItemBinding((CardView) rootView, cvLayout,
          ivItemImage, tvItemFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
