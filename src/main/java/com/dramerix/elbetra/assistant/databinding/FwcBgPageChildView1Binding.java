/*
 * Gives typed access to the six required children of the fwc_bg_page_child_view1 layout. The
 * inflate overloads create the view tree, and bind checks that each child exists before the
 * private constructor stores them all. A missing child stops bind with a NullPointerException that
 * names it. The binding holds no state beyond these final view references and the root that
 * getRoot returns.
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

public final class FwcBgPageChildView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public fields are guaranteed non-null, since the constructor is reached only after every
   * lookup has returned a view.
   */
  @NonNull
  public final LinearLayout llShowToggle;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvShowToggle;

  @NonNull
  public final TextView tvToggle;

  private FwcBgPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llShowToggle, @NonNull LinearLayout llToggle,
      @NonNull RecyclerView rvRes, @NonNull TextView tvEmpty, @NonNull TextView tvShowToggle,
      @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.llShowToggle = llShowToggle;
    this.llToggle = llToggle;
    this.rvRes = rvRes;
    this.tvEmpty = tvEmpty;
    this.tvShowToggle = tvShowToggle;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcBgPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller places getRoot into a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcBgPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when parent is given, so bind
    // searches the right tree; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fwc_bg_page_child_view1, parent, false);
    // A null parent here with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcBgPageChildView1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run in a fixed order and each first records its ID, so a break reports the earliest
    // missing view. If ll_toggle and tv_toggle were both absent, only ll_toggle would be named,
    // because the second lookup already breaks out.
    missingId: {
      id = R.id.ll_show_toggle;
      LinearLayout llShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (llShowToggle == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_show_toggle;
      TextView tvShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToggle == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FwcBgPageChildView1Binding((FrameLayout) rootView, llShowToggle, llToggle, rvRes,
          tvEmpty, tvShowToggle, tvToggle);
    }
    // Maps the remembered ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
