/*
 * Binds a dialog layout with a FrameLayout root to two ImageViews, a BeautyDialogTabLayout and a
 * NoScrollViewPager held in public final fields. The inflate overloads inflate the layout resource
 * dialog_shoot_live_setting and pass the root to bind, which also works on its own for a root
 * inflated elsewhere. bind resolves the four ids in order and builds the binding only once all are
 * found. A missing one throws a NullPointerException carrying its resource name.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.NoScrollViewPager;
import com.elbetra.assistants.ui.view.tab.BeautyDialogTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class DialogShootLiveSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTitleHelper;

  @NonNull
  public final ImageView ivTitleReset;

  /**
   * tab_layout and view_pager are bound as separate fields and nothing here links them, so any
   * pairing is up to the caller.
   */
  @NonNull
  public final BeautyDialogTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private DialogShootLiveSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTitleHelper, @NonNull ImageView ivTitleReset,
      @NonNull BeautyDialogTabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivTitleHelper = ivTitleHelper;
    this.ivTitleReset = ivTitleReset;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching happens after
    // inflation, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.dialog_shoot_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootLiveSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_title_helper;
      ImageView ivTitleHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHelper == null) {
        break missingId;
      }

      id = R.id.iv_title_reset;
      ImageView ivTitleReset = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReset == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      BeautyDialogTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogShootLiveSettingBinding((FrameLayout) rootView, ivTitleHelper, ivTitleReset,
          tabLayout, viewPager);
    }
    // Example: a layout without iv_title_reset fails after iv_title_helper is found, and the
    // message names iv_title_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
