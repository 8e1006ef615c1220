/*
 * Gives typed access to the views of the activity_material_upload_result layout: a LinearLayout
 * root holding a title view, two RoundTextViews and a TextView. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * checks the four IDs in field order and calls the private constructor only when none is missing,
 * so every public field is non-null; otherwise it throws a NullPointerException.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityMaterialUploadResultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityMaterialUploadResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialUploadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind receives; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_material_upload_result, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialUploadResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The first absent view in lookup order ends the search, and its ID is reported, e.g.
    // "com.dramerix.elbetra.assistant:id/tv_confirm".
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Both tv_cancel and tv_confirm must be RoundTextView instances, since the generic lookup
      // casts at the assignment.
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tv_desc only needs to be a TextView or a subclass.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMaterialUploadResultBinding((LinearLayout) rootView, commTitleView,
          tvCancel, tvConfirm, tvDesc);
    }
    // This is reached only after a break, because the success path returns from inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
