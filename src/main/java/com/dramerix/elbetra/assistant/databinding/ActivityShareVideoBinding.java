/*
 * Wraps the views of the activity_share_video layout so callers reach them as typed final fields
 * instead of repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves nine child views in a fixed order and constructs the binding only once every
 * one is found. The binding never changes after construction, and getRoot returns the same
 * FrameLayout that bind received, which is the view to use as content.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.zj.SVGAPlayer;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.dramerix.elbetra.assistant.R;

public final class ActivityShareVideoBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final PreviewGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SVGAPlayer svgaView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  /**
   * Private so that bind is the only way in, and bind passes a value here only after every lookup
   * has returned non-null.
   */
  private ActivityShareVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull PreviewGSYVideoPlayer gsyVideoPlayer,
      @NonNull ImageView ivItemImage, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull SVGAPlayer svgaView, @NonNull TextView tvName, @NonNull TextView tvPath,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivItemImage = ivItemImage;
    this.llSave = llSave;
    this.llShare = llShare;
    this.svgaView = svgaView;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps bind working on the inflated root
    // itself; with true the inflater would return the parent instead. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches, which each check below turns into a break.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      PreviewGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAPlayer svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityShareVideoBinding((FrameLayout) rootView, commTitleView, gsyVideoPlayer,
          ivItemImage, llSave, llShare, svgaView, tvName, tvPath, tvSize);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, if the
    // first seven lookups succeed and tv_path is absent, id holds R.id.tv_path, tv_size is never
    // searched, and the message ends in id/tv_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
