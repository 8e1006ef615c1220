/*
 * Binds the activity_material_code_list layout to five typed views: a title view, a RecyclerView
 * inside a SmartRefreshLayout, and an empty-page container with its text. inflate creates the tree
 * and always ends in bind. bind resolves each view by id, and an instance is created only when all
 * five are present.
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

import com.elbetra.assistants.ui.view.CommTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialCodeListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyPage;

  private ActivityMaterialCodeListBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llEmptyPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmptyPage) {
    // Only bind reaches this private constructor, so none of the stored references can be null.
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned on its own without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root itself; parent only supplies layout
    // parameters. When attachToParent is true, the caller must give a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCodeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the chain. For example, if
      // recycler_view is missing, refresh_layout and tv_empty_page are never searched.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one.
      return new ActivityMaterialCodeListBinding((LinearLayout) rootView, commTitleView,
          llEmptyPage, recyclerView, refreshLayout, tvEmptyPage);
    }
    // id holds whichever lookup failed last, and it is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
