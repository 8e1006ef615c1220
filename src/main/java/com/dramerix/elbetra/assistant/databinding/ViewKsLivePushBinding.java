/*
 * Binds the eighteen child views of the view_ks_live_push layout, under a FrameLayout root, into
 * public final fields. Control flows from either inflate overload into bind. bind resolves each
 * child by id in a fixed order, starting with the EditText, and constructs the object only when
 * all of them are present. A single absent child aborts binding with a NullPointerException
 * carrying that child's resource name, so callers can use every field without null checks.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ViewKsLivePushBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; bind fills it by casting the view
   * it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etLiveTitleName;

  @NonNull
  public final FrameLayout flFrameRate;

  @NonNull
  public final FrameLayout flLiveType;

  @NonNull
  public final FrameLayout flResolution;

  @NonNull
  public final ImageView ivLiveBg;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final TextView tvFrameRate0;

  @NonNull
  public final TextView tvFrameRate1;

  @NonNull
  public final TextView tvFrameRate2;

  @NonNull
  public final AppCompatTextView tvLivePushHelper;

  /**
   * First of three live-type text views. Together with the frame-rate and resolution trios, all
   * nine are required one by one by bind, so a layout that omits any one of them cannot be bound.
   */
  @NonNull
  public final TextView tvLiveType0;

  @NonNull
  public final TextView tvLiveType1;

  @NonNull
  public final TextView tvLiveType2;

  @NonNull
  public final TextView tvOpenLive;

  @NonNull
  public final TextView tvResolution0;

  @NonNull
  public final TextView tvResolution1;

  @NonNull
  public final TextView tvResolution2;

  /**
   * Only bind calls this, and only with references already checked non-null. Argument order must
   * match the call at the end of bind, because many parameters share the TextView type and a swap
   * would still compile.
   */
  private ViewKsLivePushBinding(@NonNull FrameLayout rootView, @NonNull EditText etLiveTitleName,
      @NonNull FrameLayout flFrameRate, @NonNull FrameLayout flLiveType,
      @NonNull FrameLayout flResolution, @NonNull ImageView ivLiveBg, @NonNull Switch switchVoice,
      @NonNull AppCompatTextView tvAccount, @NonNull TextView tvFrameRate0,
      @NonNull TextView tvFrameRate1, @NonNull TextView tvFrameRate2,
      @NonNull AppCompatTextView tvLivePushHelper, @NonNull TextView tvLiveType0,
      @NonNull TextView tvLiveType1, @NonNull TextView tvLiveType2, @NonNull TextView tvOpenLive,
      @NonNull TextView tvResolution0, @NonNull TextView tvResolution1,
      @NonNull TextView tvResolution2) {
    this.rootView = rootView;
    this.etLiveTitleName = etLiveTitleName;
    this.flFrameRate = flFrameRate;
    this.flLiveType = flLiveType;
    this.flResolution = flResolution;
    this.ivLiveBg = ivLiveBg;
    this.switchVoice = switchVoice;
    this.tvAccount = tvAccount;
    this.tvFrameRate0 = tvFrameRate0;
    this.tvFrameRate1 = tvFrameRate1;
    this.tvFrameRate2 = tvFrameRate2;
    this.tvLivePushHelper = tvLivePushHelper;
    this.tvLiveType0 = tvLiveType0;
    this.tvLiveType1 = tvLiveType1;
    this.tvLiveType2 = tvLiveType2;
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
   * Same as inflating with a null parent and no attachment; the returned root is detached and its
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ViewKsLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKsLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater: with attachToRoot true it would return parent
    // instead of the new view, and bind needs the new view itself.
    View root = inflater.inflate(R.layout.view_ks_live_push, parent, false);
    // Callers passing true must supply a non-null parent; the root is appended as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, such as an activity's content view; it performs no
   * inflation and checks children in the order the fields are declared.
   */
  @NonNull
  public static ViewKsLivePushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is assigned before every lookup and left unchanged on failure, so on a break it
      // identifies the culprit. For example, with only tv_live_type1 removed, the first twelve
      // lookups succeed and the exception names tv_live_type1.
      id = R.id.et_live_title_name;
      EditText etLiveTitleName = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTitleName == null) {
        break missingId;
      }

      id = R.id.fl_frame_rate;
      FrameLayout flFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (flFrameRate == null) {
        break missingId;
      }

      id = R.id.fl_live_type;
      FrameLayout flLiveType = ViewBindings.findChildViewById(rootView, id);
      if (flLiveType == null) {
        break missingId;
      }

      id = R.id.fl_resolution;
      FrameLayout flResolution = ViewBindings.findChildViewById(rootView, id);
      if (flResolution == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      ImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBg == null) {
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

      id = R.id.tv_live_type0;
      TextView tvLiveType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType0 == null) {
        break missingId;
      }

      id = R.id.tv_live_type1;
      TextView tvLiveType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType1 == null) {
        break missingId;
      }

      id = R.id.tv_live_type2;
      TextView tvLiveType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType2 == null) {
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

      // All eighteen children were found; a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new ViewKsLivePushBinding((FrameLayout) rootView, etLiveTitleName, flFrameRate,
          flLiveType, flResolution, ivLiveBg, switchVoice, tvAccount, tvFrameRate0, tvFrameRate1,
          tvFrameRate2, tvLivePushHelper, tvLiveType0, tvLiveType1, tvLiveType2, tvOpenLive,
          tvResolution0, tvResolution1, tvResolution2);
    }
    // Runs only after a break, when id holds the missing view, and resolves it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
