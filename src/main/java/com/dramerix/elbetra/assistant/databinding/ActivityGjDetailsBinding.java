/*
 * Binds the activity_gj_details layout. inflate builds the tree, and bind finds the title view,
 * two icons, the recycler view and an included empty-page block. It returns them together once all
 * five are present, or throws naming the first absent id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityGjDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not a plain view but a nested binding built over the included empty page's root.
   */
  @NonNull
  public final EmptyPageViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGjDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivAdd, @NonNull ImageView ivShare,
      @NonNull EmptyPageViewBinding llEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivAdd = ivAdd;
    this.ivShare = ivShare;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGjDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGjDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. A parent, if any, only sets the root's layout params, and addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gj_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGjDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Looked up as a plain View because the element is an included layout; the next line wraps
      // it in its own binding.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The included root is handed to the nested binding before the recycler view lookup is
      // tried, so the nested bind runs only once the first four lookups have passed.
      EmptyPageViewBinding binding_llEmpty = EmptyPageViewBinding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the layout, or it throws
      // ClassCastException.
      return new ActivityGjDetailsBinding((FrameLayout) rootView, commTitleView, ivAdd, ivShare,
          binding_llEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
