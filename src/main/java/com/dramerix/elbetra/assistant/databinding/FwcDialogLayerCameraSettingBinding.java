/*
 * Gathers the nine child views of layout fwc_dialog_layer_camera_setting and its top FrameLayout
 * into one object with final fields. inflate builds the tree and delegates to bind, which finds
 * each view by id in a fixed order. bind calls the private constructor only when every lookup
 * succeeded; otherwise it throws NullPointerException naming the first missing id. Two seek bars
 * are typed TextSeekBar and one TimeSeekBar, so each id must map to a view of its declared class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.ui.view.seekbar.TimeSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FwcDialogLayerCameraSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  /**
   * Unlike seekBarAlpha and seekBarTime, this one is a TimeSeekBar. If the layout declares a
   * TextSeekBar at seek_bar_delay_time instead, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TimeSeekBar seekBarDelayTime;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvTime;

  private FwcDialogLayerCameraSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTime, @NonNull ImageView ivDialogClose, @NonNull LinearLayout llAnim,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarAlpha,
      @NonNull TimeSeekBar seekBarDelayTime, @NonNull TextSeekBar seekBarTime,
      @NonNull TextView tvAlpha, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivDialogClose = ivDialogClose;
    this.llAnim = llAnim;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarDelayTime = seekBarDelayTime;
    this.seekBarTime = seekBarTime;
    this.tvAlpha = tvAlpha;
    this.tvTime = tvTime;
  }

  /**
   * Returns the object bind received, cast to FrameLayout. Changes made through it show in the
   * same tree the public fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcDialogLayerCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcDialogLayerCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout parameters fitting parent while keeping
    // the layout's root as the return value. Attaching is left to the check below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fwc_dialog_layer_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcDialogLayerCameraSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are tried from fl_time to tv_time, and each one is assigned before its lookup so a break
    // leaves the failing id behind. If ll_anim is absent, neither recycler_view nor any later view
    // is looked up, and the message names ll_anim.
    missingId: {
      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_delay_time;
      TimeSeekBar seekBarDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelayTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_time;
      TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all nine views were found. A root that is not a FrameLayout still throws
      // ClassCastException at this cast.
      return new FwcDialogLayerCameraSettingBinding((FrameLayout) rootView, flTime, ivDialogClose,
          llAnim, recyclerView, seekBarAlpha, seekBarDelayTime, seekBarTime, tvAlpha, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
