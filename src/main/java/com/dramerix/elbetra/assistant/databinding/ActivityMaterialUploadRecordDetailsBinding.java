/*
 * Gives typed access to the 25 child views of the activity_material_upload_record_details layout,
 * whose root is a FrameLayout, so callers use final fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each ID in the same order as the fields and calls the
 * private constructor only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.zj.SVGAPlayer;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialUploadRecordDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final TextView flag;

  /**
   * The view with ID gsy_video_player must be a PreviewGSYVideoPlayer or a subclass, or bind fails
   * at its assignment.
   */
  @NonNull
  public final PreviewGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivCreatorAvatar;

  @NonNull
  public final ImageView ivErr;

  @NonNull
  public final ImageView ivItemForward;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivVideoFlag;

  @NonNull
  public final LinearLayout llErr;

  /**
   * The view with ID svga_view must be an SVGAPlayer for bind to succeed.
   */
  @NonNull
  public final SVGAPlayer svgaView;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvCreatorTime;

  @NonNull
  public final TextView tvEditPrice;

  /**
   * This field's type is AppCompatTextView rather than TextView, so the view with ID tv_err must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvErr;

  @NonNull
  public final TextView tvItemName;

  /**
   * The view with ID tv_item_state1 must be a RoundTextView, unlike the plain TextView fields
   * around it.
   */
  @NonNull
  public final RoundTextView tvItemState1;

  @NonNull
  public final TextView tvMaterialAmount;

  @NonNull
  public final TextView tvMaterialDuration;

  @NonNull
  public final TextView tvMaterialFormat;

  @NonNull
  public final TextView tvMaterialInfo;

  @NonNull
  public final TextView tvMaterialTagName;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final TextView tvMaterialVip;

  @NonNull
  public final TextView tvModuleCount;

  private ActivityMaterialUploadRecordDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flBottom, @NonNull TextView flag,
      @NonNull PreviewGSYVideoPlayer gsyVideoPlayer, @NonNull ImageView ivCreatorAvatar,
      @NonNull ImageView ivErr, @NonNull ImageView ivItemForward, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivVideoFlag, @NonNull LinearLayout llErr, @NonNull SVGAPlayer svgaView,
      @NonNull TextView tvCreatorName, @NonNull TextView tvCreatorTime,
      @NonNull TextView tvEditPrice, @NonNull AppCompatTextView tvErr, @NonNull TextView tvItemName,
      @NonNull RoundTextView tvItemState1, @NonNull TextView tvMaterialAmount,
      @NonNull TextView tvMaterialDuration, @NonNull TextView tvMaterialFormat,
      @NonNull TextView tvMaterialInfo, @NonNull TextView tvMaterialTagName,
      @NonNull TextView tvMaterialType, @NonNull TextView tvMaterialVip,
      @NonNull TextView tvModuleCount) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flBottom = flBottom;
    this.flag = flag;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.ivErr = ivErr;
    this.ivItemForward = ivItemForward;
    this.ivItemImage = ivItemImage;
    this.ivVideoFlag = ivVideoFlag;
    this.llErr = llErr;
    this.svgaView = svgaView;
    this.tvCreatorName = tvCreatorName;
    this.tvCreatorTime = tvCreatorTime;
    this.tvEditPrice = tvEditPrice;
    this.tvErr = tvErr;
    this.tvItemName = tvItemName;
    this.tvItemState1 = tvItemState1;
    this.tvMaterialAmount = tvMaterialAmount;
    this.tvMaterialDuration = tvMaterialDuration;
    this.tvMaterialFormat = tvMaterialFormat;
    this.tvMaterialInfo = tvMaterialInfo;
    this.tvMaterialTagName = tvMaterialTagName;
    this.tvMaterialType = tvMaterialType;
    this.tvMaterialVip = tvMaterialVip;
    this.tvModuleCount = tvModuleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The override narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUploadRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUploadRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind receives; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_material_upload_record_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialUploadRecordDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves exactly the failing ID in id for
      // the message below.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      // findChildViewById is generic, so the cast to PreviewGSYVideoPlayer happens at this
      // assignment, and a view of another class with this ID throws ClassCastException rather than
      // breaking out.
      PreviewGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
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

      id = R.id.iv_item_forward;
      ImageView ivItemForward = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForward == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = ViewBindings.findChildViewById(rootView, id);
      if (llErr == null) {
        break missingId;
      }

      // Lookup order decides only which ID is reported: if both svga_view and tv_err were absent,
      // svga_view would be named because it is looked up first.
      id = R.id.svga_view;
      SVGAPlayer svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_creator_time;
      TextView tvCreatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_price;
      TextView tvEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPrice == null) {
        break missingId;
      }

      id = R.id.tv_err;
      // A plain TextView under tv_err would fail the cast at this assignment.
      AppCompatTextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_state1;
      RoundTextView tvItemState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState1 == null) {
        break missingId;
      }

      id = R.id.tv_material_amount;
      TextView tvMaterialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAmount == null) {
        break missingId;
      }

      id = R.id.tv_material_duration;
      TextView tvMaterialDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDuration == null) {
        break missingId;
      }

      id = R.id.tv_material_format;
      TextView tvMaterialFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialFormat == null) {
        break missingId;
      }

      id = R.id.tv_material_info;
      TextView tvMaterialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialInfo == null) {
        break missingId;
      }

      id = R.id.tv_material_tag_name;
      TextView tvMaterialTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTagName == null) {
        break missingId;
      }

      id = R.id.tv_material_type;
      TextView tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.tv_material_vip;
      TextView tvMaterialVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialVip == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all 25 views were found.
      id = R.id.tv_module_count;
      TextView tvModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMaterialUploadRecordDetailsBinding((FrameLayout) rootView, commTitleView,
          flBottom, flag, gsyVideoPlayer, ivCreatorAvatar, ivErr, ivItemForward, ivItemImage,
          ivVideoFlag, llErr, svgaView, tvCreatorName, tvCreatorTime, tvEditPrice, tvErr,
          tvItemName, tvItemState1, tvMaterialAmount, tvMaterialDuration, tvMaterialFormat,
          tvMaterialInfo, tvMaterialTagName, tvMaterialType, tvMaterialVip, tvModuleCount);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.dramerix.elbetra.assistant:id/tv_module_count" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only after a break, because the success path returns from inside the
    // labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
