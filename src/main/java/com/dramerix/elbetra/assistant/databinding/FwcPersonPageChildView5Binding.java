/*
 * Inflates or wraps the fwc_person_page_child_view5 layout and keeps direct references to its
 * toggle image, add container and list, so callers reach these views without repeated lookups.
 * Both inflate overloads end in bind, and bind is the only place an instance is built. bind looks
 * up each required child by ID and throws if one is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class FwcPersonPageChildView5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final RoundLinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  private FwcPersonPageChildView5Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggle, @NonNull RoundLinearLayout llAdd,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcPersonPageChildView5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcPersonPageChildView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the layout's own root and
    // not the parent. A non-null parent still supplies layout parameters for it. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fwc_person_page_child_view5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcPersonPageChildView5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a null check breaks out of this
    // block, id names the first missing view in lookup order.
    missingId: {
      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ll_add;
      RoundLinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FwcPersonPageChildView5Binding((LinearLayout) rootView, ivToggle, llAdd,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
