/*
 * Looks up the seventeen required views of R.layout.fwc_module_page and keeps them in typed final
 * fields, along with the root FrameLayout. Callers get a binding either by inflating the layout
 * through one of the two inflate methods or by passing an already inflated tree to bind. Both
 * paths end in bind, which checks every ID in a fixed order and calls the private constructor only
 * after all of them are found. A missing view ends bind with an exception, so the fields of any
 * binding that does exist are all non-null.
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

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class FwcModulePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flAdBottomBtn, flBgBottomBtn and flLayout are FrameLayouts, while the eight ll-prefixed fields
   * after them are LinearLayouts; bind requires exactly these classes under the matching IDs.
   */
  @NonNull
  public final FrameLayout flAdBottomBtn;

  @NonNull
  public final FrameLayout flBgBottomBtn;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout llAdDown;

  @NonNull
  public final LinearLayout llAdUp;

  @NonNull
  public final LinearLayout llNextAd;

  @NonNull
  public final LinearLayout llNextBg;

  @NonNull
  public final LinearLayout llNextGroup;

  @NonNull
  public final LinearLayout llPreAd;

  @NonNull
  public final LinearLayout llPreBg;

  @NonNull
  public final LinearLayout llPreGroup;

  /**
   * Both TextSeekBar fields use a view class from the app's own seekbar package, so the layout
   * must declare that class for these IDs.
   */
  @NonNull
  public final TextSeekBar seekBarBgVague;

  @NonNull
  public final TextSeekBar seekBarVideoVolume;

  @NonNull
  public final TextView tvBgVague;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvVideoVolume;

  private FwcModulePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdBottomBtn, @NonNull FrameLayout flBgBottomBtn,
      @NonNull FrameLayout flLayout, @NonNull LinearLayout llAdDown, @NonNull LinearLayout llAdUp,
      @NonNull LinearLayout llNextAd, @NonNull LinearLayout llNextBg,
      @NonNull LinearLayout llNextGroup, @NonNull LinearLayout llPreAd,
      @NonNull LinearLayout llPreBg, @NonNull LinearLayout llPreGroup,
      @NonNull TextSeekBar seekBarBgVague, @NonNull TextSeekBar seekBarVideoVolume,
      @NonNull TextView tvBgVague, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvVideoVolume) {
    this.rootView = rootView;
    this.flAdBottomBtn = flAdBottomBtn;
    this.flBgBottomBtn = flBgBottomBtn;
    this.flLayout = flLayout;
    this.llAdDown = llAdDown;
    this.llAdUp = llAdUp;
    this.llNextAd = llNextAd;
    this.llNextBg = llNextBg;
    this.llNextGroup = llNextGroup;
    this.llPreAd = llPreAd;
    this.llPreBg = llPreBg;
    this.llPreGroup = llPreGroup;
    this.seekBarBgVague = seekBarBgVague;
    this.seekBarVideoVolume = seekBarVideoVolume;
    this.tvBgVague = tvBgVague;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvVideoVolume = tvVideoVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcModulePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcModulePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater build layout parameters for the root
    // from parent while still returning the root itself. The manual addView that follows runs only
    // when asked to, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fwc_module_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcModulePageBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before it searches, so a break out of this block leaves id naming the
    // first missing view in declaration order; no later IDs are searched.
    missingId: {
      id = R.id.fl_ad_bottom_btn;
      // The lookup is generic, so a view that has this ID but a class other than FrameLayout
      // throws ClassCastException at this assignment.
      FrameLayout flAdBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAdBottomBtn == null) {
        break missingId;
      }

      id = R.id.fl_bg_bottom_btn;
      FrameLayout flBgBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgBottomBtn == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_ad_down;
      LinearLayout llAdDown = ViewBindings.findChildViewById(rootView, id);
      if (llAdDown == null) {
        break missingId;
      }

      id = R.id.ll_ad_up;
      LinearLayout llAdUp = ViewBindings.findChildViewById(rootView, id);
      if (llAdUp == null) {
        break missingId;
      }

      id = R.id.ll_next_ad;
      LinearLayout llNextAd = ViewBindings.findChildViewById(rootView, id);
      if (llNextAd == null) {
        break missingId;
      }

      id = R.id.ll_next_bg;
      LinearLayout llNextBg = ViewBindings.findChildViewById(rootView, id);
      if (llNextBg == null) {
        break missingId;
      }

      id = R.id.ll_next_group;
      LinearLayout llNextGroup = ViewBindings.findChildViewById(rootView, id);
      if (llNextGroup == null) {
        break missingId;
      }

      id = R.id.ll_pre_ad;
      LinearLayout llPreAd = ViewBindings.findChildViewById(rootView, id);
      if (llPreAd == null) {
        break missingId;
      }

      id = R.id.ll_pre_bg;
      LinearLayout llPreBg = ViewBindings.findChildViewById(rootView, id);
      if (llPreBg == null) {
        break missingId;
      }

      id = R.id.ll_pre_group;
      LinearLayout llPreGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPreGroup == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg_vague;
      TextSeekBar seekBarBgVague = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgVague == null) {
        break missingId;
      }

      id = R.id.seek_bar_video_volume;
      TextSeekBar seekBarVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideoVolume == null) {
        break missingId;
      }

      id = R.id.tv_bg_vague;
      TextView tvBgVague = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVague == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      // The tv_tab1 and tv_tab2 IDs are searched only below this root, so the same IDs can appear
      // in other layouts without clashing.
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_video_volume;
      TextView tvVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVolume == null) {
        break missingId;
      }

      // The cast of the root happens only after all seventeen lookups have succeeded, so a root
      // that is not a FrameLayout fails here with ClassCastException.
      return new FwcModulePageBinding((FrameLayout) rootView, flAdBottomBtn, flBgBottomBtn,
          flLayout, llAdDown, llAdUp, llNextAd, llNextBg, llNextGroup, llPreAd, llPreBg, llPreGroup,
          seekBarBgVague, seekBarVideoVolume, tvBgVague, tvTab1, tvTab2, tvVideoVolume);
    }
    // For example, if every lookup up to llNextGroup succeeds but ll_pre_ad is absent, id is still
    // R.id.ll_pre_ad, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
