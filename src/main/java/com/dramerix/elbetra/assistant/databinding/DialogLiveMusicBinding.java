/*
 * Binds the dialog_live_music layout, holding its FrameLayout root and thirteen child views as
 * public final fields. inflate creates the view tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves the thirteen ids one after another and constructs the
 * holder only when every one of them is present. The binding stores references only, so the fields
 * show whatever state the views are later given by the code that uses them.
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

import com.elbetra.assistants.ui.live.view.LiveBottomDialogTabView;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveMusicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose FrameLayout return type narrows the View declared
   * by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView;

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
   * Private so instances come only from bind, which has already checked that no argument is null.
   * The arguments follow the same alphabetical order as the lookups.
   */
  private DialogLiveMusicBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogSearch,
      @NonNull ImageView ivDialogSetting, @NonNull ImageView ivDialogShare,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull RoundLinearLayout llDialogManager,
      @NonNull LinearLayout llTab1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogAdd, @NonNull TextView tvDialogManager, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.bottomDialogCommView = bottomDialogCommView;
    this.flLayout = flLayout;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogSearch = ivDialogSearch;
    this.ivDialogSetting = ivDialogSetting;
    this.ivDialogShare = ivDialogShare;
    this.llDialogAdd = llDialogAdd;
    this.llDialogManager = llDialogManager;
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
  public static DialogLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and bind receives that root. The parent only supplies layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_live_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so at any break the variable id names exactly
      // the view that could not be found.
      id = R.id.bottom_dialog_comm_view;
      LiveBottomDialogTabView bottomDialogCommView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView == null) {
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
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.ll_dialog_manager;
      RoundLinearLayout llDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (llDialogManager == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      // Example: in a tree where the first nine views exist but recycler_view is absent, the block
      // exits here with id equal to R.id.recycler_view. In that case tv_dialog_add,
      // tv_dialog_manager and tv_tab1 are never searched.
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

      // Only reached once all thirteen lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a FrameLayout, even though every child was found.
      return new DialogLiveMusicBinding((FrameLayout) rootView, bottomDialogCommView, flLayout,
          ivDialogHelper, ivDialogSearch, ivDialogSetting, ivDialogShare, llDialogAdd,
          llDialogManager, llTab1, recyclerView, tvDialogAdd, tvDialogManager, tvTab1);
    }
    // getResourceName turns the stored integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
