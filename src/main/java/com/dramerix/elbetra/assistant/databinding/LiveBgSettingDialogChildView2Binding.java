/*
 * Binds the live_bg_setting_dialog_child_view2 layout: a LinearLayout root and four descendant
 * views looked up by id. Both inflate methods end in bind, which returns a binding only when all
 * four views exist. If any is missing, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveBgSettingDialogChildView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlayAutoOpen;

  @NonNull
  public final TextSeekBar seekBarLoopTime;

  @NonNull
  public final TextView tvLoopTime;

  @NonNull
  public final TextView tvPlayAutoClose;

  /**
   * Private and fed only by bind, so each field is guaranteed non-null.
   */
  private LiveBgSettingDialogChildView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlayAutoOpen, @NonNull TextSeekBar seekBarLoopTime,
      @NonNull TextView tvLoopTime, @NonNull TextView tvPlayAutoClose) {
    this.rootView = rootView;
    this.llPlayAutoOpen = llPlayAutoOpen;
    this.seekBarLoopTime = seekBarLoopTime;
    this.tvLoopTime = tvLoopTime;
    this.tvPlayAutoClose = tvPlayAutoClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBgSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBgSettingDialogChildView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout root itself; the parent
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.live_bg_setting_dialog_child_view2, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBgSettingDialogChildView2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failing view when a break leaves the block.
    int id;
    missingId: {
      id = R.id.ll_play_auto_open;
      LinearLayout llPlayAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAutoOpen == null) {
        break missingId;
      }

      id = R.id.seek_bar_loop_time;
      TextSeekBar seekBarLoopTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLoopTime == null) {
        break missingId;
      }

      id = R.id.tv_loop_time;
      TextView tvLoopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTime == null) {
        break missingId;
      }

      id = R.id.tv_play_auto_close;
      TextView tvPlayAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAutoClose == null) {
        break missingId;
      }

      // Reached only once all four views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LiveBgSettingDialogChildView2Binding((LinearLayout) rootView, llPlayAutoOpen,
          seekBarLoopTime, tvLoopTime, tvPlayAutoClose);
    }
    // Example: a layout lacking tv_loop_time leaves id at R.id.tv_loop_time, reported as
    // package:id/tv_loop_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
