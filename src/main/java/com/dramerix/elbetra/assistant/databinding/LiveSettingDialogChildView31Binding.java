/*
 * Binds the views of the live_setting_dialog_child_view3_1 layout, whose root is a LinearLayout,
 * and exposes one ImageView and two TextViews as final fields. Both inflate overloads pass the new
 * tree to bind. bind resolves all three ids before it constructs the binding, and it throws a
 * NullPointerException naming the first missing id.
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

public final class LiveSettingDialogChildView31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggleMenu;

  @NonNull
  public final TextView tvShowBottom;

  @NonNull
  public final TextView tvShowLeftRight;

  private LiveSettingDialogChildView31Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggleMenu, @NonNull TextView tvShowBottom,
      @NonNull TextView tvShowLeftRight) {
    this.rootView = rootView;
    this.ivToggleMenu = ivToggleMenu;
    this.tvShowBottom = tvShowBottom;
    this.tvShowLeftRight = tvShowLeftRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogChildView31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogChildView31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the new root here. Attaching
    // happens separately through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_setting_dialog_child_view3_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogChildView31Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_toggle_menu;
      ImageView ivToggleMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleMenu == null) {
        break missingId;
      }

      id = R.id.tv_show_bottom;
      TextView tvShowBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBottom == null) {
        break missingId;
      }

      id = R.id.tv_show_left_right;
      TextView tvShowLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLeftRight == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Children found under a
      // root of another class still end in ClassCastException here.
      return new LiveSettingDialogChildView31Binding((LinearLayout) rootView, ivToggleMenu,
          tvShowBottom, tvShowLeftRight);
    }
    // Reached only by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
