/*
 * Turns R.layout.adapter_item_me_team_invite_record into typed references for eight child views
 * under a LinearLayout root. These are an avatar, a state icon, five plain text views and an
 * AppCompatTextView. inflate creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and returns the holder only once every view is found; otherwise it
 * throws with the name of the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_me_team_invite_record. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMeTeamInviteRecordBinding implements ViewBinding {
  /**
   * Cast from the View given to bind, so the layout's top element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivMemberState;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPhone;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvTeamCount;

  /**
   * Private so only bind can create instances, after every argument has been found. The six
   * TextView-typed parameters can be swapped without a compile error, so their order must match
   * the call at the end of bind.
   */
  private AdapterItemMeTeamInviteRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemAvatar, @NonNull ImageView ivMemberState, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName, @NonNull TextView tvItemPhone, @NonNull TextView tvItemTime, @NonNull AppCompatTextView tvMore, @NonNull TextView tvTeamCount) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivMemberState = ivMemberState;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemPhone = tvItemPhone;
    this.tvItemTime = tvItemTime;
    this.tvMore = tvMore;
    this.tvTeamCount = tvTeamCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMeTeamInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no params from a container until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMeTeamInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_me_team_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMeTeamInviteRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. If
    // tv_item_phone is missing, for example, tv_item_time, tv_more and tv_team_count are never
    // searched and the exception names tv_item_phone.
    missingId: {
      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_state;
      ImageView ivMemberState = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberState == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_phone;
      TextView tvItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // Declared as AppCompatTextView, so the view under tv_more must be that class or a subclass.
      // A plain TextView there would make this assignment throw ClassCastException.
      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView tvTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCount == null) {
        break missingId;
      }

      return new AdapterItemMeTeamInviteRecordBinding((LinearLayout) rootView, ivItemAvatar, ivMemberState, tvItemDesc, tvItemName, tvItemPhone, tvItemTime, tvMore, tvTeamCount);
    }
    // getResourceName converts the failing integer id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
