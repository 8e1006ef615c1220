/*
 * Wraps the views of the dialog_live_module layout so callers reach each named child through a
 * typed final field instead of repeated lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass it to bind, or by calling bind directly on a view
 * that already holds this layout. bind looks up all twelve child ids in a fixed order and builds
 * the binding only when every one is found. The first absent id ends the lookup and is reported by
 * resource name in a NullPointerException.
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

public final class DialogLiveModuleBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBottomDialogTabView bottomDialogCommView1;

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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogLiveModuleBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBottomDialogTabView bottomDialogCommView1, @NonNull ImageView ivDialogHelper,
      @NonNull ImageView ivDialogSearch, @NonNull ImageView ivDialogSetting,
      @NonNull ImageView ivDialogShare, @NonNull RoundLinearLayout llDialogAdd,
      @NonNull RoundLinearLayout llDialogManager, @NonNull LinearLayout llTab,
      @NonNull TextView tvDialogAdd, @NonNull TextView tvDialogManager, @NonNull TextView tvTab1,
      @NonNull TextView tvTabChild) {
    this.rootView = rootView;
    this.bottomDialogCommView1 = bottomDialogCommView1;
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
  public static DialogLiveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The root gets no
    // parent-derived layout params, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The addView below does the attaching, and with attachToParent
    // true a null parent makes it throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sits inside this labeled block. Any null breaks out to the error path below with
    // id still set to the id being searched, so later ids are never looked up.
    missingId: {
      id = R.id.bottom_dialog_comm_view1;
      // Searches beneath rootView for the id. A view with this id that is not a
      // LiveBottomDialogTabView fails at the assignment with a ClassCastException instead of
      // reaching the null check.
      LiveBottomDialogTabView bottomDialogCommView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCommView1 == null) {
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

      // Reached only after all twelve lookups return non-null views.
      return new DialogLiveModuleBinding((FrameLayout) rootView, bottomDialogCommView1,
          ivDialogHelper, ivDialogSearch, ivDialogSetting, ivDialogShare, llDialogAdd,
          llDialogManager, llTab, tvDialogAdd, tvDialogManager, tvTab1, tvTabChild);
    }
    // Example: if bottom_dialog_comm_view1 is found but iv_dialog_helper is not, id still equals
    // R.id.iv_dialog_helper here, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
