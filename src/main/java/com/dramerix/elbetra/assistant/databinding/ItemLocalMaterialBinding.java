/*
 * Turns an inflated local-material item into a holder for its LinearLayout root plus four image
 * views and one text view. inflate produces the view tree and hands it to bind, which looks up the
 * children one after another and stops at the first one that is missing. Only a complete set
 * reaches the private constructor, so each public field of a returned instance refers to a view
 * inside this root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemLocalMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView materialImg;

  @NonNull
  public final ImageView materialImgAdd;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView singleVideoPlay;

  private ItemLocalMaterialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivDelete, @NonNull ImageView materialImg,
      @NonNull ImageView materialImgAdd, @NonNull TextView name,
      @NonNull ImageView singleVideoPlay) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivDelete = ivDelete;
    this.materialImg = materialImg;
    this.materialImgAdd = materialImgAdd;
    this.name = name;
    this.singleVideoPlay = singleVideoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that a given parent still provides its layout params; with
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_local_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemLayout is taken from the root before any lookup, so it is the same object that
      // getRoot() returns. A root that is not a LinearLayout throws ClassCastException here rather
      // than the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order and end at the first gap, so only one missing view is ever
      // reported. For example, if both name and singleVideoPlay are absent, id is R.id.name when
      // control reaches the throw.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.materialImg;
      ImageView materialImg = ViewBindings.findChildViewById(rootView, id);
      if (materialImg == null) {
        break missingId;
      }

      id = R.id.materialImgAdd;
      ImageView materialImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (materialImgAdd == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.singleVideoPlay;
      ImageView singleVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoPlay == null) {
        break missingId;
      }

      return new ItemLocalMaterialBinding((LinearLayout) rootView, itemLayout, ivDelete, materialImg,
          materialImgAdd, name, singleVideoPlay);
    }
    // The resource name is read only after a failed lookup, giving a readable ID, such as one
    // ending in "id/iv_delete", instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
