/*
 * Gives typed access to the views of the activity_material_upload_record layout, whose root is a
 * LinearLayout holding a title view, a FrameLayout and an XTabLayout. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up the three child IDs in a fixed order and calls the private constructor
 * only when all three are present, so an instance never holds a null view.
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

import com.androidkun.xtablayout.XTabLayout;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialUploadRecordBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final XTabLayout xTabLayout;

  private ActivityMaterialUploadRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flFragmentLayout,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flFragmentLayout = flFragmentLayout;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The override narrows ViewBinding's View return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind receives; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_material_upload_record, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialUploadRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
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

      id = R.id.xTabLayout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMaterialUploadRecordBinding((LinearLayout) rootView, commTitleView,
          flFragmentLayout, xTabLayout);
    }
    // Only the first missing ID in lookup order is named, e.g.
    // "com.dramerix.elbetra.assistant:id/comm_title_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
