/*
 * Wraps one dialog layout by finding its required child views by id and keeping them in eleven
 * final fields, one of which holds a nested binding for the ll_empty subtree rather than a view.
 * The inflate overloads build the tree and pass its root to bind, or bind is called on an existing
 * tree. bind looks up each id in a fixed order and wraps the ll_empty view through
 * EmptyPageView2Binding.bind. It then builds the instance, or throws naming the first id it could
 * not find.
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
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogHelper;

  /**
   * Typed as RoundTextView, as is ivDialogTextSetting, so the layout's view for each of these ids
   * must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView ivDialogSetting;

  @NonNull
  public final RoundTextView ivDialogTextSetting;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  /**
   * Holds the binding that EmptyPageView2Binding.bind built from the ll_empty view, not the view
   * itself.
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

  private DialogLiveAnchorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogHelper,
      @NonNull RoundTextView ivDialogSetting, @NonNull RoundTextView ivDialogTextSetting,
      @NonNull RoundLinearLayout llDialogAdd, @NonNull RoundLinearLayout llDialogManager,
      @NonNull EmptyPageView2Binding llEmpty, @NonNull LinearLayout llTab1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogAdd,
      @NonNull TextView tvDialogManager, @NonNull TextView tvTab1) {
    this.rootView = rootView;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogSetting = ivDialogSetting;
    this.ivDialogTextSetting = ivDialogTextSetting;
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
  public static DialogLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_live_anchor, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnchorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // A break from this block skips the constructor and goes to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.iv_dialog_setting;
      RoundTextView ivDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogSetting == null) {
        break missingId;
      }

      id = R.id.iv_dialog_text_setting;
      RoundTextView ivDialogTextSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTextSetting == null) {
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
      // Looked up as a plain View because it is only handed to the nested bind and is not stored
      // itself.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so it is called even when a later required view
      // turns out to be missing; an exception thrown inside it leaves this method directly,
      // without the missing-id message below.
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

      // Passes the nested binding in the llEmpty position; the cast requires the root to be a
      // FrameLayout.
      return new DialogLiveAnchorBinding((FrameLayout) rootView, ivDialogHelper, ivDialogSetting,
          ivDialogTextSetting, llDialogAdd, llDialogManager, binding_llEmpty, llTab1, recyclerView,
          tvDialogAdd, tvDialogManager, tvTab1);
    }
    // Only the first missing id is named, as its package-qualified resource name, even when
    // several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
