/*
 * Binds the dialog_material_edit_price layout: a title, an edit text, a hint, a cancel text and a
 * confirm button typed as RoundTextView. An inflate overload inflates the layout and passes the
 * root to bind. bind checks the five ids in order and returns the binding only once all are found.
 * A missing id ends in a NullPointerException carrying that id's resource name.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogMaterialEditPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain TextView here, while the confirm button below is a RoundTextView. bind casts each one
   * to its declared field type, so the layout must match these classes.
   */
  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogEdit;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvHint;

  /**
   * Private. Each argument has already passed a null check in bind before this runs.
   */
  private DialogMaterialEditPriceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvDialogEdit, @NonNull TextView tvDialogTitle, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogEdit = tvDialogEdit;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; the optional addView
    // below attaches it. The parent argument must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_material_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialEditPriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The five lookups happen in sequence, so id always holds the id of the lookup that failed.
    // When tv_dialog_cancel is found but tv_dialog_confirm is not, the later three are skipped.
    missingId: {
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

      id = R.id.tv_dialog_edit;
      TextView tvDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogEdit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Succeeds only if the view passed to bind is a FrameLayout.
      return new DialogMaterialEditPriceBinding((FrameLayout) rootView, tvDialogCancel,
          tvDialogConfirm, tvDialogEdit, tvDialogTitle, tvHint);
    }
    // For example, an absent tv_dialog_edit gives "Missing required view with ID:
    // com.dramerix.elbetra.assistant:id/tv_dialog_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
