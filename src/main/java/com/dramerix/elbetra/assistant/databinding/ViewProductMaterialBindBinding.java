/*
 * Gives typed access to the views of a layout whose root is a SmartRefreshLayout: a RecyclerView,
 * a LoadingView, a TextView and a RoundTextView. inflate builds the layout and hands it to bind.
 * bind finds each child by id and returns a fully populated binding or throws, naming the first
 * absent id. The refresh layout is not looked up; it is the root itself.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup1.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ViewProductMaterialBindBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView bindRecycleView;

  @NonNull
  public final LoadingView pbLoading;

  /**
   * Always the same object as rootView, so refreshLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RoundTextView tvUpload;

  private ViewProductMaterialBindBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView bindRecycleView, @NonNull LoadingView pbLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmpty,
      @NonNull RoundTextView tvUpload) {
    this.rootView = rootView;
    this.bindRecycleView = bindRecycleView;
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductMaterialBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductMaterialBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_product_material_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductMaterialBindBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are looked up in this order, and the first null stops the chain with its id left
      // in id.
      id = R.id.bindRecycleView;
      RecyclerView bindRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bindRecycleView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root, so it cannot be missing and id is left
      // unchanged. A root of any other type throws ClassCastException here, before tv_empty is
      // checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ViewProductMaterialBindBinding((SmartRefreshLayout) rootView, bindRecycleView,
          pbLoading, refreshLayout, tvEmpty, tvUpload);
    }
    // id still holds the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
