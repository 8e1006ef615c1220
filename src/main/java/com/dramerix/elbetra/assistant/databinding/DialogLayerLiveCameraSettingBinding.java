/*
 * Inflates or wraps the dialog_layer_live_camera_setting layout and exposes thirteen required
 * child views as typed final fields beside the FrameLayout root, among them a RecyclerView, two
 * TextSeekBar controls and a TimeSeekBar. The inflate overloads delegate to bind, the only caller
 * of the private constructor, so an instance exists only when all thirteen views were found. bind
 * stops at the first absent ID and throws a NullPointerException naming it.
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

public final class DialogLayerLiveCameraSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogReset;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  /**
   * The only TimeSeekBar here; its ID must map to that class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TimeSeekBar seekBarDelayTime;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and unchecked; bind has already confirmed that each reference is non-null.
   */
  private DialogLayerLiveCameraSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHint, @NonNull FrameLayout flTime, @NonNull ImageView ivCloseHint,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogReset,
      @NonNull LinearLayout llAnim, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarAlpha, @NonNull TimeSeekBar seekBarDelayTime,
      @NonNull TextSeekBar seekBarTime, @NonNull TextView tvAlpha, @NonNull TextView tvHint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.flTime = flTime;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogReset = ivDialogReset;
    this.llAnim = llAnim;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarDelayTime = seekBarDelayTime;
    this.seekBarTime = seekBarTime;
    this.tvAlpha = tvAlpha;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayerLiveCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayerLiveCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent feeds only layout params to the inflater; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layer_live_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayerLiveCameraSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each absent view into a jump past the return, and id is set before
    // each lookup so it names the view that failed. Example: if seek_bar_delay_time is missing,
    // seek_bar_time, tv_alpha, tv_hint and tv_time are never looked up.
    missingId: {
      id = R.id.fl_hint;
      FrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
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

      // Looked up as TimeSeekBar while its neighbours are TextSeekBar; the generic result is cast
      // on assignment, so a type mismatch in the layout throws here rather than producing null.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the root itself is cast, so a root that
      // is not a FrameLayout throws ClassCastException here.
      return new DialogLayerLiveCameraSettingBinding((FrameLayout) rootView, flHint, flTime,
          ivCloseHint, ivDialogClose, ivDialogReset, llAnim, recyclerView, seekBarAlpha,
          seekBarDelayTime, seekBarTime, tvAlpha, tvHint, tvTime);
    }
    // When bind was reached from inflate with attachToParent true, the root stays added to parent
    // even though this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
