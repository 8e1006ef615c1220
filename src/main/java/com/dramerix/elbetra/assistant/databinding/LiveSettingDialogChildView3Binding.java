/*
 * Binds the views of the live_setting_dialog_child_view3 layout, a LinearLayout root, and exposes
 * a FrameLayout, two TextSeekBar views, an ImageView and two TextViews as final fields. Both
 * inflate overloads end in bind, which also accepts a tree that is already inflated. bind resolves
 * the six children in declaration order and builds an instance only after all succeed. The first
 * missing id ends the lookups and is reported in a NullPointerException.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveSettingDialogChildView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTxVolume;

  /**
   * Typed as the TextSeekBar class from another package, as is seekBarBgVolume. bind assigns the
   * found view to this type, so the layout must hold that class or a subclass at
   * seek_bar_audio_volume.
   */
  @NonNull
  public final TextSeekBar seekBarAudioVolume;

  @NonNull
  public final TextSeekBar seekBarBgVolume;

  @NonNull
  public final ImageView switchTx;

  @NonNull
  public final TextView tvAudioVolume;

  @NonNull
  public final TextView tvBgVolume;

  private LiveSettingDialogChildView3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTxVolume, @NonNull TextSeekBar seekBarAudioVolume,
      @NonNull TextSeekBar seekBarBgVolume, @NonNull ImageView switchTx,
      @NonNull TextView tvAudioVolume, @NonNull TextView tvBgVolume) {
    this.rootView = rootView;
    this.flTxVolume = flTxVolume;
    this.seekBarAudioVolume = seekBarAudioVolume;
    this.seekBarBgVolume = seekBarBgVolume;
    this.switchTx = switchTx;
    this.tvAudioVolume = tvAudioVolume;
    this.tvBgVolume = tvBgVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogChildView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from any container. The caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogChildView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_setting_dialog_child_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogChildView3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All six lookups must succeed before the constructor runs, which is what lets every public
    // field be marked @NonNull. A failure at any step discards the views already found.
    missingId: {
      id = R.id.fl_tx_volume;
      FrameLayout flTxVolume = ViewBindings.findChildViewById(rootView, id);
      if (flTxVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_audio_volume;
      TextSeekBar seekBarAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudioVolume == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg_volume;
      TextSeekBar seekBarBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgVolume == null) {
        break missingId;
      }

      id = R.id.switch_tx;
      ImageView switchTx = ViewBindings.findChildViewById(rootView, id);
      if (switchTx == null) {
        break missingId;
      }

      id = R.id.tv_audio_volume;
      TextView tvAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioVolume == null) {
        break missingId;
      }

      id = R.id.tv_bg_volume;
      TextView tvBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVolume == null) {
        break missingId;
      }

      return new LiveSettingDialogChildView3Binding((LinearLayout) rootView, flTxVolume,
          seekBarAudioVolume, seekBarBgVolume, switchTx, tvAudioVolume, tvBgVolume);
    }
    // The id left by the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
