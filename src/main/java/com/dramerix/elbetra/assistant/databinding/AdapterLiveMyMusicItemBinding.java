/*
 * Wraps one music-list row whose root is a FrameLayout and keeps final references to its ten child
 * views, so callers read them as fields instead of repeating findViewById. Both inflate overloads
 * lead into the three-argument one, which inflates the layout and passes the root to bind. bind
 * does every lookup. It then either builds the instance through the private constructor or throws.
 * The fields are final and the class keeps no other state, so the view references never change
 * after bind returns.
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

public final class AdapterLiveMyMusicItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot so the ViewBinding contract returns the
   * concrete FrameLayout type rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemEdit;

  @NonNull
  public final ImageView ivItemLyric;

  @NonNull
  public final ImageView ivItemPlaying;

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
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private AdapterLiveMyMusicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemEdit,
      @NonNull ImageView ivItemLyric, @NonNull ImageView ivItemPlaying,
      @NonNull ImageView ivItemUploadLyric, @NonNull LinearLayout llItemEdit,
      @NonNull LinearLayout llItemPlaying, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNumber, @NonNull TextView tvItemPlay, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.ivItemEdit = ivItemEdit;
    this.ivItemLyric = ivItemLyric;
    this.ivItemPlaying = ivItemPlaying;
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
    return rootView;
  }

  @NonNull
  public static AdapterLiveMyMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveMyMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and the adding happens separately below. When attachToParent is
    // true, parent must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.adapter_live_my_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveMyMusicItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When a lookup returns null and control breaks out of the
    // labeled block, the exception therefore names the first missing view. Lookups run in the
    // order listed, so if both iv_item_edit and tv_item_time are absent, only iv_item_edit is
    // reported.
    int id;
    missingId: {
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

      id = R.id.iv_item_upload_lyric;
      ImageView ivItemUploadLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUploadLyric == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // of the bound layout is not a FrameLayout.
      return new AdapterLiveMyMusicItemBinding((FrameLayout) rootView, ivItemEdit, ivItemLyric,
          ivItemPlaying, ivItemUploadLyric, llItemEdit, llItemPlaying, tvItemName, tvItemNumber,
          tvItemPlay, tvItemTime);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.dramerix.elbetra.assistant:id/tv_item_play, and that string becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
