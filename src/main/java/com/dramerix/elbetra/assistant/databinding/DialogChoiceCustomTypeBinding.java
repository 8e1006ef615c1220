/*
 * Binds dialog_choice_custom_type and exposes two LinearLayouts, a TextView and a RoundTextView
 * from its FrameLayout root. bind is the one place where children are resolved, and both inflate
 * overloads call it. It either returns a fully populated instance or throws naming the first
 * missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceCustomTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final TextView tvDialogAddDefault;

  /**
   * Typed as RoundTextView, unlike the plain TextView above, so the layout must declare this id
   * with that class or a subclass.
   */
  @NonNull
  public final RoundTextView tvDialogCancel;

  private DialogChoiceCustomTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llReceiver, @NonNull LinearLayout llSender,
      @NonNull TextView tvDialogAddDefault, @NonNull RoundTextView tvDialogCancel) {
    this.rootView = rootView;
    this.llReceiver = llReceiver;
    this.llSender = llSender;
    this.tvDialogAddDefault = tvDialogAddDefault;
    this.tvDialogCancel = tvDialogCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCustomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCustomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choice_custom_type, parent, false);
    // addView without an index places the root as the parent's last child. This happens before
    // bind runs, and bind searches the same tree whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCustomTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_receiver is checked first, so a layout missing every child reports ll_receiver.
      id = R.id.ll_receiver;
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_sender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_default;
      TextView tvDialogAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddDefault == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      RoundTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the two lines below, which run only after a
      // break.
      return new DialogChoiceCustomTypeBinding((FrameLayout) rootView, llReceiver, llSender,
          tvDialogAddDefault, tvDialogCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
