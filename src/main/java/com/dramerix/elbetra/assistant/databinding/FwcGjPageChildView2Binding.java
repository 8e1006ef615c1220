/*
 * Binds the fwc_gj_page_child_view2 layout, a FrameLayout root with a LinearLayout, a RecyclerView
 * and three TextViews. Both inflate overloads route the inflated tree into bind, which resolves
 * the five ids in a fixed order. It returns a binding only if all five exist. The first missing id
 * makes it throw a NullPointerException carrying that id's resource name.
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

public final class FwcGjPageChildView2Binding implements ViewBinding {
  /**
   * Private root view. Callers obtain it through getRoot, which returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The LinearLayout with id ll_repeat_load. The two TextViews with ids tv_repeat_load_close and
   * tv_repeat_load_open are bound as separate fields alongside it.
   */
  @NonNull
  public final LinearLayout llRepeatLoad;

  @NonNull
  public final RecyclerView rvControl;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRepeatLoadClose;

  @NonNull
  public final TextView tvRepeatLoadOpen;

  /**
   * Only bind calls this, so each of the five views is non-null when stored.
   */
  private FwcGjPageChildView2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRepeatLoad, @NonNull RecyclerView rvControl,
      @NonNull TextView tvEmpty, @NonNull TextView tvRepeatLoadClose,
      @NonNull TextView tvRepeatLoadOpen) {
    this.rootView = rootView;
    this.llRepeatLoad = llRepeatLoad;
    this.rvControl = rvControl;
    this.tvEmpty = tvEmpty;
    this.tvRepeatLoadClose = tvRepeatLoadClose;
    this.tvRepeatLoadOpen = tvRepeatLoadOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcGjPageChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root that the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcGjPageChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, since false is passed. Attaching happens through
    // addView below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fwc_gj_page_child_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcGjPageChildView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Because id is set before each lookup, a break leaves id equal to the id that was not
      // found. For example, it equals R.id.tv_empty if only the first two lookups succeed.
      id = R.id.ll_repeat_load;
      LinearLayout llRepeatLoad = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatLoad == null) {
        break missingId;
      }

      id = R.id.rv_control;
      RecyclerView rvControl = ViewBindings.findChildViewById(rootView, id);
      if (rvControl == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_close;
      TextView tvRepeatLoadClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadClose == null) {
        break missingId;
      }

      id = R.id.tv_repeat_load_open;
      TextView tvRepeatLoadOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLoadOpen == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root. A different root type throws ClassCastException.
      return new FwcGjPageChildView2Binding((FrameLayout) rootView, llRepeatLoad, rvControl,
          tvEmpty, tvRepeatLoadClose, tvRepeatLoadOpen);
    }
    // Only a break reaches here. The stored id becomes a resource name for the exception text, so
    // the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
