/*
 * Binds the activity_live layout. inflate creates the view tree, and bind collects sixteen child
 * views plus the root. These include an ad view, a layer container, a menu, a tab bar, lyric and
 * marquee texts, and one included settings panel wrapped in its own binding. Lookups run in a
 * fixed order, and the first absent id ends the search with a NullPointerException naming it.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.ad.LiveAdView;
import com.elbetra.assistants.ui.live.bg.LiveBgView;
import com.elbetra.assistants.ui.live.gj.MyLiveLayerContainer;
import com.elbetra.assistants.ui.live.view.LiveMenuLayout;
import com.elbetra.assistants.ui.live.view.LiveTopTabLayout;
import com.elbetra.assistants.ui.view.marquee.MarqueeTextView;
import com.flyco.roundview.RoundFrameLayout;
import com.zenbetix.music.player.widget.lyric.LyricTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Same object as flRootLayout; both refer to the layout's top FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAdView adView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flLiveLayout;

  @NonNull
  public final RoundFrameLayout flMusicLayout;

  /**
   * Holds the root itself rather than a child, so it never fails to resolve and always equals what
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivCloseMusic;

  @NonNull
  public final AppCompatImageView ivOnlineLive;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final MyLiveLayerContainer layerContainer;

  @NonNull
  public final LiveBgView liveBgView;

  @NonNull
  public final LiveMenuLayout liveMenu;

  /**
   * A nested binding built over an included layout's root, rather than a view.
   */
  @NonNull
  public final LivePhantomSettingSmallViewBinding livePhantomSettingSmallView;

  @NonNull
  public final LyricTextView lyricView;

  @NonNull
  public final LiveTopTabLayout tabLayout;

  @NonNull
  public final MarqueeTextView tvMusicName;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * flRootLayout.
   */
  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull LiveAdView adView,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flLiveLayout,
      @NonNull RoundFrameLayout flMusicLayout, @NonNull FrameLayout flRootLayout,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivCloseMusic,
      @NonNull AppCompatImageView ivOnlineLive, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleRight, @NonNull MyLiveLayerContainer layerContainer,
      @NonNull LiveBgView liveBgView, @NonNull LiveMenuLayout liveMenu,
      @NonNull LivePhantomSettingSmallViewBinding livePhantomSettingSmallView,
      @NonNull LyricTextView lyricView, @NonNull LiveTopTabLayout tabLayout,
      @NonNull MarqueeTextView tvMusicName) {
    this.rootView = rootView;
    this.adView = adView;
    this.flAd = flAd;
    this.flLiveLayout = flLiveLayout;
    this.flMusicLayout = flMusicLayout;
    this.flRootLayout = flRootLayout;
    this.flTitle = flTitle;
    this.ivCloseMusic = ivCloseMusic;
    this.ivOnlineLive = ivOnlineLive;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleRight = ivTitleRight;
    this.layerContainer = layerContainer;
    this.liveBgView = liveBgView;
    this.liveMenu = liveMenu;
    this.livePhantomSettingSmallView = livePhantomSettingSmallView;
    this.lyricView = lyricView;
    this.tabLayout = tabLayout;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes set on the root element are not
   * turned into layout params.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is always this layout's root and not the parent.
    // Attaching, if asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps it pointing at the view being searched for, so after a
    // break the error message names exactly that view.
    missingId: {
      id = R.id.ad_view;
      LiveAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_live_layout;
      FrameLayout flLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLiveLayout == null) {
        break missingId;
      }

      id = R.id.fl_music_layout;
      RoundFrameLayout flMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMusicLayout == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is cast directly. The cast throws
      // ClassCastException if the root is not a FrameLayout, before any later lookup is tried.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close_music;
      ImageView ivCloseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMusic == null) {
        break missingId;
      }

      id = R.id.iv_online_live;
      AppCompatImageView ivOnlineLive = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineLive == null) {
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

      id = R.id.layer_container;
      MyLiveLayerContainer layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.live_bg_view;
      LiveBgView liveBgView = ViewBindings.findChildViewById(rootView, id);
      if (liveBgView == null) {
        break missingId;
      }

      id = R.id.live_menu;
      LiveMenuLayout liveMenu = ViewBindings.findChildViewById(rootView, id);
      if (liveMenu == null) {
        break missingId;
      }

      id = R.id.live_phantom_setting_small_view;
      // Fetched as a plain View because it is the top of an included layout; the wrapping binding
      // is built next.
      View livePhantomSettingSmallView = ViewBindings.findChildViewById(rootView, id);
      if (livePhantomSettingSmallView == null) {
        break missingId;
      }
      // The included root is handed to the nested binding here, between the menu lookup and the
      // lyric view lookup, so it runs only after the lookups above have passed.
      LivePhantomSettingSmallViewBinding binding_livePhantomSettingSmallView = LivePhantomSettingSmallViewBinding.bind(livePhantomSettingSmallView);

      id = R.id.lyric_view;
      LyricTextView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LiveTopTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      MarqueeTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each field of the holder is non-null,
      // matching the NonNull annotations.
      return new ActivityLiveBinding((FrameLayout) rootView, adView, flAd, flLiveLayout,
          flMusicLayout, flRootLayout, flTitle, ivCloseMusic, ivOnlineLive, ivTitleBack,
          ivTitleRight, layerContainer, liveBgView, liveMenu, binding_livePhantomSettingSmallView,
          lyricView, tabLayout, tvMusicName);
    }
    // Builds a name such as "com.dramerix.elbetra.assistant:id/ad_view" from the id of the failed
    // lookup, so the message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout lacking any required id fails here, at bind
    // time, rather than on first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
