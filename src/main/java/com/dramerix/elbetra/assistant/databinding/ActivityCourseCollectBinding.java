/*
 * Binds the eight required views of the activity_course_collect layout to final fields. bind finds
 * each id under the root in field order and breaks out at the first absent one to throw a
 * NullPointerException that names it. Otherwise it passes all the views, with the root
 * FrameLayout, to the private constructor. inflate inflates the layout detached, optionally adds
 * the root to the parent, and then binds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCourseCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flBotttom;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvEmptyPage;

  private ActivityCourseCollectBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flBotttom,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llEmptyPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flBotttom = flBotttom;
    this.llCheckbox = llCheckbox;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvEmptyPage = tvEmptyPage;
  }

  /**
   * Returns the root passed to bind, the same view that inflate may have added to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root to search under.
    View root = inflater.inflate(R.layout.activity_course_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCollectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // The labeled block makes every failed lookup share one error path below; the return inside it
    // is reached only when all eight views are found.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_botttom;
      FrameLayout flBotttom = ViewBindings.findChildViewById(rootView, id);
      if (flBotttom == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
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

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the seven earlier views were all
      // found.
      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      return new ActivityCourseCollectBinding((FrameLayout) rootView, commTitleView, flBotttom,
          llCheckbox, llEmptyPage, recyclerView, refreshLayout, tvCancel, tvEmptyPage);
    }
    // Because id was last set by the failing lookup, this names that view's resource, for example
    // the tv_cancel entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
