/*
 * Binds the view_live_bottom_dialog_comm layout, whose FrameLayout root contains a FrameLayout, a
 * RecyclerView and an included subtree bound as EmptyPageView2Binding. bind resolves the three in
 * order and fails with a NullPointerException naming the first missing id.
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

public final class ViewLiveBottomDialogCommBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * Holds the ll_empty subtree wrapped in its own binding object rather than the raw view; bind
   * builds it before tab_layout is checked.
   */
  @NonNull
  public final EmptyPageView2Binding llEmpty;

  @NonNull
  public final RecyclerView tabLayout;

  private ViewLiveBottomDialogCommBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull EmptyPageView2Binding llEmpty,
      @NonNull RecyclerView tabLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llEmpty = llEmpty;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBottomDialogCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBottomDialogCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_bottom_dialog_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBottomDialogCommBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Fetched as a plain View, since this method only checks that it is present and then hands
      // it to EmptyPageView2Binding.bind.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // This call runs before tab_layout is looked up, so anything it throws surfaces ahead of a
      // missing tab_layout.
      EmptyPageView2Binding binding_llEmpty = EmptyPageView2Binding.bind(llEmpty);

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw llEmpty view; the root must be a FrameLayout for
      // the cast to succeed.
      return new ViewLiveBottomDialogCommBinding((FrameLayout) rootView, flLayout,
          binding_llEmpty, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
