/*
 * Binds the views of the dialog_live_record_choice_volume layout, whose FrameLayout root holds a
 * nested FrameLayout, a toggle image, cancel and confirm text views, a title and two rounded
 * resolution text views. inflate builds the view tree, and bind resolves all seven children by id
 * before the instance exists. Each public field is final and non-null once construction succeeds,
 * so callers can read them without null checks.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveRecordChoiceVolumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flResolution;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final RoundTextView tvResolution1;

  @NonNull
  public final RoundTextView tvResolution2;

  private DialogLiveRecordChoiceVolumeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flResolution, @NonNull ImageView ivToggle,
      @NonNull TextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull RoundTextView tvResolution1,
      @NonNull RoundTextView tvResolution2) {
    this.rootView = rootView;
    this.flResolution = flResolution;
    this.ivToggle = ivToggle;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent means the layout_ attributes on the layout's root are not turned into
   * layout params, since there is no container to build them for.
   */
  @NonNull
  public static DialogLiveRecordChoiceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRecordChoiceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_record_choice_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRecordChoiceVolumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first miss, so if both resolution views were
    // absent only tv_resolution1 would be reported.
    missingId: {
      id = R.id.fl_resolution;
      FrameLayout flResolution = ViewBindings.findChildViewById(rootView, id);
      if (flResolution == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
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

      // The root is cast without a check. The layout root must be a FrameLayout, otherwise a
      // ClassCastException is thrown even though every child was found.
      return new DialogLiveRecordChoiceVolumeBinding((FrameLayout) rootView, flResolution, ivToggle,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle, tvResolution1, tvResolution2);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
