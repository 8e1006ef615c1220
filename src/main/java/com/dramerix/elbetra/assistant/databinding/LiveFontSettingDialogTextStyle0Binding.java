/*
 * Holds typed views for the live_font_setting_dialog_text_style0 layout: a RecyclerView, two
 * TextSeekBar controls (seekBarAlpha and seekBarTextSize), and a value and name TextView for each.
 * The inflate overloads produce the view tree and pass it to bind. bind resolves the seven ids one
 * after another and throws on the first one it cannot find, so a returned binding always has every
 * reference populated.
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

public final class LiveFontSettingDialogTextStyle0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextSeekBar seekBarTextSize;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeName;

  /**
   * Field assignment is one-to-one with the parameters; the only instances come from bind.
   */
  private LiveFontSettingDialogTextStyle0Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextSeekBar seekBarAlpha,
      @NonNull TextSeekBar seekBarTextSize, @NonNull TextView tvAlpha,
      @NonNull TextView tvAlphaName, @NonNull TextView tvSize, @NonNull TextView tvSizeName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarTextSize = seekBarTextSize;
    this.tvAlpha = tvAlpha;
    this.tvAlphaName = tvAlphaName;
    this.tvSize = tvSize;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, giving a root that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind needs for
    // the LinearLayout cast.
    View root = inflater.inflate(R.layout.live_font_setting_dialog_text_style0, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle0Binding bind(@NonNull View rootView) {
    int id;
    // On a miss, break jumps past the constructor call to the throw below, with id naming the
    // failed lookup. For example, if tv_alpha_name is missing, the five earlier lookups succeed
    // and the error names tv_alpha_name.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      TextSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_size;
      TextSeekBar seekBarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextSize == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_alpha_name;
      TextView tvAlphaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_name;
      TextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      return new LiveFontSettingDialogTextStyle0Binding((LinearLayout) rootView, recyclerView,
          seekBarAlpha, seekBarTextSize, tvAlpha, tvAlphaName, tvSize, tvSizeName);
    }
    // The lookup failure is reported as a NullPointerException whose message carries the full
    // resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
