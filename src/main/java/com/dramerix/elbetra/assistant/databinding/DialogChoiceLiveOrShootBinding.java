/*
 * Binds the dialog_choice_live_or_shoot layout, exposing four ImageViews under a FrameLayout root
 * as final public fields. Callers get an instance from inflate, which creates the views, or from
 * bind on an existing tree; both paths end in the same checks. bind requires all four ids to be
 * present and reports the first missing one, so code that uses the fields never needs null checks.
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

public final class DialogChoiceLiveOrShootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChoiceAnchor;

  @NonNull
  public final ImageView ivChoiceLive;

  @NonNull
  public final ImageView ivChoiceShoot;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Private, so that no binding can exist with unchecked or null views.
   */
  private DialogChoiceLiveOrShootBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChoiceAnchor, @NonNull ImageView ivChoiceLive,
      @NonNull ImageView ivChoiceShoot, @NonNull ImageView ivDialogClose) {
    this.rootView = rootView;
    this.ivChoiceAnchor = ivChoiceAnchor;
    this.ivChoiceLive = ivChoiceLive;
    this.ivChoiceShoot = ivChoiceShoot;
    this.ivDialogClose = ivDialogClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceLiveOrShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceLiveOrShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching, when asked for,
    // is done by the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_choice_live_or_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceLiveOrShootBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below, keeping its id.
    int id;
    // Order of checks: iv_choice_anchor, iv_choice_live, iv_choice_shoot, iv_dialog_close. If both
    // the live and close images are absent, only iv_choice_live is reported.
    missingId: {
      id = R.id.iv_choice_anchor;
      ImageView ivChoiceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceAnchor == null) {
        break missingId;
      }

      id = R.id.iv_choice_live;
      ImageView ivChoiceLive = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceLive == null) {
        break missingId;
      }

      id = R.id.iv_choice_shoot;
      ImageView ivChoiceShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceShoot == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new DialogChoiceLiveOrShootBinding((FrameLayout) rootView, ivChoiceAnchor, ivChoiceLive,
          ivChoiceShoot, ivDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
