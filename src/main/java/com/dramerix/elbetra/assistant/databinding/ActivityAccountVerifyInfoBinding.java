/*
 * Binds the activity_account_verify_info layout to six typed child views under a FrameLayout root.
 * inflate builds the tree and bind looks up each id in turn, constructing the binding only when
 * all are present. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. Each instance therefore holds non-null references to views from one
 * inflation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAccountVerifyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundTextView tvVerify;

  /**
   * Private so the null checks in bind cannot be bypassed.
   */
  private ActivityAccountVerifyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView ivImage, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvUserName, @NonNull RoundTextView tvVerify) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.ivImage = ivImage;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which means attachToParent is false and no addView call is
    // made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind is given the inflated root whether or not a parent is
    // supplied.
    View root = inflater.inflate(R.layout.activity_account_verify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerifyInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Six lookups run in order and break at the first null. Example: if tv_user_name is missing,
    // four views resolve first, id is R.id.tv_user_name, and tv_verify is never searched.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      RoundTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Every lookup succeeded; a non-FrameLayout root would throw ClassCastException at this
      // cast.
      return new ActivityAccountVerifyInfoBinding((FrameLayout) rootView, commTitleView, ivImage,
          tvIdCard, tvName, tvUserName, tvVerify);
    }
    // The name comes from the id left by the break, which is always the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
