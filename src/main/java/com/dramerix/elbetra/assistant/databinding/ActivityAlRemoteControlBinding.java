/*
 * Holds typed references to the views of the activity_al_remote_control layout: a FrameLayout root
 * with a CommTitleView, three RoundTextViews, an ImageView, a TextView and an AppCompatTextView.
 * An instance comes from either inflate overload or from bind on a view that is already inflated,
 * and both inflate paths end in bind. bind resolves each child by id and passes them to the
 * private constructor. A missing child makes bind throw instead of returning a partial binding, so
 * every public field is non-null once an instance exists.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAlRemoteControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it with the narrower FrameLayout type in place of
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RoundTextView ivBackRunToggle;

  @NonNull
  public final ImageView ivFloatWindowToggle;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final RoundTextView tvLink;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final RoundTextView tvWifiName;

  /**
   * Private, so the only way to create an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityAlRemoteControlBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RoundTextView ivBackRunToggle,
      @NonNull ImageView ivFloatWindowToggle, @NonNull TextView tvHelper,
      @NonNull RoundTextView tvLink, @NonNull AppCompatTextView tvRefresh,
      @NonNull RoundTextView tvWifiName) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivBackRunToggle = ivBackRunToggle;
    this.ivFloatWindowToggle = ivFloatWindowToggle;
    this.tvHelper = tvHelper;
    this.tvLink = tvLink;
    this.tvRefresh = tvRefresh;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it. attachToParent is held back
    // here so that adding the view happens below, after inflation, and only when it is requested.
    View root = inflater.inflate(R.layout.activity_al_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlRemoteControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block. Any lookup that returns null breaks out while id still holds that view's id,
    // which skips the constructor and goes to the throw below.
    missingId: {
      // The lookups run in field order, so when several views are missing the message names the
      // first one. For example, if tv_link and tv_wifi_name are both absent, the error reports
      // tv_link.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_back_run_toggle;
      RoundTextView ivBackRunToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRunToggle == null) {
        break missingId;
      }

      id = R.id.iv_float_window_toggle;
      ImageView ivFloatWindowToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowToggle == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_link;
      RoundTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      RoundTextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. A root of any other type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityAlRemoteControlBinding((FrameLayout) rootView, commTitleView,
          ivBackRunToggle, ivFloatWindowToggle, tvHelper, tvLink, tvRefresh, tvWifiName);
    }
    // Converts the numeric id into its full resource name, for example one ending in
    // id/tv_refresh, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
