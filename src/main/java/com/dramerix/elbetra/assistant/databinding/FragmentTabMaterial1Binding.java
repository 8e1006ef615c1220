/*
 * Gives typed access to the view tree of layout fragment_tab_material1 through ten public final
 * child fields plus a private root. Callers either call inflate, which builds the tree and then
 * passes it to bind, or call bind on a tree they already hold. bind looks up each child by id in a
 * fixed order. It either returns a binding with every field set or throws, so no field of a
 * returned object is null.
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

public final class FragmentTabMaterial1Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out only through getRoot; bind fills it by casting
   * the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final FrameLayout flTab;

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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentTabMaterial1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull FrameLayout flTab,
      @NonNull FrameLayout flTab1, @NonNull FrameLayout flTab2, @NonNull ImageView ivTabBg1,
      @NonNull ImageView ivTabBg2, @NonNull ImageView ivTabLine1, @NonNull ImageView ivTabLine2,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.flTab = flTab;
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
  public static FragmentTabMaterial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate; with a null parent the inflater has no parent to derive
    // the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMaterial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false. A given parent still lets the inflater build layout params
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tab_material1, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced, so a request for attachment needs
      // a non-null parent.
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTabMaterial1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // Example: if fl_fragment_layout is found but fl_tab is not, id still holds R.id.fl_tab when
      // the break leaves the block, and the message below names that id.
      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new FragmentTabMaterial1Binding((LinearLayout) rootView, flFragmentLayout, flTab,
          flTab1, flTab2, ivTabBg1, ivTabBg2, ivTabLine1, ivTabLine2, tvTab1, tvTab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
