/*
 * Holds typed references into the activity_my_live_material layout. Its root is a FrameLayout
 * containing a title bar, a fragment container, a share frame and a share image view. bind checks
 * each required child by id and fails with a NullPointerException naming the first absent one. The
 * root itself is not looked up; it is cast and stored both as the private rootView and as the
 * public flRootView. The inflate overloads only inflate the layout, optionally attach it, and
 * delegate to bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.CommTitleView;
import com.dramerix.elbetra.assistant.R;

/**
 * 我的直播素材
 */
public final class ActivityMyLiveMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommTitleView commTitleView;

  @NonNull
  public final FrameLayout flFragmentLayout;

  /**
   * Same object as the private rootView, exposed publicly so callers can use the root frame
   * directly.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivDialogShare;

  private ActivityMyLiveMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull CommTitleView commTitleView, @NonNull FrameLayout flFragmentLayout,
      @NonNull FrameLayout flRootView, @NonNull FrameLayout flShare,
      @NonNull ImageView ivDialogShare) {
    this.rootView = rootView;
    this.commTitleView = commTitleView;
    this.flFragmentLayout = flFragmentLayout;
    this.flRootView = flRootView;
    this.flShare = flShare;
    this.ivDialogShare = ivDialogShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLiveMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLiveMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_live_material, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLiveMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches only below rootView, so the root itself cannot be
    // found through it. That is why flRootView is taken from rootView directly.
    missingId: {
      id = R.id.comm_title_view;
      CommTitleView commTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commTitleView == null) {
        break missingId;
      }

      id = R.id.fl_fragment_layout;
      FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLayout == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check applies; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share;
      ImageView ivDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogShare == null) {
        break missingId;
      }

      return new ActivityMyLiveMaterialBinding((FrameLayout) rootView, commTitleView,
          flFragmentLayout, flRootView, flShare, ivDialogShare);
    }
    // Reached only by a break; id then names the lookup that returned null, for example
    // R.id.fl_share if the share frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
