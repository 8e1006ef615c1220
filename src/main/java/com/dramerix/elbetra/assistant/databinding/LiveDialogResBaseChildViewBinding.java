/*
 * Binds the live_dialog_res_base_child_view layout, with a FrameLayout root, to a RecyclerView and
 * to an EmptyPageView2Binding built over the child with id ll_empty. bind finds ll_empty, wraps it
 * with that binding's own bind, and then finds recycler_view. It throws a NullPointerException
 * naming the first id that is absent.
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

import com.dramerix.elbetra.assistant.R;

public final class LiveDialogResBaseChildViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, so the empty page's own children are reached through this
   * field's members.
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveDialogResBaseChildViewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPageView2Binding llEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogResBaseChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogResBaseChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is done separately, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_res_base_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogResBaseChildViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before recycler_view is looked up, so anything EmptyPageView2Binding.bind throws
      // surfaces before a missing recycler_view is reported.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new LiveDialogResBaseChildViewBinding((FrameLayout) rootView, binding_llEmpty,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
