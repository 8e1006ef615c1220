/*
 * Binds the fragment_home_child layout, whose root is a LinearLayout, to nine typed views. The
 * views are one FrameLayout plus four pairs whose names end in 1 and 2. inflate builds the tree
 * and delegates to bind. bind checks each id in turn and either returns a complete binding or
 * throws naming the first absent view.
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

import com.dramerix.elbetra.assistant.R;

public final class FragmentHomeChildBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be one or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final ImageView ivTabBg1;

  @NonNull
  public final ImageView ivTabBg2;

  @NonNull
  public final ImageView ivTabLine1;

  @NonNull
  public final ImageView ivTabLine2;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab2, @NonNull ImageView ivTabBg1, @NonNull ImageView ivTabBg2,
      @NonNull ImageView ivTabLine1, @NonNull ImageView ivTabLine2, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.ivTabBg1 = ivTabBg1;
    this.ivTabBg2 = ivTabBg2;
    this.ivTabLine1 = ivTabLine1;
    this.ivTabLine2 = ivTabLine2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root view, not the parent, comes back. A requested attach
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every null lookup breaks out of this block with id set to that view. The code after the
    // block is therefore reached only on failure.
    missingId: {
      // Lookups run in field order. If both fl_tab2 and tv_tab1 are absent, only fl_tab2 is
      // reported, because the search stops at the first break.
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.fl_tab1;
      FrameLayout flTab1 = ViewBindings.findChildViewById(rootView, id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab2;
      FrameLayout flTab2 = ViewBindings.findChildViewById(rootView, id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg1;
      ImageView ivTabBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg2;
      ImageView ivTabBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_line1;
      ImageView ivTabLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLine1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_line2;
      ImageView ivTabLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLine2 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine views are found, so a missing child is
      // reported before a wrong root type is.
      return new FragmentHomeChildBinding((LinearLayout) rootView, flFragmentLayout, flTab1, flTab2,
          ivTabBg1, ivTabBg2, ivTabLine1, ivTabLine2, tvTab1, tvTab2);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
