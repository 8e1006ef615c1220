/*
 * Binds the live_game_dialog_child_view4 layout: a LinearLayout root containing an ImageView
 * (ivToggleClip), a nested LinearLayout (llVolume), a TextSeekBar (seekBarVolume) and three
 * TextViews. inflate produces the tree and passes it to bind. bind resolves the six children in
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveGameDialogChildView4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggleClip;

  /**
   * A child container found by its own id, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvClipDesc;

  @NonNull
  public final TextView tvClipName;

  @NonNull
  public final TextView tvVolume;

  /**
   * Reached only from bind after all six views have been found.
   */
  private LiveGameDialogChildView4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggleClip, @NonNull LinearLayout llVolume,
      @NonNull TextSeekBar seekBarVolume, @NonNull TextView tvClipDesc,
      @NonNull TextView tvClipName, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivToggleClip = ivToggleClip;
    this.llVolume = llVolume;
    this.seekBarVolume = seekBarVolume;
    this.tvClipDesc = tvClipDesc;
    this.tvClipName = tvClipName;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGameDialogChildView4Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGameDialogChildView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, with parent used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.live_game_dialog_child_view4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGameDialogChildView4Binding bind(@NonNull View rootView) {
    int id;
    // If iv_toggle_clip and ll_volume are found but seek_bar_volume is not, the break leaves id at
    // R.id.seek_bar_volume, and the remaining three lookups never run.
    missingId: {
      id = R.id.iv_toggle_clip;
      ImageView ivToggleClip = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleClip == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_clip_desc;
      TextView tvClipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClipDesc == null) {
        break missingId;
      }

      id = R.id.tv_clip_name;
      TextView tvClipName = ViewBindings.findChildViewById(rootView, id);
      if (tvClipName == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Casting rootView, not llVolume, supplies the binding's root; this fails with
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new LiveGameDialogChildView4Binding((LinearLayout) rootView, ivToggleClip, llVolume,
          seekBarVolume, tvClipDesc, tvClipName, tvVolume);
    }
    // Reports the missing child by its full resource name, derived from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
