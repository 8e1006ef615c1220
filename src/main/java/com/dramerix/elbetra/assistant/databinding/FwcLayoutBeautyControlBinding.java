/*
 * Binds the view tree of R.layout.fwc_layout_beauty_control to fifteen required descendants held
 * in typed final fields, alongside the root. The inflate overloads only create the tree and hand
 * it to bind. bind checks the views one at a time, in the order the fields are declared, and
 * builds the binding only after all of them are found. If any view is missing, bind throws and no
 * binding is created, so a binding that exists never holds a null view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.faceunity.TouchStateImageView;
import com.dramerix.elbetra.assistant.R;

public final class FwcLayoutBeautyControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView beautyRecycleView;

  @NonNull
  public final DoubleSeekBar beautySeekBar;

  @NonNull
  public final FrameLayout flMakeupSeekbar;

  @NonNull
  public final FrameLayout flSeekbar;

  /**
   * ivBeautyContrast and ivBeautyContrast1 are separate views with separate IDs, both of the
   * TouchStateImageView type.
   */
  @NonNull
  public final TouchStateImageView ivBeautyContrast;

  @NonNull
  public final TouchStateImageView ivBeautyContrast1;

  /**
   * Although named with an ll prefix, this field and llToggle are FrameLayouts, and bind requires
   * views of exactly that class under their IDs.
   */
  @NonNull
  public final FrameLayout llBeautyLayout;

  @NonNull
  public final FrameLayout llToggle;

  /**
   * The two makeup bars and beautySeekBar share the DoubleSeekBar type but are found under three
   * distinct IDs.
   */
  @NonNull
  public final DoubleSeekBar makeupSeekBar1;

  @NonNull
  public final DoubleSeekBar makeupSeekBar2;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvToggle;

  private FwcLayoutBeautyControlBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView beautyRecycleView, @NonNull DoubleSeekBar beautySeekBar,
      @NonNull FrameLayout flMakeupSeekbar, @NonNull FrameLayout flSeekbar,
      @NonNull TouchStateImageView ivBeautyContrast,
      @NonNull TouchStateImageView ivBeautyContrast1, @NonNull FrameLayout llBeautyLayout,
      @NonNull FrameLayout llToggle, @NonNull DoubleSeekBar makeupSeekBar1,
      @NonNull DoubleSeekBar makeupSeekBar2, @NonNull TextView tvTab0, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.beautyRecycleView = beautyRecycleView;
    this.beautySeekBar = beautySeekBar;
    this.flMakeupSeekbar = flMakeupSeekbar;
    this.flSeekbar = flSeekbar;
    this.ivBeautyContrast = ivBeautyContrast;
    this.ivBeautyContrast1 = ivBeautyContrast1;
    this.llBeautyLayout = llBeautyLayout;
    this.llToggle = llToggle;
    this.makeupSeekBar1 = makeupSeekBar1;
    this.makeupSeekBar2 = makeupSeekBar2;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwcLayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwcLayoutBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root layout parameters that suit parent,
    // yet returns the layout's own root, which is what bind expects. Adding to parent happens only
    // after that, so a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fwc_layout_beauty_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwcLayoutBeautyControlBinding bind(@NonNull View rootView) {
    // Set just before each search, so after a failed lookup it names the view that stopped the
    // chain; the views that come after it are never searched.
    int id;
    missingId: {
      id = R.id.beauty_recycle_view;
      // The generic return type means a view found under this ID but of a different class throws
      // ClassCastException at this assignment, not the missing-view exception.
      RecyclerView beautyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (beautyRecycleView == null) {
        break missingId;
      }

      id = R.id.beauty_seek_bar;
      DoubleSeekBar beautySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekBar == null) {
        break missingId;
      }

      id = R.id.fl_makeup_seekbar;
      FrameLayout flMakeupSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (flMakeupSeekbar == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_beauty_contrast;
      TouchStateImageView ivBeautyContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyContrast == null) {
        break missingId;
      }

      id = R.id.iv_beauty_contrast1;
      TouchStateImageView ivBeautyContrast1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyContrast1 == null) {
        break missingId;
      }

      id = R.id.ll_beauty_layout;
      FrameLayout llBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBeautyLayout == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      FrameLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.makeup_seek_bar1;
      DoubleSeekBar makeupSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (makeupSeekBar1 == null) {
        break missingId;
      }

      id = R.id.makeup_seek_bar2;
      DoubleSeekBar makeupSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (makeupSeekBar2 == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a tree whose root is not a FrameLayout still goes
      // through all fifteen lookups before it throws ClassCastException here.
      return new FwcLayoutBeautyControlBinding((FrameLayout) rootView, beautyRecycleView,
          beautySeekBar, flMakeupSeekbar, flSeekbar, ivBeautyContrast, ivBeautyContrast1,
          llBeautyLayout, llToggle, makeupSeekBar1, makeupSeekBar2, tvTab0, tvTab1, tvTab2, tvTab3,
          tvToggle);
    }
    // For instance, if the first eleven views are found and tv_tab1 is not, id is still
    // R.id.tv_tab1, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
