/*
 * Binds the views of the activity_login_password_setting layout to typed final fields, so callers
 * reach each widget without calling findViewById themselves. Both inflate overloads end in bind.
 * bind looks up twelve child views by id in a fixed order and stops at the first one that is
 * absent. If all twelve are found, it passes them with the root LinearLayout to the private
 * constructor. A failed lookup turns the current id into its resource name and throws a
 * NullPointerException naming it, so a layout lacking any of these ids fails at binding time
 * rather than at first use.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityLoginPasswordSettingBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout and is exposed only through getRoot; bind requires this
   * root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final ImageView eyeImg;

  @NonNull
  public final LinearLayout eyeLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final View passWordLine;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final View smsCodeLine;

  @NonNull
  public final Button submitSetting;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView verificationBtn;

  @NonNull
  public final EditText verificationEditText;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field is set once and none of them is null.
   */
  private ActivityLoginPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull ImageView eyeImg,
      @NonNull LinearLayout eyeLayout, @NonNull TextView numberText, @NonNull View passWordLine,
      @NonNull EditText passwordEditText, @NonNull View smsCodeLine, @NonNull Button submitSetting,
      @NonNull TextView tvErrorCode, @NonNull TextView tvErrorPassword,
      @NonNull TextView verificationBtn, @NonNull EditText verificationEditText) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.eyeImg = eyeImg;
    this.eyeLayout = eyeLayout;
    this.numberText = numberText;
    this.passWordLine = passWordLine;
    this.passwordEditText = passwordEditText;
    this.smsCodeLine = smsCodeLine;
    this.submitSetting = submitSetting;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorPassword = tvErrorPassword;
    this.verificationBtn = verificationBtn;
    this.verificationEditText = verificationEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root gets layout parameters that suit that container, and the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_login_password_setting, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and checking of every child happen in bind, whichever inflate overload was used, and
    // after any attach to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordSettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.comm_title_view;
      // The assignment infers the type argument, so if the element with this id is of an
      // incompatible class, the cast throws ClassCastException here instead of breaking out of the
      // block.
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.eyeImg;
      ImageView eyeImg = ViewBindings.findChildViewById(rootView, id);
      if (eyeImg == null) {
        break missingId;
      }

      id = R.id.eyeLayout;
      LinearLayout eyeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyeLayout == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.passWordLine;
      View passWordLine = ViewBindings.findChildViewById(rootView, id);
      if (passWordLine == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.smsCodeLine;
      View smsCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLine == null) {
        break missingId;
      }

      id = R.id.submitSetting;
      Button submitSetting = ViewBindings.findChildViewById(rootView, id);
      if (submitSetting == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.verificationBtn;
      TextView verificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationBtn == null) {
        break missingId;
      }

      id = R.id.verificationEditText;
      EditText verificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (verificationEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityLoginPasswordSettingBinding((LinearLayout) rootView, commTitleView,
          eyeImg, eyeLayout, numberText, passWordLine, passwordEditText, smsCodeLine, submitSetting,
          tvErrorCode, tvErrorPassword, verificationBtn, verificationEditText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view. For example, a layout without tv_error_code passes the first eight
    // checks, leaves id at R.id.tv_error_code, and produces a message ending in id/tv_error_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
