/*
 * Wraps the inflated dialog_live_color_setting layout and holds typed references to its eleven
 * required child views. Either inflate overload creates the root view and hands it to bind. bind
 * resolves every child by id, throws if any is absent, and only then calls the private
 * constructor. Because construction happens only after all lookups succeed, every public field of
 * a returned instance refers to a real view in that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances are immutable: all references are fixed at construction, and the class cannot be
 * subclassed.
 */
public final class DialogLiveColorSettingBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot; it is the same view that
   * bind searched, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flHint1;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DoubleSeekBar seekBarColor;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSpace1;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that no argument
   * is null.
   */
  private DialogLiveColorSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flHint1, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogReset,
      @NonNull RecyclerView recyclerView, @NonNull DoubleSeekBar seekBarColor,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvColor, @NonNull TextView tvDialogName,
      @NonNull RoundTextView tvSave, @NonNull TextView tvSpace1) {
    this.rootView = rootView;
    this.flHint1 = flHint1;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
    this.recyclerView = recyclerView;
    this.seekBarColor = seekBarColor;
    this.tvCancel = tvCancel;
    this.tvColor = tvColor;
    this.tvDialogName = tvDialogName;
    this.tvSave = tvSave;
    this.tvSpace1 = tvSpace1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself; parent is
    // used here only to build layout params, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_live_color_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child throws while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLiveColorSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_hint1;
      RoundFrameLayout flHint1 = ViewBindings.findChildViewById(rootView, id);
      if (flHint1 == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_color;
      DoubleSeekBar seekBarColor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColor == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_space1;
      TextView tvSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace1 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new DialogLiveColorSettingBinding((FrameLayout) rootView, flHint1, ivDialogClose,
          ivDialogHelper, ivDialogReset, recyclerView, seekBarColor, tvCancel, tvColor, tvDialogName,
          tvSave, tvSpace1);
    }
    // Reached only through a break, so id still holds the lookup that failed; if tv_color were
    // absent, id equals R.id.tv_color and the message ends with its resource name in
    // package:id/tv_color form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
