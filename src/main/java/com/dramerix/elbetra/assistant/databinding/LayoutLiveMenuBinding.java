/*
 * Holds final, typed references to the fourteen child views of the layout_live_menu layout and to
 * its FrameLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves every id in a fixed order
 * and calls the private constructor only after all of them are found. A missing id ends in a
 * NullPointerException, and a built binding's references never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.view.LiveDoubleClickFingerView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class LayoutLiveMenuBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns this same instance, and the
   * caller attaches it to a window or container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomMenuLayout;

  @NonNull
  public final LiveDoubleClickFingerView doubleClickView;

  @NonNull
  public final ImageView ivMenuSortGuide;

  @NonNull
  public final LinearLayout llMenuLeftLayout;

  @NonNull
  public final LinearLayout llMenuRightLayout;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvLeftHide;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvRightHide;

  @NonNull
  public final AppCompatTextView tvMenuPush;

  @NonNull
  public final AppCompatTextView tvMenuRecord;

  @NonNull
  public final RoundTextView tvMenuRecordTime;

  @NonNull
  public final AppCompatTextView tvMenuSort;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is non-null from
   * construction on; the constructor only stores references and checks nothing.
   */
  private LayoutLiveMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomMenuLayout, @NonNull LiveDoubleClickFingerView doubleClickView,
      @NonNull ImageView ivMenuSortGuide, @NonNull LinearLayout llMenuLeftLayout,
      @NonNull LinearLayout llMenuRightLayout, @NonNull LinearLayout llRecord,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvLeftHide, @NonNull RecyclerView rvRight,
      @NonNull RecyclerView rvRightHide, @NonNull AppCompatTextView tvMenuPush,
      @NonNull AppCompatTextView tvMenuRecord, @NonNull RoundTextView tvMenuRecordTime,
      @NonNull AppCompatTextView tvMenuSort) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.doubleClickView = doubleClickView;
    this.ivMenuSortGuide = ivMenuSortGuide;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.llMenuRightLayout = llMenuRightLayout;
    this.llRecord = llRecord;
    this.rvLeft = rvLeft;
    this.rvLeftHide = rvLeftHide;
    this.rvRight = rvRight;
    this.rvRightHide = rvRightHide;
    this.tvMenuPush = tvMenuPush;
    this.tvMenuRecord = tvMenuRecord;
    this.tvMenuRecordTime = tvMenuRecordTime;
    this.tvMenuSort = tvMenuSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params taken from a
    // container, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, and false keeps
    // inflate returning the new root rather than parent; bind needs the root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_live_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; inflate(inflater, null, true)
      // reaches this call with null and throws NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_menu_layout;
      // Lookups run in declaration order and stop at the first miss, so only one id is reported
      // even when several are absent. For example, if only rv_left (the seventh) is missing, six
      // lookups succeed, id stays R.id.rv_left and the message names rv_left.
      FrameLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.double_click_view;
      LiveDoubleClickFingerView doubleClickView = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickView == null) {
        break missingId;
      }

      id = R.id.iv_menu_sort_guide;
      ImageView ivMenuSortGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSortGuide == null) {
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

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_left_hide;
      RecyclerView rvLeftHide = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftHide == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_right_hide;
      RecyclerView rvRightHide = ViewBindings.findChildViewById(rootView, id);
      if (rvRightHide == null) {
        break missingId;
      }

      id = R.id.tv_menu_push;
      AppCompatTextView tvMenuPush = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPush == null) {
        break missingId;
      }

      id = R.id.tv_menu_record;
      AppCompatTextView tvMenuRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRecord == null) {
        break missingId;
      }

      id = R.id.tv_menu_record_time;
      RoundTextView tvMenuRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_menu_sort;
      AppCompatTextView tvMenuSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSort == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new LayoutLiveMenuBinding((FrameLayout) rootView, bottomMenuLayout, doubleClickView,
          ivMenuSortGuide, llMenuLeftLayout, llMenuRightLayout, llRecord, rvLeft, rvLeftHide,
          rvRight, rvRightHide, tvMenuPush, tvMenuRecord, tvMenuRecordTime, tvMenuSort);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view by its resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
