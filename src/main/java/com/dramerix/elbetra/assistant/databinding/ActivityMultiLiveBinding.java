/*
 * Binds the views of the activity_multi_live layout to typed final fields, so callers can reach
 * each view without looking it up again. An instance comes from inflate or from bind. The
 * one-argument inflate passes a null parent to the three-argument inflate. That method inflates
 * the layout and hands the root to bind. bind looks up each child by id, throws on the first one
 * missing, and only then calls the private constructor, so a finished binding never has a null
 * field.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.BaseLSOCameraView;
import com.dramerix.elbetra.assistant.R;

/**
 * Each field is final and set once in the constructor, so a binding instance never changes after
 * bind returns.
 */
public final class ActivityMultiLiveBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to FrameLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final ImageView ivBackPermission;

  @NonNull
  public final ImageView ivBackPermissionClose;

  @NonNull
  public final ImageView ivBackPermissionHelper;

  @NonNull
  public final ImageView ivBackPermissionOpen;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final LinearLayout llMenuLeftLayout;

  @NonNull
  public final LinearLayout llMenuRightLayout;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final BaseLSOCameraView lsoCamera;

  /**
   * Typed as plain View, so any view class found at show_hide_menu is accepted.
   */
  @NonNull
  public final View showHideMenu;

  @NonNull
  public final AppCompatTextView tvMenuBeauty;

  @NonNull
  public final AppCompatTextView tvMenuCutout;

  @NonNull
  public final AppCompatTextView tvMenuHelper;

  @NonNull
  public final AppCompatTextView tvMenuHide;

  @NonNull
  public final AppCompatTextView tvMenuMirror;

  @NonNull
  public final AppCompatTextView tvMenuOverturn;

  @NonNull
  public final AppCompatTextView tvMenuScale;

  @NonNull
  public final TextView tvMultiPush;

  /**
   * Declared as a Button although the name starts with tv. The view at tv_multi_push_no must be a
   * Button or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvMultiPushNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so the argument order in bind must match this list exactly; a
   * swapped pair still compiles.
   */
  private ActivityMultiLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDesc,
      @NonNull ImageView ivBackPermission, @NonNull ImageView ivBackPermissionClose,
      @NonNull ImageView ivBackPermissionHelper, @NonNull ImageView ivBackPermissionOpen,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llMenuLeftLayout,
      @NonNull LinearLayout llMenuRightLayout, @NonNull LinearLayout llPush,
      @NonNull BaseLSOCameraView lsoCamera, @NonNull View showHideMenu,
      @NonNull AppCompatTextView tvMenuBeauty, @NonNull AppCompatTextView tvMenuCutout,
      @NonNull AppCompatTextView tvMenuHelper, @NonNull AppCompatTextView tvMenuHide,
      @NonNull AppCompatTextView tvMenuMirror, @NonNull AppCompatTextView tvMenuOverturn,
      @NonNull AppCompatTextView tvMenuScale, @NonNull TextView tvMultiPush,
      @NonNull Button tvMultiPushNo) {
    this.rootView = rootView;
    this.flDesc = flDesc;
    this.ivBackPermission = ivBackPermission;
    this.ivBackPermissionClose = ivBackPermissionClose;
    this.ivBackPermissionHelper = ivBackPermissionHelper;
    this.ivBackPermissionOpen = ivBackPermissionOpen;
    this.ivTitleLeft = ivTitleLeft;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.llMenuRightLayout = llMenuRightLayout;
    this.llPush = llPush;
    this.lsoCamera = lsoCamera;
    this.showHideMenu = showHideMenu;
    this.tvMenuBeauty = tvMenuBeauty;
    this.tvMenuCutout = tvMenuCutout;
    this.tvMenuHelper = tvMenuHelper;
    this.tvMenuHide = tvMenuHide;
    this.tvMenuMirror = tvMenuMirror;
    this.tvMenuOverturn = tvMenuOverturn;
    this.tvMenuScale = tvMenuScale;
    this.tvMultiPush = tvMultiPush;
    this.tvMultiPushNo = tvMultiPushNo;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and can be
    // passed to bind; a given parent only supplies layout params. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_multi_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and id always holds the id being tried. When several views are
    // missing, only the first is reported: if both iv_title_left and tv_menu_scale are absent, the
    // error names iv_title_left.
    missingId: {
      id = R.id.fl_desc;
      // findChildViewById searches the children of rootView. Its generic result is cast to the
      // local's declared type, so a view of the wrong class throws ClassCastException here instead
      // of breaking out.
      FrameLayout flDesc = ViewBindings.findChildViewById(rootView, id);
      if (flDesc == null) {
        break missingId;
      }

      id = R.id.iv_back_permission;
      ImageView ivBackPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPermission == null) {
        break missingId;
      }

      id = R.id.iv_back_permission_close;
      ImageView ivBackPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPermissionClose == null) {
        break missingId;
      }

      id = R.id.iv_back_permission_helper;
      ImageView ivBackPermissionHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPermissionHelper == null) {
        break missingId;
      }

      id = R.id.iv_back_permission_open;
      ImageView ivBackPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPermissionOpen == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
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

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.lso_camera;
      BaseLSOCameraView lsoCamera = ViewBindings.findChildViewById(rootView, id);
      if (lsoCamera == null) {
        break missingId;
      }

      id = R.id.show_hide_menu;
      View showHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (showHideMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_beauty;
      AppCompatTextView tvMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBeauty == null) {
        break missingId;
      }

      id = R.id.tv_menu_cutout;
      AppCompatTextView tvMenuCutout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCutout == null) {
        break missingId;
      }

      id = R.id.tv_menu_helper;
      AppCompatTextView tvMenuHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHelper == null) {
        break missingId;
      }

      id = R.id.tv_menu_hide;
      AppCompatTextView tvMenuHide = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHide == null) {
        break missingId;
      }

      id = R.id.tv_menu_mirror;
      AppCompatTextView tvMenuMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMirror == null) {
        break missingId;
      }

      id = R.id.tv_menu_overturn;
      AppCompatTextView tvMenuOverturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOverturn == null) {
        break missingId;
      }

      id = R.id.tv_menu_scale;
      AppCompatTextView tvMenuScale = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuScale == null) {
        break missingId;
      }

      id = R.id.tv_multi_push;
      TextView tvMultiPush = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPush == null) {
        break missingId;
      }

      id = R.id.tv_multi_push_no;
      Button tvMultiPushNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPushNo == null) {
        break missingId;
      }

      // Reached only after all 20 child lookups returned non-null.
      return new ActivityMultiLiveBinding((FrameLayout) rootView, flDesc, ivBackPermission,
          ivBackPermissionClose, ivBackPermissionHelper, ivBackPermissionOpen, ivTitleLeft,
          llMenuLeftLayout, llMenuRightLayout, llPush, lsoCamera, showHideMenu, tvMenuBeauty,
          tvMenuCutout, tvMenuHelper, tvMenuHide, tvMenuMirror, tvMenuOverturn, tvMenuScale,
          tvMultiPush, tvMultiPushNo);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, for
    // example one ending in id/fl_desc. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
