/*
 * Gives typed access to the views of the dialog_live_record layout: a FrameLayout root holding two
 * image views, a RecyclerView, a title and two rounded text views. Either inflate overload
 * inflates the layout and passes its root to bind. bind can also be called on a view already
 * inflated from that layout. bind looks up every child by id and either returns a binding whose
 * fields are all set or throws, so callers never get a partly filled one.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvDialogCreate;

  @NonNull
  public final RoundTextView tvDialogSave;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so the only way to build one is through bind, which has already checked that each
   * view exists.
   */
  private DialogLiveRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHelper, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView tvDialogCreate, @NonNull RoundTextView tvDialogSave,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.recyclerView = recyclerView;
    this.tvDialogCreate = tvDialogCreate;
    this.tvDialogSave = tvDialogSave;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for that container, but attachToRoot
    // stays false so inflate returns the layout root rather than the parent. Attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_create;
      RoundTextView tvDialogCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCreate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_save;
      RoundTextView tvDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSave == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogLiveRecordBinding((FrameLayout) rootView, ivDialogClose, ivDialogHelper,
          recyclerView, tvDialogCreate, tvDialogSave, tvDialogTitle);
    }
    // Reached only by a break, with id holding the first lookup that failed in the order above.
    // getResourceName yields the package:type/entry form, so a missing tv_dialog_save ends the
    // message with id/tv_dialog_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
