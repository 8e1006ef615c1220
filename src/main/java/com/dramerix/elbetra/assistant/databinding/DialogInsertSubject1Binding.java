/*
 * Binds the views of the dialog_insert_subject1 layout to typed fields so callers reach them
 * without repeated lookups. Either inflate the layout, which hands the new tree to bind, or call
 * bind directly on a tree inflated elsewhere. Both routes end in the private constructor, so every
 * field is set once and is never null. bind checks the seven child views in a fixed order, stops
 * at the first one that is absent and reports its resource name in a NullPointerException. The
 * root itself must be a FrameLayout, or the cast in bind fails.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogInsertSubject1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout llHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogInsertSubject1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout llHint, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogName, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.llHint = llHint;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogName = tvDialogName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertSubject1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout params are applied to the inflated root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertSubject1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params. Attaching is done by
    // hand below so that bind runs on the layout root rather than on the parent that inflate would
    // otherwise return.
    View root = inflater.inflate(R.layout.dialog_insert_subject1, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent; with null this call throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertSubject1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the code after the block reports exactly that one.
    missingId: {
      id = R.id.ll_hint;
      RoundFrameLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new DialogInsertSubject1Binding((FrameLayout) rootView, llHint, recyclerView, tvCancel,
          tvConfirm, tvDialogDesc, tvDialogName, tvDialogTitle);
    }
    // getResourceName turns the int id into the package:type/entry form, so a missing tv_cancel is
    // reported with a name ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
