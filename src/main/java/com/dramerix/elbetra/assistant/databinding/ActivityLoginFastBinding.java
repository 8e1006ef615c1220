/*
 * Binds the activity_login_fast layout, a FrameLayout root with seven looked-up child views, into
 * final public fields. Each inflate call inflates the layout without attaching it, optionally adds
 * it to parent, then runs bind. bind checks the seven ids in field order and builds the binding
 * only if all exist; otherwise it throws, naming the first absent id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLoginFastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final AutoLinkStyleTextView tvAutoLink;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvPhone;

  /**
   * Instances come only from bind, which passes these in the order the ids are checked.
   */
  private ActivityLoginFastBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheckAgree,
      @NonNull LinearLayout llPhone, @NonNull ImageView loginBack,
      @NonNull AutoLinkStyleTextView tvAutoLink, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginOther, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCheckAgree = ivCheckAgree;
    this.llPhone = llPhone;
    this.loginBack = loginBack;
    this.tvAutoLink = tvAutoLink;
    this.tvLogin = tvLogin;
    this.tvLoginOther = tvLoginOther;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; parent, when given, only
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.tv_auto_link;
      // The lookup only checks that the id exists; the assignment casts the result to
      // AutoLinkStyleTextView and throws ClassCastException if the view has another type.
      AutoLinkStyleTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the root is cast, not looked up, so it
      // carries no id.
      return new ActivityLoginFastBinding((FrameLayout) rootView, ivCheckAgree, llPhone, loginBack,
          tvAutoLink, tvLogin, tvLoginOther, tvPhone);
    }
    // Only the first missing id is reported: if tv_login and tv_phone were both absent, the
    // message names tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
