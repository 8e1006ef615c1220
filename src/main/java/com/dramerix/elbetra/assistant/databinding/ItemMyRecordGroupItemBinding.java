/*
 * Holds the views of a record-group list item so an adapter or screen can set images, text and
 * visibility without searching the tree each time. The layout is inflated from a RoundFrameLayout
 * root, and bind then finds seventeen descendants by ID in a fixed sequence. Any missing view
 * stops the sequence and raises a NullPointerException naming that view. Only a full set reaches
 * the private constructor, and the root is cast to RoundFrameLayout only after every lookup has
 * succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ItemMyRecordGroupItemBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView addBg;

  @NonNull
  public final TextView bgNum;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout flIamgeTemp;

  @NonNull
  public final MyYLCircleImageView ivIcon1;

  @NonNull
  public final MyYLCircleImageView ivIcon2;

  @NonNull
  public final MyYLCircleImageView ivIcon3;

  @NonNull
  public final MyYLCircleImageView ivIcon4;

  @NonNull
  public final ImageView ivItemShare;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RoundLinearLayout llItemHide;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final RoundFrameLayout rlEditBg;

  @NonNull
  public final FrameLayout rlGroup;

  @NonNull
  public final RoundLinearLayout rlShowAll;

  @NonNull
  public final RoundTextView tvItemNumber;

  @NonNull
  public final TextView tvModuleType;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes no
   * null argument because each lookup is checked beforehand.
   */
  private ItemMyRecordGroupItemBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView addBg,
      @NonNull TextView bgNum, @NonNull ImageView checkbox, @NonNull FrameLayout flIamgeTemp,
      @NonNull MyYLCircleImageView ivIcon1, @NonNull MyYLCircleImageView ivIcon2,
      @NonNull MyYLCircleImageView ivIcon3, @NonNull MyYLCircleImageView ivIcon4,
      @NonNull ImageView ivItemShare, @NonNull ImageView ivLock,
      @NonNull RoundLinearLayout llItemHide, @NonNull TextView remarkName,
      @NonNull RoundFrameLayout rlEditBg, @NonNull FrameLayout rlGroup,
      @NonNull RoundLinearLayout rlShowAll, @NonNull RoundTextView tvItemNumber,
      @NonNull TextView tvModuleType) {
    this.rootView = rootView;
    this.addBg = addBg;
    this.bgNum = bgNum;
    this.checkbox = checkbox;
    this.flIamgeTemp = flIamgeTemp;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivItemShare = ivItemShare;
    this.ivLock = ivLock;
    this.llItemHide = llItemHide;
    this.remarkName = remarkName;
    this.rlEditBg = rlEditBg;
    this.rlGroup = rlGroup;
    this.rlShowAll = rlShowAll;
    this.tvItemNumber = tvItemNumber;
    this.tvModuleType = tvModuleType;
  }

  /**
   * Narrows the interface return type to RoundFrameLayout, so callers get the rounded root without
   * a cast.
   */
  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into layout params;
   * use the three-argument overload with a parent to keep them.
   */
  @NonNull
  public static ItemMyRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by hand below and only when asked,
    // so attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_my_record_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRecordGroupItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup just attempted, which lets the single error path below
    // serve all seventeen lookups.
    int id;
    missingId: {
      // The first check that fails jumps straight out of the labelled block; later views are not
      // looked up, so fixing one missing ID can reveal the next.
      id = R.id.add_bg;
      ImageView addBg = ViewBindings.findChildViewById(rootView, id);
      if (addBg == null) {
        break missingId;
      }

      id = R.id.bgNum;
      TextView bgNum = ViewBindings.findChildViewById(rootView, id);
      if (bgNum == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_iamge_temp;
      FrameLayout flIamgeTemp = ViewBindings.findChildViewById(rootView, id);
      if (flIamgeTemp == null) {
        break missingId;
      }

      // The four icon views are looked up one by one in order from 1 to 4, and each one must
      // exist; the layout cannot omit an icon.
      id = R.id.iv_icon_1;
      MyYLCircleImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      MyYLCircleImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      MyYLCircleImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      MyYLCircleImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_item_share;
      ImageView ivItemShare = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShare == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_item_hide;
      RoundLinearLayout llItemHide = ViewBindings.findChildViewById(rootView, id);
      if (llItemHide == null) {
        break missingId;
      }

      id = R.id.remarkName;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      // rlEditBg is looked up as a child by ID, separately from the root, even though it is of the
      // same RoundFrameLayout type.
      id = R.id.rl_edit_bg;
      RoundFrameLayout rlEditBg = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBg == null) {
        break missingId;
      }

      id = R.id.rl_group;
      FrameLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_show_all;
      RoundLinearLayout rlShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAll == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      RoundTextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_module_type;
      TextView tvModuleType = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleType == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException at this point and never the missing-view error.
      return new ItemMyRecordGroupItemBinding((RoundFrameLayout) rootView, addBg, bgNum, checkbox,
          flIamgeTemp, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivItemShare, ivLock, llItemHide,
          remarkName, rlEditBg, rlGroup, rlShowAll, tvItemNumber, tvModuleType);
    }
    // As an example, if ll_item_hide is the first absent ID, the lookups before it succeed, id
    // equals R.id.ll_item_hide, and the message ends with "id/ll_item_hide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
