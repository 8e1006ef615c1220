/*
 * Gives typed access to the view_bottom_shoot2 layout: a FrameLayout root holding a ShootBtnView1,
 * a LinearLayout and three TextViews. Both inflate overloads inflate the layout and pass its root
 * to bind, which resolves the five children by id and only then builds the binding, so an instance
 * always holds all of them. The fields are public and final, and getRoot returns the FrameLayout
 * for adding to a screen.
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

import com.elbetra.assistants.ui.shoot.shoot1.ShootBtnView1;
import com.dramerix.elbetra.assistant.R;

public final class ViewBottomShoot2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ViewBottomShoot2Binding(@NonNull FrameLayout rootView,
      @NonNull ShootBtnView1 shootBtnView, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvCountDown, @NonNull TextView tvShootImage,
      @NonNull TextView tvShootVideo) {
    this.rootView = rootView;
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
  public static ViewBottomShoot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomShoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; a null parent with attachToParent
    // true fails at addView on the next line.
    View root = inflater.inflate(R.layout.view_bottom_shoot2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShoot2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, with id updated before each one. The first null breaks out of
    // this block with id still set to that child, for example tv_count_down if it and
    // tv_shoot_video are both missing.
    missingId: {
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

      return new ViewBottomShoot2Binding((FrameLayout) rootView, shootBtnView, tabLayout,
          tvCountDown, tvShootImage, tvShootVideo);
    }
    // getResourceName turns the int id into its package:id/name text, so the NullPointerException
    // message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
