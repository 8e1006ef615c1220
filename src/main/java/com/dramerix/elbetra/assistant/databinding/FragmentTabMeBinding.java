/*
 * Binds the views of the fragment_tab_me layout, whose root is a SmartRefreshLayout, to typed
 * final fields so callers reach them without repeated lookups. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up twenty-one child IDs in a fixed order and
 * builds the binding only when all of them are found. If any lookup fails, bind throws a
 * NullPointerException naming the resource of the first missing ID instead of returning a partly
 * filled binding. The root is held privately and exposed through getRoot, and refreshLayout points
 * at that same root object.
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

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;

public final class FragmentTabMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind passes this same object to the
   * constructor a second time as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flLogiedIcon;

  @NonNull
  public final FrameLayout flUpgradeVip;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout llJoinTeam;

  @NonNull
  public final FrameLayout llJoinTeam2;

  @NonNull
  public final LinearLayout llLoaded;

  @NonNull
  public final LinearLayout llLogined;

  @NonNull
  public final LinearLayout llUnlogin;

  @NonNull
  public final Banner meBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by ID lookup: bind casts the root itself, so this field and the private root are one
   * object and it is never null once a binding exists.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final ImageView setUserHead;

  @NonNull
  public final TextView setUserName;

  @NonNull
  public final ImageView systemLayout;

  @NonNull
  public final RoundTextView tvEditCode;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ImageView tvInviteCodeCopy;

  @NonNull
  public final TextView tvUpgradeVip1;

  @NonNull
  public final TextView tvUpgradeVip2;

  @NonNull
  public final TextView tvUpgradeVipTime;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor stores each reference as given and checks nothing itself.
   */
  private FragmentTabMeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flLogiedIcon, @NonNull FrameLayout flUpgradeVip,
      @NonNull ImageView ivMemberLevel, @NonNull ImageView ivSetting,
      @NonNull FrameLayout llJoinTeam, @NonNull FrameLayout llJoinTeam2,
      @NonNull LinearLayout llLoaded, @NonNull LinearLayout llLogined,
      @NonNull LinearLayout llUnlogin, @NonNull Banner meBanner, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFunction,
      @NonNull ImageView setUserHead, @NonNull TextView setUserName, @NonNull ImageView systemLayout,
      @NonNull RoundTextView tvEditCode, @NonNull TextView tvInviteCode,
      @NonNull ImageView tvInviteCodeCopy, @NonNull TextView tvUpgradeVip1,
      @NonNull TextView tvUpgradeVip2, @NonNull TextView tvUpgradeVipTime) {
    this.rootView = rootView;
    this.flLogiedIcon = flLogiedIcon;
    this.flUpgradeVip = flUpgradeVip;
    this.ivMemberLevel = ivMemberLevel;
    this.ivSetting = ivSetting;
    this.llJoinTeam = llJoinTeam;
    this.llJoinTeam2 = llJoinTeam2;
    this.llLoaded = llLoaded;
    this.llLogined = llLogined;
    this.llUnlogin = llUnlogin;
    this.meBanner = meBanner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvFunction = rvFunction;
    this.setUserHead = setUserHead;
    this.setUserName = setUserName;
    this.systemLayout = systemLayout;
    this.tvEditCode = tvEditCode;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeCopy = tvInviteCodeCopy;
    this.tvUpgradeVip1 = tvUpgradeVip1;
    this.tvUpgradeVip2 = tvUpgradeVip2;
    this.tvUpgradeVipTime = tvUpgradeVipTime;
  }

  /**
   * Narrows the ViewBinding return type to SmartRefreshLayout, so callers can use refresh-layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it somewhere itself.
   */
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout params;
   * the root is added by addView only when attachToParent is true, which then needs a non-null
   * parent. addView runs before bind, so if bind throws, the root stays in parent.
   */
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. For example, if only iv_setting is absent, the first three
   * lookups succeed, id is left at R.id.iv_setting, and the exception names that resource.
   */
  @NonNull
  public static FragmentTabMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // The block always ends in a return, so control reaches the throw below only through a break,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.fl_logied_icon;
      FrameLayout flLogiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (flLogiedIcon == null) {
        break missingId;
      }

      id = R.id.fl_upgrade_vip;
      FrameLayout flUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (flUpgradeVip == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_join_team;
      FrameLayout llJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTeam == null) {
        break missingId;
      }

      id = R.id.ll_join_team2;
      FrameLayout llJoinTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTeam2 == null) {
        break missingId;
      }

      id = R.id.ll_loaded;
      LinearLayout llLoaded = ViewBindings.findChildViewById(rootView, id);
      if (llLoaded == null) {
        break missingId;
      }

      id = R.id.ll_logined;
      LinearLayout llLogined = ViewBindings.findChildViewById(rootView, id);
      if (llLogined == null) {
        break missingId;
      }

      id = R.id.ll_unlogin;
      LinearLayout llUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (llUnlogin == null) {
        break missingId;
      }

      id = R.id.me_banner;
      Banner meBanner = ViewBindings.findChildViewById(rootView, id);
      if (meBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so a root of another type fails here with
      // ClassCastException after the first eleven lookups have already succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.setUserHead;
      ImageView setUserHead = ViewBindings.findChildViewById(rootView, id);
      if (setUserHead == null) {
        break missingId;
      }

      id = R.id.setUserName;
      TextView setUserName = ViewBindings.findChildViewById(rootView, id);
      if (setUserName == null) {
        break missingId;
      }

      id = R.id.systemLayout;
      ImageView systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_code;
      RoundTextView tvEditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_copy;
      ImageView tvInviteCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeCopy == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip1;
      TextView tvUpgradeVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip1 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip2;
      TextView tvUpgradeVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip2 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_time;
      TextView tvUpgradeVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipTime == null) {
        break missingId;
      }

      // The root is cast again here, so the first argument and refreshLayout are the same view.
      return new FragmentTabMeBinding((SmartRefreshLayout) rootView, flLogiedIcon, flUpgradeVip,
          ivMemberLevel, ivSetting, llJoinTeam, llJoinTeam2, llLoaded, llLogined, llUnlogin,
          meBanner, recyclerView, refreshLayout, rvFunction, setUserHead, setUserName, systemLayout,
          tvEditCode, tvInviteCode, tvInviteCodeCopy, tvUpgradeVip1, tvUpgradeVip2,
          tvUpgradeVipTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
