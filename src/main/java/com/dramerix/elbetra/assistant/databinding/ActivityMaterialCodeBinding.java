/*
 * Binds the activity_material_code layout to typed fields. The two inflate methods build the view
 * tree and pass its root to bind. bind looks up thirteen child views by id and hands them to the
 * private constructor, so an instance either holds every view or is never created. Code that
 * already holds an inflated tree can call bind directly and gets the same checks. getRoot gives
 * back the top LinearLayout that holds the whole layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.ui.view.MyAutoLinkStyleTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialCodeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its declared type is LinearLayout because bind
   * casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final FrameLayout flMaterialCodeList;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivVipToggle;

  @NonNull
  public final RoundLinearLayout llPrice;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RoundTextView tvPayCode;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTime;

  @NonNull
  public final RoundTextView tvSetPrice;

  @NonNull
  public final MyAutoLinkStyleTextView tvVipAgreement;

  /**
   * Private, so bind is the only way to build an instance. The references are stored without
   * checks because bind has already rejected any view it could not find.
   */
  private ActivityMaterialCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull EditText etCount,
      @NonNull FrameLayout flMaterialCodeList, @NonNull ImageView ivCheckAgree,
      @NonNull ImageView ivVipToggle, @NonNull RoundLinearLayout llPrice,
      @NonNull RecyclerView rvPrice, @NonNull RoundTextView tvPayCode,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceTime,
      @NonNull RoundTextView tvSetPrice, @NonNull MyAutoLinkStyleTextView tvVipAgreement) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.etCount = etCount;
    this.flMaterialCodeList = flMaterialCodeList;
    this.ivCheckAgree = ivCheckAgree;
    this.ivVipToggle = ivVipToggle;
    this.llPrice = llPrice;
    this.rvPrice = rvPrice;
    this.tvPayCode = tvPayCode;
    this.tvPayPrice = tvPayPrice;
    this.tvPrice = tvPrice;
    this.tvPriceTime = tvPriceTime;
    this.tvSetPrice = tvSetPrice;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, and bind needs that root. The parent is still passed so the root's layout
    // parameters are built from it.
    View root = inflater.inflate(R.layout.activity_material_code, parent, false);
    // Attaching is done here by hand after inflating. A true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found. Because the lookups run in this fixed order, only the first missing view is
      // reported.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.fl_material_code_list;
      FrameLayout flMaterialCodeList = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialCodeList == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      id = R.id.iv_vip_toggle;
      ImageView ivVipToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipToggle == null) {
        break missingId;
      }

      id = R.id.ll_price;
      RoundLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_code;
      RoundTextView tvPayCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_time;
      TextView tvPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTime == null) {
        break missingId;
      }

      id = R.id.tv_set_price;
      RoundTextView tvSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      MyAutoLinkStyleTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. A root of another type would throw
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityMaterialCodeBinding((LinearLayout) rootView, commTitleView, etCount,
          flMaterialCodeList, ivCheckAgree, ivVipToggle, llPrice, rvPrice, tvPayCode, tvPayPrice,
          tvPrice, tvPriceTime, tvSetPrice, tvVipAgreement);
    }
    // Reached only through a break. For example, if comm_title_view is found but et_count is not,
    // id still equals R.id.et_count, and the message ends with that id's resource name,
    // id/et_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
