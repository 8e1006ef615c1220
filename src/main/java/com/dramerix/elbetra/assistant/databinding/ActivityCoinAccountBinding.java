/*
 * Binds the views of the activity_coin_account layout, including an included empty-page layout, to
 * final fields. bind looks up six ids under the root in order. For the empty-page id it wraps the
 * found view in its own EmptyPageViewBinding before going on. When every lookup succeeds, the
 * private constructor stores all of them with the root FrameLayout; the first missing id ends
 * binding with a NullPointerException. inflate only creates the root and delegates to bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCoinAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  /**
   * Holds the binding built from the view found under R.id.empty_view rather than that view
   * itself.
   */
  @NonNull
  public final EmptyPageViewBinding emptyView;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCoinAccount;

  private ActivityCoinAccountBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EmptyPageViewBinding emptyView,
      @NonNull ImageView ivRecharge, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCoinAccount) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.emptyView = emptyView;
    this.ivRecharge = ivRecharge;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCoinAccount = tvCoinAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_account, parent, false);
    // attachToParent is honoured here instead of by the inflater, which was passed false. With a
    // null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes before
      // the checks on iv_recharge and the ids after it.
      EmptyPageViewBinding binding_emptyView = EmptyPageViewBinding.bind(emptyView);

      id = R.id.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout's refresh view is looked up under the id refreshLayout. The layout XML must
      // keep that id, or binding fails here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_account;
      TextView tvCoinAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAccount == null) {
        break missingId;
      }

      // Reached only after all six checks pass, so every constructor argument is non-null.
      return new ActivityCoinAccountBinding((FrameLayout) rootView, commTitleView, binding_emptyView,
          ivRecharge, recyclerView, refreshLayout, tvCoinAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
