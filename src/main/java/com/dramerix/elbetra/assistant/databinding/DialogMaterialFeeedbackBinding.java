/*
 * Binds the dialog_material_feeedback layout: a close image, a RecyclerView and a title text.
 * inflate produces the tree and hands its root to bind. bind looks up the three children in order
 * and returns a binding only when all exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class DialogMaterialFeeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Exposed so callers can attach an adapter and layout manager. bind only checks that a
   * RecyclerView with id recycler_view exists and sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private. bind calls it only after confirming all three children are non-null.
   */
  private DialogMaterialFeeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialFeeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialFeeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout's root. The parent, if any,
    // only provides layout params, and addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_material_feeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialFeeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If recycler_view is missing, id equals recycler_view at the break, and tv_dialog_title is
    // never looked up.
    missingId: {
      id = R.id.iv_dialog_close;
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

      return new DialogMaterialFeeedbackBinding((FrameLayout) rootView, ivDialogClose, recyclerView,
          tvDialogTitle);
    }
    // getResourceName gives the package-qualified name of whichever id was being checked when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
