/*
 * Gives typed access to the two views of layout_probar, a DownloadProgress and a platform
 * ProgressBar, under a FrameLayout root. Either inflate overload builds the tree and hands it to
 * bind, which looks up both ids and throws NullPointerException if either is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.dialog.DownloadProgress;
import com.dramerix.elbetra.assistant.R;

public final class LayoutProbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownloadProgress pbDialogProgress;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutProbarBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadProgress pbDialogProgress, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbDialogProgress = pbDialogProgress;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated root rather than parent; the
    // addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_probar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // pb_dialog_progress is checked first, so when both views are absent the message names it
      // and never pb_loading.
      id = R.id.pb_dialog_progress;
      DownloadProgress pbDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogProgress == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root type throws
      // ClassCastException, even after both lookups succeed.
      return new LayoutProbarBinding((FrameLayout) rootView, pbDialogProgress, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
