/*
 * Binds the view tree of layout fragment_tab_material to five typed child fields and a
 * LinearLayout root. inflate builds the tree from the layout and then calls bind. bind resolves
 * each child by id in declaration order and returns a fully populated binding or throws naming the
 * first id it could not find.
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

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentTabMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  /**
   * Declared as RoundFrameLayout from the flyco roundview library; the generic lookup in bind
   * casts to this type, so a view of another class under fl_search throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout flSearch;

  @NonNull
  public final ImageView ivMyMaterial;

  /**
   * Despite its name this field is a RecyclerView, the same type bind asks the lookup for.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvSearch;

  private FragmentTabMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull RoundFrameLayout flSearch,
      @NonNull ImageView ivMyMaterial, @NonNull RecyclerView tabLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.flSearch = flSearch;
    this.ivMyMaterial = ivMyMaterial;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attachment
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_tab_material, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent dereferences null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // Example: if fl_fragment_layout resolves but fl_search does not, the break leaves id as
      // R.id.fl_search and the three later lookups are skipped.
      id = R.id.fl_search;
      RoundFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_my_material;
      ImageView ivMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMaterial == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentTabMaterialBinding((LinearLayout) rootView, flFragmentLayout, flSearch,
          ivMyMaterial, tabLayout, tvSearch);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
