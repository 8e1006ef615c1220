/*
 * Wraps an inflated fwc_page_res_view tree, a FrameLayout root that must contain a RecyclerView
 * and a TextView. inflate builds the tree and passes it to bind, which returns the binding or
 * throws naming the first missing view.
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

public final class FwcPageResViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final TextView tvEmpty1;

  private FwcPageResViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRes,
      @NonNull TextView tvEmpty1) {
    this.rootView = rootView;
    this.rvRes = rvRes;
    this.tvEmpty1 = tvEmpty1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcPageResViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPageResViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root. Attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.fwc_page_res_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcPageResViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      // Checked only after rv_res was found. If both are missing, the error names rv_res.
      id = R.id.tv_empty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. Any other root type throws ClassCastException.
      return new FwcPageResViewBinding((FrameLayout) rootView, rvRes, tvEmpty1);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
