/*
 * Wraps the login_hint_view layout, whose root is a PartShadowContainer from the xpopup1 library.
 * The binding exposes that root twice, through getRoot and through attachPopupContainer. Because
 * no child lookups are done, bind fails only on a null root or a root of another type.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup1.widget.PartShadowContainer;
import com.dramerix.elbetra.assistant.R;

public final class LoginHintViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private LoginHintViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHintViewBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check bind would return a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a PartShadowContainer.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;
    return new LoginHintViewBinding((PartShadowContainer) rootView, attachPopupContainer);
  }
}
