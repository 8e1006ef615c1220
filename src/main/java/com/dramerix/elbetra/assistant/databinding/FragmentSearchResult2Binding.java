/*
 * Binds the views of the fragment_search_result2 layout to public final fields, so callers reach
 * each view without their own lookups. Either inflate overload parses the layout and hands its
 * root to bind. bind looks up nine child views by ID and stops at the first one that is absent.
 * When all nine are found, bind passes them with the root to the private constructor, so every
 * instance holds non-null references to views that all sit under getRoot().
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentSearchResult2Binding implements ViewBinding {
  /**
   * Top of the inflated tree and what getRoot() returns; bind casts it to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTabToggle;

  @NonNull
  public final RecyclerView rvTab1;

  @NonNull
  public final RecyclerView rvTab2;

  @NonNull
  public final RecyclerView rvTab3;

  @NonNull
  public final TextView tvTabToggle;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * view; no field here can be null.
   */
  private FragmentSearchResult2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTabToggle,
      @NonNull RecyclerView rvTab1, @NonNull RecyclerView rvTab2, @NonNull RecyclerView rvTab3,
      @NonNull TextView tvTabToggle, @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTabToggle = llTabToggle;
    this.rvTab1 = rvTab1;
    this.rvTab2 = rvTab2;
    this.rvTab3 = rvTab3;
    this.tvTabToggle = tvTabToggle;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached, and with no parent its own
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply the root's
    // layout params, while the attach itself is done by hand just below; a true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResult2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_toggle;
      LinearLayout llTabToggle = ViewBindings.findChildViewById(rootView, id);
      if (llTabToggle == null) {
        break missingId;
      }

      id = R.id.rv_tab1;
      RecyclerView rvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab1 == null) {
        break missingId;
      }

      id = R.id.rv_tab2;
      RecyclerView rvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab2 == null) {
        break missingId;
      }

      id = R.id.rv_tab3;
      RecyclerView rvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_toggle;
      TextView tvTabToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabToggle == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      return new FragmentSearchResult2Binding((LinearLayout) rootView, flFragmentLayout, llTab,
          llTab1, llTabToggle, rvTab1, rvTab2, rvTab3, tvTabToggle, xTabLayout);
    }
    // Reached only through a break, so id still holds the ID of the lookup that came back null;
    // for example, if both ll_tab1 and rv_tab3 are absent, the ll_tab1 check runs first and its
    // resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
