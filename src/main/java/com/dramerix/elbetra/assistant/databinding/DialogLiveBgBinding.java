/*
 * Gives typed access to the thirteen views of the dialog_live_bg layout, among them a
 * LiveBottomDialogTabView and two RoundLinearLayout containers. Either inflate overload inflates
 * the layout and returns the result of bind. bind looks the ids up one after another, stops at the
 * first that is absent, and throws a NullPointerException built from that id's resource name. When
 * every lookup succeeds, it casts the root to FrameLayout and stores all references through the
 * private constructor; after that, getRoot returns that root and the public fields stay fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveBgBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView1;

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

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvDialogManager;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTabChild;

  /**
   * Private, so the only way to build a binding is bind, which has already rejected any missing
   * view.
   */
  private DialogLiveBgBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView1, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogSearch,
      @NonNull ImageView ivDialogSetting, @NonNull ImageView ivDialogShare,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull RoundLinearLayout llDialogManager,
      @NonNull LinearLayout llTab, @NonNull TextView tvDialogAdd, @NonNull TextView tvDialogManager,
      @NonNull TextView tvTab1, @NonNull TextView tvTabChild) {
    this.rootView = rootView;
    this.bottomDialogCommView1 = bottomDialogCommView1;
    this.flLayout = flLayout;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogSearch = ivDialogSearch;
    this.ivDialogSetting = ivDialogSetting;
    this.ivDialogShare = ivDialogShare;
    this.llDialogAdd = llDialogAdd;
    this.llDialogManager = llDialogManager;
    this.llTab = llTab;
    this.tvDialogAdd = tvDialogAdd;
    this.tvDialogManager = tvDialogManager;
    this.tvTab1 = tvTab1;
    this.tvTabChild = tvTabChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root itself; adding it to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_live_bg, parent, false);
    // Needs a non-null parent whenever this is true, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // id is assigned before each search; if the assignment came after the search, a break would
      // report the previous id instead of the failing one.
      id = R.id.bottom_dialog_comm_view1;
      // Because the search covers only views under rootView, an id placed on the root itself would
      // not be found here.
      LiveBottomDialogTabView bottomDialogCommView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView1 == null) {
        break missingId;
      }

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
      // ll_dialog_add and ll_dialog_manager are also bound by the anchor text setting dialog; each
      // binding resolves these shared ids only within its own root.
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.ll_dialog_manager;
      RoundLinearLayout llDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (llDialogManager == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      id = R.id.tv_tab_child;
      TextView tvTabChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChild == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind expects the layout's own root and throws
      // ClassCastException for any other type.
      return new DialogLiveBgBinding((FrameLayout) rootView, bottomDialogCommView1, flLayout,
          ivDialogHelper, ivDialogSearch, ivDialogSetting, ivDialogShare, llDialogAdd,
          llDialogManager, llTab, tvDialogAdd, tvDialogManager, tvTab1, tvTabChild);
    }
    // For example, with tv_tab1 absent, the lookup for tv_tab_child never runs, and the message
    // names tv_tab1 even if tv_tab_child is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
