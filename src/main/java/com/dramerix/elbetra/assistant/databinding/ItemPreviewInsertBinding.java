/*
 * Holds typed references to the views of the item_preview_insert layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout and hands its root to bind, which looks
 * up each required child by id and builds the instance through the private constructor. bind can
 * also be called directly on a view inflated elsewhere. Once built, the fields never change, and
 * layoutMain and getRoot refer to the same root view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.dramerix.elbetra.assistant.R;

public final class ItemPreviewInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShowPic;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final MyYLCircleImageView ivIcon1;

  @NonNull
  public final MyYLCircleImageView ivIcon2;

  @NonNull
  public final MyYLCircleImageView ivIcon3;

  @NonNull
  public final MyYLCircleImageView ivIcon4;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ItemPreviewInsertBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flShowPic,
      @NonNull ImageView ivAdd, @NonNull MyYLCircleImageView ivIcon1,
      @NonNull MyYLCircleImageView ivIcon2, @NonNull MyYLCircleImageView ivIcon3,
      @NonNull MyYLCircleImageView ivIcon4, @NonNull LinearLayout layoutMain,
      @NonNull ImageView mark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flShowPic = flShowPic;
    this.ivAdd = ivAdd;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.layoutMain = layoutMain;
    this.mark = mark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed for it. Attaching is done
    // by hand below so that inflate returns the layout's own root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_preview_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewInsertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.fl_showPic;
      FrameLayout flShowPic = ViewBindings.findChildViewById(rootView, id);
      if (flShowPic == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      MyYLCircleImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      MyYLCircleImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      MyYLCircleImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      MyYLCircleImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      // This is not a lookup: layoutMain is the root itself, so the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPreviewInsertBinding((LinearLayout) rootView, flShowPic, ivAdd, ivIcon1,
          ivIcon2, ivIcon3, ivIcon4, layoutMain, mark, tvTitle);
    }
    // Only reached through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
