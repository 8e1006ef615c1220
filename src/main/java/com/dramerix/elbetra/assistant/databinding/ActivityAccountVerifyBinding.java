/*
 * Binds the activity_account_verify layout to typed fields: a title view, two EditTexts, a
 * RoundFrameLayout, an ImageView, a RoundTextView and a MyAutoLinkStyleTextView. inflate creates
 * the view tree and hands it to bind. bind resolves each child by id in order and builds the
 * binding only if all seven are found. Any miss raises a NullPointerException naming that id, so
 * callers never see a partly filled binding.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * Fields are final and assigned once, so they keep pointing at the views from the original
 * inflation.
 */
public final class ActivityAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundFrameLayout flHint2;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final RoundTextView tvVerify;

  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Private constructor; bind is its only caller and supplies views it has already null-checked.
   */
  private ActivityAccountVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull RoundFrameLayout flHint2, @NonNull ImageView ivCheckAgree,
      @NonNull RoundTextView tvVerify, @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.flHint2 = flHint2;
    this.ivCheckAgree = ivCheckAgree;
    this.tvVerify = tvVerify;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true; that case needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Ids are tried in declaration order. Example: if fl_hint2 is absent, comm_title_view,
    // et_id_card and et_name resolve, id holds R.id.fl_hint2, and the exception reports it without
    // checking the last three.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_hint2;
      RoundFrameLayout flHint2 = ViewBindings.findChildViewById(rootView, id);
      if (flHint2 == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      RoundTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The custom text view type must match the layout, or the generic findChildViewById result
      // fails its cast on assignment.
      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // All seven views exist here; the root must be a FrameLayout for the cast to succeed.
      return new ActivityAccountVerifyBinding((FrameLayout) rootView, commTitleView, etIdCard,
          etName, flHint2, ivCheckAgree, tvVerify, tvVipAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
