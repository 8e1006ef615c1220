/*
 * Provides typed access to the activity_pay layout. Its FrameLayout root holds a title bar, an
 * avatar image, name and time text views, a RecyclerView held in the field named tabLayout, and a
 * ViewPager2. The two inflate methods create the view tree and hand it to bind, while bind alone
 * can wrap a tree inflated elsewhere. bind resolves six ids in a fixed order and builds the holder
 * only when all six are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

/**
 * 支付界面
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as RecyclerView, not a tab layout class, so only RecyclerView methods are available on
   * it without a cast.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPayBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView tabLayout, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error. With comm_title_view, iv_avatar and tab_layout present but
    // tv_name missing, the block stops at tv_name, leaves tv_time and view_pager unchecked, and
    // the message names tv_name.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException, not NullPointerException, results if the root is not a FrameLayout.
      return new ActivityPayBinding((FrameLayout) rootView, commTitleView, ivAvatar, tabLayout,
          tvName, tvTime, viewPager);
    }
    // Builds the message from the resource name of id, which at this point is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
