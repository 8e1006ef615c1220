/*
 * Gives typed access to the views of activity_shoot_edit: a title bar, three image views and three
 * rounded text views. Callers either inflate the layout or bind an existing root. bind looks up
 * the seven children in declaration order, stops at the first one not found and throws with that
 * id's resource name. Otherwise it returns a binding whose fields never change, and getRoot hands
 * back the LinearLayout root for use as content.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityShootEditBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so this binding only fits a
   * layout whose outer element is a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageFlag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundTextView tvOpenVip;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final RoundTextView tvToMain;

  private ActivityShootEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageFlag, @NonNull ImageView ivPlay, @NonNull RoundTextView tvOpenVip,
      @NonNull RoundTextView tvSave, @NonNull RoundTextView tvToMain) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivImage = ivImage;
    this.ivImageFlag = ivImageFlag;
    this.ivPlay = ivPlay;
    this.tvOpenVip = tvOpenVip;
    this.tvSave = tvSave;
    this.tvToMain = tvToMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at this point. Attaching happens
    // separately below, so bind always receives the inflated root. attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_shoot_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The found view is cast to the declared type, so a view with this id that is not an
      // ImageView throws a ClassCastException rather than being reported as missing.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_flag;
      ImageView ivImageFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFlag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      RoundTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_to_main;
      RoundTextView tvToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvToMain == null) {
        break missingId;
      }

      // All seven views were found, so every field of the new binding is non-null.
      return new ActivityShootEditBinding((LinearLayout) rootView, commTitleView, ivImage,
          ivImageFlag, ivPlay, tvOpenVip, tvSave, tvToMain);
    }
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name of the first absent id. For example, if the first five are found and tv_save is not,
    // the message names tv_save and tv_to_main is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
