/*
 * Holds typed references to the views of the fragment_invite_share_ad layout: a FrameLayout root,
 * two LinearLayout rows and a GalleryRecyclerView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id and then either returns an instance or
 * throws naming the first id it could not find. The constructor is private, so an instance can
 * only come from bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.recyclerview.GalleryRecyclerView;
import com.dramerix.elbetra.assistant.R;

public final class FragmentInviteShareAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCopyInviteCode;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final GalleryRecyclerView recyclerView;

  private FragmentInviteShareAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCopyInviteCode, @NonNull LinearLayout llShareWx,
      @NonNull GalleryRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llCopyInviteCode = llCopyInviteCode;
    this.llShareWx = llShareWx;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteShareAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteShareAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params. When attachToParent
    // is true, the root is added afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_share_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteShareAdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // one. For example, if ll_copy_invite_code is found but ll_share_wx is not, the message names
    // ll_share_wx and recycler_view is never looked up.
    missingId: {
      id = R.id.ll_copy_invite_code;
      LinearLayout llCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.ll_share_wx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      GalleryRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentInviteShareAdBinding((FrameLayout) rootView, llCopyInviteCode, llShareWx,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
