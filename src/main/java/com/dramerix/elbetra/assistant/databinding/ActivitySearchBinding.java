/*
 * Binds the six views of the search screen layout to typed fields that sit beside its LinearLayout
 * root. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and then either returns a fully filled binding or throws an error
 * naming the first id it could not find. All fields are final, so a binding is filled once and
 * keeps the same view objects for its whole life.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which has already checked that every view it passes
   * here is non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flFragmentLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseInput, @NonNull ImageView ivSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFragmentLayout = flFragmentLayout;
    this.ivBack = ivBack;
    this.ivCloseInput = ivCloseInput;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent's type without adding the root to it. Attaching, when asked for, happens
    // just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout, so a root of any other type throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flFragmentLayout, ivBack,
          ivCloseInput, ivSearch, tvSearch);
    }
    // getResourceName gives the full "package:id/entry" form, so the message names the exact id,
    // for example one ending in id/iv_back when ivBack is the first view not found. Only the first
    // missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
