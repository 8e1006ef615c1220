/*
 * Binds the dialog_live_game layout to two required children, a LiveBottomDialogTabView and an
 * image view, plus its FrameLayout root. inflate creates the tree and passes it to bind. bind
 * returns a binding only if both ids resolve; otherwise it throws a NullPointerException naming
 * the one it could not find.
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

public final class DialogLiveGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

  @NonNull
  public final ImageView ivDialogHelper;

  private DialogLiveGameBinding(@NonNull FrameLayout rootView,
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
  public static DialogLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached tree; no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the layout's own top view for bind to
    // cast. The optional addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGameBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // bottom_dialog_comm_view is checked before iv_dialog_helper. If both are missing, the
    // exception names bottom_dialog_comm_view.
    missingId: {
      id = R.id.bottom_dialog_comm_view;
      LiveBottomDialogTabView bottomDialogCommView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      // This needs both lookups to have succeeded and the top view to be a FrameLayout; otherwise
      // the cast throws a ClassCastException.
      return new DialogLiveGameBinding((FrameLayout) rootView, bottomDialogCommView, ivDialogHelper);
    }
    // This is reached only by a break, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
