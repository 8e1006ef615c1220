/*
 * Binds the short activity_login_fast1 layout, whose FrameLayout root holds an image and a text
 * view. Both inflate overloads end in bind, which looks up the two ids in order and either builds
 * the binding or throws, naming the first id not found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class ActivityLoginFast1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView tvLoginOther;

  private ActivityLoginFast1Binding(@NonNull FrameLayout rootView, @NonNull ImageView loginBack,
      @NonNull TextView tvLoginOther) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.tvLoginOther = tvLoginOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; attaching happens after inflation so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_login_fast1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFast1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if login_back is missing, the break leaves id at login_back, which the message
    // below names; tv_login_other is not looked up.
    missingId: {
      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginFast1Binding((FrameLayout) rootView, loginBack, tvLoginOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
