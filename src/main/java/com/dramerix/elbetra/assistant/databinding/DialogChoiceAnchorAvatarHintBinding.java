/*
 * Wraps dialog_choice_anchor_avatar_hint: a FrameLayout root with an ImageView and a RoundTextView
 * from the flyco roundview library. bind finds both children and builds the holder. The inflate
 * overloads are shortcuts that inflate the layout and then call bind.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceAnchorAvatarHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  private DialogChoiceAnchorAvatarHintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RoundTextView tvDialogConfirm) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceAnchorAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceAnchorAvatarHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root, which bind then uses as
    // the start of its search.
    View root = inflater.inflate(R.layout.dialog_choice_anchor_avatar_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceAnchorAvatarHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      // The result is assigned to RoundTextView, so the view with this id must be that type or a
      // subclass. A view of another type fails here with ClassCastException rather than through
      // the missing-id path.
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      return new DialogChoiceAnchorAvatarHintBinding((FrameLayout) rootView, ivDialogClose,
          tvDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
