/*
 * Binds the two views of the activity_withdraw_desc layout, a title view and a TextView, into
 * public final fields, with a LinearLayout as the root. inflate builds the tree and passes its
 * root to bind, which throws with the missing id's resource name if either lookup fails.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityWithdrawDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final TextView tvFeeRate;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ActivityWithdrawDescBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull TextView tvFeeRate) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tvFeeRate = tvFeeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_desc, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDescBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the message names comm_title_view.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tv_fee_rate;
      TextView tvFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityWithdrawDescBinding((LinearLayout) rootView, commTitleView, tvFeeRate);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
