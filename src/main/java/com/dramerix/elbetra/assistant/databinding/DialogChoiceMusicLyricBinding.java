/*
 * Holds typed references to the close icon, helper icon, two LinearLayouts and title TextView of
 * the dialog_choice_music_lyric layout, whose root is a FrameLayout. Callers get an instance from
 * one of the two inflate overloads, or by passing an already-inflated root to bind. Both inflate
 * paths end in bind, which looks up each required child by ID in a fixed order and builds the
 * binding only when all five are found. The fields are final and set once, so a binding never
 * changes after construction.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceMusicLyricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llWrite;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogChoiceMusicLyricBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogHelper,
      @NonNull LinearLayout llChoice, @NonNull LinearLayout llWrite,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.llChoice = llChoice;
    this.llWrite = llWrite;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceMusicLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout params against a
    // container; use the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent, and attaching is done explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_choice_music_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceMusicLyricBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found. For example, if ll_choice is absent, the
    // two icons are found, id holds R.id.ll_choice, and the exception names that resource.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.ll_write;
      LinearLayout llWrite = ViewBindings.findChildViewById(rootView, id);
      if (llWrite == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new DialogChoiceMusicLyricBinding((FrameLayout) rootView, ivDialogClose,
          ivDialogHelper, llChoice, llWrite, tvDialogTitle);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
