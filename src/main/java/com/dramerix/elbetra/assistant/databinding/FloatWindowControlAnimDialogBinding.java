/*
 * Wraps the float_window_control_anim_dialog layout: a FrameLayout root holding a RecyclerView, a
 * title, and a time section made of a FrameLayout, a TextSeekBar and a time label. inflate builds
 * the tree and passes its root to bind. bind exposes that root as both getRoot and flRootLayout
 * and resolves the five children by id. Lookups run in a fixed order, and the first missing id
 * ends bind with a NullPointerException giving its resource name. A returned binding therefore has
 * every field non-null. Callers fill the list through recyclerView and read or set the time
 * through seekBarTime and tvTime.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FloatWindowControlAnimDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTime;

  private FloatWindowControlAnimDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootLayout, @NonNull FrameLayout flTime,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarTime,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flRootLayout = flRootLayout;
    this.flTime = flTime;
    this.recyclerView = recyclerView;
    this.seekBarTime = seekBarTime;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowControlAnimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params; use the three-argument overload to
    // size the root for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowControlAnimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment is decided separately
    // by attachToParent.
    View root = inflater.inflate(R.layout.float_window_control_anim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowControlAnimDialogBinding bind(@NonNull View rootView) {
    int id;

    // The root serves as flRootLayout, so it is cast rather than found by id; a root of another
    // class throws ClassCastException here.
    FrameLayout flRootLayout = (FrameLayout) rootView;

    // The checks run in this order: fl_time, recycler_view, seek_bar_time, tv_dialog_title,
    // tv_time. If both recycler_view and tv_time are missing, the error names recycler_view.
    id = R.id.fl_time;
    FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
    if (flTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.recycler_view;
    // findChildViewById searches the root's descendants, so the list may sit inside fl_time or
    // another container and still be found.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.seek_bar_time;
    // The typed assignment needs the view under seek_bar_time to be a TextSeekBar, or it throws
    // ClassCastException.
    TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
    if (seekBarTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_dialog_title;
    TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvDialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_time;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      // The id variable is updated before each lookup, so getResourceName always names the view
      // that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and flRootLayout are the same object, so getRoot() and flRootLayout can be used
    // interchangeably.
    return new FloatWindowControlAnimDialogBinding((FrameLayout) rootView, flRootLayout, flTime,
        recyclerView, seekBarTime, tvDialogTitle, tvTime);
  }
}
