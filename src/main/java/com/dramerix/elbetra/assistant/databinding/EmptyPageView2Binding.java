/*
 * Wraps the empty_page_view2 layout, whose LinearLayout root is the empty-page container and holds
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

public final class EmptyPageView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyPage;

  private EmptyPageView2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyPage,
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
  public static EmptyPageView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPageView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_page_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPageView2Binding bind(@NonNull View rootView) {
    int id;

    // The root is itself llEmptyPage, so it is cast rather than looked up; a non-LinearLayout root
    // fails here with ClassCastException.
    LinearLayout llEmptyPage = (LinearLayout) rootView;

    // This is the one child lookup. The search runs over the root's descendants, so the text view
    // may be nested at any depth.
    id = R.id.tv_empty_page;
    TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
    if (tvEmptyPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both rootView and llEmptyPage, so changes through either field
    // affect one view.
    return new EmptyPageView2Binding((LinearLayout) rootView, llEmptyPage, tvEmptyPage);
  }
}
