/*
 * Binds R.layout.activity_choice_custom_module_details to typed fields. inflate builds the tree
 * and hands its root to bind. bind finds six children by id (a title view, two ImageViews, a
 * RecyclerView and two AppCompatTextViews) and passes them, with the root cast to FrameLayout, to
 * the private constructor. Callers reach the children through the public final fields and the tree
 * through getRoot. All six are required; one missing id ends bind with a NullPointerException that
 * names it.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceCustomModuleDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityChoiceCustomModuleDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivHide, @NonNull ImageView ivImage,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvHide,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivHide = ivHide;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.tvHide = tvHide;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCustomModuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCustomModuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than parent. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_custom_module_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCustomModuleDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only if all six views were found. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ActivityChoiceCustomModuleDetailsBinding((FrameLayout) rootView, commTitleView,
          ivHide, ivImage, recyclerView, tvHide, tvSize);
    }
    // id holds the failing lookup. If comm_title_view through recycler_view are found but tv_hide
    // is not, the message names tv_hide and tv_size is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
