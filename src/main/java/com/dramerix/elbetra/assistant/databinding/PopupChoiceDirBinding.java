/*
 * Binds the popup_choice_dir layout, a LinearLayout root with one required RecyclerView. inflate
 * creates the tree and forwards its root to bind, which finds the list by ID and stores it with
 * the root in an immutable holder, failing with the missing resource name when the list is absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class PopupChoiceDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, since bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout attachPopupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupChoiceDirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachPopupContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChoiceDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChoiceDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, so parent contributes only layout parameters; with
    // attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.popup_choice_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChoiceDirBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout attachPopupContainer = (LinearLayout) rootView;

    int id = R.id.recycler_view;
    // Assigning to a RecyclerView local casts the found view, so a recycler_view of another class
    // throws ClassCastException rather than the missing-view error.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupChoiceDirBinding((LinearLayout) rootView, attachPopupContainer, recyclerView);
  }
}
