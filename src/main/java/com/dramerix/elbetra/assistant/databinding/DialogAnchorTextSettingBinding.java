/*
 * Binds the dialog_anchor_text_setting layout, a FrameLayout root, to typed fields for a close
 * icon, two RoundLinearLayout buttons with their labels, a RecyclerView and an included empty-page
 * block. inflate delegates to bind, which checks the seven IDs in order, wraps the included block
 * in its own EmptyPageView2Binding, and throws naming the first ID not found.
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

public final class DialogAnchorTextSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  /**
   * Holds the nested binding rather than the included View; reach that View through
   * llEmpty.getRoot().
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvDialogManager;

  private DialogAnchorTextSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RoundLinearLayout llDialogAdd,
      @NonNull RoundLinearLayout llDialogManager, @NonNull EmptyPageView2Binding llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogAdd,
      @NonNull TextView tvDialogManager) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialogAdd = llDialogAdd;
    this.llDialogManager = llDialogManager;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvDialogAdd = tvDialogAdd;
    this.tvDialogManager = tvDialogManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at inflate time; attachment happens by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_anchor_text_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorTextSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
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

      id = R.id.ll_dialog_manager;
      RoundLinearLayout llDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (llDialogManager == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Looked up as a plain View; its typed wrapper comes from EmptyPageView2Binding.bind on the
      // next step.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view and the two labels are checked, so it does its
      // work even when one of those later IDs is missing, and an exception thrown by it propagates
      // out of this method instead of the missing-ID report below.
      EmptyPageView2Binding llEmptyBinding = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add;
      TextView tvDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAdd == null) {
        break missingId;
      }

      id = R.id.tv_dialog_manager;
      TextView tvDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogManager == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new DialogAnchorTextSettingBinding((FrameLayout) rootView, ivDialogClose, llDialogAdd,
          llDialogManager, llEmptyBinding, recyclerView, tvDialogAdd, tvDialogManager);
    }
    // Example: with every view present except tv_dialog_manager, id holds R.id.tv_dialog_manager
    // here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
