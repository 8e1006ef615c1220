/*
 * Binds the activity_bind_phone layout, whose root is a FrameLayout, to nine typed view fields.
 * Both inflate methods create the view tree and pass it to bind, and bind can also be called
 * directly on a tree that already exists. bind resolves each field by id in a fixed order and
 * constructs the object only when all nine are found, so no field is null on a built instance. The
 * class sets no listeners and keeps no state beyond the views it was given.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvGetMsgCode;

  /**
   * viewLineCode and viewLinePhone are declared as plain View, so any widget class with those ids
   * is accepted. The typed fields above instead need the layout's view to match their class.
   */
  @NonNull
  public final View viewLineCode;

  @NonNull
  public final View viewLinePhone;

  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etMsgCode,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivClosePhone,
      @NonNull LinearLayout llCode, @NonNull TextView tvBindPhone,
      @NonNull TextView tvGetMsgCode, @NonNull View viewLineCode, @NonNull View viewLinePhone) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etMsgCode = etMsgCode;
    this.etPhoneNum = etPhoneNum;
    this.ivClosePhone = ivClosePhone;
    this.llCode = llCode;
    this.tvBindPhone = tvBindPhone;
    this.tvGetMsgCode = tvGetMsgCode;
    this.viewLineCode = viewLineCode;
    this.viewLinePhone = viewLinePhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and the view is added by hand, so root is always the
    // inflated FrameLayout and never the parent. If attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit. Any check that finds null jumps past the
    // return to the throw, carrying the id of the view it was looking for.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_msg_code;
      // An assignment like this throws ClassCastException if a view with this id exists but is not
      // an EditText, and that error bypasses the missing-id message.
      EditText etMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_close_phone;
      ImageView ivClosePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePhone == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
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

      id = R.id.view_line_phone;
      View viewLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhone == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast fails otherwise, even when all nine children were
      // found.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, commTitleView, etMsgCode,
          etPhoneNum, ivClosePhone, llCode, tvBindPhone, tvGetMsgCode, viewLineCode,
          viewLinePhone);
    }
    // Example: when every view up to iv_close_phone exists but ll_code is absent, id still holds
    // R.id.ll_code. The message then ends with id/ll_code, and the four views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
