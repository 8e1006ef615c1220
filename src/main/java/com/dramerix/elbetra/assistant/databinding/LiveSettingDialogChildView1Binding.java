/*
 * Binds the views of the live_setting_dialog_child_view1 layout, whose root is a NestedScrollView,
 * so callers reach its three ImageView children through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, which can also wrap an already inflated tree. bind resolves
 * every required child by id before it builds an instance. If any child is absent, no instance is
 * made and a NullPointerException names the missing id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class LiveSettingDialogChildView1Binding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot; bind casts the passed view to NestedScrollView,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToggleMoveDelete;

  @NonNull
  public final ImageView ivToggleRotate;

  @NonNull
  public final ImageView ivToggleVolumeStreamType;

  private LiveSettingDialogChildView1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivToggleMoveDelete, @NonNull ImageView ivToggleRotate,
      @NonNull ImageView ivToggleVolumeStreamType) {
    this.rootView = rootView;
    this.ivToggleMoveDelete = ivToggleMoveDelete;
    this.ivToggleRotate = ivToggleRotate;
    this.ivToggleVolumeStreamType = ivToggleVolumeStreamType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogChildView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here and the child is attached afterward by addView. A true flag with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.live_setting_dialog_child_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogChildView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_toggle_move_delete;
      ImageView ivToggleMoveDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleMoveDelete == null) {
        break missingId;
      }

      id = R.id.iv_toggle_rotate;
      ImageView ivToggleRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRotate == null) {
        break missingId;
      }

      id = R.id.iv_toggle_volume_stream_type;
      ImageView ivToggleVolumeStreamType = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleVolumeStreamType == null) {
        break missingId;
      }

      return new LiveSettingDialogChildView1Binding((NestedScrollView) rootView, ivToggleMoveDelete,
          ivToggleRotate, ivToggleVolumeStreamType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
