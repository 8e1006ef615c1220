/*
 * Binds the dialog_live_edit_web layout to typed fields. inflate builds the view tree and passes
 * its top view to bind, which looks up eight required children by resource id and stores them,
 * with the root, in one immutable binding. Callers either inflate a new tree or bind one that
 * already exists, then reach the children through the public final fields and the top view through
 * getRoot. If any id is absent, binding stops with a NullPointerException that names that id, so a
 * binding never holds a null view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it checks every
 * field for null before it builds one.
 */
public final class DialogLiveEditWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout sportPointView;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLiveEditWebBinding(@NonNull FrameLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etName, @NonNull EditText etWidth, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSave,
      @NonNull LinearLayout sportPointView, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWidth = etWidth;
    this.ivDialogClose = ivDialogClose;
    this.llCancel = llCancel;
    this.llSave = llSave;
    this.sportPointView = sportPointView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveEditWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEditWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. The inflater then
    // returns the layout's own top view instead of the parent, which is what bind needs. When
    // asked, the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_live_edit_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveEditWebBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each lookup sets id before it searches and breaks out of this labeled block on null, which
    // skips the return. Lookups run in field order, so if both et_height and et_name are absent,
    // the error names et_height.
    missingId: {
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.sport_point_view;
      LinearLayout sportPointView = ViewBindings.findChildViewById(rootView, id);
      if (sportPointView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogLiveEditWebBinding((FrameLayout) rootView, etHeight, etName, etWidth,
          ivDialogClose, llCancel, llSave, sportPointView, tvDialogTitle);
    }
    // This is reached only through a break. getResourceName turns the stored int id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
