/*
 * Holds typed references to the rounded root frame and the four text views of the
 * float_window_control_comm_dialog layout. Either inflate overload builds the view tree and hands
 * it to bind, which checks each required child in turn and throws with the resource name of the
 * first one absent. A caller that already has an inflated tree can call bind directly. All
 * references are final and fixed once the binding is built.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlCommDialogBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up, so the layout's
   * root element supplies both.
   */
  @NonNull
  public final RoundFrameLayout flRoot;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  private FloatWindowControlCommDialogBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout flRoot, @NonNull TextView tvDialogCancel,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlCommDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlCommDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens next and only when requested, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.float_window_control_comm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlCommDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RoundFrameLayout throws
      // ClassCastException at once instead of reporting a missing id.
      RoundFrameLayout flRoot = (RoundFrameLayout) rootView;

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

      return new FloatWindowControlCommDialogBinding((RoundFrameLayout) rootView, flRoot,
          tvDialogCancel, tvDialogConfirm, tvDialogDesc, tvDialogTitle);
    }
    // id still holds the lookup that failed. If both tv_dialog_desc and tv_dialog_title are
    // absent, the message names tv_dialog_desc, the first in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
