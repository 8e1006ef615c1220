/*
 * Binds the views of the activity_material_preview layout to typed public fields, so callers reach
 * each widget directly instead of searching by id. The inflate overloads build the view tree from
 * that layout, add it to a parent only on request, and hand the root to bind. bind looks up each
 * of the 34 required children in a fixed order and stops at the first one that is absent. Only
 * when all are found does it call the private constructor, which stores the root and every child
 * once. The finished binding holds only final fields, so its references never change after
 * creation.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.live.zj.SVGAPlayer;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.player.PreviewGSYVideoPlayer;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialPreviewBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot. bind casts whatever view it is given to
     * FrameLayout, so the layout's root element must be a FrameLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is filled once, from the child that bind found under the root by the
     * matching id. None can be null once a binding exists, so callers need no null checks.
     */
    @NonNull
    public final CommTitleView commTitleView;

    @NonNull
    public final CardView cvFeedback;

    @NonNull
    public final FrameLayout flCreatorInfo;

    @NonNull
    public final PreviewGSYVideoPlayer gsyVideoPlayer;

    @NonNull
    public final ImageView ivCreatorAvatar;

    @NonNull
    public final ImageView ivFollowUser;

    @NonNull
    public final ImageView ivItemCollect;

    @NonNull
    public final ImageView ivItemForward;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final ImageView ivMaterialVip;

    /**
     * ivMaterialVip, ivMaterialVip1 and ivMaterialVip2 come from three separate ids, and each of
     * them must exist in the layout.
     */
    @NonNull
    public final ImageView ivMaterialVip1;

    @NonNull
    public final ImageView ivMaterialVip2;

    @NonNull
    public final ImageView ivVideoFlag;

    @NonNull
    public final ImageView ivWaterFlag;

    @NonNull
    public final RoundLinearLayout llAddMaterial;

    @NonNull
    public final RoundLinearLayout llAddMaterial1;

    /**
     * Declared as RoundFrameLayout although the two neighbouring add-material fields are
     * RoundLinearLayout. The declared type must match the view in the XML, because the lookup
     * result is cast to it.
     */
    @NonNull
    public final RoundFrameLayout llAddMaterial2;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final RoundFrameLayout llForwardMaterial;

    @NonNull
    public final SVGAPlayer svgaView;

    @NonNull
    public final RoundTextView tvAddMaterial;

    @NonNull
    public final RoundTextView tvAddMaterial2;

    @NonNull
    public final TextView tvCreatorName;

    @NonNull
    public final TextView tvCreatorTime;

    @NonNull
    public final TextView tvItemCollectNum;

    @NonNull
    public final TextView tvItemName;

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

    /**
     * Private, so instances come only from bind. Arguments are matched by position, so adding or
     * removing a view means changing the field, this parameter list, the assignment and the call
     * in bind together. Swapping two arguments of the same type, such as two TextViews, would
     * still compile but wire the wrong widgets.
     */
    private ActivityMaterialPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull CommTitleView commTitleView, @NonNull CardView cvFeedback,
            @NonNull FrameLayout flCreatorInfo, @NonNull PreviewGSYVideoPlayer gsyVideoPlayer,
            @NonNull ImageView ivCreatorAvatar, @NonNull ImageView ivFollowUser,
            @NonNull ImageView ivItemCollect, @NonNull ImageView ivItemForward,
            @NonNull ImageView ivItemImage, @NonNull ImageView ivMaterialVip,
            @NonNull ImageView ivMaterialVip1, @NonNull ImageView ivMaterialVip2,
            @NonNull ImageView ivVideoFlag, @NonNull ImageView ivWaterFlag,
            @NonNull RoundLinearLayout llAddMaterial, @NonNull RoundLinearLayout llAddMaterial1,
            @NonNull RoundFrameLayout llAddMaterial2, @NonNull LinearLayout llCollect,
            @NonNull RoundFrameLayout llForwardMaterial, @NonNull SVGAPlayer svgaView,
            @NonNull RoundTextView tvAddMaterial, @NonNull RoundTextView tvAddMaterial2,
            @NonNull TextView tvCreatorName, @NonNull TextView tvCreatorTime,
            @NonNull TextView tvItemCollectNum, @NonNull TextView tvItemName,
            @NonNull TextView tvMaterialAmount, @NonNull TextView tvMaterialDuration,
            @NonNull TextView tvMaterialFormat, @NonNull TextView tvMaterialInfo,
            @NonNull TextView tvMaterialTagName, @NonNull TextView tvMaterialType,
            @NonNull TextView tvMaterialVip, @NonNull TextView tvModuleCount) {
        this.rootView = rootView;
        this.commTitleView = commTitleView;
        this.cvFeedback = cvFeedback;
        this.flCreatorInfo = flCreatorInfo;
        this.gsyVideoPlayer = gsyVideoPlayer;
        this.ivCreatorAvatar = ivCreatorAvatar;
        this.ivFollowUser = ivFollowUser;
        this.ivItemCollect = ivItemCollect;
        this.ivItemForward = ivItemForward;
        this.ivItemImage = ivItemImage;
        this.ivMaterialVip = ivMaterialVip;
        this.ivMaterialVip1 = ivMaterialVip1;
        this.ivMaterialVip2 = ivMaterialVip2;
        this.ivVideoFlag = ivVideoFlag;
        this.ivWaterFlag = ivWaterFlag;
        this.llAddMaterial = llAddMaterial;
        this.llAddMaterial1 = llAddMaterial1;
        this.llAddMaterial2 = llAddMaterial2;
        this.llCollect = llCollect;
        this.llForwardMaterial = llForwardMaterial;
        this.svgaView = svgaView;
        this.tvAddMaterial = tvAddMaterial;
        this.tvAddMaterial2 = tvAddMaterial2;
        this.tvCreatorName = tvCreatorName;
        this.tvCreatorTime = tvCreatorTime;
        this.tvItemCollectNum = tvItemCollectNum;
        this.tvItemName = tvItemName;
        this.tvMaterialAmount = tvMaterialAmount;
        this.tvMaterialDuration = tvMaterialDuration;
        this.tvMaterialFormat = tvMaterialFormat;
        this.tvMaterialInfo = tvMaterialInfo;
        this.tvMaterialTagName = tvMaterialTagName;
        this.tvMaterialType = tvMaterialType;
        this.tvMaterialVip = tvMaterialVip;
        this.tvModuleCount = tvModuleCount;
    }

    /**
     * Gives back the same root view that bind received, typed as FrameLayout rather than the plain
     * View that ViewBinding declares, which a covariant return allows.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach. With a null parent the inflater cannot
     * build layout params for the root, so the root's own layout attributes from the XML are not
     * applied until some container adds the view.
     */
    @NonNull
    public static ActivityMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A non-null
        // parent still supplies layout params for the root, and attaching, if wanted, happens in
        // the next step.
        View root = inflater.inflate(R.layout.activity_material_preview, parent, false);
        // Asking to attach requires a parent: with attachToParent true and parent null, addView is
        // called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound only after any attach. A layout missing a required id therefore fails
        // here, after the view may already have been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate. The lookups search below rootView, so
     * the root's own id is not among those checked. The checks run in field order, and only the
     * first missing view is reported.
     */
    @NonNull
    public static ActivityMaterialPreviewBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error below.
        int id;
        // Inside this labelled block the success path ends in a return. The code after the block
        // is reached only through a break, which leaves id holding the view that was not found.
        // For example, with comm_title_view present and cv_feedback absent, control leaves at the
        // second check with id set to R.id.cv_feedback, and no later lookups run.
        missingId: {
            // id is set before each lookup rather than after it, so that at any break it already
            // names the view that failed.
            id = R.id.comm_title_view;
            CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commTitleView == null) {
                break missingId;
            }

            id = R.id.cv_feedback;
            CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (cvFeedback == null) {
                break missingId;
            }

            id = R.id.fl_creator_info;
            FrameLayout flCreatorInfo = ViewBindings.findChildViewById(rootView, id);
            if (flCreatorInfo == null) {
                break missingId;
            }

            id = R.id.gsy_video_player;
            PreviewGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (gsyVideoPlayer == null) {
                break missingId;
            }

            id = R.id.iv_creator_avatar;
            ImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCreatorAvatar == null) {
                break missingId;
            }

            id = R.id.iv_follow_user;
            ImageView ivFollowUser = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowUser == null) {
                break missingId;
            }

            id = R.id.iv_item_collect;
            ImageView ivItemCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCollect == null) {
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

            id = R.id.iv_material_vip;
            ImageView ivMaterialVip = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterialVip == null) {
                break missingId;
            }

            id = R.id.iv_material_vip1;
            ImageView ivMaterialVip1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterialVip1 == null) {
                break missingId;
            }

            // The last of the three VIP image ids. A layout that defines only iv_material_vip and
            // iv_material_vip1 still fails here.
            id = R.id.iv_material_vip2;
            ImageView ivMaterialVip2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterialVip2 == null) {
                break missingId;
            }

            id = R.id.iv_video_flag;
            ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoFlag == null) {
                break missingId;
            }

            id = R.id.iv_water_flag;
            ImageView ivWaterFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivWaterFlag == null) {
                break missingId;
            }

            id = R.id.ll_add_material;
            RoundLinearLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llAddMaterial == null) {
                break missingId;
            }

            id = R.id.ll_add_material1;
            RoundLinearLayout llAddMaterial1 = ViewBindings.findChildViewById(rootView, id);
            if (llAddMaterial1 == null) {
                break missingId;
            }

            // The generic lookup takes its target type from the variable, so a view with this id
            // that is not a RoundFrameLayout causes a ClassCastException, not the missing-view
            // error.
            id = R.id.ll_add_material2;
            RoundFrameLayout llAddMaterial2 = ViewBindings.findChildViewById(rootView, id);
            if (llAddMaterial2 == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_forward_material;
            RoundFrameLayout llForwardMaterial = ViewBindings.findChildViewById(rootView, id);
            if (llForwardMaterial == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SVGAPlayer svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tv_add_material;
            RoundTextView tvAddMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMaterial == null) {
                break missingId;
            }

            // Both tv_add_material and tv_add_material2 are RoundTextView and both are required.
            // If either is absent, binding stops at that id.
            id = R.id.tv_add_material2;
            RoundTextView tvAddMaterial2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMaterial2 == null) {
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

            id = R.id.tv_item_collect_num;
            TextView tvItemCollectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCollectNum == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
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

            // The final check. Only once this passes does control reach the constructor with every
            // reference known to be non-null.
            id = R.id.tv_module_count;
            TextView tvModuleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleCount == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after all 34 lookups succeed. A root of another
            // type that does contain every id fails here with a ClassCastException, while a
            // missing id fails earlier with the error below.
            return new ActivityMaterialPreviewBinding((FrameLayout) rootView, commTitleView,
                    cvFeedback, flCreatorInfo, gsyVideoPlayer, ivCreatorAvatar, ivFollowUser,
                    ivItemCollect, ivItemForward, ivItemImage, ivMaterialVip, ivMaterialVip1,
                    ivMaterialVip2, ivVideoFlag, ivWaterFlag, llAddMaterial, llAddMaterial1,
                    llAddMaterial2, llCollect, llForwardMaterial, svgaView, tvAddMaterial,
                    tvAddMaterial2, tvCreatorName, tvCreatorTime, tvItemCollectNum, tvItemName,
                    tvMaterialAmount, tvMaterialDuration, tvMaterialFormat, tvMaterialInfo,
                    tvMaterialTagName, tvMaterialType, tvMaterialVip, tvModuleCount);
        }
        // id always comes from R.id, so the name can be resolved. It has the form
        // package:type/entry. For example, a missing feedback card gives "Missing required view
        // with ID: com.dramerix.elbetra.assistant:id/cv_feedback".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries the readable resource
        // name rather than the bare integer id, so the failing entry in the layout can be
        // identified from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
