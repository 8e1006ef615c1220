/*
 * Wraps the dialog_live_bg_setting layout as typed fields. It is a FrameLayout root holding a
 * LiveBottomDialogTabView, a hint container with its own close icon, and close, helper and reset
 * icons. inflate builds the tree and hands it to bind. bind can also be called on a tree that
 * already exists. It resolves the six required children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws, naming the first id it could not find.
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

public final class DialogLiveBgSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

  /**
   * The hint container and its close icon, ivCloseHint, are separate views. Code that hides the
   * hint must act on flHint.
   */
  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  /**
   * Private, so every instance comes from bind with all six views already found non-null.
   */
  private DialogLiveBgSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView, @NonNull FrameLayout flHint,
      @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogReset) {
    this.rootView = rootView;
    this.bottomDialogCommView = bottomDialogCommView;
    this.flHint = flHint;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the inflater only uses
    // parent to create layout params. The view is added explicitly below.
    View root = inflater.inflate(R.layout.dialog_live_bg_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBgSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by a break skips the constructor call. id then still holds the value set
    // just before the failed lookup.
    missingId: {
      id = R.id.bottom_dialog_comm_view;
      // Searches below rootView for the tab view. If the layout declared another type under this
      // id, the assignment would fail with a cast error rather than return null.
      LiveBottomDialogTabView bottomDialogCommView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView == null) {
        break missingId;
      }

      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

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

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, matching the type getRoot
      // returns.
      return new DialogLiveBgSettingBinding((FrameLayout) rootView, bottomDialogCommView, flHint,
          ivCloseHint, ivDialogClose, ivDialogHelper, ivDialogReset);
    }
    // Example: if iv_dialog_helper is missing, id is R.id.iv_dialog_helper at this point. The
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
