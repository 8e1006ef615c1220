/*
 * Binds the live_phantom_setting_small_view layout, whose root is a RoundFrameLayout with one
 * required child, iv_dialog_close. inflate builds the tree, optionally attaches it, then calls
 * bind to fill the fields.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.dramerix.elbetra.assistant.R;

public final class LivePhantomSettingSmallViewBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * This is the root view itself, not a child: bind assigns the same object here and to rootView,
   * so flView and getRoot() return one view.
   */
  @NonNull
  public final RoundFrameLayout flView;

  @NonNull
  public final ImageView ivDialogClose;

  private LivePhantomSettingSmallViewBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout flView, @NonNull ImageView ivDialogClose) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivDialogClose = ivDialogClose;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePhantomSettingSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePhantomSettingSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_phantom_setting_small_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePhantomSettingSmallViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RoundFrameLayout throws
    // ClassCastException before the missing-view check.
    RoundFrameLayout flView = (RoundFrameLayout) rootView;

    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      return new LivePhantomSettingSmallViewBinding((RoundFrameLayout) rootView, flView,
          ivDialogClose);
    }
    // iv_dialog_close is the only lookup, so a failure here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
