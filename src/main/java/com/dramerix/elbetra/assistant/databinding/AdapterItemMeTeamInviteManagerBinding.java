/*
 * Turns R.layout.adapter_item_me_team_invite_manager into typed references for thirteen child
 * views under a LinearLayout root. These are two images, two nested LinearLayouts and nine text
 * views. inflate builds the tree and hands its root to bind. bind resolves the children one by one
 * and creates the holder only after all of them are found; the first missing one stops the search.
 * Each instance only stores references, so any change to text or visibility goes through these
 * fields onto the bound tree.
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

import com.dramerix.elbetra.assistant.R;

/**
 * Holds the views of R.layout.adapter_item_me_team_invite_manager. Every field is non-null once bind returns;
 * bind throws when a view with one of these ids is missing.
 */
public final class AdapterItemMeTeamInviteManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a list adapter would attach, and bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final ImageView ivMemberState;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDelete1;

  @NonNull
  public final TextView tvDelete2;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPhone;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTeamCount;

  /**
   * Private so instances come only from bind, after all thirteen lookups have succeeded. Nine
   * parameters share the TextView type, so reordering them here or in the call at the end of bind
   * still compiles but sends views to the wrong fields.
   */
  private AdapterItemMeTeamInviteManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemAvatar, @NonNull ImageView ivMemberState, @NonNull LinearLayout llDesc, @NonNull LinearLayout llManager, @NonNull TextView tvAgreement, @NonNull TextView tvDelete1, @NonNull TextView tvDelete2, @NonNull TextView tvItemDesc, @NonNull TextView tvItemName, @NonNull TextView tvItemPhone, @NonNull TextView tvItemTime, @NonNull TextView tvOpen, @NonNull TextView tvTeamCount) {
    this.rootView = rootView;
    this.ivItemAvatar = ivItemAvatar;
    this.ivMemberState = ivMemberState;
    this.llDesc = llDesc;
    this.llManager = llManager;
    this.tvAgreement = tvAgreement;
    this.tvDelete1 = tvDelete1;
    this.tvDelete2 = tvDelete2;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemPhone = tvItemPhone;
    this.tvItemTime = tvItemTime;
    this.tvOpen = tvOpen;
    this.tvTeamCount = tvTeamCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMeTeamInviteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMeTeamInviteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the returned view is the layout root, and parent only
    // contributes layout params. A true attachToParent requires a non-null parent because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.adapter_item_me_team_invite_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMeTeamInviteManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The thirteen lookups run in declaration order, and the first null exits the block with id
    // still set to that lookup. For example, if ll_desc is absent, id equals R.id.ll_desc and the
    // later ids are never searched.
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

      // findChildViewById is generic, so assigning its result to a LinearLayout adds a cast at
      // this line. If the layout holds a view of another class under ll_desc, bind throws
      // ClassCastException here rather than reporting a missing id.
      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_delete1;
      TextView tvDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1 == null) {
        break missingId;
      }

      id = R.id.tv_delete2;
      TextView tvDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete2 == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView tvTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCount == null) {
        break missingId;
      }

      return new AdapterItemMeTeamInviteManagerBinding((LinearLayout) rootView, ivItemAvatar, ivMemberState, llDesc, llManager, tvAgreement, tvDelete1, tvDelete2, tvItemDesc, tvItemName, tvItemPhone, tvItemTime, tvOpen, tvTeamCount);
    }
    // Reached only through a break, so id is the one that failed. getResourceName expands it to
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
