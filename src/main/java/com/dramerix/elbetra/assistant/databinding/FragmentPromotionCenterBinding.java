/*
 * Gives typed access to the views of the fragment_promotion_center layout, starting either from a
 * LayoutInflater or from a root view that is already inflated. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up seventeen child views by id in a fixed order
 * and builds an instance only when every one is found. The first id that is not found ends the
 * lookup with a NullPointerException that names that id. The root must be a LinearLayout and is
 * returned by getRoot, while each child is exposed as a public final field that never holds null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.MyYLCircleImageView;
import com.dramerix.elbetra.assistant.R;

public final class FragmentPromotionCenterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable only through getRoot; bind casts it to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView copyInviteCode;

  @NonNull
  public final LinearLayout inviteMaterialCenter;

  @NonNull
  public final TextView invitePeopleNumOne;

  @NonNull
  public final TextView invitePeopleNumTotal;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final LinearLayout llLogined;

  @NonNull
  public final LinearLayout llPromotionIncome;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final LinearLayout llTuiguang;

  @NonNull
  public final TextView myInviteCode;

  @NonNull
  public final FrameLayout openVip;

  /**
   * Declared as the app's MyYLCircleImageView, so the element with id setUserHead must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyYLCircleImageView setUserHead;

  @NonNull
  public final TextView setUserName;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvLockBalance;

  @NonNull
  public final TextView tvOneAmount;

  private FragmentPromotionCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull ImageView copyInviteCode, @NonNull LinearLayout inviteMaterialCenter,
      @NonNull TextView invitePeopleNumOne, @NonNull TextView invitePeopleNumTotal,
      @NonNull ImageView ivMemberLevel, @NonNull LinearLayout llLogined,
      @NonNull LinearLayout llPromotionIncome, @NonNull LinearLayout llTeam,
      @NonNull LinearLayout llTuiguang, @NonNull TextView myInviteCode,
      @NonNull FrameLayout openVip, @NonNull MyYLCircleImageView setUserHead,
      @NonNull TextView setUserName, @NonNull TextView tvAllAmount, @NonNull TextView tvLockBalance,
      @NonNull TextView tvOneAmount) {
    // Private, so an instance can only come from bind, which has already checked that every
    // argument is non-null.
    this.rootView = rootView;
    this.balance = balance;
    this.copyInviteCode = copyInviteCode;
    this.inviteMaterialCenter = inviteMaterialCenter;
    this.invitePeopleNumOne = invitePeopleNumOne;
    this.invitePeopleNumTotal = invitePeopleNumTotal;
    this.ivMemberLevel = ivMemberLevel;
    this.llLogined = llLogined;
    this.llPromotionIncome = llPromotionIncome;
    this.llTeam = llTeam;
    this.llTuiguang = llTuiguang;
    this.myInviteCode = myInviteCode;
    this.openVip = openVip;
    this.setUserHead = setUserHead;
    this.setUserName = setUserName;
    this.tvAllAmount = tvAllAmount;
    this.tvLockBalance = tvLockBalance;
    this.tvOneAmount = tvOneAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_promotion_center, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break straight to the error code below, skipping
    // the constructor call.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // the order of these steps decides which id the error names.
      id = R.id.balance;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.copyInviteCode;
      ImageView copyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (copyInviteCode == null) {
        break missingId;
      }

      id = R.id.inviteMaterialCenter;
      LinearLayout inviteMaterialCenter = ViewBindings.findChildViewById(rootView, id);
      if (inviteMaterialCenter == null) {
        break missingId;
      }

      id = R.id.invitePeopleNumOne;
      TextView invitePeopleNumOne = ViewBindings.findChildViewById(rootView, id);
      if (invitePeopleNumOne == null) {
        break missingId;
      }

      id = R.id.invitePeopleNumTotal;
      TextView invitePeopleNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (invitePeopleNumTotal == null) {
        break missingId;
      }

      id = R.id.iv_member_level;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.ll_logined;
      LinearLayout llLogined = ViewBindings.findChildViewById(rootView, id);
      if (llLogined == null) {
        break missingId;
      }

      id = R.id.ll_promotion_income;
      LinearLayout llPromotionIncome = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionIncome == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_tuiguang;
      LinearLayout llTuiguang = ViewBindings.findChildViewById(rootView, id);
      if (llTuiguang == null) {
        break missingId;
      }

      id = R.id.myInviteCode;
      TextView myInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (myInviteCode == null) {
        break missingId;
      }

      id = R.id.open_vip;
      FrameLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.setUserHead;
      MyYLCircleImageView setUserHead = ViewBindings.findChildViewById(rootView, id);
      if (setUserHead == null) {
        break missingId;
      }

      id = R.id.setUserName;
      TextView setUserName = ViewBindings.findChildViewById(rootView, id);
      if (setUserName == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_lock_balance;
      TextView tvLockBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLockBalance == null) {
        break missingId;
      }

      id = R.id.tv_one_amount;
      TextView tvOneAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAmount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentPromotionCenterBinding((LinearLayout) rootView, balance, copyInviteCode,
          inviteMaterialCenter, invitePeopleNumOne, invitePeopleNumTotal, ivMemberLevel, llLogined,
          llPromotionIncome, llTeam, llTuiguang, myInviteCode, openVip, setUserHead, setUserName,
          tvAllAmount, tvLockBalance, tvOneAmount);
    }
    // For example, if balance is found but copyInviteCode is not, id is R.id.copyInviteCode here,
    // and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
