/*
 * Maps the dialog_ip_link layout onto typed fields under a FrameLayout root: an EditText, an
 * ImageView, a plain cancel TextView, a RoundTextView for confirm, and description and title text
 * views. Callers create it through inflate, or through bind when the tree already exists. bind
 * finds the six children by id before calling the private constructor, so a built binding never
 * holds a null view. If any child is absent, bind stops at the first missing one in its fixed
 * order and throws NullPointerException with that resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogIpLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final TextView tvDialogCancel;

  /**
   * Declared as RoundTextView from the flyco roundview library, unlike the plain TextView used for
   * cancel. The layout element must be of that type, or assigning the result of the generic lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogIpLinkBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull ImageView ivScanQrCode, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.ivScanQrCode = ivScanQrCode;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the layout root. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_ip_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block it names the missing
    // view, for example tv_dialog_desc after the first four lookups succeeded.
    missingId: {
      id = R.id.et_dialog_edit;
      EditText etDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (etDialogEdit == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr_code;
      ImageView ivScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCode == null) {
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

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogIpLinkBinding((FrameLayout) rootView, etDialogEdit, ivScanQrCode,
          tvDialogCancel, tvDialogConfirm, tvDialogDesc, tvDialogTitle);
    }
    // Only reached through a break. The message reads Missing required view with ID: followed by
    // the name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
