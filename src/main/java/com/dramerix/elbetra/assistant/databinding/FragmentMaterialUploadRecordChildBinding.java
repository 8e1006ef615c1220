/*
 * Binds the record-child fragment layout, whose root is itself the SmartRefreshLayout, to typed
 * fields. inflate builds the tree and hands it to bind, which looks up the empty view and then the
 * recycler view. The first of them that is missing stops the lookup and is reported by resource
 * name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentMaterialUploadRecordChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyPageView1Binding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMaterialUploadRecordChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyPageView1Binding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialUploadRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialUploadRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_material_upload_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialUploadRecordChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two ids are searched. A failure on the first leaves id as R.id.empty_view, and a
    // failure on the second leaves it as R.id.recycler_view.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyPageView1Binding binding_emptyView = EmptyPageView1Binding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root, so it cannot be missing; a
      // root of any other type throws ClassCastException at this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMaterialUploadRecordChildBinding((SmartRefreshLayout) rootView,
          binding_emptyView, recyclerView, refreshLayout);
    }
    // Converts the failing id into its resource name for the exception message, for example a name
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
