/*
 * Binds the pay_notice_view layout: a FrameLayout root with a single TextView for a notice title.
 * inflate builds the view, attaches it on request and passes it to bind. bind needs that one
 * TextView and otherwise throws NullPointerException naming the missing ID.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class PayNoticeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; other views in the layout can be reached only through
   * getRoot.
   */
  @NonNull
  public final TextView tvNoticeTitle;

  private PayNoticeViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pay_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNoticeViewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // The search covers the views under the root, so a root that itself carries this ID does not
      // satisfy it.
      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise ClassCastException is thrown.
      return new PayNoticeViewBinding((FrameLayout) rootView, tvNoticeTitle);
    }
    // Only one ID is checked, so id here is always R.id.tv_notice_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
