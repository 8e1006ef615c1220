/*
 * Wraps the live_bg_setting_dialog_child_view3 layout, whose root is a LinearLayout, in an object
 * that holds typed references to its five children with ids. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it builds the instance through the private constructor, so
 * the public fields are set once and are never null.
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

public final class LiveBgSettingDialogChildView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llPlayAutoOpen;

  @NonNull
  public final TextSeekBar seekBarLoopTime;

  @NonNull
  public final TextView tvLoopTime;

  @NonNull
  public final TextView tvPlayAutoClose;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the five
   * views is null.
   */
  private LiveBgSettingDialogChildView3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToggle, @NonNull LinearLayout llPlayAutoOpen,
      @NonNull TextSeekBar seekBarLoopTime, @NonNull TextView tvLoopTime,
      @NonNull TextView tvPlayAutoClose) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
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
  public static LiveBgSettingDialogChildView3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBgSettingDialogChildView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards still gives the root
    // LayoutParams from parent, and bind always receives the layout root itself. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_bg_setting_dialog_child_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBgSettingDialogChildView3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, so ids on the root are not found here.
      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LiveBgSettingDialogChildView3Binding((LinearLayout) rootView, ivToggle,
          llPlayAutoOpen, seekBarLoopTime, tvLoopTime, tvPlayAutoClose);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_loop_time is
    // reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
