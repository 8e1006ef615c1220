/*
 * Exposes the thirteen views of the dialog_live_beauty_settting1 layout as typed final fields,
 * including custom widgets from other packages. The inflate overloads inflate that layout and call
 * bind, which resolves each id in a fixed sequence and passes the results to the private
 * constructor. getRoot hands back the root FrameLayout. Binding is all-or-nothing: the first id
 * that cannot be found ends the lookup, and a NullPointerException naming that resource is thrown
 * instead of returning a partly filled object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar;
import com.elbetra.assistants.ui.view.tab.BeautyDialogTabLayout;
import com.faceunity.TouchStateImageView;
import com.dramerix.elbetra.assistant.R;

public final class DialogLiveBeautySettting1Binding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while the child views are public
   * fields.
   */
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

  @NonNull
  public final TouchStateImageView ivBeautyContrast;

  @NonNull
  public final ImageView ivBeautyReset;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout llBeautyLayout;

  @NonNull
  public final FrameLayout llToggle;

  @NonNull
  public final DoubleSeekBar makeupSeekBar1;

  @NonNull
  public final DoubleSeekBar makeupSeekBar2;

  @NonNull
  public final BeautyDialogTabLayout tabLayout;

  @NonNull
  public final TextView tvToggle;

  private DialogLiveBeautySettting1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView beautyRecycleView, @NonNull DoubleSeekBar beautySeekBar,
      @NonNull FrameLayout flMakeupSeekbar, @NonNull FrameLayout flSeekbar,
      @NonNull TouchStateImageView ivBeautyContrast, @NonNull ImageView ivBeautyReset,
      @NonNull ImageView ivVip, @NonNull FrameLayout llBeautyLayout, @NonNull FrameLayout llToggle,
      @NonNull DoubleSeekBar makeupSeekBar1, @NonNull DoubleSeekBar makeupSeekBar2,
      @NonNull BeautyDialogTabLayout tabLayout, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.beautyRecycleView = beautyRecycleView;
    this.beautySeekBar = beautySeekBar;
    this.flMakeupSeekbar = flMakeupSeekbar;
    this.flSeekbar = flSeekbar;
    this.ivBeautyContrast = ivBeautyContrast;
    this.ivBeautyReset = ivBeautyReset;
    this.ivVip = ivVip;
    this.llBeautyLayout = llBeautyLayout;
    this.llToggle = llToggle;
    this.makeupSeekBar1 = makeupSeekBar1;
    this.makeupSeekBar2 = makeupSeekBar2;
    this.tabLayout = tabLayout;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBeautySettting1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBeautySettting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater still uses it to build the root's layout params even
    // though it does not attach.
    View root = inflater.inflate(R.layout.dialog_live_beauty_settting1, parent, false);
    // Attaching requires a non-null parent; passing true with null throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBeautySettting1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups follow the field order, and that order decides which id is reported when more than
      // one view is missing.
      id = R.id.beauty_recycle_view;
      // findChildViewById looks only under rootView and returns null when no view carries the id
      // or rootView is not a ViewGroup.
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
      // The declared type matters: if the view under this id is a plain ImageView rather than a
      // TouchStateImageView, the assignment throws ClassCastException instead of yielding null.
      TouchStateImageView ivBeautyContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyContrast == null) {
        break missingId;
      }

      id = R.id.iv_beauty_reset;
      ImageView ivBeautyReset = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyReset == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      id = R.id.tab_layout;
      BeautyDialogTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind must receive the layout's FrameLayout root, not a
      // child or a wrapper.
      return new DialogLiveBeautySettting1Binding((FrameLayout) rootView, beautyRecycleView,
          beautySeekBar, flMakeupSeekbar, flSeekbar, ivBeautyContrast, ivBeautyReset, ivVip,
          llBeautyLayout, llToggle, makeupSeekBar1, makeupSeekBar2, tabLayout, tvToggle);
    }
    // For example, if makeup_seek_bar2 is absent, id still holds R.id.makeup_seek_bar2 at the
    // break, and getResourceName turns it into the package:id/makeup_seek_bar2 form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
