/*
 * Binds activity_study_center, whose FrameLayout root holds a title bar, four FrameLayout entries
 * and a RecyclerView. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the six children by id in field order and constructs the binding only after all of them
 * are found. The first missing id stops the search and is reported by resource name. The returned
 * binding exposes each view as a final field, and getRoot gives back the root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityStudyCenterBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to FrameLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flCourseBuy;

  @NonNull
  public final FrameLayout flCourseCollect;

  @NonNull
  public final FrameLayout flCourseStudy;

  @NonNull
  public final FrameLayout flMyCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStudyCenterBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flCourseBuy,
      @NonNull FrameLayout flCourseCollect, @NonNull FrameLayout flCourseStudy,
      @NonNull FrameLayout flMyCoupon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flCourseBuy = flCourseBuy;
    this.flCourseCollect = flCourseCollect;
    this.flCourseStudy = flCourseStudy;
    this.flMyCoupon = flMyCoupon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so bind gets the inflated
    // root and not the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_course_buy;
      FrameLayout flCourseBuy = ViewBindings.findChildViewById(rootView, id);
      if (flCourseBuy == null) {
        break missingId;
      }

      id = R.id.fl_course_collect;
      FrameLayout flCourseCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCourseCollect == null) {
        break missingId;
      }

      id = R.id.fl_course_study;
      FrameLayout flCourseStudy = ViewBindings.findChildViewById(rootView, id);
      if (flCourseStudy == null) {
        break missingId;
      }

      id = R.id.fl_my_coupon;
      FrameLayout flMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flMyCoupon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Last lookup; the RecyclerView is only found here, and no adapter or layout manager is set
      // on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup succeeded, so all six fields are non-null.
      return new ActivityStudyCenterBinding((FrameLayout) rootView, commTitleView, flCourseBuy,
          flCourseCollect, flCourseStudy, flMyCoupon, recyclerView);
    }
    // For example, if fl_course_study is missing, id still holds R.id.fl_course_study when the
    // block is left. fl_my_coupon and recycler_view are never searched, and the message names
    // fl_course_study.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
