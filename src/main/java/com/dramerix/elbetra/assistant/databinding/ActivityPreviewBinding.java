/*
 * Wraps the activity_preview layout, whose FrameLayout root holds a title bar, a
 * PreviewGSYVideoPlayer, two image views, a plain View in the field ivTopBg, and an SVGAPlayer.
 * bind resolves each of these six children by id in order and constructs the holder only after all
 * succeed. The first failed lookup ends the search and turns into a NullPointerException carrying
 * that id's resource name. The inflate overloads inflate the layout detached, attach it to the
 * parent on request, then delegate to bind.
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

import com.elbetra.assistants.ui.live.zj.SVGAPlayer;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances do not change: every field is final and set once in the private constructor.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final PreviewGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivImageFlag;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final SVGAPlayer svgaView;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull PreviewGSYVideoPlayer gsyVideoPlayer,
      @NonNull ImageView ivImageFlag, @NonNull ImageView ivItemImage, @NonNull View ivTopBg,
      @NonNull SVGAPlayer svgaView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivImageFlag = ivImageFlag;
    this.ivItemImage = ivItemImage;
    this.ivTopBg = ivTopBg;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new root, not the parent, depends on passing false here.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps past the constructor call to the throw. For example, a layout lacking
    // svga_view gets through five lookups and fails with id equal to R.id.svga_view.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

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

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAPlayer svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view other than a FrameLayout.
      return new ActivityPreviewBinding((FrameLayout) rootView, commTitleView, gsyVideoPlayer,
          ivImageFlag, ivItemImage, ivTopBg, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
