/*
 * Binds the dialog_shoot_menu_bottom layout, whose root is itself a BottomShootView2. The holder
 * therefore does no child lookups and exposes the same object twice, through getRoot and as
 * shootView.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbetra.assistants.ui.shoot.shoot2.BottomShootView2;
import com.dramerix.elbetra.assistant.R;

public final class DialogShootMenuBottomBinding implements ViewBinding {
  @NonNull
  private final BottomShootView2 rootView;

  @NonNull
  public final BottomShootView2 shootView;

  private DialogShootMenuBottomBinding(@NonNull BottomShootView2 rootView,
      @NonNull BottomShootView2 shootView) {
    this.rootView = rootView;
    this.shootView = shootView;
  }

  @Override
  @NonNull
  public BottomShootView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shoot_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootMenuBottomBinding bind(@NonNull View rootView) {
    // Checked by hand because this path has no child lookup that would fail first. The message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens here. The root must be a BottomShootView2, otherwise this cast throws
    // ClassCastException.
    BottomShootView2 shootView = (BottomShootView2) rootView;

    return new DialogShootMenuBottomBinding((BottomShootView2) rootView, shootView);
  }
}
