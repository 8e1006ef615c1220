/*
 * Binds the dialog_live_font layout. inflate builds the tree and hands its top view to bind, which
 * finds eight required children by id: an image, two RoundLinearLayout rows, a RecyclerView and
 * four text views. bind then wraps them with the root in a final binding. Callers use the public
 * fields for the children and getRoot for the FrameLayout to show. If a child is missing, bind
 * throws a NullPointerException naming the first absent id instead of returning a binding.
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

/**
 * Every field is final and set once in the private constructor. Because bind rejects nulls first,
 * each field can be used without a null check for as long as the binding lives.
 */
public final class DialogLiveFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final RoundLinearLayout llDialogConfirm;

  @NonNull
  public final RoundLinearLayout llDialogManager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogManager;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEmpty;

  private DialogLiveFontBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogHelper,
      @NonNull RoundLinearLayout llDialogConfirm, @NonNull RoundLinearLayout llDialogManager,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogManager, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivDialogHelper = ivDialogHelper;
    this.llDialogConfirm = llDialogConfirm;
    this.llDialogManager = llDialogManager;
    this.recyclerView = recyclerView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogManager = tvDialogManager;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveFontBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached tree: there is no parent to take layout params from and
    // nothing to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If it were, it would return the parent rather than the
    // layout's top view, and bind would search and cast the wrong view. Attaching is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.dialog_live_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFontBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Ids are checked in a fixed order, from iv_dialog_helper through tv_empty. The first null
    // breaks out of this block, so only one missing id is ever reported, even when several are
    // absent.
    missingId: {
      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.ll_dialog_confirm;
      RoundLinearLayout llDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llDialogConfirm == null) {
        break missingId;
      }

      id = R.id.ll_dialog_manager;
      RoundLinearLayout llDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (llDialogManager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_manager;
      TextView tvDialogManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogManager == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // This return is reached only after all eight lookups succeed. The cast requires the
      // layout's top view to be a FrameLayout, or it throws a ClassCastException.
      return new DialogLiveFontBinding((FrameLayout) rootView, ivDialogHelper, llDialogConfirm,
          llDialogManager, recyclerView, tvDialogConfirm, tvDialogManager, tvDialogTitle, tvEmpty);
    }
    // This is reached only through a break. id still holds the failed lookup's resource id, and
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
