/*
 * Binds dialog_pay_member_center_new, whose RelativeLayout root holds a pay Button, an
 * AutoLinkStyleSpaceTextView and a RecyclerView. bind resolves these three children in a fixed
 * order and throws a NullPointerException naming the first one absent. rlAll is the root itself
 * rather than a looked-up child, so it and getRoot() return the same view.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.AutoLinkStyleSpaceTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogPayMemberCenterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button payButton;

  /**
   * Same object as rootView; bind sets it from a cast of the root, so it is never a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final AutoLinkStyleSpaceTextView tvVipAgreement;

  @NonNull
  public final RecyclerView vipRecyclerView;

  private DialogPayMemberCenterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button payButton, @NonNull RelativeLayout rlAll,
      @NonNull AutoLinkStyleSpaceTextView tvVipAgreement, @NonNull RecyclerView vipRecyclerView) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.rlAll = rlAll;
    this.tvVipAgreement = tvVipAgreement;
    this.vipRecyclerView = vipRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMemberCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMemberCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_member_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMemberCenterNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Cast after pay_button is found but before the other two lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException before tv_vip_agreement and
      // vip_recycler_view are checked.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_vip_agreement;
      AutoLinkStyleSpaceTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.vip_recycler_view;
      RecyclerView vipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      return new DialogPayMemberCenterNewBinding((RelativeLayout) rootView, payButton, rlAll,
          tvVipAgreement, vipRecyclerView);
    }
    // Checks run in the order pay_button, tv_vip_agreement, vip_recycler_view, and the message
    // names the first that failed. For example, if only the RecyclerView is missing, the message
    // ends in :id/vip_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
