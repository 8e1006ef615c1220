/*
 * Inflates or wraps the live_font_setting_dialog_anim_child_view layout and holds typed references
 * to five required children under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and creates the object only when every lookup
 * succeeds. The fields are final and set once, so a binding stays tied to the single view tree it
 * was bound to.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveFontSettingDialogAnimChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  /**
   * Private, so bind is the only way to create an instance; bind only calls it after all five
   * lookups returned non-null views.
   */
  private LiveFontSettingDialogAnimChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTime, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarTime, @NonNull TextView tvTime, @NonNull TextView tvTimeName) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.recyclerView = recyclerView;
    this.seekBarTime = seekBarTime;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFontSettingDialogAnimChildViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated view is detached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFontSettingDialogAnimChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // the parent still supplies layout parameters; attaching is then done by hand.
    View root = inflater.inflate(R.layout.live_font_setting_dialog_anim_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFontSettingDialogAnimChildViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if fl_time and recycler_view are found but seek_bar_time is not, the message names
    // seek_bar_time.
    missingId: {
      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_time;
      TextSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiveFontSettingDialogAnimChildViewBinding((LinearLayout) rootView, flTime,
          recyclerView, seekBarTime, tvTime, tvTimeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
