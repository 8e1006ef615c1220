/*
 * Holds typed references to the views of the item_product_group_item layout, whose root is a
 * RoundFrameLayout. The inflate overloads create that layout and pass its root to bind. bind finds
 * each required child by id, wraps the view found at include_adv in its own
 * IncludeLiveBackgrouditemAdvBinding, and hands everything to the private constructor. A missing
 * child stops binding with an exception that names its id, so construction happens only when every
 * looked-up child was found. The fields never change after construction.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ItemProductGroupItemBinding implements ViewBinding {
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

  /**
   * Nested binding for the layout included at include_adv; the views inside it are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final IncludeLiveBackgrouditemAdvBinding includeAdv;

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
  public final RoundLinearLayout llItemHide;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final RoundFrameLayout rlEditBg;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RoundLinearLayout rlShowAll;

  @NonNull
  public final RoundTextView tvItemNumber;

  @NonNull
  public final TextView tvModuleType;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument.
   */
  private ItemProductGroupItemBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView addBg,
      @NonNull TextView bgNum, @NonNull ImageView checkbox, @NonNull FrameLayout flIamgeTemp,
      @NonNull IncludeLiveBackgrouditemAdvBinding includeAdv,
      @NonNull MyYLCircleImageView ivIcon1, @NonNull MyYLCircleImageView ivIcon2,
      @NonNull MyYLCircleImageView ivIcon3, @NonNull MyYLCircleImageView ivIcon4,
      @NonNull ImageView ivItemShare, @NonNull RoundLinearLayout llItemHide,
      @NonNull TextView remarkName, @NonNull RoundFrameLayout rlEditBg,
      @NonNull RelativeLayout rlGroup, @NonNull RoundLinearLayout rlShowAll,
      @NonNull RoundTextView tvItemNumber, @NonNull TextView tvModuleType) {
    // These are plain field assignments; the binding keeps no other state and never replaces these
    // references.
    this.rootView = rootView;
    this.addBg = addBg;
    this.bgNum = bgNum;
    this.checkbox = checkbox;
    this.flIamgeTemp = flIamgeTemp;
    this.includeAdv = includeAdv;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivItemShare = ivItemShare;
    this.llItemHide = llItemHide;
    this.remarkName = remarkName;
    this.rlEditBg = rlEditBg;
    this.rlGroup = rlGroup;
    this.rlShowAll = rlShowAll;
    this.tvItemNumber = tvItemNumber;
    this.tvModuleType = tvModuleType;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, which bind needs. The parent still supplies layout params. Attaching then happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one sets id first. A null result breaks out of the
    // labeled block with id still holding that view's id, so the constructor call is skipped.
    missingId: {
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

      id = R.id.include_adv;
      // The include's root is fetched as a plain View and handed to the nested binding's bind,
      // which resolves the views inside it. A missing include_adv is reported here like any other
      // child.
      View includeAdv = ViewBindings.findChildViewById(rootView, id);
      if (includeAdv == null) {
        break missingId;
      }
      IncludeLiveBackgrouditemAdvBinding binding_includeAdv =
          IncludeLiveBackgrouditemAdvBinding.bind(includeAdv);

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

      id = R.id.rl_edit_bg;
      RoundFrameLayout rlEditBg = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBg == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself is cast to RoundFrameLayout. A root of another type fails here with
      // ClassCastException, even after all lookups have succeeded.
      return new ItemProductGroupItemBinding((RoundFrameLayout) rootView, addBg, bgNum, checkbox,
          flIamgeTemp, binding_includeAdv, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivItemShare,
          llItemHide, remarkName, rlEditBg, rlGroup, rlShowAll, tvItemNumber, tvModuleType);
    }
    // Only reached through a break, so id is the first required view that could not be found.
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
