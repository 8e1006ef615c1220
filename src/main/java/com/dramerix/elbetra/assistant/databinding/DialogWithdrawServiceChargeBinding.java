/*
 * Wraps the dialog_withdraw_service_charge layout: a FrameLayout root holding a title, two
 * description lines and a RoundTextView confirm control. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves each child by id and builds the binding through
 * the private constructor. Callers set text and click handlers on the public fields and use
 * getRoot for the view to display. If any of the four ids is absent from the tree, bind throws, so
 * a binding is never built with a missing view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogWithdrawServiceChargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDesc1;

  @NonNull
  public final TextView tvDialogDesc2;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogWithdrawServiceChargeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvDialogConfirm, @NonNull TextView tvDialogDesc1,
      @NonNull TextView tvDialogDesc2, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDesc1 = tvDialogDesc1;
    this.tvDialogDesc2 = tvDialogDesc2;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it solely through the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.dialog_withdraw_service_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawServiceChargeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break out of the block leaves id naming exactly
    // the view that was not found.
    missingId: {
      id = R.id.tv_dialog_confirm;
      // The typed assignment needs the view under tv_dialog_confirm to be a RoundTextView; a plain
      // TextView there would throw ClassCastException rather than fall through to the missing-id
      // error.
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc1;
      TextView tvDialogDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc2;
      TextView tvDialogDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; getRoot then returns it with that
      // type.
      return new DialogWithdrawServiceChargeBinding((FrameLayout) rootView, tvDialogConfirm,
          tvDialogDesc1, tvDialogDesc2, tvDialogTitle);
    }
    // Reached only through a break, meaning one of the four required ids had no matching view
    // under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
