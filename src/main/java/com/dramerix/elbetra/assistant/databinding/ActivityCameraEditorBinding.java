/*
 * Binds the camera editor layout to typed fields. inflate builds the view tree from
 * R.layout.activity_camera_editor and hands its root to bind. bind finds seven buttons and one
 * CameraGLSurfaceView by id, then passes them, with the root cast to FrameLayout, to the private
 * constructor. Callers reach the child views through the public final fields and the tree through
 * getRoot. Each lookup happens once, at bind time, so the fields keep pointing at the views found
 * then, even if the tree changes later.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.test.layer1.CameraGLSurfaceView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCameraEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnAddSvga;

  @NonNull
  public final Button btnAddText;

  @NonNull
  public final Button btnAddVideo;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button btnSwitchCamera;

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  /**
   * Private, so every instance comes from bind, which has already checked that no child view is
   * null.
   */
  private ActivityCameraEditorBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddImage,
      @NonNull Button btnAddSvga, @NonNull Button btnAddText, @NonNull Button btnAddVideo,
      @NonNull Button btnStartRecord, @NonNull Button btnSwitchCamera,
      @NonNull Button btnTakePicture, @NonNull CameraGLSurfaceView glSurfaceView) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnAddSvga = btnAddSvga;
    this.btnAddText = btnAddText;
    this.btnAddVideo = btnAddVideo;
    this.btnStartRecord = btnStartRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTakePicture = btnTakePicture;
    this.glSurfaceView = glSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attach is always
    // false. That makes inflate return the layout root rather than parent, so bind always gets the
    // layout root; attaching is done below with addView.
    View root = inflater.inflate(R.layout.activity_camera_editor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraEditorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_image;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_add_svga;
      Button btnAddSvga = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSvga == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      Button btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btn_add_video;
      Button btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btn_start_record;
      Button btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.gl_surface_view;
      CameraGLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ActivityCameraEditorBinding((FrameLayout) rootView, btnAddImage, btnAddSvga,
          btnAddText, btnAddVideo, btnStartRecord, btnSwitchCamera, btnTakePicture, glSurfaceView);
    }
    // id still holds the last id tried, which is the one that failed. For example, if
    // btn_add_image and btn_add_svga are found but btn_add_text is not, id is R.id.btn_add_text
    // and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
