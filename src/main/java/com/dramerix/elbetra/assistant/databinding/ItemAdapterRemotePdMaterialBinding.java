/*
 * Binds the item_adapter_remote_pd_material row to typed references: a download progress bar, a
 * main image, a VIP icon, a download icon and a name label, with the LinearLayout root also
 * exposed as itemLayout. inflate builds the view tree and passes it to bind, which checks each
 * child ID and throws NullPointerException naming the first one missing. An instance is created
 * only through bind, so each final field is non-null once the binding exists.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemAdapterRemotePdMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bgDownloadProgress;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemVip;

  @NonNull
  public final ImageView materialImgDown;

  @NonNull
  public final TextView name;

  private ItemAdapterRemotePdMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bgDownloadProgress, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivItemVip,
      @NonNull ImageView materialImgDown, @NonNull TextView name) {
    this.rootView = rootView;
    this.bgDownloadProgress = bgDownloadProgress;
    this.itemLayout = itemLayout;
    this.ivItemImage = ivItemImage;
    this.ivItemVip = ivItemVip;
    this.materialImgDown = materialImgDown;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterRemotePdMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterRemotePdMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; it is added to next only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_remote_pd_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterRemotePdMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_download_progress;
      ProgressBar bgDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgDownloadProgress == null) {
        break missingId;
      }

      // Because this cast sits after the progress-bar lookup, a missing bg_download_progress is
      // reported as a missing view, but once that is found a root of the wrong type throws
      // ClassCastException before the remaining IDs are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.materialImgDown;
      ImageView materialImgDown = ViewBindings.findChildViewById(rootView, id);
      if (materialImgDown == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterRemotePdMaterialBinding((LinearLayout) rootView, bgDownloadProgress,
          itemLayout, ivItemImage, ivItemVip, materialImgDown, name);
    }
    // Example: with every view present except materialImgDown, id holds R.id.materialImgDown and
    // the message ends in id/materialImgDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
