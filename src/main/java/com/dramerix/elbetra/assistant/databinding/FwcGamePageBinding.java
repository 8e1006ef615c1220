/*
 * Holds direct references to the ten views with ids in the fwc_game_page layout, whose root is a
 * FrameLayout, so callers can reach them without repeated lookups. Both inflate methods end in
 * bind, and a caller holding an already inflated view can call bind itself. bind resolves every id
 * before it builds the object, so an instance exists only when all ten views were found. Otherwise
 * it throws and returns nothing.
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

public final class FwcGamePageBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. It is the same view object that bind received,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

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
  public final TextView tvTab1;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private FwcGamePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull LinearLayout llRotate, @NonNull LinearLayout llShowToggle,
      @NonNull TextSeekBar seekBarVolume, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce, @NonNull TextView tvShowToggle,
      @NonNull TextView tvTab1, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llRotate = llRotate;
    this.llShowToggle = llShowToggle;
    this.seekBarVolume = seekBarVolume;
    this.touchView = touchView;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvShowToggle = tvShowToggle;
    this.tvTab1 = tvTab1;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcGamePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the inflater has no
    // parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcGamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but false is passed so
    // it never attaches the view itself. Attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fwc_game_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout missing any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static FwcGamePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order. If fl_layout is present but ll_rotate is not, id
      // still holds R.id.ll_rotate when the block is left, and that is the name reported.
      id = R.id.fl_layout;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and gives null when rootView is not a ViewGroup.
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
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

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FwcGamePageBinding((FrameLayout) rootView, flLayout, llRotate, llShowToggle,
          seekBarVolume, touchView, tvScaleAdd, tvScaleReduce, tvShowToggle, tvTab1, tvVolume);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name ending
    // in, for example, id/tv_volume, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name goes into the message, so the crash log shows which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
