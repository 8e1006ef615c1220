/*
 * Binds the my-material fragment layout: a FrameLayout root holding a group recycler view and an
 * empty-page block with its text. inflate creates the tree and calls bind, which checks the three
 * ids in the order the fields are declared. The first id it cannot find is thrown as a
 * NullPointerException naming that id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class FragmentMyMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupRecycleView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyPage;

  /**
   * Private; only bind calls it, and only after all three views were found.
   */
  private FragmentMyMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupRecycleView, @NonNull LinearLayout llEmptyPage,
      @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.groupRecycleView = groupRecycleView;
    this.llEmptyPage = llEmptyPage;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; a non-null parent is required if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup id is the camel-case groupRecycleView, unlike the snake-case ids that follow.
      id = R.id.groupRecycleView;
      RecyclerView groupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleView == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentMyMaterialBinding((FrameLayout) rootView, groupRecycleView, llEmptyPage,
          tvEmptyPage);
    }
    // If only tv_empty_page is missing, id is R.id.tv_empty_page and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
