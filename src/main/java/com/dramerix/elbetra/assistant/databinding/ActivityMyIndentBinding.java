/*
 * Wraps the activity_my_indent layout and exposes its title bar, a NoScrollViewPager and an
 * XTabLayout tab strip as final fields. The inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, then pass it to bind. bind searches the root's children for
 * each id in a fixed order. It either returns a new holder or throws a NullPointerException naming
 * the first id it could not find.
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
 * 我的订单
 */
public final class ActivityMyIndentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Reachable only through bind, so every field passed in has already been checked for null.
   */
  private ActivityMyIndentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyIndentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true the inflater
    // would return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_my_indent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIndentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order. If comm_title_view and viewPager resolve but
    // xTabLayout does not, id remains R.id.xTabLayout and the thrown message ends with its full
    // resource name.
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

      return new ActivityMyIndentBinding((LinearLayout) rootView, commTitleView, viewPager,
          xTabLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
