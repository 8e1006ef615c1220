/*
 * Wraps one inflated dialog layout by looking up each of its required child views by id once and
 * keeping them in final fields, so callers reach them without searching again. Callers either use
 * an inflate overload, which builds the view tree and passes its root to bind, or call bind
 * directly on a tree that already exists. bind checks the views one at a time in a fixed order. It
 * either returns a fully populated instance or throws, naming the first id it could not find.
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

public final class DialogLayerLiveZjSettingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout, and is what getRoot returns, so the
   * layout's root must be a FrameLayout.
   */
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
  public final ImageView ivToggleBind;

  @NonNull
  public final LinearLayout llAnim;

  /**
   * Typed as FrameLayout, so the view carrying ll_anim_path must be a FrameLayout, or bind fails
   * with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FrameLayout llAnimPath;

  @NonNull
  public final LinearLayout llDelayTime;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimeSeekBar seekBarDelayTime;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvAnimDesc;

  @NonNull
  public final TextView tvAnimName;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPlayLoopCloseHide;

  @NonNull
  public final TextView tvPlayLoopOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself checks nothing.
   */
  private DialogLayerLiveZjSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHint, @NonNull FrameLayout flTime, @NonNull ImageView ivCloseHint,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogReset,
      @NonNull ImageView ivToggleBind, @NonNull LinearLayout llAnim,
      @NonNull FrameLayout llAnimPath, @NonNull LinearLayout llDelayTime,
      @NonNull LinearLayout llLoop, @NonNull LinearLayout llVolume,
      @NonNull RecyclerView recyclerView, @NonNull TimeSeekBar seekBarDelayTime,
      @NonNull TextSeekBar seekBarTime, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvAnimDesc, @NonNull TextView tvAnimName, @NonNull TextView tvDialogName,
      @NonNull TextView tvHint, @NonNull TextView tvPlayLoopCloseHide,
      @NonNull TextView tvPlayLoopOpen, @NonNull TextView tvTime, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.flTime = flTime;
    this.ivCloseHint = ivCloseHint;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogReset = ivDialogReset;
    this.ivToggleBind = ivToggleBind;
    this.llAnim = llAnim;
    this.llAnimPath = llAnimPath;
    this.llDelayTime = llDelayTime;
    this.llLoop = llLoop;
    this.llVolume = llVolume;
    this.recyclerView = recyclerView;
    this.seekBarDelayTime = seekBarDelayTime;
    this.seekBarTime = seekBarTime;
    this.seekBarVolume = seekBarVolume;
    this.tvAnimDesc = tvAnimDesc;
    this.tvAnimName = tvAnimName;
    this.tvDialogName = tvDialogName;
    this.tvHint = tvHint;
    this.tvPlayLoopCloseHide = tvPlayLoopCloseHide;
    this.tvPlayLoopOpen = tvPlayLoopOpen;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in the layout are not applied;
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogLayerLiveZjSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is the target of addView.
   */
  @NonNull
  public static DialogLayerLiveZjSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent,
    // while passing parent still builds the root's layout params for it; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_layer_live_zj_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLayerLiveZjSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path,
    // skipping the constructor; only a complete set of views reaches the return inside it.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found. For example, if fl_hint is found but fl_time is absent, id is left at R.id.fl_time
      // and the message names that resource.
      id = R.id.fl_hint;
      // The result type comes from the variable, so the found view must be a FrameLayout; the
      // search covers the views below rootView.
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

      id = R.id.iv_toggle_bind;
      ImageView ivToggleBind = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBind == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_anim_path;
      FrameLayout llAnimPath = ViewBindings.findChildViewById(rootView, id);
      if (llAnimPath == null) {
        break missingId;
      }

      id = R.id.ll_delay_time;
      LinearLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_delay_time;
      // Only this seek bar is a TimeSeekBar, while the other two are TextSeekBar, and each id's
      // view must match its declared type.
      TimeSeekBar seekBarDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelayTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_time;
      TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_anim_desc;
      TextView tvAnimDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimDesc == null) {
        break missingId;
      }

      id = R.id.tv_anim_name;
      TextView tvAnimName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_close_hide;
      TextView tvPlayLoopCloseHide = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopCloseHide == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_open;
      TextView tvPlayLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopOpen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null; the cast also requires the root
      // itself to be a FrameLayout.
      return new DialogLayerLiveZjSettingBinding((FrameLayout) rootView, flHint, flTime,
          ivCloseHint, ivDialogClose, ivDialogReset, ivToggleBind, llAnim, llAnimPath, llDelayTime,
          llLoop, llVolume, recyclerView, seekBarDelayTime, seekBarTime, seekBarVolume, tvAnimDesc,
          tvAnimName, tvDialogName, tvHint, tvPlayLoopCloseHide, tvPlayLoopOpen, tvTime, tvVolume);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, which makes
    // the message readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call, even when several are absent, because the block exits at
    // the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
