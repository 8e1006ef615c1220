/*
 * Wraps the fwc_dialog_layer_tx_setting layout in an object holding typed, non-null references to
 * its FrameLayout root and 19 descendant views: two FrameLayouts, four LinearLayouts, two
 * ImageViews, a RecyclerView, three seek bars and seven TextViews. inflate creates the tree and
 * passes its root to bind. bind resolves each id in turn and builds the object only after every
 * lookup succeeds, otherwise it throws a NullPointerException naming the first id it could not
 * find.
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

/**
 * All fields are final and assigned only in the private constructor, so an instance is fixed to
 * one view tree.
 */
public final class FwcDialogLayerTxSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivToggleBind;

  @NonNull
  public final LinearLayout llAnim;

  /**
   * Typed FrameLayout despite its ll prefix. bind stores the lookup result as this type, so a
   * layout entry of another class throws ClassCastException there.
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

  /**
   * The only TimeSeekBar here; the other two seek bars are TextSeekBar.
   */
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
  public final TextView tvPlayLoopCloseHide;

  @NonNull
  public final TextView tvPlayLoopOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind calls this. The argument order in its new-expression must match the parameters,
   * since views of one type could be swapped without a compile error.
   */
  private FwcDialogLayerTxSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTime, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivToggleBind, @NonNull LinearLayout llAnim,
      @NonNull FrameLayout llAnimPath, @NonNull LinearLayout llDelayTime,
      @NonNull LinearLayout llLoop, @NonNull LinearLayout llVolume,
      @NonNull RecyclerView recyclerView, @NonNull TimeSeekBar seekBarDelayTime,
      @NonNull TextSeekBar seekBarTime, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvAnimDesc, @NonNull TextView tvAnimName,
      @NonNull TextView tvDialogName, @NonNull TextView tvPlayLoopCloseHide,
      @NonNull TextView tvPlayLoopOpen, @NonNull TextView tvTime, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivDialogClose = ivDialogClose;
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

  @NonNull
  public static FwcDialogLayerTxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcDialogLayerTxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root suitable layout parameters. attachToRoot
    // stays false so the returned view is the inflated root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fwc_dialog_layer_tx_setting, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree from this layout. The root must be a FrameLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static FwcDialogLayerTxSettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. Completing every
    // check returns the binding instead.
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

      // Reached only once all 19 lookups succeeded. The root is cast rather than searched for,
      // since findChildViewById looks only below it.
      return new FwcDialogLayerTxSettingBinding((FrameLayout) rootView, flTime, ivDialogClose,
          ivToggleBind, llAnim, llAnimPath, llDelayTime, llLoop, llVolume, recyclerView,
          seekBarDelayTime, seekBarTime, seekBarVolume, tvAnimDesc, tvAnimName, tvDialogName,
          tvPlayLoopCloseHide, tvPlayLoopOpen, tvTime, tvVolume);
    }
    // Converts the int id into its resource name, for example one ending in id/ll_anim_path, so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing any required id makes bind and inflate fail
    // immediately rather than leaving a field empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
