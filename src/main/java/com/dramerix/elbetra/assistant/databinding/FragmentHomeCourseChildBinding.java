/*
 * Binds fragment_home_course_child, whose root is a SmartRefreshLayout containing a RecyclerView.
 * Only the RecyclerView is looked up by id. The refresh layout is the root itself, so bind takes
 * it by a cast and stores that same object as both rootView and refreshLayout.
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

public final class FragmentHomeCourseChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeCourseChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned. Attaching afterwards with a null parent
    // would throw.
    View root = inflater.inflate(R.layout.fragment_home_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCourseChildBinding bind(@NonNull View rootView) {
    // With one required child, the check is written inline instead of in a labeled block.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById only searches beneath the root, so the root cannot be found by id and is
    // cast instead. Any other root type throws ClassCastException.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The same object is passed twice, so getRoot() and refreshLayout always refer to one view.
    return new FragmentHomeCourseChildBinding((SmartRefreshLayout) rootView, recyclerView,
        refreshLayout);
  }
}
