/*
 * Wraps the live_font_setting_dialog_child_view3_align layout: a LinearLayout root holding a
 * RecyclerView, two TextSeekBar controls and four TextViews. Each inflate call delegates to bind,
 * and bind resolves all seven children before it creates the instance, so no binding is left
 * partly filled. getRoot returns the same view object that was passed to bind.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveFontSettingDialogChildView3AlignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarLineSpace;

  @NonNull
  public final TextSeekBar seekBarTextSpace;

  @NonNull
  public final TextView tvLineSpace;

  @NonNull
  public final TextView tvLineSpaceName;

  @NonNull
  public final TextView tvTextSpace;

  @NonNull
  public final TextView tvTextSpaceName;

  /**
   * The argument order here must match the call at the end of bind, because four parameters share
   * the TextView type and a swap would still compile.
   */
  private LiveFontSettingDialogChildView3AlignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarLineSpace,
      @NonNull TextSeekBar seekBarTextSpace, @NonNull TextView tvLineSpace,
      @NonNull TextView tvLineSpaceName, @NonNull TextView tvTextSpace,
      @NonNull TextView tvTextSpaceName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBarLineSpace = seekBarLineSpace;
    this.seekBarTextSpace = seekBarTextSpace;
    this.tvLineSpace = tvLineSpace;
    this.tvLineSpaceName = tvLineSpaceName;
    this.tvTextSpace = tvTextSpace;
    this.tvTextSpaceName = tvTextSpaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFontSettingDialogChildView3AlignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFontSettingDialogChildView3AlignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root, so bind receives the
    // LinearLayout and not the parent group.
    View root = inflater.inflate(R.layout.live_font_setting_dialog_child_view3_align, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and it adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFontSettingDialogChildView3AlignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null stops the rest. If recycler_view and both
    // seek bars are present but tv_line_space is absent, id is left as R.id.tv_line_space when
    // control leaves the block.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_line_space;
      TextSeekBar seekBarLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLineSpace == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_space;
      TextSeekBar seekBarTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextSpace == null) {
        break missingId;
      }

      id = R.id.tv_line_space;
      TextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      id = R.id.tv_line_space_name;
      TextView tvLineSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpaceName == null) {
        break missingId;
      }

      id = R.id.tv_text_space;
      TextView tvTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpace == null) {
        break missingId;
      }

      id = R.id.tv_text_space_name;
      TextView tvTextSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpaceName == null) {
        break missingId;
      }

      return new LiveFontSettingDialogChildView3AlignBinding((LinearLayout) rootView, recyclerView,
          seekBarLineSpace, seekBarTextSpace, tvLineSpace, tvLineSpaceName, tvTextSpace,
          tvTextSpaceName);
    }
    // getResourceName turns the int id into its full resource name, ending in "id/tv_line_space"
    // in the example above, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
