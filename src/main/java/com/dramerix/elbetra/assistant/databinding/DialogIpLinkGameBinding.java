/*
 * Binds the dialog_ip_link_game layout, which holds the same six controls as the dialog_ip_link
 * binding plus eight RoundTextView children in three groups named frame, link and resolution.
 * Construction always passes through bind, either directly or from inflate. bind looks up all
 * fourteen children by id in a fixed order before calling the private constructor. The first child
 * that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding has every field set. The root must be a FrameLayout.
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

public final class DialogIpLinkGameBinding implements ViewBinding {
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
   * tvFrame0 to tvFrame2 are three separate fields rather than an array, so code that treats them
   * as one group must list each by name.
   */
  @NonNull
  public final RoundTextView tvFrame0;

  @NonNull
  public final RoundTextView tvFrame1;

  @NonNull
  public final RoundTextView tvFrame2;

  /**
   * The two link options, tvLink0 and tvLink1, are looked up after the frame group in bind.
   */
  @NonNull
  public final RoundTextView tvLink0;

  @NonNull
  public final RoundTextView tvLink1;

  /**
   * The three resolution options, tvResolution0 to tvResolution2, are the last children bind
   * searches for.
   */
  @NonNull
  public final RoundTextView tvResolution0;

  @NonNull
  public final RoundTextView tvResolution1;

  @NonNull
  public final RoundTextView tvResolution2;

  /**
   * Receives views that bind has already checked for null; being private, it cannot be reached
   * with unchecked views from outside the class.
   */
  private DialogIpLinkGameBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogEdit,
      @NonNull ImageView ivScanQrCode, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle, @NonNull RoundTextView tvFrame0,
      @NonNull RoundTextView tvFrame1, @NonNull RoundTextView tvFrame2,
      @NonNull RoundTextView tvLink0, @NonNull RoundTextView tvLink1,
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
    this.tvLink0 = tvLink0;
    this.tvLink1 = tvLink1;
    this.tvResolution0 = tvResolution0;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpLinkGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller decides where
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpLinkGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout root instead of
    // the parent, and bind sees the FrameLayout.
    View root = inflater.inflate(R.layout.dialog_ip_link_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpLinkGameBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share one labeled block, and each check breaks out with id holding the
    // failed view's id. If tv_link1 is missing, tv_link1 is the name reported and the resolution
    // views are never searched.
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

      id = R.id.tv_link0;
      RoundTextView tvLink0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink0 == null) {
        break missingId;
      }

      id = R.id.tv_link1;
      RoundTextView tvLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink1 == null) {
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

      // The argument order must match the constructor's parameter list, which pairs views to
      // fields by position. Swapping two RoundTextView arguments would still compile but bind the
      // wrong views.
      return new DialogIpLinkGameBinding((FrameLayout) rootView, etDialogEdit, ivScanQrCode,
          tvDialogCancel, tvDialogConfirm, tvDialogDesc, tvDialogTitle, tvFrame0, tvFrame1,
          tvFrame2, tvLink0, tvLink1, tvResolution0, tvResolution1, tvResolution2);
    }
    // getResourceName gives the package:id/entry form of the missing id, which is then carried in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
