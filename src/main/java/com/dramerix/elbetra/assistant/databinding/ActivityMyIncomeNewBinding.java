/*
 * Inflates or wraps the activity_my_income_new layout and holds typed references to its title bar
 * and to the frame that hosts fragment content. Both inflate overloads end in bind. bind looks up
 * each required child by id and fails fast with a NullPointerException naming the first one that
 * is missing. Only then does it build the holder, whose getRoot returns the LinearLayout root.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

/**
 * 我的收益
 */
public final class ActivityMyIncomeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityMyIncomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flFragmentLayout) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flFragmentLayout = flFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is
    // what bind needs. The parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_my_income_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMyIncomeNewBinding((LinearLayout) rootView, commTitleView,
          flFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
