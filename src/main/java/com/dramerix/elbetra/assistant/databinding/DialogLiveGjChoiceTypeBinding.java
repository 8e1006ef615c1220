/*
 * Binds the dialog_live_gj_choice_type layout. bind finds a close image and two LinearLayout rows
 * and stores them, with the FrameLayout root, in an immutable binding. inflate creates the tree
 * and then delegates to bind, and a missing id ends in a NullPointerException naming it instead of
 * a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogLiveGjChoiceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  private DialogLiveGjChoiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llImage = llImage;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGjChoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: there is no parent to supply layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGjChoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's top view instead of the parent.
    // This keeps the later FrameLayout cast in bind working, while parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_live_gj_choice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGjChoiceTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // The order is iv_dialog_close, then ll_image, then ll_video. The first one that returns null
    // is the one named in the error.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // This is reached only when all three views exist. The cast throws a ClassCastException if
      // the layout's root is not a FrameLayout.
      return new DialogLiveGjChoiceTypeBinding((FrameLayout) rootView, ivDialogClose, llImage,
          llVideo);
    }
    // The break lands here with id holding the failed lookup. It is converted to a resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
