/*
 * Holds typed references to the views of the live_multi_dialog_child_view3 layout so that callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by ID and hands them all to the private
 * constructor. A caller that inflated the layout some other way can call bind directly. All fields
 * are final and set once, so a binding always refers to the views it found at bind time.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveMultiDialogChildView3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCutout;

  @NonNull
  public final TextSeekBar seekBarColorMax;

  @NonNull
  public final TextSeekBar seekBarColorMin;

  @NonNull
  public final TextSeekBar seekBarStrength;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvColorMax;

  @NonNull
  public final TextView tvColorMin;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvStrength;

  private LiveMultiDialogChildView3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCutout, @NonNull TextSeekBar seekBarColorMax,
      @NonNull TextSeekBar seekBarColorMin, @NonNull TextSeekBar seekBarStrength,
      @NonNull TextView tvBlue, @NonNull TextView tvColorMax, @NonNull TextView tvColorMin,
      @NonNull TextView tvGreen, @NonNull TextView tvNor, @NonNull TextView tvRed,
      @NonNull TextView tvStrength) {
    this.rootView = rootView;
    this.llCutout = llCutout;
    this.seekBarColorMax = seekBarColorMax;
    this.seekBarColorMin = seekBarColorMin;
    this.seekBarStrength = seekBarStrength;
    this.tvBlue = tvBlue;
    this.tvColorMax = tvColorMax;
    this.tvColorMin = tvColorMin;
    this.tvGreen = tvGreen;
    this.tvNor = tvNor;
    this.tvRed = tvRed;
    this.tvStrength = tvStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMultiDialogChildView3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, so the
    // root's layout_ attributes from XML are not applied; use the three-argument form when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMultiDialogChildView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here the parent only supplies LayoutParams,
    // and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.live_multi_dialog_child_view3, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the root has already been added
    // to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LiveMultiDialogChildView3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null, id still
    // names that view for the error. Lookups stop at the first missing view in the order shown,
    // and later views are never checked.
    missingId: {
      id = R.id.ll_cutout;
      LinearLayout llCutout = ViewBindings.findChildViewById(rootView, id);
      if (llCutout == null) {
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

      // The cast to LinearLayout happens only after every child is found, so a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      return new LiveMultiDialogChildView3Binding((LinearLayout) rootView, llCutout,
          seekBarColorMax, seekBarColorMin, seekBarStrength, tvBlue, tvColorMax, tvColorMin,
          tvGreen, tvNor, tvRed, tvStrength);
    }
    // Example: if ll_cutout is found but seek_bar_color_max is not, id holds
    // R.id.seek_bar_color_max and the message ends with id/seek_bar_color_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
