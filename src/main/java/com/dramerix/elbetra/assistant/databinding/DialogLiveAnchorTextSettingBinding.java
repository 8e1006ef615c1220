/*
 * Binds the views of dialog_live_anchor_text_setting into typed final fields, including one nested
 * layout. inflate inflates the layout and defers to bind, which looks up seven ids in a fixed
 * order. bind wraps the view found at ll_empty in its own EmptyPageView2Binding and passes
 * everything to the private constructor. The first id not found stops binding with a
 * NullPointerException carrying that id's resource name, so callers either get a fully populated
 * binding or an exception.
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

public final class DialogLiveAnchorTextSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  /**
   * Holds the nested binding for the included layout rather than the raw view, so callers reach
   * its children through this object.
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvDialogManager;

  private DialogLiveAnchorTextSettingBinding(@NonNull FrameLayout rootView,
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
  public static DialogLiveAnchorTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is inflated detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the inflater from attaching, which
    // leaves that to the explicit addView call.
    View root = inflater.inflate(R.layout.dialog_live_anchor_text_setting, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorTextSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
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
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // This runs between lookups, so it happens before recycler_view and the two text views are
      // checked, and anything it throws surfaces ahead of those checks.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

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

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogLiveAnchorTextSettingBinding((FrameLayout) rootView, ivDialogClose,
          llDialogAdd, llDialogManager, binding_llEmpty, recyclerView, tvDialogAdd,
          tvDialogManager);
    }
    // Reached only through a break, so id is the first absent view in lookup order; for example,
    // if recycler_view and tv_dialog_add are both missing, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
