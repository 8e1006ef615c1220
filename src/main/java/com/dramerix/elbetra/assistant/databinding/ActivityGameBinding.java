/*
 * Gives typed access to the views of the activity_game layout. The inflate methods build the view
 * tree and hand its root to bind. bind looks up each required child by id, stops at the first one
 * that is absent, and otherwise packs all of them into one immutable holder. The root must be a
 * FrameLayout, and callers reach the menu texts, permission icons and web view through the public
 * final fields without further lookups.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so callers can set
   * it as the activity content.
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

  /**
   * Typed only as View, so any view class placed under show_hide_menu in the layout passes the
   * lookup.
   */
  @NonNull
  public final View showHideMenu;

  @NonNull
  public final AppCompatTextView tvMenuChoiceGame;

  @NonNull
  public final AppCompatTextView tvMenuHide;

  @NonNull
  public final AppCompatTextView tvMenuLink;

  @NonNull
  public final AppCompatTextView tvMenuRotate;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which passes in views that have each been checked
   * for null.
   */
  private ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDesc,
      @NonNull ImageView ivBackPermission, @NonNull ImageView ivBackPermissionClose,
      @NonNull ImageView ivBackPermissionHelper, @NonNull ImageView ivBackPermissionOpen,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llMenuLeftLayout,
      @NonNull LinearLayout llMenuRightLayout, @NonNull View showHideMenu,
      @NonNull AppCompatTextView tvMenuChoiceGame, @NonNull AppCompatTextView tvMenuHide,
      @NonNull AppCompatTextView tvMenuLink, @NonNull AppCompatTextView tvMenuRotate,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.flDesc = flDesc;
    this.ivBackPermission = ivBackPermission;
    this.ivBackPermissionClose = ivBackPermissionClose;
    this.ivBackPermissionHelper = ivBackPermissionHelper;
    this.ivBackPermissionOpen = ivBackPermissionOpen;
    this.ivTitleLeft = ivTitleLeft;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.llMenuRightLayout = llMenuRightLayout;
    this.showHideMenu = showHideMenu;
    this.tvMenuChoiceGame = tvMenuChoiceGame;
    this.tvMenuHide = tvMenuHide;
    this.tvMenuLink = tvMenuLink;
    this.tvMenuRotate = tvMenuRotate;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so layout attributes set on the root
   * element are not turned into layout params.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent here only
    // supplies layout params for the root, and attaching is done separately below, so bind always
    // receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names the view that failed. The lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.fl_desc;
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

      id = R.id.show_hide_menu;
      View showHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (showHideMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_choice_game;
      AppCompatTextView tvMenuChoiceGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuChoiceGame == null) {
        break missingId;
      }

      id = R.id.tv_menu_hide;
      AppCompatTextView tvMenuHide = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHide == null) {
        break missingId;
      }

      id = R.id.tv_menu_link;
      AppCompatTextView tvMenuLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLink == null) {
        break missingId;
      }

      id = R.id.tv_menu_rotate;
      AppCompatTextView tvMenuRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRotate == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a FrameLayout.
      return new ActivityGameBinding((FrameLayout) rootView, flDesc, ivBackPermission,
          ivBackPermissionClose, ivBackPermissionHelper, ivBackPermissionOpen, ivTitleLeft,
          llMenuLeftLayout, llMenuRightLayout, showHideMenu, tvMenuChoiceGame, tvMenuHide,
          tvMenuLink, tvMenuRotate, webview);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.dramerix.elbetra.assistant:id/fl_desc", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the view, so a layout missing any required id
    // fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
