/*
 * Wraps the dialog_live_camera_setting layout as typed fields. It holds the same tab view, hint
 * container, hint close icon, and helper and reset icons as the background setting dialog, but no
 * dialog close icon. inflate produces the view tree and passes it to bind. bind finds the five
 * required children in a fixed order. It returns a binding only when all are present and otherwise
 * throws with the first missing id.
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

public final class DialogLiveCameraSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

  /**
   * flHint holds the hint, and ivCloseHint is looked up on its own. Both are searched from the
   * root, not from inside flHint.
   */
  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  /**
   * Private, so instances come only from bind, after all five child views are confirmed non-null.
   */
  private DialogLiveCameraSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView, @NonNull FrameLayout flHint,
      @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogHelper,
      @NonNull ImageView ivDialogReset) {
    this.rootView = rootView;
    this.bottomDialogCommView = bottomDialogCommView;
    this.flHint = flHint;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is not attached to any container, and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params of the right kind, but
    // attachToParent is false, so the view is not added here. The conditional below adds it.
    View root = inflater.inflate(R.layout.dialog_live_camera_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCameraSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so code after the block always knows which
    // view was not found.
    missingId: {
      id = R.id.bottom_dialog_comm_view;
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

      // The root cast requires dialog_live_camera_setting to have a FrameLayout as its top
      // element.
      return new DialogLiveCameraSettingBinding((FrameLayout) rootView, bottomDialogCommView,
          flHint, ivCloseHint, ivDialogHelper, ivDialogReset);
    }
    // Example: if iv_dialog_reset is absent, id equals R.id.iv_dialog_reset here, and the thrown
    // message appends its full resource name. Views looked up earlier are simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
