/*
 * Binds the seventeen child views of the fragment_login_register layout, rooted at a LinearLayout,
 * to public final fields. These are three EditText inputs, three ImageViews, two LinearLayout
 * rows, five TextViews, an AutoLinkStyleTextView and three divider Views. Every path to an
 * instance runs through bind: both inflate overloads build the tree and call it. bind then either
 * passes every found view to the private constructor or throws before any instance exists.
 * Compared with the code-login binding, it has no llPhoneCodeAll row or tvForget view, but it adds
 * tvErrorCode and viewLineCode.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassowrd;

  @NonNull
  public final AutoLinkStyleTextView tvAutoLink;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvGetMsgCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewLineCode;

  @NonNull
  public final View viewLinePassword;

  @NonNull
  public final View viewLinePhone;

  /**
   * Plain assignment of views that bind has already found. No argument can be null here because
   * bind exits earlier on any miss.
   */
  private FragmentLoginRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgCode,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivCheckAgree, @NonNull ImageView ivClosePhone,
      @NonNull ImageView ivPasswordToggle, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPassowrd, @NonNull AutoLinkStyleTextView tvAutoLink,
      @NonNull TextView tvErrorCode, @NonNull TextView tvErrorPassword,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvGetMsgCode, @NonNull TextView tvLogin,
      @NonNull View viewLineCode, @NonNull View viewLinePassword, @NonNull View viewLinePhone) {
    this.rootView = rootView;
    this.etMsgCode = etMsgCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivCheckAgree = ivCheckAgree;
    this.ivClosePhone = ivClosePhone;
    this.ivPasswordToggle = ivPasswordToggle;
    this.llCode = llCode;
    this.llPassowrd = llPassowrd;
    this.tvAutoLink = tvAutoLink;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorPhone = tvErrorPhone;
    this.tvGetMsgCode = tvGetMsgCode;
    this.tvLogin = tvLogin;
    this.viewLineCode = viewLineCode;
    this.viewLinePassword = viewLinePassword;
    this.viewLinePhone = viewLinePhone;
  }

  /**
   * The returned root is the same view that was passed to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attachment, e.g. for a fragment that
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. Attachment happens in the
    // explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Failures all jump to the code after this block. Since id is reassigned right before each
    // search, it names the first view not found. For example, with et_msg_code through
    // iv_close_phone present and iv_password_toggle absent, the exception names iv_password_toggle
    // and the remaining eleven ids are skipped.
    missingId: {
      id = R.id.et_msg_code;
      // A match may sit at any depth below rootView. rootView itself is never matched, and a root
      // that is not a ViewGroup finds nothing.
      EditText etMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_close_phone;
      ImageView ivClosePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePhone == null) {
        break missingId;
      }

      id = R.id.iv_password_toggle;
      ImageView ivPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_passowrd;
      LinearLayout llPassowrd = ViewBindings.findChildViewById(rootView, id);
      if (llPassowrd == null) {
        break missingId;
      }

      id = R.id.tv_auto_link;
      AutoLinkStyleTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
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

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_msg_code;
      TextView tvGetMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_line_code;
      View viewLineCode = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCode == null) {
        break missingId;
      }

      id = R.id.view_line_password;
      View viewLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePassword == null) {
        break missingId;
      }

      id = R.id.view_line_phone;
      View viewLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhone == null) {
        break missingId;
      }

      // All seventeen lookups succeeded by this point. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentLoginRegisterBinding((LinearLayout) rootView, etMsgCode, etPassword,
          etPhoneNum, ivCheckAgree, ivClosePhone, ivPasswordToggle, llCode, llPassowrd, tvAutoLink,
          tvErrorCode, tvErrorPassword, tvErrorPhone, tvGetMsgCode, tvLogin, viewLineCode,
          viewLinePassword, viewLinePhone);
    }
    // The failing id is converted to its resource name so the message identifies the absent view
    // rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
