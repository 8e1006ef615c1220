/*
 * Binds the dialog_choice_sport layout: a FrameLayout root with a RecyclerView, a close icon, a
 * RoundLinearLayout and a title TextView. Callers get an instance from one of the inflate
 * overloads, or from bind on an existing tree; both inflate overloads end in bind. bind resolves
 * the four children in a fixed order and stores them in final fields. It throws if any of them is
 * absent.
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

public final class DialogChoiceSportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * 添加
   */
  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private; bind is the only caller and passes only views it has confirmed exist.
   */
  private DialogChoiceSportBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupRecycleView, @NonNull ImageView ivDialogClose,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.groupRecycleView = groupRecycleView;
    this.ivDialogClose = ivDialogClose;
    this.llDialogAdd = llDialogAdd;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceSportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is returned and bound. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choice_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceSportBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search makes a break report the current lookup. For example, if
    // ll_dialog_add is absent, groupRecycleView and iv_dialog_close are found first, and id then
    // holds R.id.ll_dialog_add.
    missingId: {
      id = R.id.groupRecycleView;
      RecyclerView groupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_add;
      // The view with this ID must be a RoundLinearLayout, because the lookup result is assigned
      // to that type.
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new DialogChoiceSportBinding((FrameLayout) rootView, groupRecycleView, ivDialogClose,
          llDialogAdd, tvDialogTitle);
    }
    // The integer ID is converted to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
