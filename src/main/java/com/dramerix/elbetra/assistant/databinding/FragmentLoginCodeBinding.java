/*
 * Exposes typed, non-null references to the eighteen child views of the fragment_login_code layout
 * under a LinearLayout root. These are three EditText fields, six TextViews, three ImageViews,
 * three LinearLayout rows, an AutoLinkStyleTextView and two divider Views. Callers get an instance
 * from inflate, which builds the layout and hands the root to bind, or by calling bind directly on
 * an already inflated view. bind checks the children one by one in a fixed order, and the private
 * constructor only stores what bind found. The fields are final, so a binding stays tied to the
 * view tree it was built from.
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

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumCode;

  /**
   * Declared as a TextView despite its iv prefix. bind assigns the lookup result to a TextView, so
   * the view with this id must be a TextView or that assignment fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivChangeLoginWay;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivClosePhoneCode;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassowrd;

  @NonNull
  public final LinearLayout llPhoneCodeAll;

  @NonNull
  public final AutoLinkStyleTextView tvAutoLink;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvErrorPhoneCode;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetMsgCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewLinePassword;

  @NonNull
  public final View viewLinePhoneCode;

  /**
   * Only stores references. bind has already checked that every argument is non-null, so nothing
   * is validated here.
   */
  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgCode,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNumCode,
      @NonNull TextView ivChangeLoginWay, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivClosePhoneCode, @NonNull ImageView ivPasswordToggle,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPassowrd,
      @NonNull LinearLayout llPhoneCodeAll, @NonNull AutoLinkStyleTextView tvAutoLink,
      @NonNull TextView tvErrorPassword, @NonNull TextView tvErrorPhoneCode,
      @NonNull TextView tvForget, @NonNull TextView tvGetMsgCode, @NonNull TextView tvLogin,
      @NonNull View viewLinePassword, @NonNull View viewLinePhoneCode) {
    this.rootView = rootView;
    this.etMsgCode = etMsgCode;
    this.etPassword = etPassword;
    this.etPhoneNumCode = etPhoneNumCode;
    this.ivChangeLoginWay = ivChangeLoginWay;
    this.ivCheckAgree = ivCheckAgree;
    this.ivClosePhoneCode = ivClosePhoneCode;
    this.ivPasswordToggle = ivPasswordToggle;
    this.llCode = llCode;
    this.llPassowrd = llPassowrd;
    this.llPhoneCodeAll = llPhoneCodeAll;
    this.tvAutoLink = tvAutoLink;
    this.tvErrorPassword = tvErrorPassword;
    this.tvErrorPhoneCode = tvErrorPhoneCode;
    this.tvForget = tvForget;
    this.tvGetMsgCode = tvGetMsgCode;
    this.tvLogin = tvLogin;
    this.viewLinePassword = viewLinePassword;
    this.viewLinePhoneCode = viewLinePhoneCode;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the inflated layout rather
   * than one of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater uses parent only
    // to build layout params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all failures one exit. Because id is set before each lookup,
    // whichever check breaks out leaves id naming the missing view. For example, if et_msg_code
    // and et_password are found but et_phone_num_code is not, id is R.id.et_phone_num_code and the
    // fifteen later views are never searched.
    missingId: {
      id = R.id.et_msg_code;
      // findChildViewById matches views at any depth below rootView but not rootView itself. It
      // returns null when no descendant carries the id.
      EditText etMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num_code;
      EditText etPhoneNumCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumCode == null) {
        break missingId;
      }

      id = R.id.iv_change_login_way;
      TextView ivChangeLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLoginWay == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_close_phone_code;
      ImageView ivClosePhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePhoneCode == null) {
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

      id = R.id.ll_phone_code_all;
      LinearLayout llPhoneCodeAll = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCodeAll == null) {
        break missingId;
      }

      id = R.id.tv_auto_link;
      AutoLinkStyleTextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_phone_code;
      TextView tvErrorPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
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

      id = R.id.view_line_password;
      View viewLinePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePassword == null) {
        break missingId;
      }

      id = R.id.view_line_phone_code;
      View viewLinePhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhoneCode == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, etMsgCode, etPassword,
          etPhoneNumCode, ivChangeLoginWay, ivCheckAgree, ivClosePhoneCode, ivPasswordToggle,
          llCode, llPassowrd, llPhoneCodeAll, tvAutoLink, tvErrorPassword, tvErrorPhoneCode,
          tvForget, tvGetMsgCode, tvLogin, viewLinePassword, viewLinePhoneCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
