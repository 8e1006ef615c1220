/*
 * Wraps the invite-record item layout so callers reach its child views through typed fields
 * instead of repeated ID lookups. Both inflate overloads build the tree from
 * R.layout.adapter_my_invite_record and pass its root to bind. bind resolves the five children by
 * ID and hands them to the private constructor, so an instance exists only when every child was
 * found. The root must be a LinearLayout, since bind casts it.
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

public final class AdapterMyInviteRecordBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind and is returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteStatusText;

  @NonNull
  public final TextView inviteTimeText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivInviteStatusText;

  @NonNull
  public final TextView phoneNumText;

  private AdapterMyInviteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteStatusText, @NonNull TextView inviteTimeText,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivInviteStatusText,
      @NonNull TextView phoneNumText) {
    this.rootView = rootView;
    this.inviteStatusText = inviteStatusText;
    this.inviteTimeText = inviteTimeText;
    this.itemLayout = itemLayout;
    this.ivInviteStatusText = ivInviteStatusText;
    this.phoneNumText = phoneNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters can be built. attachToRoot is false,
    // so the inflater returns the item root rather than the parent, and any attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_my_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyInviteRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.inviteStatusText;
      TextView inviteStatusText = ViewBindings.findChildViewById(rootView, id);
      if (inviteStatusText == null) {
        break missingId;
      }

      id = R.id.inviteTimeText;
      TextView inviteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTimeText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_inviteStatusText;
      ImageView ivInviteStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteStatusText == null) {
        break missingId;
      }

      id = R.id.phoneNumText;
      TextView phoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. Children go
      // to the constructor in its parameter order.
      return new AdapterMyInviteRecordBinding((LinearLayout) rootView, inviteStatusText,
          inviteTimeText, itemLayout, ivInviteStatusText, phoneNumText);
    }
    // id still holds the last ID tried, so the message names the first missing child. For example,
    // a failure at itemLayout yields a name of the form package:id/itemLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
