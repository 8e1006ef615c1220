/*
 * Exposes eight required views of the activity_camera_area_clip layout under a FrameLayout root: a
 * PreviewView, a LiveAreaClipView, a CommTitleView and five LinearLayouts. inflate creates the
 * tree and hands it to bind, which looks up the eight ids in field order. bind builds the object
 * only when all eight are present, so every field of a built instance is non-null. Failure
 * surfaces as a NullPointerException whose message names the first missing id; views after it are
 * not looked up.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveAreaClipView;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCameraAreaClipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the PreviewView from the CameraX view library. This class only finds it and does not
   * connect a camera to it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final LiveAreaClipView clipView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * The five ll_clip_* containers are each looked up separately, so renaming or removing any one
   * of those ids in the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llClipCircle;

  @NonNull
  public final LinearLayout llClipCircleCustom;

  @NonNull
  public final LinearLayout llClipHeart;

  @NonNull
  public final LinearLayout llClipSquare;

  @NonNull
  public final LinearLayout llClipSquareCustom;

  private ActivityCameraAreaClipBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull LiveAreaClipView clipView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llClipCircle,
      @NonNull LinearLayout llClipCircleCustom, @NonNull LinearLayout llClipHeart,
      @NonNull LinearLayout llClipSquare, @NonNull LinearLayout llClipSquareCustom) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.clipView = clipView;
    this.commTitleView = commTitleView;
    this.llClipCircle = llClipCircle;
    this.llClipCircleCustom = llClipCircleCustom;
    this.llClipHeart = llClipHeart;
    this.llClipSquare = llClipSquare;
    this.llClipSquareCustom = llClipSquareCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAreaClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller is responsible for placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAreaClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps root pointing at the
    // FrameLayout itself, which bind needs for its cast. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_area_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAreaClipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every view found is held in a local scoped to this block. Only the return inside the block
    // uses them, and any break skips straight to building the error message.
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clip_view;
      // If a view with this id exists but is not a LiveAreaClipView, the implicit cast throws
      // ClassCastException here instead of taking the missing-id path.
      LiveAreaClipView clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_clip_circle;
      LinearLayout llClipCircle = ViewBindings.findChildViewById(rootView, id);
      if (llClipCircle == null) {
        break missingId;
      }

      id = R.id.ll_clip_circle_custom;
      LinearLayout llClipCircleCustom = ViewBindings.findChildViewById(rootView, id);
      if (llClipCircleCustom == null) {
        break missingId;
      }

      id = R.id.ll_clip_heart;
      LinearLayout llClipHeart = ViewBindings.findChildViewById(rootView, id);
      if (llClipHeart == null) {
        break missingId;
      }

      id = R.id.ll_clip_square;
      LinearLayout llClipSquare = ViewBindings.findChildViewById(rootView, id);
      if (llClipSquare == null) {
        break missingId;
      }

      id = R.id.ll_clip_square_custom;
      LinearLayout llClipSquareCustom = ViewBindings.findChildViewById(rootView, id);
      if (llClipSquareCustom == null) {
        break missingId;
      }

      // The cast to FrameLayout throws if bind is given a tree with another root type.
      return new ActivityCameraAreaClipBinding((FrameLayout) rootView, cameraPreview, clipView,
          commTitleView, llClipCircle, llClipCircleCustom, llClipHeart, llClipSquare,
          llClipSquareCustom);
    }
    // Example: a tree that has the first five views but lacks ll_clip_heart leaves id =
    // R.id.ll_clip_heart. The message then ends with id/ll_clip_heart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
