/*
 * Binds the activity_my_invite_record_main layout to a holder with three required views: the title
 * bar, a NoScrollViewPager and an XTabLayout. Callers either inflate fresh through the inflate
 * overloads or hand an existing root to bind. Both paths converge on bind, which resolves every id
 * before constructing anything, so a partially filled holder never exists. A layout missing any of
 * the three ids produces a NullPointerException whose message carries that id's resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.dramerix.elbetra.assistant.R;

/**
 * 我的邀请记录
 */
public final class ActivityMyInviteRecordMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Private constructor; bind is the only place that creates instances.
   */
  private ActivityMyInviteRecordMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull NoScrollViewPager viewPager,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInviteRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInviteRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the inflater returns the new root; attaching, when asked, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_invite_record_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInviteRecordMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivityMyInviteRecordMainBinding((LinearLayout) rootView, commTitleView,
          viewPager, xTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
