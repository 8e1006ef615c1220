/*
 * Holds typed references to the views of the course record details layout, whose root is a
 * FrameLayout, so callers read views through fields instead of repeated id lookups. Callers start
 * from either inflate overload, which inflates the layout and hands the root to bind; bind can
 * also be called directly with a view inflated elsewhere. bind looks up thirty-three child views
 * by id in a fixed order. It stops at the first one not found and throws with that resource's
 * name; otherwise it passes all of them to the private constructor. All fields are final and set
 * once, so a binding keeps pointing at the views found when it was bound.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.elbetra.assistants.ui.view.player.GSYVideoPlayer9_16;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActivityMaterialUploadCourseRecordDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its FrameLayout type matches the cast in bind,
   * so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final FrameLayout flBottomPay;

  @NonNull
  public final FrameLayout flUploadState;

  @NonNull
  public final GSYVideoPlayer9_16 gsyVideoPlayer;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivCreatorAvatar;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final ImageView ivFollowUser;

  @NonNull
  public final LinearLayout llBottomState;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCreatorInfo;

  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final LinearLayout llWatchHint;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDiff;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCreatorInfo;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final AppCompatTextView tvErr;

  @NonNull
  public final TextView tvFansNum;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvFansNumLine;

  @NonNull
  public final RoundTextView tvLookNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvTeamNum;

  @NonNull
  public final RoundTextView tvUploadState;

  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor only stores the references.
   */
  private ActivityMaterialUploadCourseRecordDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull CardView cvFeedback,
      @NonNull FrameLayout flBottomPay, @NonNull FrameLayout flUploadState,
      @NonNull GSYVideoPlayer9_16 gsyVideoPlayer, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivCreatorAvatar, @NonNull ImageView ivErr, @NonNull ImageView ivFollowUser,
      @NonNull LinearLayout llBottomState, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCreatorInfo, @NonNull LinearLayout llErr,
      @NonNull LinearLayout llWatchHint, @NonNull RecyclerView rvImage, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountDiff, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName, @NonNull TextView tvCourseNum,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCreatorInfo,
      @NonNull TextView tvCreatorName, @NonNull AppCompatTextView tvErr,
      @NonNull TextView tvFansNum, @NonNull View tvFansNumLine, @NonNull RoundTextView tvLookNum,
      @NonNull TextView tvPay, @NonNull TextView tvPay1, @NonNull TextView tvTeamNum,
      @NonNull RoundTextView tvUploadState, @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.cvFeedback = cvFeedback;
    this.flBottomPay = flBottomPay;
    this.flUploadState = flUploadState;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivCheckAgree = ivCheckAgree;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.ivErr = ivErr;
    this.ivFollowUser = ivFollowUser;
    this.llBottomState = llBottomState;
    this.llCollect = llCollect;
    this.llCreatorInfo = llCreatorInfo;
    this.llErr = llErr;
    this.llWatchHint = llWatchHint;
    this.rvImage = rvImage;
    this.tvAccount = tvAccount;
    this.tvAccountDiff = tvAccountDiff;
    this.tvCollectNum = tvCollectNum;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvCourseNum = tvCourseNum;
    this.tvCourseTime = tvCourseTime;
    this.tvCreatorInfo = tvCreatorInfo;
    this.tvCreatorName = tvCreatorName;
    this.tvErr = tvErr;
    this.tvFansNum = tvFansNum;
    this.tvFansNumLine = tvFansNumLine;
    this.tvLookNum = tvLookNum;
    this.tvPay = tvPay;
    this.tvPay1 = tvPay1;
    this.tvTeamNum = tvTeamNum;
    this.tvUploadState = tvUploadState;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUploadCourseRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params and the
    // caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUploadCourseRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type when parent is non-null, while attaching stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_material_upload_course_record_details, parent, false);
    // With attachToParent true the root is added as the last child of parent, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups see the same inflated tree either way.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirty-three ids. Each found view is assigned to a
   * variable of a specific class, so a view of another class under the same id raises a
   * ClassCastException at that assignment instead of later.
   */
  @NonNull
  public static ActivityMaterialUploadCourseRecordDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the throw with id still holding the lookup that failed. Example: if
    // comm_title_view is found but cv_feedback is not, id is R.id.cv_feedback when the block
    // exits, and the message names that resource.
    missingId: {
      id = R.id.comm_title_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and finds nothing when rootView is not a ViewGroup, so in that case this first
      // lookup already fails.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest one in
      // this sequence is reported.
      id = R.id.cv_feedback;
      CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.fl_bottom_pay;
      FrameLayout flBottomPay = ViewBindings.findChildViewById(rootView, id);
      if (flBottomPay == null) {
        break missingId;
      }

      id = R.id.fl_upload_state;
      FrameLayout flUploadState = ViewBindings.findChildViewById(rootView, id);
      if (flUploadState == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      GSYVideoPlayer9_16 gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_creator_avatar;
      ImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_err;
      ImageView ivErr = ViewBindings.findChildViewById(rootView, id);
      if (ivErr == null) {
        break missingId;
      }

      id = R.id.iv_follow_user;
      ImageView ivFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUser == null) {
        break missingId;
      }

      id = R.id.ll_bottom_state;
      LinearLayout llBottomState = ViewBindings.findChildViewById(rootView, id);
      if (llBottomState == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_creator_info;
      LinearLayout llCreatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCreatorInfo == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = ViewBindings.findChildViewById(rootView, id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.ll_watch_hint;
      LinearLayout llWatchHint = ViewBindings.findChildViewById(rootView, id);
      if (llWatchHint == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_diff;
      TextView tvAccountDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDiff == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_creator_info;
      TextView tvCreatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorInfo == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_err;
      AppCompatTextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num_line;
      View tvFansNumLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumLine == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      RoundTextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay1;
      TextView tvPay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPay1 == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.tv_upload_state;
      RoundTextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // This is the last required view; only when it is also found does control reach the
      // constructor call below.
      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, and it throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new ActivityMaterialUploadCourseRecordDetailsBinding((FrameLayout) rootView,
          commTitleView, cvFeedback, flBottomPay, flUploadState, gsyVideoPlayer, ivCheckAgree,
          ivCreatorAvatar, ivErr, ivFollowUser, llBottomState, llCollect, llCreatorInfo, llErr,
          llWatchHint, rvImage, tvAccount, tvAccountDiff, tvCollectNum, tvCourseInfo, tvCourseName,
          tvCourseNum, tvCourseTime, tvCreatorInfo, tvCreatorName, tvErr, tvFansNum, tvFansNumLine,
          tvLookNum, tvPay, tvPay1, tvTeamNum, tvUploadState, tvVipAgreement);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; an id unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
