/*
 * Wraps the inflated dialog_shoot_live_sticker_setting layout and exposes its close icon, four
 * TextSeekBar views and ten text views as final fields. Callers either inflate the layout with one
 * of the two inflate overloads, which both end in bind, or call bind directly on a view tree they
 * already hold. bind looks up every required child once, in a fixed order. It then either builds
 * the holder or throws an exception naming the first id it could not find. Each call returns a new
 * holder over the given tree, and nothing is shared between holders.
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

public final class DialogShootLiveStickerSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned through getRoot. Every public field below is found by
   * searching beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  @NonNull
  public final TextSeekBar seekBarStrength;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the fields need no
   * null checks here.
   */
  private DialogShootLiveStickerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TextSeekBar seekBarStrength,
      @NonNull TextSeekBar seekBarVolume, @NonNull TextView tvBlue, @NonNull TextView tvColorMax,
      @NonNull TextView tvColorMin, @NonNull TextView tvDesc, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvGreen, @NonNull TextView tvNo, @NonNull TextView tvRed,
      @NonNull TextView tvStrength, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarStrength = seekBarStrength;
    this.seekBarVolume = seekBarVolume;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMin = tvColorMin;
    this.tvDesc = tvDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGreen = tvGreen;
    this.tvNo = tvNo;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
    this.tvVolume = tvVolume;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the root is not attached anywhere.
   */
  @NonNull
  public static DialogShootLiveStickerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The root is added by hand afterwards only when
   * attachToParent is true, while a non-null parent still lets the inflater build LayoutParams for
   * the root.
   */
  @NonNull
  public static DialogShootLiveStickerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shoot_live_sticker_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Any other root type makes the final
   * cast throw ClassCastException, and that happens only after all fifteen lookups have succeeded.
   */
  @NonNull
  public static DialogShootLiveStickerSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if the five lookups before tv_blue succeed and tv_blue returns null, the error
    // names tv_blue and the later views are never searched.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_max;
      TextSeekBar seekBarColorMax = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMax == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_min;
      TextSeekBar seekBarColorMin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorMin == null) {
        break missingId;
      }

      id = R.id.seek_bar_strength;
      TextSeekBar seekBarStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStrength == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_color_max;
      TextView tvColorMax = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMax == null) {
        break missingId;
      }

      id = R.id.tv_color_min;
      TextView tvColorMin = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new DialogShootLiveStickerSettingBinding((LinearLayout) rootView, ivDialogClose,
          seekBarColorMax, seekBarColorMin, seekBarStrength, seekBarVolume, tvBlue, tvColorMax,
          tvColorMin, tvDesc, tvDialogTitle, tvGreen, tvNo, tvRed, tvStrength, tvVolume);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a layout that
    // matches only in part never yields a holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
