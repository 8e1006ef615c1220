/*
 * Binds the views of the activity_live_shoot layout into typed public fields so callers can reach
 * them without repeated lookups. Callers use either inflate overload, which inflates the layout
 * and hands its root to bind, or they call bind directly on a root they already hold. bind checks
 * every required id in a fixed order and builds the instance only when all are found; the first
 * missing id ends the search and is reported in an exception. Every field is final and set once in
 * the private constructor, so an instance always holds the full set of views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.elbetra.assistants.ui.live.view.LiveTopTabLayout;
import com.elbetra.assistants.ui.shoot.shoot1.BottomShootView1;
import com.elbetra.assistants.ui.shoot.shoot1.ShootLiveCameraView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLiveShootBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view object that flRootLayout
   * holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveDoubleClickFingerView doubleClickView;

  @NonNull
  public final FrameLayout flLiveLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot always return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llMenuLeftLayout;

  @NonNull
  public final LinearLayout llMenuRightLayout;

  @NonNull
  public final ShootLiveCameraView lsoCamera;

  @NonNull
  public final BottomShootView1 shootView;

  @NonNull
  public final LiveTopTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvMenuBeauty;

  @NonNull
  public final AppCompatTextView tvMenuBg;

  @NonNull
  public final AppCompatTextView tvMenuCountdown;

  @NonNull
  public final AppCompatTextView tvMenuGuajian;

  @NonNull
  public final AppCompatTextView tvMenuLmGuajian;

  @NonNull
  public final AppCompatTextView tvMenuSetting;

  @NonNull
  public final AppCompatTextView tvMenuSound;

  @NonNull
  public final AppCompatTextView tvMenuTiciqi;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it non-null; the constructor stores them without further checks.
   */
  private ActivityLiveShootBinding(@NonNull FrameLayout rootView,
      @NonNull LiveDoubleClickFingerView doubleClickView, @NonNull FrameLayout flLiveLayout,
      @NonNull FrameLayout flRootLayout, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivTitleBack, @NonNull ImageView ivTitleRight,
      @NonNull LinearLayout llMenuLeftLayout, @NonNull LinearLayout llMenuRightLayout,
      @NonNull ShootLiveCameraView lsoCamera, @NonNull BottomShootView1 shootView,
      @NonNull LiveTopTabLayout tabLayout, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvMenuBeauty, @NonNull AppCompatTextView tvMenuBg,
      @NonNull AppCompatTextView tvMenuCountdown, @NonNull AppCompatTextView tvMenuGuajian,
      @NonNull AppCompatTextView tvMenuLmGuajian, @NonNull AppCompatTextView tvMenuSetting,
      @NonNull AppCompatTextView tvMenuSound, @NonNull AppCompatTextView tvMenuTiciqi) {
    this.rootView = rootView;
    this.doubleClickView = doubleClickView;
    this.flLiveLayout = flLiveLayout;
    this.flRootLayout = flRootLayout;
    this.flTitle = flTitle;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleRight = ivTitleRight;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.llMenuRightLayout = llMenuRightLayout;
    this.lsoCamera = lsoCamera;
    this.shootView = shootView;
    this.tabLayout = tabLayout;
    this.tvCountDown = tvCountDown;
    this.tvMenuBeauty = tvMenuBeauty;
    this.tvMenuBg = tvMenuBg;
    this.tvMenuCountdown = tvMenuCountdown;
    this.tvMenuGuajian = tvMenuGuajian;
    this.tvMenuLmGuajian = tvMenuLmGuajian;
    this.tvMenuSetting = tvMenuSetting;
    this.tvMenuSound = tvMenuSound;
    this.tvMenuTiciqi = tvMenuTiciqi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * it delegates to the three-argument overload.
   */
  @NonNull
  public static ActivityLiveShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // parent still supplies layout params, and attaching is done separately below so that bind
    // receives the layout's own root rather than the parent that inflate returns on attach.
    View root = inflater.inflate(R.layout.activity_live_shoot, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveShootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: the return inside it is reached only when all lookups succeed, and any break
    // jumps past it to the exception code below, with id still holding the id that failed.
    missingId: {
      id = R.id.double_click_view;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, which is the only failure checked here; a view of the wrong class would instead
      // fail the implicit cast on assignment.
      LiveDoubleClickFingerView doubleClickView = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickView == null) {
        break missingId;
      }

      id = R.id.fl_live_layout;
      FrameLayout flLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLiveLayout == null) {
        break missingId;
      }

      // The root itself is taken for this field, so no id is recorded; if the root is not a
      // FrameLayout, the cast throws ClassCastException instead of the missing-view exception.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_menu_left_layout;
      LinearLayout llMenuLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLeftLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_right_layout;
      LinearLayout llMenuRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRightLayout == null) {
        break missingId;
      }

      id = R.id.lso_camera;
      ShootLiveCameraView lsoCamera = ViewBindings.findChildViewById(rootView, id);
      if (lsoCamera == null) {
        break missingId;
      }

      id = R.id.shoot_view;
      BottomShootView1 shootView = ViewBindings.findChildViewById(rootView, id);
      if (shootView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if tab_layout and tv_count_down were both absent, the
      // break here fires first and the message names only tab_layout; tv_count_down is never
      // looked up.
      id = R.id.tab_layout;
      LiveTopTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_menu_beauty;
      AppCompatTextView tvMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBeauty == null) {
        break missingId;
      }

      id = R.id.tv_menu_bg;
      AppCompatTextView tvMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBg == null) {
        break missingId;
      }

      id = R.id.tv_menu_countdown;
      AppCompatTextView tvMenuCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCountdown == null) {
        break missingId;
      }

      id = R.id.tv_menu_guajian;
      AppCompatTextView tvMenuGuajian = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuGuajian == null) {
        break missingId;
      }

      id = R.id.tv_menu_lm_guajian;
      AppCompatTextView tvMenuLmGuajian = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLmGuajian == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      AppCompatTextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.tv_menu_sound;
      AppCompatTextView tvMenuSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSound == null) {
        break missingId;
      }

      id = R.id.tv_menu_ticiqi;
      AppCompatTextView tvMenuTiciqi = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTiciqi == null) {
        break missingId;
      }

      // All nineteen lookups and the root cast have succeeded here; the root is cast again for the
      // rootView field, giving it the same object as flRootLayout.
      return new ActivityLiveShootBinding((FrameLayout) rootView, doubleClickView, flLiveLayout,
          flRootLayout, flTitle, ivTitleBack, ivTitleRight, llMenuLeftLayout, llMenuRightLayout,
          lsoCamera, shootView, tabLayout, tvCountDown, tvMenuBeauty, tvMenuBg, tvMenuCountdown,
          tvMenuGuajian, tvMenuLmGuajian, tvMenuSetting, tvMenuSound, tvMenuTiciqi);
    }
    // Reached only through a break: getResourceName turns the failing id into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
