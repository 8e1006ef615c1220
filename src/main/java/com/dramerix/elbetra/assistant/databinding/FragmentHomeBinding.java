/*
 * Wraps the view tree inflated from the fragment_home layout and exposes its nineteen id-bearing
 * views as typed final fields. Callers either use an inflate overload, which inflates the layout
 * and hands the root to bind, or call bind directly on a tree they already have. bind looks up
 * each required view in a fixed order. It then either builds the binding with all of them or
 * throws on the first one it cannot find, so a returned instance never has a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.marquee.HomeMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned only through getRoot. Because bind
   * casts the root to CoordinatorLayout, the layout's outermost element has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivMulti;

  @NonNull
  public final ImageView ivShootVideo;

  @NonNull
  public final ImageView ivShowHeader;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final FrameLayout llMenu2;

  @NonNull
  public final LinearLayout llTools1;

  @NonNull
  public final LinearLayout llTools2;

  @NonNull
  public final LinearLayout llTools3;

  @NonNull
  public final LinearLayout llTools4;

  @NonNull
  public final LinearLayout mainHeaderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final HomeMarqueeView verticalNoticeView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flFragmentLayout, @NonNull Banner homeBanner,
      @NonNull ImageView ivControl, @NonNull ImageView ivGame, @NonNull ImageView ivMulti,
      @NonNull ImageView ivShootVideo, @NonNull ImageView ivShowHeader,
      @NonNull ImageView ivTitleRight, @NonNull FrameLayout llMenu2, @NonNull LinearLayout llTools1,
      @NonNull LinearLayout llTools2, @NonNull LinearLayout llTools3, @NonNull LinearLayout llTools4,
      @NonNull LinearLayout mainHeaderLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull HomeMarqueeView verticalNoticeView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flFragmentLayout = flFragmentLayout;
    this.homeBanner = homeBanner;
    this.ivControl = ivControl;
    this.ivGame = ivGame;
    this.ivMulti = ivMulti;
    this.ivShootVideo = ivShootVideo;
    this.ivShowHeader = ivShowHeader;
    this.ivTitleRight = ivTitleRight;
    this.llMenu2 = llMenu2;
    this.llTools1 = llTools1;
    this.llTools2 = llTools2;
    this.llTools3 = llTools3;
    this.llTools4 = llTools4;
    this.mainHeaderLayout = mainHeaderLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.verticalNoticeView = verticalNoticeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root rather than the parent. Passing parent still lets the root's XML layout
    // params be generated for that parent's type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. attachToParent true with a null parent throws
      // NullPointerException here, so that combination needs a non-null parent.
      parent.addView(root);
    }
    // The binding is built from the inflated root itself, not from parent.
    return bind(root);
  }

  /**
   * Resolves each view by id beneath rootView and fails fast on the first absent one. rootView
   * must be the CoordinatorLayout root of fragment_home, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: any lookup that returns null jumps past the return straight to the error
    // path, with id still naming the view that was missing.
    missingId: {
      // Each id is written to the shared variable just before its lookup, so the error path names
      // the view that failed. For example, if iv_game is missing, id still holds R.id.iv_game when
      // the break runs, and iv_multi and later views are never searched.
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView, not rootView itself, so only views
      // inside the root can be found this way.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_multi;
      ImageView ivMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.iv_shoot_video;
      ImageView ivShootVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShootVideo == null) {
        break missingId;
      }

      id = R.id.iv_show_header;
      ImageView ivShowHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHeader == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      FrameLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_tools1;
      LinearLayout llTools1 = ViewBindings.findChildViewById(rootView, id);
      if (llTools1 == null) {
        break missingId;
      }

      id = R.id.ll_tools2;
      LinearLayout llTools2 = ViewBindings.findChildViewById(rootView, id);
      if (llTools2 == null) {
        break missingId;
      }

      id = R.id.ll_tools3;
      LinearLayout llTools3 = ViewBindings.findChildViewById(rootView, id);
      if (llTools3 == null) {
        break missingId;
      }

      id = R.id.ll_tools4;
      LinearLayout llTools4 = ViewBindings.findChildViewById(rootView, id);
      if (llTools4 == null) {
        break missingId;
      }

      id = R.id.main_header_layout;
      LinearLayout mainHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vertical_notice_view;
      HomeMarqueeView verticalNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalNoticeView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. A root of any other type throws
      // ClassCastException on this cast.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, flFragmentLayout,
          homeBanner, ivControl, ivGame, ivMulti, ivShootVideo, ivShowHeader, ivTitleRight,
          llMenu2, llTools1, llTools2, llTools3, llTools4, mainHeaderLayout, recyclerView, toolbar,
          toolbarLayout, verticalNoticeView);
    }
    // Runs only after a break. It turns the numeric id back into its full resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
