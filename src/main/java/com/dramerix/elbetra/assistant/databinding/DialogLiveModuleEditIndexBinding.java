/*
 * Wraps the dialog_live_module_edit_index layout, exposing its index input, the count and
 * selected-index labels, and the title, cancel and confirm views as typed fields. inflate creates
 * the layout and passes it to bind. bind finds the six ids in order and returns a new binding only
 * when all are present; otherwise it throws a NullPointerException naming the first id not found.
 * The fields are final and set once in the private constructor.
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

public final class DialogLiveModuleEditIndexBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final TextView tvSelIndex;

  private DialogLiveModuleEditIndexBinding(@NonNull FrameLayout rootView, @NonNull EditText etIndex,
      @NonNull TextView tvCount, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvSelIndex) {
    this.rootView = rootView;
    this.etIndex = etIndex;
    this.tvCount = tvCount;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSelIndex = tvSelIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModuleEditIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleEditIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching. addView below
    // attaches only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_module_edit_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleEditIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if et_index and tv_count resolve but tv_dialog_cancel does not, id is
    // R.id.tv_dialog_cancel when the block is left, and that name appears in the exception.
    // tv_dialog_confirm and the lookups after it are never searched.
    missingId: {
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
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_sel_index;
      TextView tvSelIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelIndex == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogLiveModuleEditIndexBinding((FrameLayout) rootView, etIndex, tvCount,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle, tvSelIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
