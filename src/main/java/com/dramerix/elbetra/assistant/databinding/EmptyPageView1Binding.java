/*
 * Wraps the empty_page_view1 layout, whose LinearLayout root is the empty-page container and holds
 * one TextView. inflate builds the tree and passes its root to bind. bind exposes the root twice,
 * as getRoot and as llEmptyPage, and looks up tv_empty_page among its children. If that view is
 * absent, bind throws.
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

public final class EmptyPageView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvEmptyPage;

  private EmptyPageView1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyPage,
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
  public static EmptyPageView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPageView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_page_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPageView1Binding bind(@NonNull View rootView) {
    int id;

    // The root itself is the llEmptyPage view, so it is cast rather than searched for; this field
    // and getRoot return the same object.
    LinearLayout llEmptyPage = (LinearLayout) rootView;

    // This is the only lookup, so a missing tv_empty_page is the only way bind fails apart from a
    // root that is not a LinearLayout.
    id = R.id.tv_empty_page;
    TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
    if (tvEmptyPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed both as rootView and as llEmptyPage, which is why both fields refer to
    // one view.
    return new EmptyPageView1Binding((LinearLayout) rootView, llEmptyPage, tvEmptyPage);
  }
}
