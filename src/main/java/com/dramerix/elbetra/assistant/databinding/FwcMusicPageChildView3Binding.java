/*
 * Wraps an inflated fwc_music_page_child_view3 tree with a NestedScrollView root. The required
 * children are a LinearLayout, a TextSeekBar and three TextViews. inflate produces the tree and
 * bind validates it, returning the binding only when all five lookups succeed. Several ids match
 * names in the view2 binding, but each binding searches only under its own root, so the two trees
 * do not share views.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

/**
 * Fields are assigned once by the private constructor, which only bind calls, so none of them is
 * ever null.
 */
public final class FwcMusicPageChildView3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvPlayLoop;

  @NonNull
  public final TextView tvPlayOnce;

  @NonNull
  public final TextView tvVolume;

  private FwcMusicPageChildView3Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llVolume, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvPlayLoop, @NonNull TextView tvPlayOnce, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llVolume = llVolume;
    this.seekBarVolume = seekBarVolume;
    this.tvPlayLoop = tvPlayLoop;
    this.tvPlayOnce = tvPlayOnce;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcMusicPageChildView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which yields a standalone tree for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcMusicPageChildView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the new root for bind. A true flag is
    // applied afterwards through addView.
    View root = inflater.inflate(R.layout.fwc_music_page_child_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcMusicPageChildView3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      // The generic lookup is cast to TextSeekBar on assignment. A view of another class under
      // seek_bar_volume throws ClassCastException rather than the missing-view exception.
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_play_loop;
      TextView tvPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoop == null) {
        break missingId;
      }

      id = R.id.tv_play_once;
      TextView tvPlayOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOnce == null) {
        break missingId;
      }

      // Lookups run in declaration order. For example, with both tv_play_once and tv_volume
      // absent, the error names tv_play_once because its check comes first.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws, even when all five children
      // exist.
      return new FwcMusicPageChildView3Binding((NestedScrollView) rootView, llVolume, seekBarVolume,
          tvPlayLoop, tvPlayOnce, tvVolume);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
