/*
 * Binds R.layout.activity_choice_anchor_avatar to typed fields. inflate builds the tree and hands
 * its root to bind. bind looks up a title view, an ImageView, a RecyclerView and two
 * RoundTextViews by id in field order, then passes them, with the root cast to FrameLayout, to the
 * private constructor. Callers use the public final fields for the child views and getRoot for the
 * tree itself. Nothing is looked up again after bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityChoiceAnchorAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvChoiceImage;

  @NonNull
  public final RoundTextView tvCreate;

  /**
   * Private, so every instance comes from bind after all five child lookups returned non-null
   * views.
   */
  private ActivityChoiceAnchorAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivImage,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView tvChoiceImage,
      @NonNull RoundTextView tvCreate) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.tvChoiceImage = tvChoiceImage;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceAnchorAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceAnchorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout root, not parent. attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_anchor_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceAnchorAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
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

      id = R.id.tv_choice_image;
      RoundTextView tvChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceImage == null) {
        break missingId;
      }

      id = R.id.tv_create;
      RoundTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only with all five views found. A root of any type but FrameLayout makes this cast
      // throw ClassCastException.
      return new ActivityChoiceAnchorAvatarBinding((FrameLayout) rootView, commTitleView, ivImage,
          recyclerView, tvChoiceImage, tvCreate);
    }
    // The lookup order decides which id is reported. If both iv_image and tv_create are missing,
    // the break happens at iv_image, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
