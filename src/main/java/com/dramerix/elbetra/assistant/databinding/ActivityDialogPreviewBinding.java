/*
 * Binds the activity_dialog_preview layout to typed references for a PreviewGSYVideoPlayer and
 * three ImageViews. Its FrameLayout root is exposed twice, as the private root and as flRoot.
 * inflate builds the tree and hands it to bind, which checks each child id in turn and throws a
 * NullPointerException naming the first one missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityDialogPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PreviewGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivImageFlag;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivTitleBack;

  private ActivityDialogPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull PreviewGSYVideoPlayer gsyVideoPlayer, @NonNull ImageView ivImageFlag,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivTitleBack) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivImageFlag = ivImageFlag;
    this.ivItemImage = ivItemImage;
    this.ivTitleBack = ivTitleBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken directly because findChildViewById only searches below rootView and could never
      // return rootView itself. The cast throws ClassCastException if the root is not a
      // FrameLayout, before any lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      // From here id tracks the current lookup, so the error after the block can name, say,
      // gsy_video_player when that view is absent.
      id = R.id.gsy_video_player;
      PreviewGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_image_flag;
      ImageView ivImageFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      return new ActivityDialogPreviewBinding((FrameLayout) rootView, flRoot, gsyVideoPlayer,
          ivImageFlag, ivItemImage, ivTitleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
