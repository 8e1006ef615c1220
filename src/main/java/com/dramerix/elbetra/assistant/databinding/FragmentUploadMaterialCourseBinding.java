/*
 * Binds the fragment_upload_material_course layout, a NestedScrollView root, to a LinearLayout,
 * two RecyclerViews and an AppCompatTextView held in final fields. inflate loads the layout and
 * hands its root to bind. bind resolves the four IDs in order and returns a binding only when all
 * of them exist; otherwise it throws a NullPointerException naming the first missing one. Every
 * field is set once in the private constructor, so a binding never holds a null view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FragmentUploadMaterialCourseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMore;

  private FragmentUploadMaterialCourseBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recordRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recordRecyclerView = recordRecyclerView;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMaterialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params from parent without
   * attaching it. The explicit addView then attaches it only when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentUploadMaterialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_material_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMaterialCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Lookups follow the order ll_empty, record_recycler_view, recycler_view, tv_more. If the
    // second and fourth were both missing, the error would name only record_recycler_view, because
    // the break happens at the first failure.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.record_recycler_view;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentUploadMaterialCourseBinding((NestedScrollView) rootView, llEmpty,
          recordRecyclerView, recyclerView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
