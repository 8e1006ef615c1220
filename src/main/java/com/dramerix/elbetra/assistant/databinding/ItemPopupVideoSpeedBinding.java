/*
 * Binds the video-speed popup item layout, a FrameLayout root holding one text view, to typed
 * fields. inflate builds the view tree and hands it to bind, which checks that the text view
 * exists before it constructs the holder. If the text view is absent, bind throws a
 * NullPointerException carrying that view's resource name, so a returned instance always has a
 * usable tvItemName.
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

public final class ItemPopupVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemPopupVideoSpeedBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params although the inflater does not attach;
    // addView below attaches only on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.item_popup_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    // If tv_item_name is absent, the break carries control to the throw with id unchanged, so the
    // message names that view.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type passes the lookup but fails at this
      // cast.
      return new ItemPopupVideoSpeedBinding((FrameLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
