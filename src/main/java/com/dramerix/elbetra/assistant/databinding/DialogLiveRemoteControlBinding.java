/*
 * Binds the dialog_live_remote_control layout, a FrameLayout root holding a
 * LiveBottomDialogTabView and a helper image view. inflate creates the tree and hands its root to
 * bind. bind finds both children by id and throws naming the first that is missing, so a returned
 * binding always holds both views.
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

import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveRemoteControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

  @NonNull
  public final ImageView ivDialogHelper;

  private DialogLiveRemoteControlBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView, @NonNull ImageView ivDialogHelper) {
    this.rootView = rootView;
    this.bottomDialogCommView = bottomDialogCommView;
    this.ivDialogHelper = ivDialogHelper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout root,
    // which bind then searches. When attachToParent is true the root is added afterwards, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_live_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRemoteControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_dialog_comm_view;
      // findChildViewById searches the children of rootView and yields null when none has the id,
      // which is what the check below relies on.
      LiveBottomDialogTabView bottomDialogCommView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, as the cast throws otherwise.
      return new DialogLiveRemoteControlBinding((FrameLayout) rootView, bottomDialogCommView,
          ivDialogHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
