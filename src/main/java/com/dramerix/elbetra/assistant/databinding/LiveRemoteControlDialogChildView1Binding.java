/*
 * Maps the required children of the live_remote_control_dialog_child_view1 layout to typed final
 * fields. inflate creates the tree under an optional parent, and bind looks up five views by ID
 * below a LinearLayout root, then builds the binding through the private constructor. If any
 * required view is missing, bind throws, and no binding is returned.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class LiveRemoteControlDialogChildView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDialogIp;

  /**
   * These two fields use narrower types than TextView. The views with IDs tv_refresh and
   * tv_wifi_name must be AppCompatTextView and RoundTextView (or subclasses), or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final RoundTextView tvWifiName;

  private LiveRemoteControlDialogChildView1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull TextView tvDesc, @NonNull TextView tvDialogIp,
      @NonNull AppCompatTextView tvRefresh, @NonNull RoundTextView tvWifiName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvDesc = tvDesc;
    this.tvDialogIp = tvDialogIp;
    this.tvRefresh = tvRefresh;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRemoteControlDialogChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container, so its layout_
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRemoteControlDialogChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_remote_control_dialog_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static LiveRemoteControlDialogChildView1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in the order iv_qr_code, tv_desc, tv_dialog_ip, tv_refresh, tv_wifi_name. id is
    // updated before each one, so the first null result leaves id pointing at the view that is
    // missing.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ip;
      TextView tvDialogIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogIp == null) {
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

      // The LinearLayout cast comes after every lookup, so a wrong root type is reported as
      // ClassCastException rather than as a missing view.
      return new LiveRemoteControlDialogChildView1Binding((LinearLayout) rootView, ivQrCode, tvDesc,
          tvDialogIp, tvRefresh, tvWifiName);
    }
    // Example: if tv_dialog_ip is absent, the earlier two lookups succeed, id holds
    // R.id.tv_dialog_ip, and the message ends with id/tv_dialog_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
