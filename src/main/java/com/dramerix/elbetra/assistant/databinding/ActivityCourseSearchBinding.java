/*
 * Binds the views of the activity_course_search layout to typed final fields so callers can reach
 * them without their own findViewById calls. Both inflate overloads lead to bind, which looks up
 * each required id under the root in a fixed order. If every view is found, bind passes the views
 * to the private constructor; the fields are assigned once there and never change. If any view is
 * absent, bind throws with that view's resource name, so a usable instance has every field
 * non-null.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCourseSearchBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reachable only through getRoot; bind casts whatever
   * view it receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so callers get only TextView methods from this reference.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceSort;

  @NonNull
  public final ImageView ivChoiceType;

  @NonNull
  public final ImageView ivChoiceVip;

  @NonNull
  public final ImageView ivCloseInput;

  @NonNull
  public final ImageView ivCourseCenter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llChoiceSort;

  @NonNull
  public final LinearLayout llChoiceType;

  @NonNull
  public final LinearLayout llChoiceVip;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Holds a RecyclerView, the same type as recyclerView; bind reads it from the tab_layout id.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvChoiceSort;

  @NonNull
  public final TextView tvChoiceType;

  @NonNull
  public final TextView tvChoiceVip;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvEmptyPage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ActivityCourseSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivChoiceSort, @NonNull ImageView ivChoiceType,
      @NonNull ImageView ivChoiceVip, @NonNull ImageView ivCloseInput,
      @NonNull ImageView ivCourseCenter, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llChoiceSort, @NonNull LinearLayout llChoiceType,
      @NonNull LinearLayout llChoiceVip, @NonNull LinearLayout llEmptyPage,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView tabLayout, @NonNull TextView tvChoiceSort,
      @NonNull TextView tvChoiceType, @NonNull TextView tvChoiceVip, @NonNull TextView tvCourse,
      @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivChoiceSort = ivChoiceSort;
    this.ivChoiceType = ivChoiceType;
    this.ivChoiceVip = ivChoiceVip;
    this.ivCloseInput = ivCloseInput;
    this.ivCourseCenter = ivCourseCenter;
    this.ivSearch = ivSearch;
    this.llChoiceSort = llChoiceSort;
    this.llChoiceType = llChoiceType;
    this.llChoiceVip = llChoiceVip;
    this.llEmptyPage = llEmptyPage;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tabLayout = tabLayout;
    this.tvChoiceSort = tvChoiceSort;
    this.tvChoiceType = tvChoiceType;
    this.tvChoiceVip = tvChoiceVip;
    this.tvCourse = tvCourse;
    this.tvEmptyPage = tvEmptyPage;
  }

  /**
   * Returns the LinearLayout that bind received, with a narrower return type than ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false so the inflater returns the inflated root rather than the parent; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_course_search, parent, false);
    // With attachToParent true the parent must be non-null despite its annotation, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the first view that
    // was not found.
    int id;
    // Lookups run in field order, and the first null result breaks out of this block, skipping the
    // constructor and falling through to the error path. For example, if et_search and iv_back are
    // found but iv_choice_sort is not, id stays at R.id.iv_choice_sort, and the exception names
    // that resource while the later lookups never run.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; the result takes the declared type through assignment.
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choice_sort;
      ImageView ivChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceSort == null) {
        break missingId;
      }

      id = R.id.iv_choice_type;
      ImageView ivChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceType == null) {
        break missingId;
      }

      id = R.id.iv_choice_vip;
      ImageView ivChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceVip == null) {
        break missingId;
      }

      id = R.id.iv_close_input;
      ImageView ivCloseInput = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInput == null) {
        break missingId;
      }

      id = R.id.iv_course_center;
      ImageView ivCourseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCenter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_choice_sort;
      LinearLayout llChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSort == null) {
        break missingId;
      }

      id = R.id.ll_choice_type;
      LinearLayout llChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceType == null) {
        break missingId;
      }

      id = R.id.ll_choice_vip;
      LinearLayout llChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceVip == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choice_sort;
      TextView tvChoiceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceSort == null) {
        break missingId;
      }

      id = R.id.tv_choice_type;
      TextView tvChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceType == null) {
        break missingId;
      }

      id = R.id.tv_choice_vip;
      TextView tvChoiceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceVip == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView is cast to LinearLayout, so a root of
      // any other type throws ClassCastException here.
      return new ActivityCourseSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivChoiceSort, ivChoiceType, ivChoiceVip, ivCloseInput, ivCourseCenter, ivSearch,
          llChoiceSort, llChoiceType, llChoiceVip, llEmptyPage, llTab, recyclerView, refreshLayout,
          rlSearch, tabLayout, tvChoiceSort, tvChoiceType, tvChoiceVip, tvCourse, tvEmptyPage);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws its
    // own NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so every view in this binding is
    // required and none is optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
