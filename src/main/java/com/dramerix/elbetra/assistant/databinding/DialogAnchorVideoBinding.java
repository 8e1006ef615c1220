/*
 * Binds the dialog_anchor_video layout, a FrameLayout root, to typed fields for a settings icon,
 * an add button with its label, a tab row with its label, a RecyclerView and an included
 * empty-page block. Both inflate overloads end in bind, which checks the seven IDs in field order,
 * wraps the included block in EmptyPageView2Binding, and throws naming the first ID it cannot
 * find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogAnchorVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogSetting;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  /**
   * A binding object, not a View; the included layout's root is llEmpty.getRoot().
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvTab1;

  private DialogAnchorVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogSetting, @NonNull RoundLinearLayout llDialogAdd,
      @NonNull EmptyPageView2Binding llEmpty, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogAdd, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.ivDialogSetting = ivDialogSetting;
    this.llDialogAdd = llDialogAdd;
    this.llEmpty = llEmpty;
    this.llTab1 = llTab1;
    this.recyclerView = recyclerView;
    this.tvDialogAdd = tvDialogAdd;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false keeps its LayoutParams on the root without
    // adding it; addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_anchor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_dialog_setting;
      ImageView ivDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSetting == null) {
        break missingId;
      }

      id = R.id.ll_dialog_add;
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Only the presence of ll_empty is checked here; the typed wrapper comes from the nested
      // bind on the next line.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before ll_tab1 and the later IDs are looked up, so an exception from this nested bind
      // surfaces instead of the missing-ID message for those views.
      EmptyPageView2Binding llEmptyBinding = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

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

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException for any other root type.
      return new DialogAnchorVideoBinding((FrameLayout) rootView, ivDialogSetting, llDialogAdd,
          llEmptyBinding, llTab1, recyclerView, tvDialogAdd, tvTab1);
    }
    // Example: if only ll_tab1 is absent, the lookups stop there with id equal to R.id.ll_tab1, so
    // recycler_view and the two labels are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
