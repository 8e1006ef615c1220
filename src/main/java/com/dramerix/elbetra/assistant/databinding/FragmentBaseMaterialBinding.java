/*
 * Binds the fragment_base_material layout, whose root is a SmartRefreshLayout and whose
 * descendants include a RecyclerView, an empty-page LinearLayout and a TextView. inflate creates
 * the tree and passes the root to bind. bind verifies the three required children, so a binding
 * exists only when all of them are present. refreshLayout is the root itself.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentBaseMaterialBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; bind sets both from the root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyPage;

  private FragmentBaseMaterialBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llEmptyPage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, keeping the parent's layout params, and attaches by hand; attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentBaseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both ll_empty_page and tv_empty_page
      // reports ll_empty_page.
      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SmartRefreshLayout throws
      // ClassCastException only after the first two children are found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      return new FragmentBaseMaterialBinding((SmartRefreshLayout) rootView, llEmptyPage,
          recyclerView, refreshLayout, tvEmptyPage);
    }
    // id holds the failed lookup; getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
