/*
 * Binds the views of the live_shoot_setting_dialog_other_view layout, a LinearLayout root with ten
 * required children: four LinearLayouts, a FrameLayout, an ImageView and four RoundTextView views
 * from an external library. Callers obtain an instance through one of the inflate overloads, which
 * both hand off to bind, or by passing an inflated tree straight to bind. bind searches for the
 * ten ids in field order, and the constructor runs only after every search succeeds. If any id is
 * missing, a NullPointerException names the first one.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class LiveShootSettingDialogOtherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, as is flType, while flToggleBeautyConfig is a FrameLayout. bind
   * casts each found view to these declared types, so the classes in the layout must match them.
   */
  @NonNull
  public final LinearLayout flEncode;

  @NonNull
  public final FrameLayout flToggleBeautyConfig;

  @NonNull
  public final LinearLayout flType;

  @NonNull
  public final ImageView ivToggleBeautyConfig;

  @NonNull
  public final LinearLayout llEncode;

  @NonNull
  public final LinearLayout llResolution;

  /**
   * The four RoundTextView fields need that exact library class or a subclass in the layout. A
   * plain TextView under one of these ids makes bind fail with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvEncode1;

  @NonNull
  public final RoundTextView tvEncode2;

  @NonNull
  public final RoundTextView tvResolution1;

  @NonNull
  public final RoundTextView tvResolution2;

  private LiveShootSettingDialogOtherViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flEncode, @NonNull FrameLayout flToggleBeautyConfig,
      @NonNull LinearLayout flType, @NonNull ImageView ivToggleBeautyConfig,
      @NonNull LinearLayout llEncode, @NonNull LinearLayout llResolution,
      @NonNull RoundTextView tvEncode1, @NonNull RoundTextView tvEncode2,
      @NonNull RoundTextView tvResolution1, @NonNull RoundTextView tvResolution2) {
    this.rootView = rootView;
    this.flEncode = flEncode;
    this.flToggleBeautyConfig = flToggleBeautyConfig;
    this.flType = flType;
    this.ivToggleBeautyConfig = ivToggleBeautyConfig;
    this.llEncode = llEncode;
    this.llResolution = llResolution;
    this.tvEncode1 = tvEncode1;
    this.tvEncode2 = tvEncode2;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShootSettingDialogOtherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShootSettingDialogOtherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the new root. It is attached by addView afterward,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_shoot_setting_dialog_other_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShootSettingDialogOtherViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each stores its id before searching. With ten views, a
    // missing tv_resolution2 is found only after nine successful searches. Those nine views are
    // discarded, and the exception names tv_resolution2.
    missingId: {
      id = R.id.fl_encode;
      LinearLayout flEncode = ViewBindings.findChildViewById(rootView, id);
      if (flEncode == null) {
        break missingId;
      }

      id = R.id.fl_toggle_beauty_config;
      FrameLayout flToggleBeautyConfig = ViewBindings.findChildViewById(rootView, id);
      if (flToggleBeautyConfig == null) {
        break missingId;
      }

      id = R.id.fl_type;
      LinearLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_toggle_beauty_config;
      ImageView ivToggleBeautyConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBeautyConfig == null) {
        break missingId;
      }

      id = R.id.ll_encode;
      LinearLayout llEncode = ViewBindings.findChildViewById(rootView, id);
      if (llEncode == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.tv_encode1;
      RoundTextView tvEncode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEncode1 == null) {
        break missingId;
      }

      id = R.id.tv_encode2;
      RoundTextView tvEncode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEncode2 == null) {
        break missingId;
      }

      id = R.id.tv_resolution1;
      RoundTextView tvResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_resolution2;
      RoundTextView tvResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution2 == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id error.
      return new LiveShootSettingDialogOtherViewBinding((LinearLayout) rootView, flEncode,
          flToggleBeautyConfig, flType, ivToggleBeautyConfig, llEncode, llResolution, tvEncode1,
          tvEncode2, tvResolution1, tvResolution2);
    }
    // Reached only by a break, so id is the lookup that returned null. getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
