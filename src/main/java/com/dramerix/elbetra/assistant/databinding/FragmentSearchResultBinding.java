/*
 * Binds the views of the fragment_search_result layout to public final fields: three FrameLayout
 * tab containers, four ImageViews and two TextViews, plus the fragment container. The inflate
 * overloads parse the layout and forward its root to bind. bind finds the ten children one by one
 * in a fixed order and either builds the object through the private constructor or throws for the
 * first ID it cannot find. A caller therefore gets either a fully populated binding or an
 * exception, never a partial one.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree; its LinearLayout type is enforced only by the cast in bind, which
   * throws ClassCastException for any other root.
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
   * Only bind calls this, and only once all ten lookups have succeeded, so every public field is
   * set to a real view.
   */
  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent, so its layout params from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done
    // separately, so attachToParent set to true with a null parent ends in an exception from
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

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

      // All ten views were found by here; the LinearLayout cast is the last check, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new FragmentSearchResultBinding((LinearLayout) rootView, flFragmentLayout, flTab,
          flTab1, flTab2, ivTabBg1, ivTabBg2, ivTabLine1, ivTabLine2, tvTab1, tvTab2);
    }
    // id is left at the value of the failed lookup; if, say, iv_tab_bg2 and tv_tab1 are both
    // absent, iv_tab_bg2 is tried first, so only its resource name appears, and tv_tab1 is
    // reported after that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
