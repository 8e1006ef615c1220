/*
 * Holds typed references to the views of dialog_bg_details_preview_bind_data: an ImageView, a
 * RecyclerView and two TextViews under a FrameLayout root. The inflate overloads produce the view
 * tree and pass it to bind. bind looks up the four children in order and builds the holder once
 * every one is found; otherwise it throws with the missing id's name. Fields are set once in the
 * private constructor and are final.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogBgDetailsPreviewBindDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEmpty;

  private DialogBgDetailsPreviewBindDataBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgDetailsPreviewBindDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgDetailsPreviewBindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout parameters here. Attaching is done separately, so
    // the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bg_details_preview_bind_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgDetailsPreviewBindDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      // findChildViewById searches only the root's descendants, and it returns null when the root
      // is not a ViewGroup. A matching id on the root itself does not satisfy this check.
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new DialogBgDetailsPreviewBindDataBinding((FrameLayout) rootView, ivDialogClose,
          recyclerView, tvDialogTitle, tvEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
