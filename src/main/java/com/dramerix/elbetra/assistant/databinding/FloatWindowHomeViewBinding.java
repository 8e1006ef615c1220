/*
 * Binds the six required children of the float_window_home_view layout to final fields. inflate
 * builds the view tree, bind finds each child by id in declaration order and throws on the first
 * one missing, and getRoot returns the FrameLayout root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

/**
 * Instances exist only through bind, so every field holds a view that was actually found.
 */
public final class FloatWindowHomeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final RoundLinearLayout llMenu;

  @NonNull
  public final AppCompatTextView tvOpenControl;

  @NonNull
  public final AppCompatTextView tvOpenPrompter;

  @NonNull
  public final AppCompatTextView tvToMain;

  private FloatWindowHomeViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHome, @NonNull RoundLinearLayout llMenu,
      @NonNull AppCompatTextView tvOpenControl, @NonNull AppCompatTextView tvOpenPrompter,
      @NonNull AppCompatTextView tvToMain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llMenu = llMenu;
    this.tvOpenControl = tvOpenControl;
    this.tvOpenPrompter = tvOpenPrompter;
    this.tvToMain = tvToMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root, which bind requires
    // to be a FrameLayout.
    View root = inflater.inflate(R.layout.float_window_home_view, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowHomeViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A missing view ends the checks at once, and the throw below reports the id set just before
    // that lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      RoundLinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_open_control;
      AppCompatTextView tvOpenControl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenControl == null) {
        break missingId;
      }

      id = R.id.tv_open_prompter;
      AppCompatTextView tvOpenPrompter = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrompter == null) {
        break missingId;
      }

      id = R.id.tv_to_main;
      AppCompatTextView tvToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvToMain == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to FrameLayout here.
      return new FloatWindowHomeViewBinding((FrameLayout) rootView, ivClose, ivHome, llMenu,
          tvOpenControl, tvOpenPrompter, tvToMain);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
