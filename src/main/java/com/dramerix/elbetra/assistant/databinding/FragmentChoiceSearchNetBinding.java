/*
 * Holds typed references to the views of the fragment_choice_search_net layout, so callers reach
 * them without repeated lookups. Either inflate method builds the view tree and hands it to bind.
 * bind looks up each of the twelve required children by ID and builds the object only when all are
 * found; otherwise it throws, naming the first ID it could not find. A caller that already has an
 * inflated view can call bind directly.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentChoiceSearchNetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the given view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RoundFrameLayout flFragmentLayout;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTabToggle;

  @NonNull
  public final RecyclerView rvTab1;

  @NonNull
  public final RecyclerView rvTab2;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTabToggle;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null. Every field is final and assigned once here.
   */
  private FragmentChoiceSearchNetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RoundFrameLayout flFragmentLayout,
      @NonNull ImageView ivCloseInput, @NonNull ImageView ivSearch, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTabToggle,
      @NonNull RecyclerView rvTab1, @NonNull RecyclerView rvTab2, @NonNull TextView tvSearch,
      @NonNull TextView tvTabToggle, @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFragmentLayout = flFragmentLayout;
    this.ivCloseInput = ivCloseInput;
    this.ivSearch = ivSearch;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTabToggle = llTabToggle;
    this.rvTab1 = rvTab1;
    this.rvTab2 = rvTab2;
    this.tvSearch = tvSearch;
    this.tvTabToggle = tvTabToggle;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it itself.
   */
  @NonNull
  public static FragmentChoiceSearchNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceSearchNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so layout params can be
    // built for the root. Attaching is done below by addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_choice_search_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceSearchNetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the ID is absent.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      RoundFrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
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

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      // Reached only when all twelve lookups succeeded. The cast assumes that the root of this
      // layout is a LinearLayout.
      return new FragmentChoiceSearchNetBinding((LinearLayout) rootView, etSearch, flFragmentLayout,
          ivCloseInput, ivSearch, llTab1, llTab2, llTabToggle, rvTab1, rvTab2, tvSearch, tvTabToggle,
          xTabLayout);
    }
    // id still holds the last ID tried. For example, if et_search is found but fl_fragment_layout
    // is not, the block breaks with id = R.id.fl_fragment_layout, and that ID's full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer matches this class fails at bind time, not at
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
