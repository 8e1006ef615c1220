/*
 * Wraps the adapter_item_music_lyric_font layout, whose CardView root holds an ImageView and a
 * RoundTextView. The inflate overloads delegate to bind, which requires both children and throws
 * naming the first one absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class AdapterItemMusicLyricFontBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * RoundTextView comes from the flyco roundview library, and bind expects this exact type for
   * tv_item_flag.
   */
  @NonNull
  public final RoundTextView tvItemFlag;

  private AdapterItemMusicLyricFontBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemImage, @NonNull RoundTextView tvItemFlag) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemFlag = tvItemFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMusicLyricFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMusicLyricFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root. Attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.adapter_item_music_lyric_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMusicLyricFontBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      // Only two lookups guard construction: iv_item_image first, then tv_item_flag.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_flag;
      RoundTextView tvItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlag == null) {
        break missingId;
      }

      // rootView must be the layout's CardView root, or this cast throws ClassCastException.
      return new AdapterItemMusicLyricFontBinding((CardView) rootView, ivItemImage, tvItemFlag);
    }
    // This line runs only after a break, when id names the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
