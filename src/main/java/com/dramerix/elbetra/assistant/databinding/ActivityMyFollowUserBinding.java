/*
 * Binds the activity_my_follow_user layout to final fields. The layout is a LinearLayout with a
 * title view, an empty-page section, a list and a SmartRefreshLayout. inflate delegates to bind.
 * bind looks up the four children in order, wraps the ll_empty view in an EmptyPageViewBinding,
 * and throws naming the first missing id before any instance is built.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMyFollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Nested binding for the empty-page section, built in bind from the view at ll_empty.
   */
  @NonNull
  public final EmptyPageViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind requires a SmartRefreshLayout, or a subclass, at the refreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyFollowUserBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EmptyPageViewBinding llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Created before recyclerView and refreshLayout are checked, so if a later view is missing
      // this nested binding is discarded along with the rest.
      EmptyPageViewBinding binding_llEmpty = EmptyPageViewBinding.bind(llEmpty);

      // These two ids are written in camelCase as recyclerView and refreshLayout. The layout must
      // use exactly these names, or the lookups return null and bind throws.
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

      // The LinearLayout cast requires the root passed to bind to be a LinearLayout.
      return new ActivityMyFollowUserBinding((LinearLayout) rootView, commTitleView, binding_llEmpty,
          recyclerView, refreshLayout);
    }
    // Converts the failed id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
