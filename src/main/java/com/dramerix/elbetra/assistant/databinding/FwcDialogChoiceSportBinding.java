/*
 * Holds the views of layout fwc_dialog_choice_sport. inflate builds the tree and passes its root
 * to bind, which finds four child views by id and hands them, with the root, to the private
 * constructor. A binding exists only when all four were found, and getRoot gives back the top
 * FrameLayout.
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

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class FwcDialogChoiceSportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Declared as RoundLinearLayout, so the view at ll_dialog_add must be that class or a subclass;
   * otherwise bind fails with ClassCastException on the assignment.
   */
  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogName;

  private FwcDialogChoiceSportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RoundLinearLayout llDialogAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogName) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialogAdd = llDialogAdd;
    this.recyclerView = recyclerView;
    this.tvDialogName = tvDialogName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcDialogChoiceSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcDialogChoiceSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters. Attaching stays manual so the
    // returned root is the layout's own view and not parent. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fwc_dialog_choice_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcDialogChoiceSportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order is iv_dialog_close, ll_dialog_add, recycler_view, tv_dialog_name, and the first
    // null skips the rest. With recycler_view absent, the message names recycler_view even if
    // tv_dialog_name is absent too.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_add;
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws ClassCastException,
      // and only after all four views were found.
      return new FwcDialogChoiceSportBinding((FrameLayout) rootView, ivDialogClose, llDialogAdd,
          recyclerView, tvDialogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
