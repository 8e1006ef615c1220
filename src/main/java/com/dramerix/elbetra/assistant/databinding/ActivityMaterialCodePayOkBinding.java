/*
 * Binds the activity_material_code_pay_ok layout, whose root is a FrameLayout, to six typed views:
 * a title view, a RecyclerView, two RoundTextViews and two TextViews. Both inflate methods end in
 * bind. bind finds each view by id and builds the binding only when all of them exist. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialCodePayOkBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here, because bind
   * casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundTextView tvGetAll;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance exists only after bind has found every view it is given.
   */
  private ActivityMaterialCodePayOkBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RecyclerView rvCode,
      @NonNull RoundTextView tvConfirm, @NonNull TextView tvDesc, @NonNull RoundTextView tvGetAll,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.rvCode = rvCode;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvGetAll = tvGetAll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCodePayOkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout parameters from a container until someone adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCodePayOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root; addView then attaches it
    // only on request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_code_pay_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialCodePayOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
      // that was not found.
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_all;
      RoundTextView tvGetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ActivityMaterialCodePayOkBinding((FrameLayout) rootView, commTitleView, rvCode,
          tvConfirm, tvDesc, tvGetAll, tvName);
    }
    // For example, a layout without tv_get_all passes the first four lookups. It then breaks with
    // id equal to R.id.tv_get_all, and the message ends in id/tv_get_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
