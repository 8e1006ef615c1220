/*
 * Holds typed references to the three views of the activity_me_team_invite_record layout so that
 * callers do not have to look them up by id again. The inflate methods build the layout and pass
 * its root to bind. bind can also be called on its own, on a view inflated elsewhere. bind
 * resolves each view, and the private constructor means an instance exists only once all three
 * have been found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMeTeamInviteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivTitleSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMeTeamInviteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivTitleSearch,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivTitleSearch = ivTitleSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeTeamInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeTeamInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters for the root.
    // Attaching is done by hand below, so the view handed to bind is always the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_me_team_invite_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeTeamInviteRecordBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was absent.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      ImageView ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityMeTeamInviteRecordBinding((LinearLayout) rootView, commTitleView,
          ivTitleSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
