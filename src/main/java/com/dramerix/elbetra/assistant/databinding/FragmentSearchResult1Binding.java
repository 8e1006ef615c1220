/*
 * Gives typed access to the views of the fragment_search_result1 layout, starting either from a
 * LayoutInflater or from an existing root view. inflate builds the view tree and passes its root
 * to bind. bind looks up nineteen child views by id in a fixed order, and builds an instance only
 * when all are present. Each id with a 1 suffix, such as iv_follow_user1, is looked up on its own
 * and is required just like its unsuffixed partner. The first missing id aborts with a
 * NullPointerException naming it, and the root must be a LinearLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.dramerix.elbetra.assistant.R;

public final class FragmentSearchResult1Binding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot; bind stores it only after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final ImageView ivFollowUser;

  /**
   * Bound to iv_follow_user1, a separate view from ivFollowUser, and required in the same way by
   * bind.
   */
  @NonNull
  public final ImageView ivFollowUser1;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivItemAvatar1;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTabToggle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvTab1;

  @NonNull
  public final RecyclerView rvTab2;

  @NonNull
  public final RecyclerView rvTab3;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemCode1;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemName1;

  @NonNull
  public final TextView tvTabToggle;

  /**
   * Declared with XTabLayout from the com.androidkun.xtablayout library, so the element with id
   * xTabLayout must be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XTabLayout xTabLayout;

  private FragmentSearchResult1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentLayout, @NonNull FrameLayout flUserInfo,
      @NonNull ImageView ivFollowUser, @NonNull ImageView ivFollowUser1,
      @NonNull ImageView ivItemAvatar, @NonNull ImageView ivItemAvatar1,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTabToggle, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvTab1, @NonNull RecyclerView rvTab2, @NonNull RecyclerView rvTab3,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemCode1, @NonNull TextView tvItemName,
      @NonNull TextView tvItemName1, @NonNull TextView tvTabToggle,
      @NonNull XTabLayout xTabLayout) {
    // Reached only from bind, so every argument here has already been checked as non-null.
    this.rootView = rootView;
    this.flFragmentLayout = flFragmentLayout;
    this.flUserInfo = flUserInfo;
    this.ivFollowUser = ivFollowUser;
    this.ivFollowUser1 = ivFollowUser1;
    this.ivItemAvatar = ivItemAvatar;
    this.ivItemAvatar1 = ivItemAvatar1;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTabToggle = llTabToggle;
    this.llUserInfo = llUserInfo;
    this.rvTab1 = rvTab1;
    this.rvTab2 = rvTab2;
    this.rvTab3 = rvTab3;
    this.tvItemCode = tvItemCode;
    this.tvItemCode1 = tvItemCode1;
    this.tvItemName = tvItemName;
    this.tvItemName1 = tvItemName1;
    this.tvTabToggle = tvTabToggle;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResult1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_result1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResult1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup: a break skips the constructor
    // and goes straight to the error code below.
    missingId: {
      // id is reassigned before each lookup, so the lookup order sets which id a failure reports;
      // for example, a layout lacking both rv_tab2 and tv_tab_toggle reports only rv_tab2.
      id = R.id.fl_fragment_layout;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when no
      // view carries the id.
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      id = R.id.fl_user_info;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_follow_user;
      ImageView ivFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUser == null) {
        break missingId;
      }

      id = R.id.iv_follow_user1;
      ImageView ivFollowUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUser1 == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar1;
      ImageView ivItemAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar1 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_toggle;
      LinearLayout llTabToggle = ViewBindings.findChildViewById(rootView, id);
      if (llTabToggle == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_tab1;
      RecyclerView rvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab1 == null) {
        break missingId;
      }

      id = R.id.rv_tab2;
      RecyclerView rvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab2 == null) {
        break missingId;
      }

      id = R.id.rv_tab3;
      RecyclerView rvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_code1;
      TextView tvItemCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name1;
      TextView tvItemName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_toggle;
      TextView tvTabToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabToggle == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSearchResult1Binding((LinearLayout) rootView, flFragmentLayout, flUserInfo,
          ivFollowUser, ivFollowUser1, ivItemAvatar, ivItemAvatar1, llTab, llTab1, llTabToggle,
          llUserInfo, rvTab1, rvTab2, rvTab3, tvItemCode, tvItemCode1, tvItemName, tvItemName1,
          tvTabToggle, xTabLayout);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
