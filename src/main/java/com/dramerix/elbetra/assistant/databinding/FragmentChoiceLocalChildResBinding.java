/*
 * Binds fragment_choice_local_child_res, whose root is a SmartRefreshLayout with two required
 * descendants: an empty-view LinearLayout and a RecyclerView. inflate creates the tree and passes
 * the root to bind. refreshLayout is the root itself, so it needs no lookup. The recycler_view id
 * is the same one the base-material binding uses, but each bind only searches the root it is
 * given.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentChoiceLocalChildResBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; bind sets both from the one root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentChoiceLocalChildResBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceLocalChildResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request; that path requires
   * parent to be non-null.
   */
  @NonNull
  public static FragmentChoiceLocalChildResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choice_local_child_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceLocalChildResBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names ll_empty_view.
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // is detected.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentChoiceLocalChildResBinding((SmartRefreshLayout) rootView, llEmptyView,
          recyclerView, refreshLayout);
    }
    // Reached only through a break; id is whichever of the two lookups failed, turned into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
