/*
 * Binds the views of the activity_material_feedback layout to typed final fields so callers reach
 * them without repeated lookups. Callers get an instance either from inflate, which builds the
 * layout and hands it to bind, or from bind on a view tree that already exists. bind resolves each
 * required id in a fixed order and builds the object only when every view is present. Otherwise it
 * throws, naming the first id it could not find. The instance holds no other state, and getRoot
 * returns the FrameLayout the tree was bound from.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialFeedbackBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as FrameLayout for getRoot, which is why bind casts the view it
   * receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etFeedbackDesc;

  @NonNull
  public final ImageView ivCreatorAvatar;

  @NonNull
  public final MyYLCircleImageView ivImage;

  @NonNull
  public final ImageView ivImageClose;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final LinearLayout llChoiceType;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final RoundTextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMaterialFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etFeedbackDesc,
      @NonNull ImageView ivCreatorAvatar, @NonNull MyYLCircleImageView ivImage,
      @NonNull ImageView ivImageClose, @NonNull ImageView ivItemImage,
      @NonNull LinearLayout llChoiceType, @NonNull TextView tvCreatorName,
      @NonNull TextView tvDescCount, @NonNull RoundTextView tvFeedback,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etFeedbackDesc = etFeedbackDesc;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.ivImage = ivImage;
    this.ivImageClose = ivImageClose;
    this.ivItemImage = ivItemImage;
    this.llChoiceType = llChoiceType;
    this.tvCreatorName = tvCreatorName;
    this.tvDescCount = tvDescCount;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackType = tvFeedbackType;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so the inflater hands back the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_material_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. For example,
      // if et_feedback_desc and tv_item_name are both missing, id is left at R.id.et_feedback_desc
      // when the block exits.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_feedback_desc;
      EditText etFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.iv_creator_avatar;
      ImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      MyYLCircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_close;
      ImageView ivImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClose == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ll_choice_type;
      LinearLayout llChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceType == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      RoundTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new ActivityMaterialFeedbackBinding((FrameLayout) rootView, commTitleView,
          etFeedbackDesc, ivCreatorAvatar, ivImage, ivImageClose, ivItemImage, llChoiceType,
          tvCreatorName, tvDescCount, tvFeedback, tvFeedbackType, tvItemName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by its layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
