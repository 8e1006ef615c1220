/*
 * Wraps the dialog_choice_price layout, a FrameLayout root holding a close icon, a RecyclerView
 * and a title TextView, and exposes those views as final fields. The inflate overloads create the
 * view tree and hand it to bind; bind can also be called on a tree inflated elsewhere. bind checks
 * the three children in order and either returns a complete binding or throws, naming the first
 * missing ID.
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

import com.dramerix.elbetra.assistant.R;

public final class DialogChoicePriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private DialogChoicePriceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.recyclerView = recyclerView;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and skipping the attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so that inflate returns the layout root rather than the
    // parent; the optional addView then attaches it. A true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_choice_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoicePriceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the view being sought. If recycler_view
    // is missing, the close icon was already found and the message names recycler_view.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogChoicePriceBinding((FrameLayout) rootView, ivDialogClose, recyclerView,
          tvDialogTitle);
    }
    // getResourceName turns the integer ID left by the failed lookup into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
