/*
 * Binds the dialog_live_zj_setting layout: a hint frame with its close image, close, helper and
 * reset images, and a repeat-load row holding two texts. inflate creates the view tree under a
 * FrameLayout root and passes it to bind. bind checks the eight ids in a fixed order. It returns a
 * binding with every reference filled, or it throws a NullPointerException naming the first id
 * that is missing. Nothing is changed after construction, so the binding is a fixed snapshot of
 * those eight children plus the root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogLiveZjSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  /**
   * A LinearLayout field. If the layout declared another widget type under ll_repeat_load, the
   * implicit cast in bind would throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout llRepeatLoad;

  @NonNull
  public final TextView tvRepeatLoadClose;

  @NonNull
  public final TextView tvRepeatLoadOpen;

  /**
   * Private, so only bind can create instances, and it does so only after all eight lookups return
   * non-null.
   */
  private DialogLiveZjSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHint,
      @NonNull ImageView ivCloseHint, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogReset,
      @NonNull LinearLayout llRepeatLoad, @NonNull TextView tvRepeatLoadClose,
      @NonNull TextView tvRepeatLoadOpen) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
    this.llRepeatLoad = llRepeatLoad;
    this.tvRepeatLoadClose = tvRepeatLoadClose;
    this.tvRepeatLoadOpen = tvRepeatLoadOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogLiveZjSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root then has no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveZjSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. The parent, when given, only
    // shapes the layout params, and the explicit addView attaches it only when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_zj_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveZjSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom. If fl_hint is found but iv_close_hint is not, id holds
    // iv_close_hint when the break runs, and the later six are never searched.
    missingId: {
      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
        break missingId;
      }

      id = R.id.ll_repeat_load;
      LinearLayout llRepeatLoad = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatLoad == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_close;
      TextView tvRepeatLoadClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadClose == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_open;
      TextView tvRepeatLoadOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadOpen == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; the cast runs only after every child has been
      // found.
      return new DialogLiveZjSettingBinding((FrameLayout) rootView, flHint, ivCloseHint,
          ivDialogClose, ivDialogHelper, ivDialogReset, llRepeatLoad, tvRepeatLoadClose,
          tvRepeatLoadOpen);
    }
    // For example, a missing tv_repeat_load_open yields
    // "com.dramerix.elbetra.assistant:id/tv_repeat_load_open" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
