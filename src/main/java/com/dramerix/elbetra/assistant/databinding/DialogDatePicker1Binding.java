/*
 * Inflates or wraps the dialog_date_picker1 layout and exposes nine child views: a close image,
 * confirm and reset buttons as RoundTextView, a title, start and end time texts, and three texts
 * named for months 1, 3 and 6. inflate creates the view tree and passes its root to bind, which
 * looks up each child in a fixed order and constructs the binding only when all of them are
 * present. If any lookup fails, binding stops with a NullPointerException naming that view's
 * resource. No listeners or values are set here, so the text shown in these views and the reaction
 * to taps are left to the code that holds the binding.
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

public final class DialogDatePicker1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed as RoundTextView, so the view under tv_confirm must be that class or a subclass;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvMonth6;

  /**
   * Like tvConfirm, this relies on the layout declaring a RoundTextView under tv_reset.
   */
  @NonNull
  public final RoundTextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Nine views arrive in the order bind resolves them; seven are TextView or RoundTextView, so a
   * swapped argument would compile and silently bind a field to the wrong view.
   */
  private DialogDatePicker1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEndTime, @NonNull TextView tvMonth1,
      @NonNull TextView tvMonth3, @NonNull TextView tvMonth6, @NonNull RoundTextView tvReset,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEndTime = tvEndTime;
    this.tvMonth1 = tvMonth1;
    this.tvMonth3 = tvMonth3;
    this.tvMonth6 = tvMonth6;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePicker1Binding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The close image is checked first; if it and any later view are both missing,
      // iv_dialog_close is the name reported.
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_month1;
      TextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_month3;
      TextView tvMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth3 == null) {
        break missingId;
      }

      id = R.id.tv_month6;
      TextView tvMonth6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth6 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RoundTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // tv_start_time is the last lookup, so it is reported only when the other eight views were
      // all found.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; the cast requires the root element to be a
      // FrameLayout and throws a ClassCastException otherwise.
      return new DialogDatePicker1Binding((FrameLayout) rootView, ivDialogClose, tvConfirm,
          tvDialogTitle, tvEndTime, tvMonth1, tvMonth3, tvMonth6, tvReset, tvStartTime);
    }
    // id keeps the value of the lookup that failed; for example, a missing tv_month3 leaves its id
    // here, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
