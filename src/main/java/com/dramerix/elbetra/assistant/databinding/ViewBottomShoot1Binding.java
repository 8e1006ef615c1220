/*
 * Gives typed access to the view_bottom_shoot1 layout: a FrameLayout root with two ImageViews, a
 * ShootBtnView1, a LinearLayout and three TextViews. The static inflate overloads inflate the
 * layout and hand the root to bind. bind resolves every child by id in a fixed order and passes
 * them to the private constructor, so a binding exists only when all seven children were found.
 * Callers then reach the views through the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.shoot.shoot1.ShootBtnView1;
import com.dramerix.elbetra.assistant.R;

public final class ViewBottomShoot1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLightToggle;

  @NonNull
  public final ShootBtnView1 shootBtnView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvShootImage;

  @NonNull
  public final TextView tvShootVideo;

  private ViewBottomShoot1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivLightToggle, @NonNull ShootBtnView1 shootBtnView,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvCountDown,
      @NonNull TextView tvShootImage, @NonNull TextView tvShootVideo) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivLightToggle = ivLightToggle;
    this.shootBtnView = shootBtnView;
    this.tabLayout = tabLayout;
    this.tvCountDown = tvCountDown;
    this.tvShootImage = tvShootImage;
    this.tvShootVideo = tvShootVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomShoot1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomShoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. The root is
    // added by hand on the next lines only when asked, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_bottom_shoot1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShoot1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below writes its id into id before searching, and the first null result jumps
    // past the return. So id names the first missing child in this order: if iv_complete and
    // tab_layout were both absent, only iv_complete would be reported.
    missingId: {
      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_light_toggle;
      ImageView ivLightToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLightToggle == null) {
        break missingId;
      }

      id = R.id.shoot_btn_view;
      ShootBtnView1 shootBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shootBtnView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_shoot_image;
      TextView tvShootImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShootImage == null) {
        break missingId;
      }

      id = R.id.tv_shoot_video;
      TextView tvShootVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShootVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view of another type passed to bind fails here with
      // a ClassCastException even when every child exists.
      return new ViewBottomShoot1Binding((FrameLayout) rootView, ivComplete, ivLightToggle,
          shootBtnView, tabLayout, tvCountDown, tvShootImage, tvShootVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
