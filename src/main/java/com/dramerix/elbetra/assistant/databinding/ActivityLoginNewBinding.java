/*
 * Binds the activity_login_new layout, whose ScrollView root holds two images, a tab view and a
 * pager, into final fields. The inflate overloads inflate the layout unattached, optionally add it
 * to parent, and pass the root to bind, which checks four ids in order and throws, naming the
 * first absent one.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.ui.view.ViewPagerForScrollView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView loginBack;

  /**
   * Not a separate child: bind stores the root itself here, so scrollView and getRoot return the
   * same object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final ViewPagerForScrollView viewPager;

  private ActivityLoginNewBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTop,
      @NonNull ImageView loginBack, @NonNull ScrollView scrollView, @NonNull XTabLayout tab,
      @NonNull ViewPagerForScrollView viewPager) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.loginBack = loginBack;
    this.scrollView = scrollView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true it must be non-null, and
    // attaching afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      // Taken from the root by a cast with no id, so a root that is not a ScrollView throws
      // ClassCastException rather than the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tab;
      XTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerForScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((ScrollView) rootView, ivTop, loginBack, scrollView, tab,
          viewPager);
    }
    // id still holds the last id tried, which is the one that came back null, because every
    // successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
