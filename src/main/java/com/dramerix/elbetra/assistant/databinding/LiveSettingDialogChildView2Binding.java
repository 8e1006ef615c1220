/*
 * Binds the views of the live_setting_dialog_child_view2 layout, a NestedScrollView root holding
 * two ImageViews, one LinearLayout and four TextViews, and exposes them as non-null final fields.
 * Both inflate overloads end in bind, which can also wrap a tree that is already inflated. bind
 * looks the seven children up one after another and builds an instance only when all are found.
 * Otherwise it throws a NullPointerException that names the first id it could not resolve.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class LiveSettingDialogChildView2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToggleBeautyConfig;

  @NonNull
  public final ImageView ivToggleDisturb;

  @NonNull
  public final LinearLayout llResolution2;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvResolution0;

  @NonNull
  public final TextView tvResolution1;

  @NonNull
  public final TextView tvWh169;

  private LiveSettingDialogChildView2Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivToggleBeautyConfig, @NonNull ImageView ivToggleDisturb,
      @NonNull LinearLayout llResolution2, @NonNull TextView tvFull, @NonNull TextView tvResolution0,
      @NonNull TextView tvResolution1, @NonNull TextView tvWh169) {
    this.rootView = rootView;
    this.ivToggleBeautyConfig = ivToggleBeautyConfig;
    this.ivToggleDisturb = ivToggleDisturb;
    this.llResolution2 = llResolution2;
    this.tvFull = tvFull;
    this.tvResolution0 = tvResolution0;
    this.tvResolution1 = tvResolution1;
    this.tvWh169 = tvWh169;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_setting_dialog_child_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogChildView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found. For example, if tv_resolution0 is absent, the three views already found
    // are dropped, tv_resolution1 and tv_wh_16_9 are never searched, and the exception names
    // tv_resolution0.
    missingId: {
      id = R.id.iv_toggle_beauty_config;
      ImageView ivToggleBeautyConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleBeautyConfig == null) {
        break missingId;
      }

      id = R.id.iv_toggle_disturb;
      ImageView ivToggleDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleDisturb == null) {
        break missingId;
      }

      id = R.id.ll_resolution2;
      // The declared type of the local sets the cast applied to the found view. If the layout
      // holds a view of another class under ll_resolution2, this assignment throws
      // ClassCastException rather than breaking out to the missing-id path.
      LinearLayout llResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (llResolution2 == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_resolution0;
      TextView tvResolution0 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution0 == null) {
        break missingId;
      }

      id = R.id.tv_resolution1;
      TextView tvResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_wh_16_9;
      TextView tvWh169 = ViewBindings.findChildViewById(rootView, id);
      if (tvWh169 == null) {
        break missingId;
      }

      return new LiveSettingDialogChildView2Binding((NestedScrollView) rootView, ivToggleBeautyConfig,
          ivToggleDisturb, llResolution2, tvFull, tvResolution0, tvResolution1, tvWh169);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
