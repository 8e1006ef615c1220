/*
 * Binds the popup_material_choice_type layout: a PartShadowContainer root with a required
 * RecyclerView and a required background view. inflate builds the tree and passes its root to
 * bind, which checks both children in order and builds an immutable holder, or throws with the
 * name of the first one missing.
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

public final class PopupMaterialChoiceTypeBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the cast root.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so a view_bg element of any class is accepted without a cast failure.
   */
  @NonNull
  public final View viewBg;

  private PopupMaterialChoiceTypeBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer, @NonNull RecyclerView recyclerView,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
    this.recyclerView = recyclerView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMaterialChoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMaterialChoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_material_choice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMaterialChoiceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

      // Setting id before each search lets a break report exactly the view that was not found; a
      // missing recycler_view stops the search before view_bg is checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new PopupMaterialChoiceTypeBinding((PartShadowContainer) rootView,
          attachPopupContainer, recyclerView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
