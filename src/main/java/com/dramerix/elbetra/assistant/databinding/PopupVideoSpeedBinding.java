/*
 * Binds the popup_video_speed layout, a PartShadowContainer root containing one required
 * RecyclerView. inflate builds the tree and hands the root to bind, which finds the list by ID and
 * returns an immutable holder, or throws naming recycler_view when the list is absent.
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

public final class PopupVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * Points to the same object as rootView; bind derives it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupVideoSpeedBinding(@NonNull PartShadowContainer rootView,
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
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent only provides layout parameters
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoSpeedBinding bind(@NonNull View rootView) {
    // This cast fails with ClassCastException if the layout's root is not a PartShadowContainer.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    int id = R.id.recycler_view;
    // The typed local casts whatever view carries recycler_view, so a view of another class throws
    // ClassCastException, while a missing one leads to the NullPointerException below.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupVideoSpeedBinding((PartShadowContainer) rootView, attachPopupContainer,
        recyclerView);
  }
}
