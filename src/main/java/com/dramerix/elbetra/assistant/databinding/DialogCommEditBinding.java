/*
 * Wraps the dialog_comm_edit layout and gives typed access to its text input, its cancel and
 * confirm controls and its title. Callers either inflate a new view tree or hand an existing root
 * to bind, and both paths end in bind. bind resolves the four children in a fixed order and builds
 * the object through the private constructor only when all of them are present. A failed lookup
 * becomes a NullPointerException that carries the resource name of the first view not found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogCommEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCommEditBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull TextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Returns FrameLayout rather than View, which narrows the ViewBinding return type so callers can
   * use the root as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens in the next step so that
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_comm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommEditBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // et_dialog_edit is checked first, so if it and any later view are both absent, only
      // et_dialog_edit is named in the exception.
      id = R.id.et_dialog_edit;
      EditText etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; three of them share the TextView type, so
      // swapping two would still compile but would bind the wrong views.
      return new DialogCommEditBinding((FrameLayout) rootView, etDialogEdit, tvDialogCancel,
          tvDialogConfirm, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
