/*
 * Binds the title bar, an empty-state LinearLayout and a RecyclerView of the
 * activity_remote_record layout to typed fields. inflate builds the view tree and calls bind. bind
 * finds the three children by id in order and either returns the binding or throws, naming the
 * first id not found.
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

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityRemoteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Kept as a plain LinearLayout here, unlike the screens in this document that wrap their empty
   * page in EmptyPageViewBinding.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, so every argument is a view that was found and is non-null.
   */
  private ActivityRemoteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the inflater itself never attaches and
   * addView is called on parent.
   */
  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if comm_title_view is present but ll_empty_view is absent, the break leaves id at
    // R.id.ll_empty_view, and recycler_view is never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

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

      // Requires the inflated root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRemoteRecordBinding((LinearLayout) rootView, commTitleView, llEmptyView,
          recyclerView);
    }
    // The exception message uses the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
