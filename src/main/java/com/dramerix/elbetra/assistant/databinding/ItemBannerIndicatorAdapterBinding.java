/*
 * Binds the item_banner_indicator_adapter layout, a RelativeLayout root with two plain View
 * children found by the IDs view_diss and view_show. inflate builds the tree and passes it to
 * bind; bind resolves view_diss first, then view_show, and throws NullPointerException naming the
 * first one absent, so a returned binding always holds both.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ItemBannerIndicatorAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup with no type
   * constraint.
   */
  @NonNull
  public final View viewDiss;

  @NonNull
  public final View viewShow;

  private ItemBannerIndicatorAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewDiss, @NonNull View viewShow) {
    this.rootView = rootView;
    this.viewDiss = viewDiss;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndicatorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIndicatorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_indicator_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIndicatorAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves the failed ID in place for the message
      // below.
      id = R.id.view_diss;
      View viewDiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDiss == null) {
        break missingId;
      }

      id = R.id.view_show;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      return new ItemBannerIndicatorAdapterBinding((RelativeLayout) rootView, viewDiss, viewShow);
    }
    // Example: if view_diss is found but view_show is not, id holds R.id.view_show and the message
    // ends in id/view_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
