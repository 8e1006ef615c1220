/*
 * Binds the activity_member_center layout, whose root is a FrameLayout, to fifteen typed view
 * fields. These include a banner, a confirm button, three RecyclerViews, several image views and
 * text views, and a MyAutoLinkStyleTextView. inflate creates the view tree and delegates to bind.
 * bind can also wrap a tree inflated by other code. bind resolves the fields one id at a time, in
 * the order the fields are declared, and builds an instance only after all fifteen are found.
 * Otherwise it throws with the name of the first missing id. The binding keeps no other state, and
 * its fields are final, so the same view objects are returned for the life of the instance.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.Banner;

public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivMemberState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFunction1;

  @NonNull
  public final RecyclerView rvFunction2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMemberDesc1;

  @NonNull
  public final TextView tvMemberDesc2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; none of the fields
   * can end up null.
   */
  private ActivityMemberCenterBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Button btnConfirm, @NonNull CommTitleView commTitleView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivMemberState, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvFunction1, @NonNull RecyclerView rvFunction2,
      @NonNull TextView tvEmpty, @NonNull TextView tvMemberDesc1,
      @NonNull TextView tvMemberDesc2, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.commTitleView = commTitleView;
    this.ivAvatar = ivAvatar;
    this.ivCheckAgree = ivCheckAgree;
    this.ivMemberState = ivMemberState;
    this.recyclerView = recyclerView;
    this.rvFunction1 = rvFunction1;
    this.rvFunction2 = rvFunction2;
    this.tvEmpty = tvEmpty;
    this.tvMemberDesc1 = tvMemberDesc1;
    this.tvMemberDesc2 = tvMemberDesc2;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller must add the returned root to a
    // hierarchy itself, for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. This way inflate always returns the
    // inflated root, while the parent, if any, still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block. id has been assigned just before
    // each lookup, so it holds the id that failed.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_member_state;
      ImageView ivMemberState = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberState == null) {
        break missingId;
      }

      // The three RecyclerViews are found by separate ids. Their position in this sequence only
      // decides which missing id is reported when more than one is absent.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_function1;
      RecyclerView rvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction1 == null) {
        break missingId;
      }

      id = R.id.rv_function2;
      RecyclerView rvFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_member_desc1;
      TextView tvMemberDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_member_desc2;
      TextView tvMemberDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup and is reached only when the fourteen earlier views were all
      // found.
      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException
      // instead of the NullPointerException below.
      return new ActivityMemberCenterBinding((FrameLayout) rootView, banner, btnConfirm,
          commTitleView, ivAvatar, ivCheckAgree, ivMemberState, recyclerView, rvFunction1,
          rvFunction2, tvEmpty, tvMemberDesc1, tvMemberDesc2, tvName, tvTime, tvVipAgreement);
    }
    // getResourceName turns the failing id into a package:id/name string. For example, a layout
    // without tv_time but with the earlier views gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
