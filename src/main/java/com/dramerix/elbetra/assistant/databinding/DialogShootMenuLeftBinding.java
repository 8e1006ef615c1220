/*
 * Binds the dialog_shoot_menu_left layout, a LinearLayout root that holds two required
 * AppCompatTextView children. llMenuLeftLayout is the root view itself, so it and getRoot return
 * the same object. Inflation goes through bind, which looks up tv_menu_countdown and then
 * tv_menu_ticiqi. bind returns a new holder only if both are found; otherwise it throws an
 * exception naming the first one missing.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogShootMenuLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so changes made through either reference affect
   * the same view.
   */
  @NonNull
  public final LinearLayout llMenuLeftLayout;

  @NonNull
  public final AppCompatTextView tvMenuCountdown;

  @NonNull
  public final AppCompatTextView tvMenuTiciqi;

  private DialogShootMenuLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuLeftLayout, @NonNull AppCompatTextView tvMenuCountdown,
      @NonNull AppCompatTextView tvMenuTiciqi) {
    this.rootView = rootView;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.tvMenuCountdown = tvMenuCountdown;
    this.tvMenuTiciqi = tvMenuTiciqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_shoot_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootMenuLeftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root by cast, with no lookup, before id is first set. No break can happen
      // until id is assigned, so the error path always has an id. A root of another type throws
      // ClassCastException here, before any search.
      LinearLayout llMenuLeftLayout = (LinearLayout) rootView;

      id = R.id.tv_menu_countdown;
      AppCompatTextView tvMenuCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCountdown == null) {
        break missingId;
      }

      // This lookup is reached only if tv_menu_countdown was found, so a layout missing both views
      // reports tv_menu_countdown.
      id = R.id.tv_menu_ticiqi;
      AppCompatTextView tvMenuTiciqi = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTiciqi == null) {
        break missingId;
      }

      return new DialogShootMenuLeftBinding((LinearLayout) rootView, llMenuLeftLayout,
          tvMenuCountdown, tvMenuTiciqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
