/*
 * Holds the seven views of dialog_choice_custom_music under its FrameLayout root: two ImageViews,
 * two LinearLayouts and three TextViews. The inflate methods build the tree and route it through
 * bind. bind checks the children one at a time in field order and stops at the first absent id,
 * which it turns into a NullPointerException carrying the resource name. Only when all seven are
 * present does bind call the private constructor, which stores each reference in a final field.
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

public final class DialogChoiceCustomMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final, so callers read and configure the views directly but cannot
   * replace them after binding.
   */
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final LinearLayout llAddLocal;

  @NonNull
  public final LinearLayout llAddNet;

  @NonNull
  public final TextView tvDialogAddDefault;

  @NonNull
  public final TextView tvDialogAddFull;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogChoiceCustomMusicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogHelper,
      @NonNull LinearLayout llAddLocal, @NonNull LinearLayout llAddNet,
      @NonNull TextView tvDialogAddDefault, @NonNull TextView tvDialogAddFull,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.llAddLocal = llAddLocal;
    this.llAddNet = llAddNet;
    this.tvDialogAddDefault = tvDialogAddDefault;
    this.tvDialogAddFull = tvDialogAddFull;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCustomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height have nothing to resolve
    // against at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCustomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_custom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCustomMusicBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one labeled block, and a break from any of them skips the
    // constructor call. A partly found set of views is therefore never returned.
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

      id = R.id.ll_add_local;
      LinearLayout llAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (llAddLocal == null) {
        break missingId;
      }

      id = R.id.ll_add_net;
      LinearLayout llAddNet = ViewBindings.findChildViewById(rootView, id);
      if (llAddNet == null) {
        break missingId;
      }

      // For example, if the four views above are found but tv_dialog_add_default is not, id is
      // left at R.id.tv_dialog_add_default and the message ends with id/tv_dialog_add_default. The
      // two later ids are never looked up.
      id = R.id.tv_dialog_add_default;
      TextView tvDialogAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddDefault == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_full;
      TextView tvDialogAddFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddFull == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogChoiceCustomMusicBinding((FrameLayout) rootView, ivDialogClose,
          ivDialogHelper, llAddLocal, llAddNet, tvDialogAddDefault, tvDialogAddFull,
          tvDialogTitle);
    }
    // The message joins a fixed prefix with the resolved name. Callers get this exception instead
    // of a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
