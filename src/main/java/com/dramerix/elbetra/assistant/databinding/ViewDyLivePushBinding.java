/*
 * Gives typed, non-null access to the fifteen child views of the view_dy_live_push layout, whose
 * root is a FrameLayout. Both inflate overloads build that layout, optionally attach it to a
 * parent, and pass the root to bind. bind resolves every child by id in a fixed order and only
 * then calls the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so no instance ever holds a null field.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ViewDyLivePushBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout and returned by getRoot; the lookups search below
   * it, so its own id is never matched against a child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFrameRate;

  @NonNull
  public final FrameLayout flResolution;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final AppCompatTextView tvAccount;

  /**
   * One of three frame-rate text views, each looked up and required on its own; the three
   * resolution views follow the same pattern.
   */
  @NonNull
  public final TextView tvFrameRate0;

  @NonNull
  public final TextView tvFrameRate1;

  @NonNull
  public final TextView tvFrameRate2;

  @NonNull
  public final AppCompatTextView tvLivePushHelper;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvOpenLive;

  @NonNull
  public final TextView tvResolution0;

  @NonNull
  public final TextView tvResolution1;

  @NonNull
  public final TextView tvResolution2;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores the references it is given.
   */
  private ViewDyLivePushBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFrameRate,
      @NonNull FrameLayout flResolution, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAccount, @NonNull Switch switchVoice,
      @NonNull AppCompatTextView tvAccount, @NonNull TextView tvFrameRate0,
      @NonNull TextView tvFrameRate1, @NonNull TextView tvFrameRate2,
      @NonNull AppCompatTextView tvLivePushHelper, @NonNull RoundTextView tvLogin,
      @NonNull TextView tvOpenLive, @NonNull TextView tvResolution0,
      @NonNull TextView tvResolution1, @NonNull TextView tvResolution2) {
    this.rootView = rootView;
    this.flFrameRate = flFrameRate;
    this.flResolution = flResolution;
    this.ivAvatar = ivAvatar;
    this.llAccount = llAccount;
    this.switchVoice = switchVoice;
    this.tvAccount = tvAccount;
    this.tvFrameRate0 = tvFrameRate0;
    this.tvFrameRate1 = tvFrameRate1;
    this.tvFrameRate2 = tvFrameRate2;
    this.tvLivePushHelper = tvLivePushHelper;
    this.tvLogin = tvLogin;
    this.tvOpenLive = tvOpenLive;
    this.tvResolution0 = tvResolution0;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: with no parent, the root's layout_ attributes are not turned
   * into layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ViewDyLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDyLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params for
    // parent's type. Attachment is left to the explicit addView below, because an attaching
    // inflate would return parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.view_dy_live_push, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout and inflates nothing itself; checking stops
   * at the first absent child.
   */
  @NonNull
  public static ViewDyLivePushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Storing the id before each lookup lets the shared throw report the right view. If, say,
      // iv_avatar is missing, the two FrameLayout lookups pass, id still holds R.id.iv_avatar at
      // the break, and the message names that resource.
      id = R.id.fl_frame_rate;
      FrameLayout flFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (flFrameRate == null) {
        break missingId;
      }

      id = R.id.fl_resolution;
      FrameLayout flResolution = ViewBindings.findChildViewById(rootView, id);
      if (flResolution == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_frame_rate0;
      TextView tvFrameRate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameRate0 == null) {
        break missingId;
      }

      id = R.id.tv_frame_rate1;
      TextView tvFrameRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameRate1 == null) {
        break missingId;
      }

      id = R.id.tv_frame_rate2;
      TextView tvFrameRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameRate2 == null) {
        break missingId;
      }

      id = R.id.tv_live_push_helper;
      AppCompatTextView tvLivePushHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePushHelper == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_live;
      TextView tvOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLive == null) {
        break missingId;
      }

      id = R.id.tv_resolution0;
      TextView tvResolution0 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution0 == null) {
        break missingId;
      }

      id = R.id.tv_resolution1;
      TextView tvResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_resolution2;
      TextView tvResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ViewDyLivePushBinding((FrameLayout) rootView, flFrameRate, flResolution, ivAvatar,
          llAccount, switchVoice, tvAccount, tvFrameRate0, tvFrameRate1, tvFrameRate2,
          tvLivePushHelper, tvLogin, tvOpenLive, tvResolution0, tvResolution1, tvResolution2);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
