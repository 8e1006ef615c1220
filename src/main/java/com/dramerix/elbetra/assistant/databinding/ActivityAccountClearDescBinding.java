/*
 * Binds the activity_account_clear_desc layout, which has a title view and two RoundTextView
 * buttons, to typed fields. inflate creates the tree and bind checks the three children in order,
 * failing on the first missing one with a NullPointerException that names its resource. A returned
 * binding therefore has every field set, and its root is cast to FrameLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class ActivityAccountClearDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ActivityAccountClearDescBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountClearDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountClearDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so bind always receives the layout root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_clear_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountClearDescBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order title, cancel, confirm. Example: if tv_cancel is absent, the loop
    // breaks with id equal to R.id.tv_cancel, and tv_confirm is never looked up.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three views were found; a root that is not a FrameLayout throws ClassCastException
      // here.
      return new ActivityAccountClearDescBinding((FrameLayout) rootView, commTitleView, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
