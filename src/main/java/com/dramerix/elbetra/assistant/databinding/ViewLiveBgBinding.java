/*
 * Binds the view_live_bg layout: a FrameLayout root holding an EnterAnimLayout, two
 * AppCompatImageViews and a BgVideoGLTextureView. inflate creates the layout and delegates to
 * bind, which requires all four children and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.anim.EnterAnimLayout;
import com.elbetra.assistants.ui.live.bg.BgVideoGLTextureView;
import com.dramerix.elbetra.assistant.R;

public final class ViewLiveBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EnterAnimLayout animView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final BgVideoGLTextureView videoView;

  private ViewLiveBgBinding(@NonNull FrameLayout rootView, @NonNull EnterAnimLayout animView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivAnim,
      @NonNull BgVideoGLTextureView videoView) {
    this.rootView = rootView;
    this.animView = animView;
    this.imageView = imageView;
    this.ivAnim = ivAnim;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, so bind
    // receives the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.view_live_bg, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run anim_view, image_view, iv_anim, video_view. If, for instance, image_view is
   * absent, id is R.id.image_view at the break and the exception names it, even if later children
   * are also absent.
   */
  @NonNull
  public static ViewLiveBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.anim_view;
      EnterAnimLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.video_view;
      BgVideoGLTextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new ViewLiveBgBinding((FrameLayout) rootView, animView, imageView, ivAnim, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
