/*
 * Collects the seven Buttons and the CameraGLSurfaceView of the activity_camera_editor1 layout,
 * whose root is a ConstraintLayout. Both inflate methods produce the tree and pass it to bind.
 * bind checks the eight ids in field order and calls the private constructor only once all are
 * found. The class attaches no listeners, configures no view and keeps no state beyond these
 * references.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.test.layer2.CameraGLSurfaceView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCameraEditor1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The only field that is not a Button. It is also the last one checked, so a tree missing
   * several views reports a button id before this one.
   */
  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  private ActivityCameraEditor1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddImage, @NonNull Button btnAddSvga, @NonNull Button btnAddText,
      @NonNull Button btnAddVideo, @NonNull Button btnStartRecord, @NonNull Button btnSwitchCamera,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraEditor1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the ConstraintLayout root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraEditor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params can come from it while root
    // stays the ConstraintLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera_editor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraEditor1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_add_text and gl_surface_view are both missing, the check for btn_add_text
    // runs first and breaks. id keeps R.id.btn_add_text, so only that name appears in the error.
    missingId: {
      id = R.id.btn_add_image;
      // Each Button assignment throws ClassCastException if a view with this id is present but of
      // an unrelated class.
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

      // Reached only when all eight lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new ActivityCameraEditor1Binding((ConstraintLayout) rootView, btnAddImage, btnAddSvga,
          btnAddText, btnAddVideo, btnStartRecord, btnSwitchCamera, btnTakePicture, glSurfaceView);
    }
    // getResourceName converts the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
