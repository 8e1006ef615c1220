/*
 * Gives typed access to the view_comm_live_telecast layout, a FrameLayout root holding sixteen
 * named children: two EditTexts, two FrameLayouts, three ImageViews, a LinearLayout, a Switch and
 * seven TextViews. The inflate overloads inflate the layout and send its root to bind. bind looks
 * each child up by id in a fixed order and, only when all sixteen are found, passes them to the
 * private constructor. A binding therefore always holds every child, and callers use the public
 * final fields plus getRoot for the FrameLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ViewCommLiveTelecastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etRtmpUrl;

  @NonNull
  public final EditText etRtmpUrlKey;

  @NonNull
  public final FrameLayout flFrameRate;

  @NonNull
  public final FrameLayout flResolution;

  @NonNull
  public final ImageView ivClearRtmpUrl;

  @NonNull
  public final ImageView ivClearRtmpUrlKey;

  @NonNull
  public final ImageView ivScanUrl;

  @NonNull
  public final LinearLayout llGetHelp;

  @NonNull
  public final Switch switchVoice;

  /**
   * tvFrameRate0 to tvFrameRate2 and tvResolution0 to tvResolution2 are three separate fields
   * each, bound to ids ending in 0, 1 and 2. The layout must define all six or bind throws.
   */
  @NonNull
  public final TextView tvFrameRate0;

  @NonNull
  public final TextView tvFrameRate1;

  @NonNull
  public final TextView tvFrameRate2;

  @NonNull
  public final TextView tvOpenLive;

  @NonNull
  public final TextView tvResolution0;

  @NonNull
  public final TextView tvResolution1;

  @NonNull
  public final TextView tvResolution2;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which never
   * passes null for any of the seventeen arguments.
   */
  private ViewCommLiveTelecastBinding(@NonNull FrameLayout rootView, @NonNull EditText etRtmpUrl,
      @NonNull EditText etRtmpUrlKey, @NonNull FrameLayout flFrameRate,
      @NonNull FrameLayout flResolution, @NonNull ImageView ivClearRtmpUrl,
      @NonNull ImageView ivClearRtmpUrlKey, @NonNull ImageView ivScanUrl,
      @NonNull LinearLayout llGetHelp, @NonNull Switch switchVoice, @NonNull TextView tvFrameRate0,
      @NonNull TextView tvFrameRate1, @NonNull TextView tvFrameRate2, @NonNull TextView tvOpenLive,
      @NonNull TextView tvResolution0, @NonNull TextView tvResolution1,
      @NonNull TextView tvResolution2) {
    this.rootView = rootView;
    this.etRtmpUrl = etRtmpUrl;
    this.etRtmpUrlKey = etRtmpUrlKey;
    this.flFrameRate = flFrameRate;
    this.flResolution = flResolution;
    this.ivClearRtmpUrl = ivClearRtmpUrl;
    this.ivClearRtmpUrlKey = ivClearRtmpUrlKey;
    this.ivScanUrl = ivScanUrl;
    this.llGetHelp = llGetHelp;
    this.switchVoice = switchVoice;
    this.tvFrameRate0 = tvFrameRate0;
    this.tvFrameRate1 = tvFrameRate1;
    this.tvFrameRate2 = tvFrameRate2;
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

  @NonNull
  public static ViewCommLiveTelecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommLiveTelecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The root joins parent on
    // the next lines only if attachToParent is true, and a null parent there fails at addView.
    View root = inflater.inflate(R.layout.view_comm_live_telecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommLiveTelecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups follow, each storing its id in id and breaking out on null. The exception
    // below therefore names the first absent child in this order: with both et_rtmp_url_key and
    // tv_open_live missing, it reports et_rtmp_url_key.
    missingId: {
      id = R.id.et_rtmp_url;
      EditText etRtmpUrl = ViewBindings.findChildViewById(rootView, id);
      if (etRtmpUrl == null) {
        break missingId;
      }

      id = R.id.et_rtmp_url_key;
      EditText etRtmpUrlKey = ViewBindings.findChildViewById(rootView, id);
      if (etRtmpUrlKey == null) {
        break missingId;
      }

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

      id = R.id.iv_clear_rtmp_url;
      ImageView ivClearRtmpUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRtmpUrl == null) {
        break missingId;
      }

      id = R.id.iv_clear_rtmp_url_key;
      ImageView ivClearRtmpUrlKey = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRtmpUrlKey == null) {
        break missingId;
      }

      id = R.id.iv_scan_url;
      ImageView ivScanUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivScanUrl == null) {
        break missingId;
      }

      id = R.id.ll_get_help;
      LinearLayout llGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (llGetHelp == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      // switch_voice is assigned to android.widget.Switch, so a view of another class under that
      // id fails this assignment with a ClassCastException rather than the missing-view exception.
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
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

      // Reached only after all sixteen lookups succeed. The cast of the root to FrameLayout throws
      // ClassCastException for a root of another type.
      return new ViewCommLiveTelecastBinding((FrameLayout) rootView, etRtmpUrl, etRtmpUrlKey,
          flFrameRate, flResolution, ivClearRtmpUrl, ivClearRtmpUrlKey, ivScanUrl, llGetHelp,
          switchVoice, tvFrameRate0, tvFrameRate1, tvFrameRate2, tvOpenLive, tvResolution0,
          tvResolution1, tvResolution2);
    }
    // getResourceName turns the failing id into its package:id/name text for the message. The
    // error thrown is a plain NullPointerException, not a layout-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
