/*
 * Wraps the dialog_comm_more_edit layout and exposes its text input, two extra text views named
 * tvCount and tvMax, the cancel and confirm controls and the title. Both inflate overloads create
 * the tree and hand its root to bind. bind resolves the six children one after another and builds
 * the object only after every lookup succeeds. The first lookup that returns null ends binding
 * with a NullPointerException naming that id. All fields are final and are set once through the
 * private constructor, so a binding always refers to the same views for its whole life.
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

public final class DialogCommMoreEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMax;

  /**
   * The parameter order matches the order in which bind resolves the views; five of them are
   * TextView or a subclass, so a reordering would compile unnoticed and swap the fields.
   */
  private DialogCommMoreEditBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull TextView tvCount, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.tvCount = tvCount;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommMoreEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommMoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs in order
    // to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_comm_more_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommMoreEditBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: edit field, tvCount, cancel, confirm, title, tvMax. When
      // several views are missing, only the earliest in that order is reported.
      id = R.id.et_dialog_edit;
      EditText etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // tvMax is checked last, so its absence is reported only when the other five views were all
      // found.
      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // All six lookups succeeded, so every argument is non-null, which is the guarantee behind
      // the NonNull fields.
      return new DialogCommMoreEditBinding((FrameLayout) rootView, etDialogEdit, tvCount,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle, tvMax);
    }
    // For example, if tv_count were missing, the break leaves id set to that id, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
