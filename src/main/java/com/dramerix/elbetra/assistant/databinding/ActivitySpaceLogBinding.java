/*
 * Holds typed references to the views of activity_space_log: a title bar, a sliding tab layout,
 * three text views and a ViewPager. inflate creates the layout and forwards its root to bind. bind
 * searches for the six children in a fixed order and either builds the binding from all of them or
 * throws naming the first id it could not find. Fields are final and set once, so re-inflating the
 * layout needs a fresh binding.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.tab.MySlidingTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivitySpaceLogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvPaySpace;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpaceLock;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySpaceLogBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull MySlidingTabLayout tabLayout,
      @NonNull TextView tvPaySpace, @NonNull TextView tvSpace, @NonNull TextView tvSpaceLock,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tabLayout = tabLayout;
    this.tvPaySpace = tvPaySpace;
    this.tvSpace = tvSpace;
    this.tvSpaceLock = tvSpaceLock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind gets the inflated root rather than
    // the parent. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_space_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Only looked up and held here; bind does not connect the tab layout to viewPager.
      MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_space;
      TextView tvPaySpace = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySpace == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_space_lock;
      TextView tvSpaceLock = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceLock == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the title bar, tab layout, three text views and pager were all found.
      return new ActivitySpaceLogBinding((LinearLayout) rootView, commTitleView, tabLayout,
          tvPaySpace, tvSpace, tvSpaceLock, viewPager);
    }
    // If tv_space is present but tv_space_lock is absent, id was last set to R.id.tv_space_lock.
    // That name ends up in the message, and view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
