/*
 * Binds the activity_live_text_manager layout, a LinearLayout root holding a title view, an image,
 * a list and an included layout. inflate inflates the layout unattached, optionally adds it to
 * parent, then hands the root to bind, which finds each required id in order and throws naming the
 * first one absent.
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

public final class ActivityLiveTextManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Held as a nested binding rather than a plain view, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final EmptyPageViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLiveTextManagerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLiveTextManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTextManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout's root, not parent, is what bind
    // receives; parent only supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_live_text_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTextManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      id = R.id.ll_empty;
      // Looked up as a plain View first, so if it is absent it is reported with this id before any
      // nested binding is built.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The found view is handed to EmptyPageViewBinding.bind as that binding's root, and the
      // result, not the raw view, is stored in llEmpty.
      EmptyPageViewBinding llEmptyBinding = EmptyPageViewBinding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLiveTextManagerBinding((LinearLayout) rootView, commTitleView, ivAdd,
          llEmptyBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
