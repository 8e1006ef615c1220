/*
 * Holds typed references to the views of the dialog_live_clock layout. The tree is built either by
 * inflating that layout or by binding one that already exists, and both paths end in bind. bind
 * resolves thirteen child entries in order and throws on the first missing id. One entry,
 * ll_empty, is not kept as a plain view; it is wrapped in its own EmptyPageView2Binding, so its
 * inner views are reached through that nested object. Instances never change after the private
 * constructor runs.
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

public final class DialogLiveClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogSearch;

  @NonNull
  public final ImageView ivDialogSetting;

  @NonNull
  public final ImageView ivDialogShare;

  /**
   * Typed RoundLinearLayout, so the views at these ids must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  /**
   * A nested binding rather than a view: the view found at ll_empty is reached through this object
   * and has no field of its own.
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
  public final TextView tvDialogManager;

  @NonNull
  public final TextView tvTab1;

  /**
   * Private, so only bind creates instances, after every lookup has been checked for null.
   */
  private DialogLiveClockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogSearch,
      @NonNull ImageView ivDialogSetting, @NonNull ImageView ivDialogShare,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull RoundLinearLayout llDialogManager,
      @NonNull EmptyPageView2Binding llEmpty, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogAdd,
      @NonNull TextView tvDialogManager, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogSearch = ivDialogSearch;
    this.ivDialogSetting = ivDialogSetting;
    this.ivDialogShare = ivDialogShare;
    this.llDialogAdd = llDialogAdd;
    this.llDialogManager = llDialogManager;
    this.llEmpty = llEmpty;
    this.llTab1 = llTab1;
    this.recyclerView = recyclerView;
    this.tvDialogAdd = tvDialogAdd;
    this.tvDialogManager = tvDialogManager;
    this.tvTab1 = tvTab1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // root is the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.dialog_live_clock, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveClockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in that
    // order is named in the exception.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.iv_dialog_search;
      ImageView ivDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSearch == null) {
        break missingId;
      }

      id = R.id.iv_dialog_setting;
      ImageView ivDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSetting == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share;
      ImageView ivDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogShare == null) {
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
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so a missing ll_empty is reported by this
      // method with its own id; any rules about the views inside it belong to
      // EmptyPageView2Binding.bind.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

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

      id = R.id.tv_dialog_manager;
      TextView tvDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogManager == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all thirteen lookups succeed, so a root of
      // another class throws ClassCastException here instead of a missing-view error.
      return new DialogLiveClockBinding((FrameLayout) rootView, flLayout, ivDialogHelper,
          ivDialogSearch, ivDialogSetting, ivDialogShare, llDialogAdd, llDialogManager,
          binding_llEmpty, llTab1, recyclerView, tvDialogAdd, tvDialogManager, tvTab1);
    }
    // The numeric id left by the break is turned into its resource name for the message; for
    // example, if only tv_tab1 is absent, the twelve earlier lookups pass and the name reported is
    // the one for R.id.tv_tab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
