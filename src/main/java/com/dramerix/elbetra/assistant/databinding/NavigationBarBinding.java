/*
 * Binds the navigation_bar layout: a LinearLayout root with a back area, a title and a right-hand
 * area holding an image and a text. bind checks five child IDs in order and throws at the first
 * one absent, naming it by resource name. shadowLinearLayout is not searched for; it is the root
 * cast to LinearLayout, so it and getRoot return the same object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class NavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Back area typed as a LinearLayout, so a click listener set here covers everything inside it.
   */
  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final ImageView navRightImg;

  @NonNull
  public final LinearLayout navRightLayout;

  @NonNull
  public final TextView navRightText;

  @NonNull
  public final TextView navTitle;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout shadowLinearLayout;

  private NavigationBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navBack,
      @NonNull ImageView navRightImg, @NonNull LinearLayout navRightLayout,
      @NonNull TextView navRightText, @NonNull TextView navTitle,
      @NonNull LinearLayout shadowLinearLayout) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navRightImg = navRightImg;
    this.navRightLayout = navRightLayout;
    this.navRightText = navRightText;
    this.navTitle = navTitle;
    this.shadowLinearLayout = shadowLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Each lookup must succeed before the next one runs, so a layout missing both navBack and
      // navTitle reports only navBack.
      id = R.id.navBack;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navRightImg;
      ImageView navRightImg = ViewBindings.findChildViewById(rootView, id);
      if (navRightImg == null) {
        break missingId;
      }

      // The right layout, image and text are found by ID independently, so the binding assumes
      // nothing about how they are nested.
      id = R.id.navRightLayout;
      LinearLayout navRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (navRightLayout == null) {
        break missingId;
      }

      id = R.id.navRightText;
      TextView navRightText = ViewBindings.findChildViewById(rootView, id);
      if (navRightText == null) {
        break missingId;
      }

      id = R.id.navTitle;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // Cannot fail as a lookup; a non-LinearLayout root throws ClassCastException here instead.
      LinearLayout shadowLinearLayout = (LinearLayout) rootView;

      return new NavigationBarBinding((LinearLayout) rootView, navBack, navRightImg, navRightLayout,
          navRightText, navTitle, shadowLinearLayout);
    }
    // For example, if navRightText is absent, id holds R.id.navRightText and the message ends with
    // ":id/navRightText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
