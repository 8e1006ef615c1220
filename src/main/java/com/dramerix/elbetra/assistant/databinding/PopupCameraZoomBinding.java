/*
 * Binds the popup_camera_zoom layout, whose root is a PartShadowContainer holding one required
 * RecyclerView. inflate creates the tree and passes its root to bind, which finds the list and
 * builds an immutable holder; bind alone can wrap a tree inflated elsewhere.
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

public final class PopupCameraZoomBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * The same object as rootView, because bind takes it from the cast root rather than from an ID
   * lookup.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupCameraZoomBinding(@NonNull PartShadowContainer rootView,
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
  public static PopupCameraZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only shapes layout parameters;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_camera_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraZoomBinding bind(@NonNull View rootView) {
    // If the root is not a PartShadowContainer, this cast throws ClassCastException before any
    // lookup runs.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    int id = R.id.recycler_view;
    // The search looks below the root, so a layout without recycler_view ends in the
    // NullPointerException below, carrying the resource name.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupCameraZoomBinding((PartShadowContainer) rootView, attachPopupContainer,
        recyclerView);
  }
}
