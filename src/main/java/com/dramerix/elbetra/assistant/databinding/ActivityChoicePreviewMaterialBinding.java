/*
 * Binds the title bar, image, video player and SVGA sticker views of the
 * activity_choice_preview_material layout to final fields. bind finds the four views by id in a
 * fixed order and builds the instance only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate overloads produce the root view and
 * route it through bind, so every path checks the same views.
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

import com.elbetra.assistants.ui.live.zj.StickerSVGAView;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewListVideoPlayerBottom;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoicePreviewMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final PreviewListVideoPlayerBottom sgyItemVideoPlayer;

  @NonNull
  public final StickerSVGAView svgaView;

  private ActivityChoicePreviewMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivItemImage,
      @NonNull PreviewListVideoPlayerBottom sgyItemVideoPlayer,
      @NonNull StickerSVGAView svgaView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivItemImage = ivItemImage;
    this.sgyItemVideoPlayer = sgyItemVideoPlayer;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityChoicePreviewMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoicePreviewMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choice_preview_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoicePreviewMaterialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Lookups run in field order. If both iv_item_image and svga_view were absent, the error would
    // name iv_item_image, because the first null breaks out.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.sgy_item_video_player;
      PreviewListVideoPlayerBottom sgyItemVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (sgyItemVideoPlayer == null) {
        break missingId;
      }

      id = R.id.svga_view;
      StickerSVGAView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new ActivityChoicePreviewMaterialBinding((FrameLayout) rootView, commTitleView,
          ivItemImage, sgyItemVideoPlayer, svgaView);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
