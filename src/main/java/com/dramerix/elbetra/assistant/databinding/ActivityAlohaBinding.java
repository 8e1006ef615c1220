/*
 * Holds typed references to the activity_aloha layout: a RelativeLayout root containing a
 * controller bar, four LinearLayouts, a RelativeLayout title bar and a NoScrollViewPager. Both
 * inflate overloads end in bind. bind looks up the seven children by id in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws with the resource name
 * of the first id that is missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAlohaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mControllerBar;

  @NonNull
  public final LinearLayout mFrameLayout1;

  @NonNull
  public final LinearLayout mFrameLayout2;

  @NonNull
  public final LinearLayout mFrameLayout3;

  @NonNull
  public final LinearLayout mFrameLayout4;

  @NonNull
  public final RelativeLayout mTitleBar;

  @NonNull
  public final NoScrollViewPager mViewPager;

  private ActivityAlohaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mControllerBar, @NonNull LinearLayout mFrameLayout1,
      @NonNull LinearLayout mFrameLayout2, @NonNull LinearLayout mFrameLayout3,
      @NonNull LinearLayout mFrameLayout4, @NonNull RelativeLayout mTitleBar,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.mControllerBar = mControllerBar;
    this.mFrameLayout1 = mFrameLayout1;
    this.mFrameLayout2 = mFrameLayout2;
    this.mFrameLayout3 = mFrameLayout3;
    this.mFrameLayout4 = mFrameLayout4;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlohaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached view tree without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlohaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately just below, so that
    // bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_aloha, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlohaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      // The check order decides what gets reported. If mFrameLayout2 and mViewPager were both
      // missing, the message would name mFrameLayout2, because it is checked first.
      id = R.id.mControllerBar;
      LinearLayout mControllerBar = ViewBindings.findChildViewById(rootView, id);
      if (mControllerBar == null) {
        break missingId;
      }

      id = R.id.mFrameLayout1;
      LinearLayout mFrameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout1 == null) {
        break missingId;
      }

      id = R.id.mFrameLayout2;
      LinearLayout mFrameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout2 == null) {
        break missingId;
      }

      id = R.id.mFrameLayout3;
      LinearLayout mFrameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout3 == null) {
        break missingId;
      }

      id = R.id.mFrameLayout4;
      LinearLayout mFrameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout4 == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      RelativeLayout mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast means the layout's root must be a RelativeLayout, matching the type that getRoot
      // returns.
      return new ActivityAlohaBinding((RelativeLayout) rootView, mControllerBar, mFrameLayout1,
          mFrameLayout2, mFrameLayout3, mFrameLayout4, mTitleBar, mViewPager);
    }
    // getResourceName gives the package-qualified name of the id, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
