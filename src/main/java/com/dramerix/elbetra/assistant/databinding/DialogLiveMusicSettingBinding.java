/*
 * Binds the dialog_live_music_setting layout, wrapping its FrameLayout root and seventeen child
 * views. Among them are a ColorGradientView, a TextSeekBar, a RecyclerView and several ImageView
 * and TextView instances. Both inflate overloads build the tree from that layout and funnel into
 * bind, which checks all seventeen ids in alphabetical order and either returns a complete holder
 * or throws on the first absent one. Code using the dialog reads the views through the public
 * final fields; the holder does no further lookups and keeps no state of its own.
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
import com.zenbetix.common.view.ColorGradientView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveMusicSettingBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it typed as FrameLayout instead of the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorGradientView colorPicker;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHelper;

  @NonNull
  public final ImageView ivDialogReset;

  @NonNull
  public final ImageView ivToggleLyric;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvLyricColor;

  @NonNull
  public final TextView tvLyricOne;

  @NonNull
  public final TextView tvLyricTwo;

  @NonNull
  public final TextView tvLyricVerticalOne;

  @NonNull
  public final TextView tvLyricVerticalTwo;

  @NonNull
  public final TextView tvPlayLoop;

  @NonNull
  public final TextView tvPlayNext;

  @NonNull
  public final TextView tvPlayOnce;

  @NonNull
  public final TextView tvVolume;

  /**
   * All seventeen references are stored as given; since only bind calls this, each one is already
   * known to be non-null.
   */
  private DialogLiveMusicSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ColorGradientView colorPicker, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHelper, @NonNull ImageView ivDialogReset,
      @NonNull ImageView ivToggleLyric, @NonNull LinearLayout llVolume,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvLyricColor, @NonNull TextView tvLyricOne, @NonNull TextView tvLyricTwo,
      @NonNull TextView tvLyricVerticalOne, @NonNull TextView tvLyricVerticalTwo,
      @NonNull TextView tvPlayLoop, @NonNull TextView tvPlayNext, @NonNull TextView tvPlayOnce,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHelper = ivDialogHelper;
    this.ivDialogReset = ivDialogReset;
    this.ivToggleLyric = ivToggleLyric;
    this.llVolume = llVolume;
    this.recyclerView = recyclerView;
    this.seekBarVolume = seekBarVolume;
    this.tvLyricColor = tvLyricColor;
    this.tvLyricOne = tvLyricOne;
    this.tvLyricTwo = tvLyricTwo;
    this.tvLyricVerticalOne = tvLyricVerticalOne;
    this.tvLyricVerticalTwo = tvLyricVerticalTwo;
    this.tvPlayLoop = tvPlayLoop;
    this.tvPlayNext = tvPlayNext;
    this.tvPlayOnce = tvPlayOnce;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMusicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMusicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent.
    // The parent argument, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_live_music_setting, parent, false);
    if (attachToParent) {
      // Attaching here keeps bind working on the layout root; a null parent with attachToParent
      // true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMusicSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The id is written before every lookup, so it always names the view being checked when the
      // block is left early.
      id = R.id.color_picker;
      ColorGradientView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_helper;
      ImageView ivDialogHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHelper == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reset;
      ImageView ivDialogReset = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReset == null) {
        break missingId;
      }

      id = R.id.iv_toggle_lyric;
      ImageView ivToggleLyric = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleLyric == null) {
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

      // Example: if the first seven lookups succeed and seek_bar_volume is absent, the break
      // leaves id as R.id.seek_bar_volume. The nine TextView lookups after it then never run.
      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_lyric_color;
      TextView tvLyricColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricColor == null) {
        break missingId;
      }

      id = R.id.tv_lyric_one;
      TextView tvLyricOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricOne == null) {
        break missingId;
      }

      id = R.id.tv_lyric_two;
      TextView tvLyricTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricTwo == null) {
        break missingId;
      }

      // tv_lyric_vertical_one and tv_lyric_vertical_two are required just like tv_lyric_one and
      // tv_lyric_two. Each of the four is checked separately, so the layout must contain all of
      // them.
      id = R.id.tv_lyric_vertical_one;
      TextView tvLyricVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricVerticalOne == null) {
        break missingId;
      }

      id = R.id.tv_lyric_vertical_two;
      TextView tvLyricVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricVerticalTwo == null) {
        break missingId;
      }

      id = R.id.tv_play_loop;
      TextView tvPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoop == null) {
        break missingId;
      }

      id = R.id.tv_play_next;
      TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNext == null) {
        break missingId;
      }

      id = R.id.tv_play_once;
      TextView tvPlayOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayOnce == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The FrameLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new DialogLiveMusicSettingBinding((FrameLayout) rootView, colorPicker, ivDialogClose,
          ivDialogHelper, ivDialogReset, ivToggleLyric, llVolume, recyclerView, seekBarVolume,
          tvLyricColor, tvLyricOne, tvLyricTwo, tvLyricVerticalOne, tvLyricVerticalTwo, tvPlayLoop,
          tvPlayNext, tvPlayOnce, tvVolume);
    }
    // The numeric id is turned into its package:type/entry resource name so the message identifies
    // the absent view. For example, it ends in id/tv_volume when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never produces a partly filled binding.
    // Callers that inflate this layout get either a complete holder or this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
