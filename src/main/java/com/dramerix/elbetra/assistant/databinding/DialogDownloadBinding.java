/*
 * Binds the dialog_download layout, keeping a close image and a description text alongside the
 * FrameLayout root. inflate builds the view tree and passes its root to bind, which finds both
 * children and throws a NullPointerException naming the first one missing; otherwise it returns
 * the new binding.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under iv_dialog_close must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogDesc;

  private DialogDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDialogClose, @NonNull TextView tvDialogDesc) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogDesc = tvDialogDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; it receives the root below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      // Checked before the description, so if both views are missing the exception names
      // iv_dialog_close.
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the two NonNull fields hold real views; the cast
      // requires the root to be a FrameLayout.
      return new DialogDownloadBinding((FrameLayout) rootView, ivDialogClose, tvDialogDesc);
    }
    // id holds the failing lookup's id, which getResourceName turns into a full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
