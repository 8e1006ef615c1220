/*
 * Binds a network music card whose root is a CardView to an image, a flag view and a name label.
 * inflate loads the layout and hands the root to bind. bind looks up the three children in order
 * and throws naming the first one that is absent.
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

public final class AdapterLiveNetMusicItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id without casting it
   * to a narrower class.
   */
  @NonNull
  public final View ivItemFlag;

  @NonNull
  public final TextView tvItemName;

  private AdapterLiveNetMusicItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull View ivItemFlag, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivItemFlag = ivItemFlag;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveNetMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveNetMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the card to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_live_net_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveNetMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failed id, which skips the
    // constructor and falls through to the throw.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_item_flag;
      View ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Runs only after all three views were found; the cast fails with ClassCastException if the
      // layout root is not a CardView.
      return new AdapterLiveNetMusicItemBinding((CardView) rootView, ivImage, ivItemFlag,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
