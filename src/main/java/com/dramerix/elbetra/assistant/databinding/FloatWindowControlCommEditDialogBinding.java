/*
 * Wraps the float_window_control_comm_edit_dialog layout, giving typed access to its rounded root
 * frame, an edit field, a title text and cancel and confirm views. inflate builds the tree and
 * passes it to bind, which resolves each child by id and throws if any is absent. A caller holding
 * an existing tree can call bind directly. The same root object backs both getRoot and flRoot.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlCommEditDialogBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final RoundFrameLayout flRoot;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private FloatWindowControlCommEditDialogBinding(@NonNull RoundFrameLayout rootView,
      @NonNull EditText etDialogEdit, @NonNull RoundFrameLayout flRoot,
      @NonNull TextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.flRoot = flRoot;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlCommEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlCommEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root layout params derived from the
    // parent. Attaching happens below only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.float_window_control_comm_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlCommEditDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The edit field is checked before the root cast. So if the root is of another type and
      // et_dialog_edit is also missing, the missing-view error is thrown instead of
      // ClassCastException.
      id = R.id.et_dialog_edit;
      EditText etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      RoundFrameLayout flRoot = (RoundFrameLayout) rootView;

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

      return new FloatWindowControlCommEditDialogBinding((RoundFrameLayout) rootView, etDialogEdit,
          flRoot, tvDialogCancel, tvDialogConfirm, tvDialogTitle);
    }
    // Turns the failing id into its package:id/name form for the message. For example, a missing
    // tv_dialog_confirm is reported after the edit and cancel lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
