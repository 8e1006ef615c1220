/*
 * Binds the activity_material_code_search layout to nine typed views: a search EditText, three
 * ImageViews, a search TextView, a RecyclerView under a SmartRefreshLayout, and an empty-page
 * container with its text. It has no title view, and its lookups start at et_search. Both inflate
 * methods pass the new root to bind, which resolves every id in a fixed order. bind creates the
 * binding only when all nine views are found; otherwise it throws a NullPointerException for the
 * first one missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialCodeSearchBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. It is a LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyPage;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind calls it only after all nine lookups have returned a view, so every field is
   * non-null for the life of the instance.
   */
  private ActivityMaterialCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCloseInput,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llEmptyPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmptyPage, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseInput = ivCloseInput;
    this.ivSearch = ivSearch;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyPage = tvEmptyPage;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the returned root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout root rather than the parent.
    // Attaching happens on the next lines when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_material_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCodeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Every lookup first stores its id, so when a null sends control past the return, id names
      // exactly the view that failed.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // ll_empty_page and tv_empty_page are separate lookups. A layout with one but not the other
      // still fails, and it fails at whichever comes first in this order.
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is of another type.
      return new ActivityMaterialCodeSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivCloseInput, ivSearch, llEmptyPage, recyclerView, refreshLayout, tvEmptyPage, tvSearch);
    }
    // For example, if iv_close_input is absent, the chain stops right after iv_back. id equals
    // R.id.iv_close_input, and the message ends with id/iv_close_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
