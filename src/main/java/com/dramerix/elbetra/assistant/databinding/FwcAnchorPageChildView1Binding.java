/*
 * Exposes the five views of the fwc_anchor_page_child_view1 layout: a TextSeekBar, an
 * OnTouchFingerView and three TextViews under a FrameLayout root. Each lookup result is assigned
 * to its declared type, so the layout must use those classes for the matching ids or the
 * assignment throws ClassCastException. bind checks the ids in field order. It either returns a
 * complete binding or throws naming the first missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.control.OnTouchFingerView;
import com.elbetra.assistants.ui.view.live.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FwcAnchorPageChildView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final OnTouchFingerView touchView;

  @NonNull
  public final TextView tvScaleAdd;

  @NonNull
  public final TextView tvScaleReduce;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind constructs instances, so every field is non-null once the object exists.
   */
  private FwcAnchorPageChildView1Binding(@NonNull FrameLayout rootView,
      @NonNull TextSeekBar seekBarVolume, @NonNull OnTouchFingerView touchView,
      @NonNull TextView tvScaleAdd, @NonNull TextView tvScaleReduce, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.seekBarVolume = seekBarVolume;
    this.touchView = touchView;
    this.tvScaleAdd = tvScaleAdd;
    this.tvScaleReduce = tvScaleReduce;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcAnchorPageChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcAnchorPageChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fwc_anchor_page_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcAnchorPageChildView1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.seek_bar_volume;
      // The cast to TextSeekBar happens on this assignment, so a different view class under this
      // id throws rather than returning null.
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

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new FwcAnchorPageChildView1Binding((FrameLayout) rootView, seekBarVolume, touchView,
          tvScaleAdd, tvScaleReduce, tvVolume);
    }
    // For example, if seek_bar_volume and touch_view exist but tv_scale_add does not, id is
    // tv_scale_add and the message ends with package:id/tv_scale_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
