/*
 * Binds the activity_music_details layout, which holds a title view, an add icon, a list and an
 * empty-page section, to final fields. The empty-page section is wrapped in its own
 * EmptyPageViewBinding. inflate creates the root and passes it to bind. bind resolves each child
 * by id, throws naming the first one missing, and only then builds the instance.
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

public final class ActivityMusicDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Holds the nested binding for the empty-page section rather than a View; bind builds it from
   * the view found at ll_empty.
   */
  @NonNull
  public final EmptyPageViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMusicDetailsBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_music_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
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
      // Looked up as a plain View because it is only handed to EmptyPageViewBinding.bind.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before the recycler_view lookup. An exception thrown inside this call propagates as
      // it is and does not reach the missing-id message below.
      EmptyPageViewBinding binding_llEmpty = EmptyPageViewBinding.bind(llEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast means a root of another class fails here with ClassCastException,
      // even after all four children were found.
      return new ActivityMusicDetailsBinding((FrameLayout) rootView, commTitleView, ivAdd,
          binding_llEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
