/*
 * Gives typed access to the two children of the fwc_anchor_page_child_view0 layout, a RecyclerView
 * and a TextView under a FrameLayout root. bind looks up rv_res before tv_empty, so when both are
 * absent the exception names rv_res. The inflate overloads only differ in whether a parent
 * supplies layout params and receives the view.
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

public final class FwcAnchorPageChildView0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Called only from bind, with both children already found.
   */
  private FwcAnchorPageChildView0Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRes, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvRes = rvRes;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcAnchorPageChildView0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcAnchorPageChildView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params here; the view is attached only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fwc_anchor_page_child_view0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcAnchorPageChildView0Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new FwcAnchorPageChildView0Binding((FrameLayout) rootView, rvRes, tvEmpty);
    }
    // id is the one that failed, for example tv_empty when the RecyclerView was found but the
    // TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
