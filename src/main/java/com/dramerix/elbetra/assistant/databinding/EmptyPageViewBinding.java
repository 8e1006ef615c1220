/*
 * Wraps the empty_page_view layout, whose LinearLayout root is the empty-page container and holds
 * one TextView. inflate builds the tree and passes its root to bind. bind exposes the root twice,
 * as getRoot and as llEmptyPage, and finds tv_empty_page by id. If that view is absent, bind
 * throws a NullPointerException naming it.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class EmptyPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyPage;

  private EmptyPageViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyPage,
      @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.llEmptyPage = llEmptyPage;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps the parent's layout params on the root without attaching
    // it; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.empty_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPageViewBinding bind(@NonNull View rootView) {
    int id;

    // The root is itself llEmptyPage, so it is cast instead of searched for.
    LinearLayout llEmptyPage = (LinearLayout) rootView;

    id = R.id.tv_empty_page;
    TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_empty_page ends bind here, and its resource name goes into the message.
    if (tvEmptyPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llEmptyPage both receive the same root view.
    return new EmptyPageViewBinding((LinearLayout) rootView, llEmptyPage, tvEmptyPage);
  }
}
