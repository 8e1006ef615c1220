/*
 * Wraps the adapter_item_music_details layout: a FrameLayout root, six ImageViews, two
 * LinearLayouts and four TextViews, each in a public final field. Both inflate overloads finish in
 * bind. bind looks up all twelve children in a fixed order and throws on the first one it cannot
 * find. Only a complete set reaches the private constructor, so a binding never holds a partly
 * filled view set. Callers that keep one binding per row read the views from these fields instead
 * of searching the tree again.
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

public final class AdapterItemMusicDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final ImageView ivItemLyric;

  @NonNull
  public final ImageView ivItemPlaying;

  @NonNull
  public final ImageView ivItemSwip;

  @NonNull
  public final ImageView ivItemUploadLyric;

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

  /**
   * Private, so instances come only from bind, after every child view has been checked.
   */
  private AdapterItemMusicDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivItemEdit,
      @NonNull ImageView ivItemLyric, @NonNull ImageView ivItemPlaying,
      @NonNull ImageView ivItemSwip, @NonNull ImageView ivItemUploadLyric,
      @NonNull LinearLayout llItemEdit, @NonNull LinearLayout llItemPlaying,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNumber,
      @NonNull TextView tvItemPlay, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemDelete = ivItemDelete;
    this.ivItemEdit = ivItemEdit;
    this.ivItemLyric = ivItemLyric;
    this.ivItemPlaying = ivItemPlaying;
    this.ivItemSwip = ivItemSwip;
    this.ivItemUploadLyric = ivItemUploadLyric;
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
    // The returned root is the view a caller adds to a container or hands to an adapter.
    return rootView;
  }

  @NonNull
  public static AdapterItemMusicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers without a container; the result is detached and has no parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMusicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns the item's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_item_music_details, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true together with a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMusicDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order of the listed IDs. If both iv_item_lyric and tv_item_time are
      // absent, only iv_item_lyric is reported, because the break happens at its check before
      // tv_item_time is tried.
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

      id = R.id.iv_item_lyric;
      ImageView ivItemLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLyric == null) {
        break missingId;
      }

      id = R.id.iv_item_playing;
      ImageView ivItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlaying == null) {
        break missingId;
      }

      id = R.id.iv_item_swip;
      ImageView ivItemSwip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSwip == null) {
        break missingId;
      }

      id = R.id.iv_item_upload_lyric;
      ImageView ivItemUploadLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUploadLyric == null) {
        break missingId;
      }

      id = R.id.ll_item_edit;
      // The LinearLayout type is checked by the implicit generic cast. A view with this ID but
      // another class throws ClassCastException rather than breaking to the missing-ID path.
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

      // All twelve lookups passed, so every argument is non-null. The cast to FrameLayout requires
      // the root passed to bind to be that layout's FrameLayout.
      return new AdapterItemMusicDetailsBinding((FrameLayout) rootView, ivItemDelete, ivItemEdit,
          ivItemLyric, ivItemPlaying, ivItemSwip, ivItemUploadLyric, llItemEdit, llItemPlaying,
          tvItemName, tvItemNumber, tvItemPlay, tvItemTime);
    }
    // id is the last value assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
