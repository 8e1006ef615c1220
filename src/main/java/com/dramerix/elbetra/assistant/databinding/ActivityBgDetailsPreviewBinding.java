/*
 * Provides typed fields for the activity_bg_details_preview layout under a FrameLayout root. They
 * cover a title view, a LinearLayout and a FrameLayout container, a PreviewListVideoPlayerBottom,
 * an ImageView and a RecyclerView. The inflate overloads build the layout and call bind. bind
 * searches each of the six children by ID and returns a binding only when all are found, else
 * throws with the first missing ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewListVideoPlayerBottom;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBgDetailsPreviewBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * A LinearLayout despite the fl prefix, so the view with ID fl_bottom must be a LinearLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Looked up with ID gsy_video_player and typed PreviewListVideoPlayerBottom; the layout view
   * must be that class or a subclass.
   */
  @NonNull
  public final PreviewListVideoPlayerBottom gsyVideoPlayer;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBgDetailsPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull PreviewListVideoPlayerBottom gsyVideoPlayer,
      @NonNull ImageView ivItemImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivItemImage = ivItemImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the fuller overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; when attachToParent is
    // true, the addView below does the attach and parent must not be null.
    View root = inflater.inflate(R.layout.activity_bg_details_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgDetailsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this block by break keeps the ID of the first child
    // not found; if fl_top is missing, the video player, image and list are not checked.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      PreviewListVideoPlayerBottom gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, with the root cast to FrameLayout.
      return new ActivityBgDetailsPreviewBinding((FrameLayout) rootView, commTitleView, flBottom,
          flTop, gsyVideoPlayer, ivItemImage, recyclerView);
    }
    // Resolves the numeric ID into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
