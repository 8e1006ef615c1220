/*
 * Binds the activity_me_team layout to typed, final view fields. inflate expands the layout
 * without attaching it, adds it to a parent only when asked, and then hands the root to bind. bind
 * looks up each required child by resource ID and passes them all to the private constructor. The
 * first ID that cannot be found stops the lookups and is reported by name in a
 * NullPointerException, so an instance only ever exists with every view present.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMeTeamBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts
   * whatever view it receives to LinearLayout, so a root of another type fails with
   * ClassCastException, but only after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds one child view found by its ID in bind. Each is final and
   * is never null once an instance exists, because bind throws rather than build a binding with a
   * missing view.
   */
  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final LinearLayout invitationRecord;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivLinkMentor;

  @NonNull
  public final ImageView ivMemberState;

  @NonNull
  public final ImageView ivMemberState1;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llBindMentorCode;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final LinearLayout llMentorInfo;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBindMentorCode;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RoundTextView tvMaterialUpload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final RoundTextView tvNumber;

  @NonNull
  public final TextView tvTeamAllMember;

  @NonNull
  public final TextView tvTeamAllMemberChange;

  @NonNull
  public final TextView tvTeamMember;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final RoundTextView tvUserInfoSet;

  /**
   * Private, so bind is the only way an instance is made. It just stores the references, in the
   * same order as bind's argument list, without checking them again.
   */
  private ActivityMeTeamBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull LinearLayout invitationRecord,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar1, @NonNull ImageView ivLinkMentor,
      @NonNull ImageView ivMemberState, @NonNull ImageView ivMemberState1,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llBindMentorCode,
      @NonNull LinearLayout llEmptyPage, @NonNull LinearLayout llMentorInfo,
      @NonNull LinearLayout llTeam, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBindMentorCode,
      @NonNull TextView tvEmpty, @NonNull RoundTextView tvMaterialUpload, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull RoundTextView tvNumber,
      @NonNull TextView tvTeamAllMember, @NonNull TextView tvTeamAllMemberChange,
      @NonNull TextView tvTeamMember, @NonNull TextView tvTime, @NonNull TextView tvTitleRight,
      @NonNull RoundTextView tvUserInfoSet) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.invitationRecord = invitationRecord;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivLinkMentor = ivLinkMentor;
    this.ivMemberState = ivMemberState;
    this.ivMemberState1 = ivMemberState1;
    this.llApply = llApply;
    this.llBindMentorCode = llBindMentorCode;
    this.llEmptyPage = llEmptyPage;
    this.llMentorInfo = llMentorInfo;
    this.llTeam = llTeam;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBindMentorCode = tvBindMentorCode;
    this.tvEmpty = tvEmpty;
    this.tvMaterialUpload = tvMaterialUpload;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvNumber = tvNumber;
    this.tvTeamAllMember = tvTeamAllMember;
    this.tvTeamAllMemberChange = tvTeamAllMemberChange;
    this.tvTeamMember = tvTeamMember;
    this.tvTime = tvTime;
    this.tvTitleRight = tvTitleRight;
    this.tvUserInfoSet = tvUserInfoSet;
  }

  /**
   * Returns the same root view that bind received; every bound view lies somewhere below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the view is then added with
   * parent.addView. With false, the parent only lends layout params and is left unchanged.
   */
  @NonNull
  public static ActivityMeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the inflater's return value as the
    // layout root. With true the inflater would return the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_me_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so freshly inflated views and views passed in directly go
    // through the same checks.
    return bind(root);
  }

  /**
   * Returns a binding only if every required ID resolves somewhere below rootView; otherwise it
   * throws.
   */
  @NonNull
  public static ActivityMeTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared failure exit. Any failed lookup breaks out to the lines after
    // the block, while success returns from inside it, so those lines run only when a view is
    // missing.
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the ID that was
      // not found. The step order decides which ID is reported when several are missing: with both
      // iv_avatar1 and tv_time absent, the break happens at iv_avatar1 and tv_time is never
      // checked.
      id = R.id.comm_title_view;
      // The lookup's generic result is cast to the local variable's type, so a view of the wrong
      // class under this ID throws ClassCastException here instead of breaking out.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.invitationRecord;
      LinearLayout invitationRecord = ViewBindings.findChildViewById(rootView, id);
      if (invitationRecord == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_link_mentor;
      ImageView ivLinkMentor = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkMentor == null) {
        break missingId;
      }

      id = R.id.iv_member_state;
      ImageView ivMemberState = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberState == null) {
        break missingId;
      }

      id = R.id.iv_member_state1;
      ImageView ivMemberState1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberState1 == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_bind_mentor_code;
      LinearLayout llBindMentorCode = ViewBindings.findChildViewById(rootView, id);
      if (llBindMentorCode == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.ll_mentor_info;
      LinearLayout llMentorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMentorInfo == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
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

      id = R.id.tv_bind_mentor_code;
      TextView tvBindMentorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMentorCode == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_material_upload;
      RoundTextView tvMaterialUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialUpload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RoundTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_all_member;
      TextView tvTeamAllMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAllMember == null) {
        break missingId;
      }

      id = R.id.tv_team_all_member_change;
      TextView tvTeamAllMemberChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAllMemberChange == null) {
        break missingId;
      }

      id = R.id.tv_team_member;
      TextView tvTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMember == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_user_info_set;
      RoundTextView tvUserInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoSet == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast of the root is the one place its type
      // is checked.
      return new ActivityMeTeamBinding((LinearLayout) rootView, commTitleView, invitationRecord,
          ivAvatar, ivAvatar1, ivLinkMentor, ivMemberState, ivMemberState1, llApply,
          llBindMentorCode, llEmptyPage, llMentorInfo, llTeam, recyclerView, refreshLayout,
          tvBindMentorCode, tvEmpty, tvMaterialUpload, tvName, tvName1, tvNumber, tvTeamAllMember,
          tvTeamAllMemberChange, tvTeamMember, tvTime, tvTitleRight, tvUserInfoSet);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
