/*
 * Binds the live_camera_setting_dialog_child_view1 layout, which has a NestedScrollView root, to
 * fourteen typed fields: one image toggle, three TextSeekBars and ten TextViews. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * checks each id in alphabetical order of the id names and stops at the first one that is absent.
 * It then throws with that id's resource name, so an instance exists only when all fourteen views
 * were found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveCameraSettingDialogChildView1Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose NestedScrollView return type spares callers
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToggleProtect;

  /**
   * The min and max colour seek bars are separate views, each with its own tv_color_* value label
   * and tv_color_*_name label beside it in the fields below.
   */
  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  @NonNull
  public final TextSeekBar seekBarStrength;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMaxName;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvColorMinName;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStrength;

  /**
   * Takes views that bind has already found; the argument order matches the field order, so a new
   * view must be added in the same position in the constructor, the call in bind and the
   * assignments.
   */
  private LiveCameraSettingDialogChildView1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivToggleProtect, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TextSeekBar seekBarStrength,
      @NonNull TextView tvAi, @NonNull TextView tvBlue, @NonNull TextView tvColorMax,
      @NonNull TextView tvColorMaxName, @NonNull TextView tvColorMin,
      @NonNull TextView tvColorMinName, @NonNull TextView tvGreen, @NonNull TextView tvNor,
      @NonNull TextView tvRed, @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.ivToggleProtect = ivToggleProtect;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarStrength = seekBarStrength;
    this.tvAi = tvAi;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMaxName = tvColorMaxName;
    this.tvColorMin = tvColorMin;
    this.tvColorMinName = tvColorMinName;
    this.tvGreen = tvGreen;
    this.tvNor = tvNor;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCameraSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute LayoutParams; attaching is done separately below so
    // the root view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.live_camera_setting_dialog_child_view1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The checks run in a fixed order, so with several views absent only the first is reported.
      // For example, if tv_blue and tv_red are both missing, tv_blue is checked sixth and tv_red
      // thirteenth, so the exception names tv_blue.
      id = R.id.iv_toggle_protect;
      ImageView ivToggleProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleProtect == null) {
        break missingId;
      }

      id = R.id.seek_bar_color_max;
      // findChildViewById is generic, so the assignment to TextSeekBar casts the result. A view
      // with this id of another class throws ClassCastException instead of the missing-view error.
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

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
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

      id = R.id.tv_color_max_name;
      TextView tvColorMaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMaxName == null) {
        break missingId;
      }

      id = R.id.tv_color_min;
      TextView tvColorMin = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMin == null) {
        break missingId;
      }

      id = R.id.tv_color_min_name;
      TextView tvColorMinName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMinName == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_nor;
      TextView tvNor = ViewBindings.findChildViewById(rootView, id);
      if (tvNor == null) {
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

      // Reached only when all fourteen lookups returned non-null; the cast needs the inflated root
      // to be a NestedScrollView.
      return new LiveCameraSettingDialogChildView1Binding((NestedScrollView) rootView,
          ivToggleProtect, seekBarColorMax, seekBarColorMin, seekBarStrength, tvAi, tvBlue,
          tvColorMax, tvColorMaxName, tvColorMin, tvColorMinName, tvGreen, tvNor, tvRed,
          tvStrength);
    }
    // id still holds the value of the failed lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
