/*
 * Binds the fwc_gj_page_child_view0 layout, a FrameLayout root holding two RecyclerViews and a
 * TextView with id tv_empty. Callers go through inflate, which passes the new view tree to bind,
 * or call bind directly on an inflated view. bind fails with a NullPointerException naming the
 * first of the three ids it cannot find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FwcGjPageChildView0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The RecyclerView with id rv_res. Its adapter and layout manager are set up elsewhere, not by
   * this binding.
   */
  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind builds instances, so the three view fields are never null.
   */
  private FwcGjPageChildView0Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRes,
      @NonNull RecyclerView rvTab, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvRes = rvRes;
    this.rvTab = rvTab;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcGjPageChildView0Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root is returned detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcGjPageChildView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fwc_gj_page_child_view0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcGjPageChildView0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order rv_res, rv_tab, tv_empty decides which id is reported when more than one is
      // missing.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FwcGjPageChildView0Binding((FrameLayout) rootView, rvRes, rvTab, tvEmpty);
    }
    // id still holds the value from the step that broke out, and it is resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
