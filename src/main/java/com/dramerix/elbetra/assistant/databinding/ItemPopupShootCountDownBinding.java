/*
 * Binds the shoot-countdown popup item layout, a FrameLayout root holding one text view, so
 * callers can set that view's text directly. Both inflate overloads reach bind, which either
 * returns a complete instance or throws a NullPointerException that names the missing text view.
 * Because the constructor is private, no instance exists without its text view.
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

public final class ItemPopupShootCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemPopupShootCountDownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupShootCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupShootCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the explicit addView below does that only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_shoot_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupShootCountDownBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is for tv_item_name, so a break from this block always reports that ID.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once the text view is found, so a wrong root type
      // shows up here as ClassCastException.
      return new ItemPopupShootCountDownBinding((FrameLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
