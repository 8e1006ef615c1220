/*
 * Binds the fwc_game_page_child_view1 layout, a FrameLayout root with eight required views: the
 * same set FwcGamePageBinding binds, minus fl_layout and tv_tab1. A caller inflates through either
 * inflate overload, or passes an existing view to bind. Each path ends in bind, which finds all
 * eight views or throws, so every field of a returned instance refers to a live view inside the
 * root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FwcGamePageChildView1Binding implements ViewBinding {
  /**
   * The layout root itself. It is exposed through getRoot rather than as a public field, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final LinearLayout llShowToggle;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  @NonNull
  public final TextView tvShowToggle;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind calls this, after confirming that none of the eight views is null.
   */
  private FwcGamePageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRotate, @NonNull LinearLayout llShowToggle,
      @NonNull TextSeekBar seekBarVolume, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce, @NonNull TextView tvShowToggle,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llRotate = llRotate;
    this.llShowToggle = llShowToggle;
    this.seekBarVolume = seekBarVolume;
    this.touchView = touchView;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvShowToggle = tvShowToggle;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcGamePageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcGamePageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView below does the
    // attaching, and it fails if parent is null.
    View root = inflater.inflate(R.layout.fwc_game_page_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated layout surfaces from bind as a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static FwcGamePageChildView1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up. A break therefore leaves id naming
      // exactly the view that was not found, and later steps are skipped.
      id = R.id.ll_rotate;
      // The lookup covers descendants of rootView only. A root carrying this id itself would not
      // match.
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.ll_show_toggle;
      LinearLayout llShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (llShowToggle == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.touch_view;
      OnTouchFingerView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_scale_add;
      TextView tvScaleAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleAdd == null) {
        break missingId;
      }

      id = R.id.tv_scale_reduce;
      TextView tvScaleReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleReduce == null) {
        break missingId;
      }

      id = R.id.tv_show_toggle;
      TextView tvShowToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowToggle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout, since the fields and
      // getRoot are typed to it.
      return new FwcGamePageChildView1Binding((FrameLayout) rootView, llRotate, llShowToggle,
          seekBarVolume, touchView, tvScaleAdd, tvScaleReduce, tvShowToggle, tvVolume);
    }
    // Only a break reaches this line, with id still set to the first missing view's id.
    // getResourceName yields a readable name such as one ending in id/touch_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
