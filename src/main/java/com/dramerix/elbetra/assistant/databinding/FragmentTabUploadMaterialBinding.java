/*
 * Binds the fragment_tab_upload_material layout, whose root is a LinearLayout, to a Banner, a
 * FrameLayout and three TextViews held in final fields. The inflate overloads load the layout and
 * forward its root to bind, which checks the five IDs in order and builds the binding only if
 * every one is present. Otherwise it throws a NullPointerException naming the first missing
 * resource. The root itself is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;

public final class FragmentTabUploadMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  private FragmentTabUploadMaterialBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flFragmentLayout, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.banner = banner;
    this.flFragmentLayout = flFragmentLayout;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabUploadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only supplies layout params to the inflater; the root is added separately, and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentTabUploadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_upload_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabUploadMaterialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // A break skips the return and goes straight to the throw, with id still holding the failed
    // lookup. For example, if tv_tab2 alone is absent, banner, fl_fragment_layout and tv_tab1 are
    // found, and the message names tv_tab2.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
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

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another type
      // gives a ClassCastException instead of the missing-view error.
      return new FragmentTabUploadMaterialBinding((LinearLayout) rootView, banner, flFragmentLayout,
          tvTab1, tvTab2, tvTab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
