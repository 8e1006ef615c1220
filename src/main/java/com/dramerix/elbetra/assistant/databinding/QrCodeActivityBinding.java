/*
 * Binds the qr_code_activity layout to typed fields: a title view, a flashlight image, a
 * TextureView and a ViewfinderView, under a FrameLayout root. Both inflate overloads end in bind,
 * which resolves the four children by id in field order. bind returns an instance only when all
 * four are present and otherwise throws NullPointerException naming the first id it could not
 * find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;
import com.zxing.view.ViewfinderView;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final TextureView previewView;

  @NonNull
  public final ViewfinderView vfvCameraScan;

  private QrCodeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivFlashlight,
      @NonNull TextureView previewView, @NonNull ViewfinderView vfvCameraScan) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.vfvCameraScan = vfvCameraScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only shapes the root's layout params; attaching follows below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: a null lookup breaks out with id still set to that view's id, which the
    // error message after the block relies on.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      TextureView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.vfvCameraScan;
      ViewfinderView vfvCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (vfvCameraScan == null) {
        break missingId;
      }

      // Succeeds only for a FrameLayout root; any other root type fails this cast with
      // ClassCastException.
      return new QrCodeActivityBinding((FrameLayout) rootView, commTitleView, ivFlashlight,
          previewView, vfvCameraScan);
    }
    // Example: if comm_title_view and ivFlashlight resolve but previewView does not, id equals
    // R.id.previewView, its resource name ends the message, and vfvCameraScan is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
