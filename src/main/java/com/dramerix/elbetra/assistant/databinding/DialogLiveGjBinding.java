/*
 * Binds the dialog_live_gj layout, the largest set here with eleven required children: a
 * LiveBottomDialogTabView, five image views, two RoundLinearLayout rows and three text views.
 * inflate builds the tree and hands its top view to bind. bind looks up every child by id and
 * builds a binding whose public final fields expose them next to the FrameLayout returned by
 * getRoot. Lookups run one after another in a fixed order, and the first absent id ends binding
 * with a NullPointerException naming it, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances exist only through bind, since the constructor is private. All eleven child fields and
 * the root are assigned once there and never change.
 */
public final class DialogLiveGjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

  @NonNull
  public final ImageView ivDialogClearAll;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogSearch;

  @NonNull
  public final ImageView ivDialogSetting;

  @NonNull
  public final ImageView ivDialogShare;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvDialogManager;

  @NonNull
  public final TextView tvTabChild;

  /**
   * The parameter order must match the argument order in bind's return statement. Several
   * parameters share a type, so swapping two would compile but wire the wrong view to a field.
   */
  private DialogLiveGjBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView, @NonNull ImageView ivDialogClearAll,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogSearch,
      @NonNull ImageView ivDialogSetting, @NonNull ImageView ivDialogShare,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull RoundLinearLayout llDialogManager,
      @NonNull TextView tvDialogAdd, @NonNull TextView tvDialogManager,
      @NonNull TextView tvTabChild) {
    this.rootView = rootView;
    this.bottomDialogCommView = bottomDialogCommView;
    this.ivDialogClearAll = ivDialogClearAll;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogSearch = ivDialogSearch;
    this.ivDialogSetting = ivDialogSetting;
    this.ivDialogShare = ivDialogShare;
    this.llDialogAdd = llDialogAdd;
    this.llDialogManager = llDialogManager;
    this.tvDialogAdd = tvDialogAdd;
    this.tvDialogManager = tvDialogManager;
    this.tvTabChild = tvTabChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGjBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root; bind casts that
    // root to FrameLayout. parent only feeds layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_live_gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGjBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each of the eleven steps sets id and then searches, breaking out on null. With, say,
    // iv_dialog_search and tv_tab_child both absent, the fourth step breaks first and the error
    // names iv_dialog_search.
    missingId: {
      id = R.id.bottom_dialog_comm_view;
      LiveBottomDialogTabView bottomDialogCommView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView == null) {
        break missingId;
      }

      id = R.id.iv_dialog_clear_all;
      ImageView ivDialogClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClearAll == null) {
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

      // tv_tab_child is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.tv_tab_child;
      TextView tvTabChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChild == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. The top view must be a
      // FrameLayout, or the cast throws a ClassCastException.
      return new DialogLiveGjBinding((FrameLayout) rootView, bottomDialogCommView, ivDialogClearAll,
          ivDialogHelper, ivDialogSearch, ivDialogSetting, ivDialogShare, llDialogAdd,
          llDialogManager, tvDialogAdd, tvDialogManager, tvTabChild);
    }
    // This runs only after a break. getResourceName maps the stored int id to a resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
