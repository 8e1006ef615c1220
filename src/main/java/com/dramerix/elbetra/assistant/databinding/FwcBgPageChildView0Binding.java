/*
 * Gives typed access to the seven required children of the fwc_bg_page_child_view0 layout. Each
 * inflate overload inflates the layout and passes the root to bind. bind looks up every child in a
 * fixed order and constructs the binding only if all are found. Both RecyclerViews and the text
 * views are exposed as final fields that point into the tree returned by getRoot.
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

import com.dramerix.elbetra.assistant.R;

public final class FwcBgPageChildView0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null by construction, like the other public fields, because bind never passes a null view
   * to the constructor.
   */
  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvToggle;

  private FwcBgPageChildView0Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llToggle, @NonNull RecyclerView rvRes, @NonNull RecyclerView rvTab,
      @NonNull TextView tvEmpty, @NonNull TextView tvPlay, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.llPlay = llPlay;
    this.llToggle = llToggle;
    this.rvRes = rvRes;
    this.rvTab = rvTab;
    this.tvEmpty = tvEmpty;
    this.tvPlay = tvPlay;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcBgPageChildView0Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcBgPageChildView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's own root rather than at
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fwc_bg_page_child_view0, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcBgPageChildView0Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is updated before each search, so a break reports the first missing view in this order;
    // if only tv_empty were absent, the exception would name tv_empty after four successful
    // lookups.
    missingId: {
      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      return new FwcBgPageChildView0Binding((FrameLayout) rootView, llPlay, llToggle, rvRes, rvTab,
          tvEmpty, tvPlay, tvToggle);
    }
    // Builds the error text from the ID's resource name; an ID unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
