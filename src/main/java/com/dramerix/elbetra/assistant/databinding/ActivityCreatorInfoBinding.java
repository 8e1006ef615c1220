/*
 * Wraps the activity_creator_info layout in an object with typed references to twenty of its
 * descendant views and its FrameLayout root. Both inflate overloads end in bind, and bind can also
 * take a tree that is already inflated. bind resolves each id in a fixed order and calls the
 * private constructor only when every lookup succeeded, so a built instance never holds a null
 * view. The first missing id instead surfaces as a NullPointerException that names it.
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
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.elbetra.assistants.ui.view.tab.MySlidingTabLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityCreatorInfoBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to FrameLayout; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view whose id matches its name in snake case, for example tvLmCode
   * from R.id.tv_lm_code; all are set once by the constructor.
   */
  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout flMaterial;

  @NonNull
  public final MyYLCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCopyCode;

  @NonNull
  public final ImageView ivFollowUser;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvEmptyPage;

  @NonNull
  public final TextView tvLmCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind.
   */
  private ActivityCreatorInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout flMaterial,
      @NonNull MyYLCircleImageView ivAvatar, @NonNull ImageView ivCopyCode,
      @NonNull ImageView ivFollowUser, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2,
      @NonNull RoundLinearLayout llBottom, @NonNull LinearLayout llEmptyPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MySlidingTabLayout tabLayout, @NonNull TextView tvEmptyPage,
      @NonNull TextView tvLmCode, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flMaterial = flMaterial;
    this.ivAvatar = ivAvatar;
    this.ivCopyCode = ivCopyCode;
    this.ivFollowUser = ivFollowUser;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.llBottom = llBottom;
    this.llEmptyPage = llEmptyPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvEmptyPage = tvEmptyPage;
    this.tvLmCode = tvLmCode;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewPager = viewPager;
  }

  /**
   * For an instance made by inflate this is the root of activity_creator_info, not the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so layout_ attributes
   * on the root are dropped.
   */
  @NonNull
  public static ActivityCreatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced otherwise.
   */
  @NonNull
  public static ActivityCreatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent instead of
    // the layout root that bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_creator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the final cast throws ClassCastException, and must contain
   * all twenty ids among its descendants.
   */
  @NonNull
  public static ActivityCreatorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view:
      // if iv_avatar were missing, id would still be R.id.iv_avatar at the break. Because lookups
      // run in this order, only the first of several missing views is reported.
      id = R.id.comm_title_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_material;
      LinearLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      MyYLCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_copy_code;
      ImageView ivCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCode == null) {
        break missingId;
      }

      id = R.id.iv_follow_user;
      ImageView ivFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUser == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_page;
      TextView tvEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPage == null) {
        break missingId;
      }

      id = R.id.tv_lm_code;
      TextView tvLmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLmCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all twenty lookups returned views.
      return new ActivityCreatorInfoBinding((FrameLayout) rootView, commTitleView, flMaterial,
          ivAvatar, ivCopyCode, ivFollowUser, ivTab1, ivTab2, llBottom, llEmptyPage, recyclerView,
          refreshLayout, tabLayout, tvEmptyPage, tvLmCode, tvName, tvPay, tvPrice, tvTab1, tvTab2,
          viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
