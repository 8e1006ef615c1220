/*
 * Binds the popup_shoot_count_down layout, whose root is a PartShadowContainer holding a single
 * required RecyclerView. inflate creates the tree and calls bind, which finds the list and keeps
 * it, with the root, in an immutable holder; bind can also wrap a tree inflated elsewhere.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup1.widget.PartShadowContainer;
import com.dramerix.elbetra.assistant.R;

public final class PopupShootCountDownBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * The same instance as rootView, since bind obtains it by casting the root rather than by ID.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupShootCountDownBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShootCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShootCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only sets layout parameters; attaching through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_shoot_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShootCountDownBinding bind(@NonNull View rootView) {
    // A root that is not a PartShadowContainer throws ClassCastException here, before the list is
    // searched.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    int id = R.id.recycler_view;
    // Only the root's descendants are searched; if recycler_view is absent, the exception message
    // carries its full resource name.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupShootCountDownBinding((PartShadowContainer) rootView, attachPopupContainer,
        recyclerView);
  }
}
