/*
 * Inflates or wraps the dialog_ip_link_mulit layout and exposes its twelve required child views as
 * typed final fields beside the FrameLayout root. Both inflate overloads funnel into bind, the
 * only caller of the private constructor, so an instance exists only when every field is set. bind
 * looks the views up one by one and throws at the first absent ID, naming it by its resource name.
 * A root that is not a FrameLayout fails on the cast instead. Instances hold no other state and
 * set no listeners or values on the views.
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

public final class DialogIpLinkMulitBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same View that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogEdit;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The three tvFrame and three tvResolution views are independent fields, each bound to its own
   * ID; nothing here groups them or records a selection.
   */
  @NonNull
  public final RoundTextView tvFrame0;

  @NonNull
  public final RoundTextView tvFrame1;

  @NonNull
  public final RoundTextView tvFrame2;

  @NonNull
  public final RoundTextView tvResolution0;

  @NonNull
  public final RoundTextView tvResolution1;

  @NonNull
  public final RoundTextView tvResolution2;

  /**
   * Private so that only bind, after confirming every view exists, can create an instance; it
   * stores the references as given without further checks.
   */
  private DialogIpLinkMulitBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull ImageView ivScanQrCode, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle, @NonNull RoundTextView tvFrame0,
      @NonNull RoundTextView tvFrame1, @NonNull RoundTextView tvFrame2,
      @NonNull RoundTextView tvResolution0, @NonNull RoundTextView tvResolution1,
      @NonNull RoundTextView tvResolution2) {
    this.rootView = rootView;
    this.etDialogEdit = etDialogEdit;
    this.ivScanQrCode = ivScanQrCode;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFrame0 = tvFrame0;
    this.tvFrame1 = tvFrame1;
    this.tvFrame2 = tvFrame2;
    this.tvResolution0 = tvResolution0;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static DialogIpLinkMulitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpLinkMulitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ip_link_mulit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogIpLinkMulitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the lookup and breaks out of this labeled block when
    // the view is absent, so afterwards id names the first missing view; e.g. if tv_frame1 is
    // absent, the tv_frame2 and resolution lookups never run.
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

      id = R.id.tv_frame0;
      RoundTextView tvFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame0 == null) {
        break missingId;
      }

      id = R.id.tv_frame1;
      RoundTextView tvFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame1 == null) {
        break missingId;
      }

      id = R.id.tv_frame2;
      RoundTextView tvFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame2 == null) {
        break missingId;
      }

      id = R.id.tv_resolution0;
      RoundTextView tvResolution0 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution0 == null) {
        break missingId;
      }

      id = R.id.tv_resolution1;
      RoundTextView tvResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_resolution2;
      RoundTextView tvResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogIpLinkMulitBinding((FrameLayout) rootView, etDialogEdit, ivScanQrCode,
          tvDialogCancel, tvDialogConfirm, tvDialogDesc, tvDialogTitle, tvFrame0, tvFrame1, tvFrame2,
          tvResolution0, tvResolution1, tvResolution2);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
