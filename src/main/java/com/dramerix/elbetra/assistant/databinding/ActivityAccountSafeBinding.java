/*
 * Binds the activity_account_safe layout, whose root is a LinearLayout, to eight typed child
 * fields. inflate builds the tree and then delegates to bind. bind searches for each child id in
 * turn and passes all of them to the private constructor only if every lookup succeeds. On the
 * first failure it throws a NullPointerException that names the missing id. The binding only holds
 * view references and adds no behaviour beyond getRoot.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Unlike the FrameLayout-rooted bindings, getRoot here returns the LinearLayout type.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout llBindPhoneItem;

  @NonNull
  public final FrameLayout llVerify;

  @NonNull
  public final LinearLayout logOutLayout;

  @NonNull
  public final LinearLayout setLoginPasswordLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final RoundTextView tvVerify;

  @NonNull
  public final TextView tvVerify2;

  /**
   * Private so that instances come only from bind, which has already ruled out null for each of
   * the eight views.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout llBindPhoneItem,
      @NonNull FrameLayout llVerify, @NonNull LinearLayout logOutLayout,
      @NonNull LinearLayout setLoginPasswordLayout, @NonNull TextView tvPhone,
      @NonNull RoundTextView tvVerify, @NonNull TextView tvVerify2) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.llBindPhoneItem = llBindPhoneItem;
    this.llVerify = llVerify;
    this.logOutLayout = logOutLayout;
    this.setLoginPasswordLayout = setLoginPasswordLayout;
    this.tvPhone = tvPhone;
    this.tvVerify = tvVerify;
    this.tvVerify2 = tvVerify2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller is expected to add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false and the flag is honoured by the explicit addView below,
    // so the returned root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The eight lookups run top to bottom and stop at the first miss. Example: if logOutLayout is
    // missing, commTitleView, llBindPhoneItem and llVerify are found, id becomes
    // R.id.logOutLayout, and the thrown message names that resource while the remaining four are
    // never searched.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone_item;
      FrameLayout llBindPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhoneItem == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      FrameLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // This id and setLoginPasswordLayout use camel case, so their resource names match the field
      // names exactly.
      id = R.id.logOutLayout;
      LinearLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.setLoginPasswordLayout;
      LinearLayout setLoginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLoginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      RoundTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify2;
      TextView tvVerify2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, commTitleView, llBindPhoneItem,
          llVerify, logOutLayout, setLoginPasswordLayout, tvPhone, tvVerify, tvVerify2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
