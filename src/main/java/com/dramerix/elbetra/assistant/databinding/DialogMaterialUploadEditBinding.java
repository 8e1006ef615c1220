/*
 * Binds the dialog_material_upload_edit layout to typed fields: a FrameLayout root, two
 * FrameLayout children and three TextViews. Both inflate overloads end in bind, which resolves the
 * five child ids in declaration order. It throws a NullPointerException naming the first id it
 * cannot find, so a built instance never holds a null field.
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

public final class DialogMaterialUploadEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flType1;

  @NonNull
  public final FrameLayout flType2;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private DialogMaterialUploadEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flType1, @NonNull FrameLayout flType2, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.flType1 = flType1;
    this.flType2 = flType2;
    this.tvDialogCancel = tvDialogCancel;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialUploadEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialUploadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_material_upload_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialUploadEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The ids are checked in the order fl_type_1, fl_type_2, tv_dialog_cancel, tv_type_1,
    // tv_type_2. If several are absent, only the first one is reported.
    missingId: {
      id = R.id.fl_type_1;
      // Assigning to a FrameLayout local checks the found view's class. A view of another type
      // under fl_type_1 throws ClassCastException instead of being treated as missing.
      FrameLayout flType1 = ViewBindings.findChildViewById(rootView, id);
      if (flType1 == null) {
        break missingId;
      }

      id = R.id.fl_type_2;
      FrameLayout flType2 = ViewBindings.findChildViewById(rootView, id);
      if (flType2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a FrameLayout.
      return new DialogMaterialUploadEditBinding((FrameLayout) rootView, flType1, flType2,
          tvDialogCancel, tvType1, tvType2);
    }
    // The int id becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
