/*
 * Gives typed access to the views of the fwc_choice_muban_dialog layout. The inflate overloads
 * create the view tree and hand the root to bind. bind treats the root itself as flRootLayout,
 * then requires four children by ID before building the binding. A missing child produces a
 * NullPointerException that names the first one missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class FwcChoiceMubanDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so flRootLayout and getRoot refer to one view.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RoundTextView fields are looked up like the others and need the matching type in the layout,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private FwcChoiceMubanDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootLayout, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.flRootLayout = flRootLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcChoiceMubanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcChoiceMubanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated layout rather than parent; addView below
    // attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fwc_choice_muban_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcChoiceMubanDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // The root needs no lookup, but this cast runs before any child check, so a non-FrameLayout
      // root throws ClassCastException first.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      // Each step writes id before searching, so a break leaves the missing view's ID in id; for
      // example, if only tv_confirm is absent, the first two lookups succeed and the message names
      // tv_confirm.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is passed twice, as rootView and as flRootLayout.
      return new FwcChoiceMubanDialogBinding((FrameLayout) rootView, flRootLayout, recyclerView,
          tvCancel, tvConfirm, tvDialogTitle);
    }
    // The numeric ID becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
