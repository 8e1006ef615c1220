/*
 * Gives typed access to nine views of the adapter_shoot_live_music_item layout, whose root is a
 * FrameLayout. inflate builds the tree and calls bind, which resolves every view by id in the
 * listed order. bind constructs the binding only when all nine are present; otherwise it throws a
 * NullPointerException naming the first missing id. Callers then reach the views through the
 * public final fields.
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

import com.dramerix.elbetra.assistant.R;

public final class AdapterShootLiveMusicItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final ImageView ivItemPlaying;

  /**
   * Two LinearLayout views are bound alongside the image and text views, and bind requires them
   * just as strictly.
   */
  @NonNull
  public final LinearLayout llItemEdit;

  @NonNull
  public final LinearLayout llItemPlaying;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemPlay;

  @NonNull
  public final TextView tvItemTime;

  private AdapterShootLiveMusicItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivItemEdit,
      @NonNull ImageView ivItemPlaying, @NonNull LinearLayout llItemEdit,
      @NonNull LinearLayout llItemPlaying, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNumber, @NonNull TextView tvItemPlay, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.ivItemEdit = ivItemEdit;
    this.ivItemPlaying = ivItemPlaying;
    this.llItemEdit = llItemEdit;
    this.llItemPlaying = llItemPlaying;
    this.tvItemName = tvItemName;
    this.tvItemNumber = tvItemNumber;
    this.tvItemPlay = tvItemPlay;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShootLiveMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShootLiveMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's params from the parent without
    // attaching it. The addView below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_shoot_live_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShootLiveMusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first gap, so only one missing id is ever
    // reported. If ll_item_edit is absent, the three image views pass, the search stops there, and
    // the four text views are never looked up.
    missingId: {
      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_edit;
      ImageView ivItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEdit == null) {
        break missingId;
      }

      id = R.id.iv_item_playing;
      ImageView ivItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlaying == null) {
        break missingId;
      }

      id = R.id.ll_item_edit;
      LinearLayout llItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (llItemEdit == null) {
        break missingId;
      }

      id = R.id.ll_item_playing;
      LinearLayout llItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (llItemPlaying == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_play;
      TextView tvItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlay == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast fails with
      // ClassCastException if the root is some other view type.
      return new AdapterShootLiveMusicItemBinding((FrameLayout) rootView, ivItemDelete, ivItemEdit,
          ivItemPlaying, llItemEdit, llItemPlaying, tvItemName, tvItemNumber, tvItemPlay,
          tvItemTime);
    }
    // getResourceName gives the package-qualified name, so the message shows the id's full
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
