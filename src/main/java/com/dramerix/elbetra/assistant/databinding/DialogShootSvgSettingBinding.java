/*
 * Wraps the dialog_shoot_svg_setting layout so a dialog can use its close icon, title, volume
 * label and TextSeekBar through typed fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the four children by id and pairs them with the LinearLayout
 * root returned by getRoot. Lookups run in a fixed order, and the first id that is not found stops
 * bind with a NullPointerException naming it. The later lookups are then not tried.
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

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class DialogShootSvgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextSeekBar seekBarVolume;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvVolume;

  private DialogShootSvgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextSeekBar seekBarVolume,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.seekBarVolume = seekBarVolume;
    this.tvDialogTitle = tvDialogTitle;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootSvgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootSvgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets the root keep layout params sized for that
    // container, while attachment stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.dialog_shoot_svg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootSvgSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The order here only matters when several ids are absent. For example, if seek_bar_volume and
    // tv_volume are both missing, the error names seek_bar_volume because it is checked first.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      // findChildViewById is generic, so the assignment casts to TextSeekBar; a view of another
      // class under this id throws ClassCastException.
      TextSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found a view, so every field of the binding is
      // non-null.
      return new DialogShootSvgSettingBinding((LinearLayout) rootView, ivDialogClose, seekBarVolume,
          tvDialogTitle, tvVolume);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
