/*
 * Wraps an inflated fwc_music_page_child_view0 tree in an object whose fields hold its FrameLayout
 * root, three ImageViews and two RecyclerViews. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each required child by id and either builds the binding or throws.
 * Callers then reach the views through the public fields and getRoot.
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

import com.dramerix.elbetra.assistant.R;

/**
 * The constructor is private, so instances come only from bind, which checks every field for null
 * before constructing.
 */
public final class FwcMusicPageChildView0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMusicNext;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusicPre;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final RecyclerView rvTab;

  private FwcMusicPageChildView0Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMusicNext, @NonNull ImageView ivMusicPlay, @NonNull ImageView ivMusicPre,
      @NonNull RecyclerView rvRes, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicPre = ivMusicPre;
    this.rvRes = rvRes;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcMusicPageChildView0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, and the
    // returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcMusicPageChildView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type. Attaching is done
    // separately below so that inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.fwc_music_page_child_view0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcMusicPageChildView0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_music_next;
      ImageView ivMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_pre;
      ImageView ivMusicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPre == null) {
        break missingId;
      }

      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new FwcMusicPageChildView0Binding((FrameLayout) rootView, ivMusicNext, ivMusicPlay,
          ivMusicPre, rvRes, rvTab);
    }
    // id still holds the failed lookup, so if iv_music_play is absent the message names that
    // resource and rv_res and rv_tab are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
