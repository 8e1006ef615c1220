/*
 * Binds the activity_forget layout, whose root is a ScrollView holding loginBack and viewPager.
 * Unlike the other child fields, scrollView is not searched for: bind reuses the root itself, so
 * scrollView and getRoot return the same object. A missing login_back or view_pager stops bind
 * with a NullPointerException naming that id.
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

import com.elbetra.assistants.ui.view.ViewPagerForScrollView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView loginBack;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewPagerForScrollView viewPager;

  private ActivityForgetBinding(@NonNull ScrollView rootView, @NonNull ImageView loginBack,
      @NonNull ScrollView scrollView, @NonNull ViewPagerForScrollView viewPager) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the ScrollView itself; attaching follows only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      // The root is cast here, before view_pager is checked, so a root of another class throws
      // ClassCastException even when both children exist.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.view_pager;
      ViewPagerForScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityForgetBinding((ScrollView) rootView, loginBack, scrollView, viewPager);
    }
    // id still holds login_back or view_pager, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
