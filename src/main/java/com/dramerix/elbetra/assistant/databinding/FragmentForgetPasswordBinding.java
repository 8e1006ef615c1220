/*
 * Holds typed references to the seventeen child views of the fragment_forget_password layout,
 * under its LinearLayout root. inflate creates the tree and passes it to bind. bind looks up every
 * child by ID in a fixed order and builds the binding only once all of them are present; the first
 * absent ID ends the search and is reported in a NullPointerException. Callers then read the
 * public final fields directly, and getRoot gives the view to attach.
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

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the tree, reached only through getRoot. bind casts the given view to LinearLayout, so
   * a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Bound from R.id.ll_passowrd. The field, the lookup in bind and the layout's ID all use this
   * spelling, so renaming the ID means changing bind to match.
   */
  @NonNull
  public final LinearLayout llPassowrd;

  /**
   * Typed as AutoLinkStyleTextView, so the view carrying this ID must be of that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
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

  /**
   * Declared as plain View, so any view class may carry these IDs without a cast failure in bind.
   */
  @NonNull
  public final View viewLineCode;

  @NonNull
  public final View viewLinePassword;

  @NonNull
  public final View viewLinePhone;

  /**
   * Private, so only bind creates instances, and every argument it passes has already passed a
   * null check. The fields are final and never reassigned.
   */
  private FragmentForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgCode,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNum, @NonNull TextView findPassword,
      @NonNull ImageView ivCheckAgree, @NonNull ImageView ivClosePhone,
      @NonNull ImageView ivPasswordToggle, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPassowrd, @NonNull AutoLinkStyleTextView tvAutoLink,
      @NonNull TextView tvErrorCode, @NonNull TextView tvErrorPassword,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvGetMsgCode,
      @NonNull View viewLineCode, @NonNull View viewLinePassword, @NonNull View viewLinePhone) {
    this.rootView = rootView;
    this.etMsgCode = etMsgCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.findPassword = findPassword;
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
    this.viewLineCode = viewLineCode;
    this.viewLinePassword = viewLinePassword;
    this.viewLinePhone = viewLinePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. The addView below does
    // the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.et_msg_code;
      // The lookups run in this fixed order. Only the first missing view is reported, even when
      // several are absent.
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

      id = R.id.find_password;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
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
      // findChildViewById returns whatever view has the ID. The cast to the declared type happens
      // at this assignment, so a mismatch throws a ClassCastException here rather than a
      // NullPointerException.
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

      // Reached only when all seventeen lookups returned non-null views.
      return new FragmentForgetPasswordBinding((LinearLayout) rootView, etMsgCode, etPassword,
          etPhoneNum, findPassword, ivCheckAgree, ivClosePhone, ivPasswordToggle, llCode,
          llPassowrd, tvAutoLink, tvErrorCode, tvErrorPassword, tvErrorPhone, tvGetMsgCode,
          viewLineCode, viewLinePassword, viewLinePhone);
    }
    // id holds the ID whose lookup failed. For example, with the three EditTexts found but
    // find_password missing, the block exits with id = R.id.find_password, and the message gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that is out of step with this class fails here, before any caller can touch a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
