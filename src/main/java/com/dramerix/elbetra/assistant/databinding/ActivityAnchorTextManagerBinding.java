/*
 * Binds the activity_anchor_text_manager layout, whose LinearLayout root holds a CommTitleView, an
 * ImageView, a RecyclerView and an included empty-page layout. That included layout is wrapped in
 * its own EmptyPageViewBinding. bind resolves the children in order, delegates the include to
 * EmptyPageViewBinding.bind, and throws with the first missing id. Both inflate overloads finish
 * by calling bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAnchorTextManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Nested binding for the included empty-page layout. Its children are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final EmptyPageViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAnchorTextManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivAdd,
      @NonNull EmptyPageViewBinding llEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivAdd = ivAdd;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorTextManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorTextManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anchor_text_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorTextManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the view that was not found, and control moves to the throw after
    // the block.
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

      id = R.id.ll_empty;
      // Looked up as a plain View because the include's root is handed on to
      // EmptyPageViewBinding.bind, which works out its type.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // This call can throw on its own for a view missing inside the included layout. That happens
      // before recycler_view is checked, so such an error names an id from the empty-page layout,
      // not from this one.
      EmptyPageViewBinding binding_llEmpty = EmptyPageViewBinding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAnchorTextManagerBinding((LinearLayout) rootView, commTitleView, ivAdd,
          binding_llEmpty, recyclerView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
