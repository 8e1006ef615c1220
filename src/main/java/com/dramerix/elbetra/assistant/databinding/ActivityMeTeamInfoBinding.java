/*
 * Binds the activity_me_team_info layout to typed, final view fields in the same way as the team
 * binding: inflate creates the root, and bind resolves each child ID in a fixed order. The private
 * constructor stores the results only after all eleven lookups succeed. If any child is missing, a
 * NullPointerException names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMeTeamInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It comes from casting bind's argument, so the layout's
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivDouyinQrcode;

  @NonNull
  public final ImageView ivMemberState1;

  @NonNull
  public final ImageView ivWechatQrcode;

  @NonNull
  public final LinearLayout llMentorInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDouyinNo;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWechatNo;

  /**
   * Reachable only from bind, so each argument has already been checked to be non-null.
   */
  private ActivityMeTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivDouyinQrcode, @NonNull ImageView ivMemberState1,
      @NonNull ImageView ivWechatQrcode, @NonNull LinearLayout llMentorInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvDouyinNo, @NonNull TextView tvName1, @NonNull TextView tvTime,
      @NonNull TextView tvWechatNo) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivAvatar1 = ivAvatar1;
    this.ivDouyinQrcode = ivDouyinQrcode;
    this.ivMemberState1 = ivMemberState1;
    this.ivWechatQrcode = ivWechatQrcode;
    this.llMentorInfo = llMentorInfo;
    this.tvDesc = tvDesc;
    this.tvDouyinNo = tvDouyinNo;
    this.tvName1 = tvName1;
    this.tvTime = tvTime;
    this.tvWechatNo = tvWechatNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must not be null, because the view is then added to it
   * directly.
   */
  @NonNull
  public static ActivityMeTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when a parent is given, so that the inflater returns the
    // layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_me_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeTeamInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the error code below. A successful run
    // returns from inside it.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      // id is updated before each lookup so the error path knows which one failed. For example, if
      // iv_douyin_qrcode were absent, the checks for comm_title_view and iv_avatar1 would pass,
      // and the exception would name iv_douyin_qrcode.
      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_douyin_qrcode;
      ImageView ivDouyinQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDouyinQrcode == null) {
        break missingId;
      }

      id = R.id.iv_member_state1;
      ImageView ivMemberState1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberState1 == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qrcode;
      ImageView ivWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrcode == null) {
        break missingId;
      }

      id = R.id.ll_mentor_info;
      LinearLayout llMentorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMentorInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_douyin_no;
      TextView tvDouyinNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyinNo == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wechat_no;
      TextView tvWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNo == null) {
        break missingId;
      }

      // All lookups found views; the root is cast to LinearLayout only at this point.
      return new ActivityMeTeamInfoBinding((LinearLayout) rootView, commTitleView, ivAvatar1,
          ivDouyinQrcode, ivMemberState1, ivWechatQrcode, llMentorInfo, tvDesc, tvDouyinNo, tvName1,
          tvTime, tvWechatNo);
    }
    // Converts the failing numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
