/*
 * Binds the views of the fragment_tab_course layout, a FrameLayout root holding a search box, four
 * course sections, and an included empty-page view. The inflate overloads parse the layout and
 * hand the root to bind. bind resolves twenty-one children in a fixed order; the included view
 * becomes a nested EmptyPageView2Binding rather than a plain view. The refresh layout here is a
 * child found by ID, not the root. When any lookup fails, bind throws naming that view's ID;
 * otherwise the private constructor receives every view, so no field of a built instance is null.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentTabCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the inflated root to FrameLayout, so a layout with another
   * top-level type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the empty_layout view, not the view itself.
   */
  @NonNull
  public final EmptyPageView2Binding emptyLayout;

  @NonNull
  public final RoundFrameLayout flSearch;

  @NonNull
  public final ImageView ivCourseCenter;

  @NonNull
  public final LinearLayout llCourse1;

  @NonNull
  public final LinearLayout llCourse2;

  @NonNull
  public final LinearLayout llCourse3;

  @NonNull
  public final LinearLayout llCourse4;

  /**
   * A child of the FrameLayout root found by ID, so it is a separate view from getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final TextView tvChildTitle1;

  @NonNull
  public final TextView tvChildTitle2;

  @NonNull
  public final TextView tvChildTitle3;

  @NonNull
  public final TextView tvChildTitle4;

  @NonNull
  public final AppCompatTextView tvMore1;

  @NonNull
  public final AppCompatTextView tvMore2;

  @NonNull
  public final AppCompatTextView tvMore3;

  @NonNull
  public final AppCompatTextView tvMore4;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private and called only from bind after all twenty-one lookups have succeeded, including the
   * nested bind of the empty layout.
   */
  private FragmentTabCourseBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPageView2Binding emptyLayout, @NonNull RoundFrameLayout flSearch,
      @NonNull ImageView ivCourseCenter, @NonNull LinearLayout llCourse1,
      @NonNull LinearLayout llCourse2, @NonNull LinearLayout llCourse3,
      @NonNull LinearLayout llCourse4, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull RecyclerView rv4, @NonNull TextView tvChildTitle1, @NonNull TextView tvChildTitle2,
      @NonNull TextView tvChildTitle3, @NonNull TextView tvChildTitle4,
      @NonNull AppCompatTextView tvMore1, @NonNull AppCompatTextView tvMore2,
      @NonNull AppCompatTextView tvMore3, @NonNull AppCompatTextView tvMore4,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.flSearch = flSearch;
    this.ivCourseCenter = ivCourseCenter;
    this.llCourse1 = llCourse1;
    this.llCourse2 = llCourse2;
    this.llCourse3 = llCourse3;
    this.llCourse4 = llCourse4;
    this.refreshLayout = refreshLayout;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.tvChildTitle1 = tvChildTitle1;
    this.tvChildTitle2 = tvChildTitle2;
    this.tvChildTitle3 = tvChildTitle3;
    this.tvChildTitle4 = tvChildTitle4;
    this.tvMore1 = tvMore1;
    this.tvMore2 = tvMore2;
    this.tvMore3 = tvMore3;
    this.tvMore4 = tvMore4;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attach: the root is returned detached, and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // manual addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCourseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Fetched as a plain View because its typed fields come from EmptyPageView2Binding.bind, not
      // from lookups in this method.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs as soon as empty_layout is found, before the twenty later lookups, so whatever that
      // nested bind does happens even when a view further down is missing and this method ends up
      // throwing.
      EmptyPageView2Binding emptyLayoutBinding = EmptyPageView2Binding.bind(emptyLayout);

      id = R.id.fl_search;
      RoundFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_course_center;
      ImageView ivCourseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCenter == null) {
        break missingId;
      }

      id = R.id.ll_course1;
      LinearLayout llCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (llCourse1 == null) {
        break missingId;
      }

      id = R.id.ll_course2;
      LinearLayout llCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (llCourse2 == null) {
        break missingId;
      }

      id = R.id.ll_course3;
      LinearLayout llCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (llCourse3 == null) {
        break missingId;
      }

      id = R.id.ll_course4;
      LinearLayout llCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (llCourse4 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The four RecyclerViews, titles and more-links are checked in groups: all rv_ IDs first,
      // then tv_child_title, then tv_more, which sets which one is named when several are absent.
      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv_4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.tv_child_title1;
      TextView tvChildTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_child_title2;
      TextView tvChildTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_child_title3;
      TextView tvChildTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_child_title4;
      TextView tvChildTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_more_1;
      AppCompatTextView tvMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore1 == null) {
        break missingId;
      }

      id = R.id.tv_more_2;
      AppCompatTextView tvMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore2 == null) {
        break missingId;
      }

      id = R.id.tv_more_3;
      AppCompatTextView tvMore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore3 == null) {
        break missingId;
      }

      id = R.id.tv_more_4;
      AppCompatTextView tvMore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore4 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the FrameLayout cast is the last check, so a wrong
      // root type shows up as ClassCastException, not as the missing-view error.
      return new FragmentTabCourseBinding((FrameLayout) rootView, emptyLayoutBinding, flSearch,
          ivCourseCenter, llCourse1, llCourse2, llCourse3, llCourse4, refreshLayout, rv1, rv2, rv3,
          rv4, tvChildTitle1, tvChildTitle2, tvChildTitle3, tvChildTitle4, tvMore1, tvMore2, tvMore3,
          tvMore4, tvSearch);
    }
    // id keeps the value from the failed lookup; for example, if rv_3 and tv_more_1 are both
    // absent, rv_3 is tried first and is the only name in the message, so fixing a layout can take
    // one round per missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
