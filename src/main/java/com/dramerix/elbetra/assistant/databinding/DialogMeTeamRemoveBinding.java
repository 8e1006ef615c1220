/*
 * Binds the dialog_me_team_remove layout to a FrameLayout root and three TextViews. Both inflate
 * overloads funnel into bind, which looks the views up by id in declaration order. A missing view
 * raises a NullPointerException naming its id, so callers get either a complete binding or an
 * exception.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogMeTeamRemoveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete1;

  @NonNull
  public final TextView tvDelete2;

  /**
   * Only bind calls this, and only after all three TextViews are found.
   */
  private DialogMeTeamRemoveBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete1, @NonNull TextView tvDelete2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete1 = tvDelete1;
    this.tvDelete2 = tvDelete2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeTeamRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeTeamRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_me_team_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeTeamRemoveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The order tv_cancel, tv_delete1, tv_delete2 decides which id is reported when more than one
    // is missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete1;
      TextView tvDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1 == null) {
        break missingId;
      }

      id = R.id.tv_delete2;
      TextView tvDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogMeTeamRemoveBinding((FrameLayout) rootView, tvCancel, tvDelete1, tvDelete2);
    }
    // Converts the id that broke out of the block into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
