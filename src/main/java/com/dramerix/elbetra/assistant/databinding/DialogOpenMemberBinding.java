/*
 * Binds the dialog_open_member layout to a FrameLayout root and three ImageViews. Both inflate
 * overloads lead to bind, which checks the three ids in declaration order. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never exposes a
 * null view.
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

import com.dramerix.elbetra.assistant.R;

public final class DialogOpenMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  /**
   * Private, so instances exist only after bind has confirmed all three ImageViews.
   */
  private DialogOpenMemberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view tree detached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. Attaching is done only by the addView below,
    // when requested.
    View root = inflater.inflate(R.layout.dialog_open_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // iv_dialog_close is checked first, so it is the id reported if it and an image view are both
    // missing.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogOpenMemberBinding((FrameLayout) rootView, ivDialogClose, ivImage1, ivImage2);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
