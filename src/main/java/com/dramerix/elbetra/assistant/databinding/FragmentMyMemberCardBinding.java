/*
 * Binds the member-card fragment layout: an included empty page, a recycler view and a refresh
 * layout under a FrameLayout root. inflate builds the tree and passes it to bind, which resolves
 * the three ids in that order. It stops at the first one missing and throws, naming the missing
 * id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentMyMemberCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding of the included empty-page layout, created in bind.
   */
  @NonNull
  public final EmptyPageViewBinding emptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private FragmentMyMemberCardBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPageViewBinding emptyPage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMemberCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three steps in order. If empty_page and recyclerView exist but refreshLayout does not, id
    // leaves the block as R.id.refreshLayout.
    missingId: {
      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      EmptyPageViewBinding binding_emptyPage = EmptyPageViewBinding.bind(emptyPage);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though every lookup
      // passed.
      return new FragmentMyMemberCardBinding((FrameLayout) rootView, binding_emptyPage, recyclerView,
          refreshLayout);
    }
    // The missing id is reported by its resource name, ending in id/refreshLayout in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
