/*
 * Wraps the dialog_live_module_edit_copy layout, holding typed references to its two input fields,
 * a count label, and the title, cancel and confirm views. Both inflate overloads inflate the
 * layout and pass it to bind. bind resolves the six ids in a fixed order and builds the binding
 * only if all are present; otherwise it throws a NullPointerException naming the first missing id.
 * The binding holds no state beyond these final references.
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

public final class DialogLiveModuleEditCopyBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind requires the layout root to be a FrameLayout and casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLiveModuleEditCopyBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCount, @NonNull EditText etIndex, @NonNull TextView tvCount,
      @NonNull TextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etIndex = etIndex;
    this.tvCount = tvCount;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModuleEditCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleEditCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_live_module_edit_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleEditCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order. The first null breaks out with id still naming that view,
    // and later ids are never searched.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_index;
      EditText etIndex = ViewBindings.findChildViewById(rootView, id);
      if (etIndex == null) {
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
      // tv_dialog_confirm must be a RoundTextView. A plain TextView with that id fails the
      // assignment with a ClassCastException instead of reaching the null check.
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogLiveModuleEditCopyBinding((FrameLayout) rootView, etCount, etIndex, tvCount,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
