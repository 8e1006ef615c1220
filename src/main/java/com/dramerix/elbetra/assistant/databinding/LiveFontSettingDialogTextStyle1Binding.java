/*
 * Wraps the live_font_setting_dialog_text_style1 layout, resolving an ImageView (ivItemClear), a
 * RecyclerView, a TextSeekBar (seekBarAlpha) and two TextViews beneath a LinearLayout root. The
 * inflate overloads feed into bind, which verifies all five ids in a fixed sequence before
 * returning a binding whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.dramerix.elbetra.assistant.R;

public final class LiveFontSettingDialogTextStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextSeekBar seekBarAlpha;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaName;

  /**
   * Private constructor; bind passes the views in this exact order after checking each one.
   */
  private LiveFontSettingDialogTextStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemClear, @NonNull RecyclerView recyclerView,
      @NonNull TextSeekBar seekBarAlpha, @NonNull TextView tvAlpha, @NonNull TextView tvAlphaName) {
    this.rootView = rootView;
    this.ivItemClear = ivItemClear;
    this.recyclerView = recyclerView;
    this.seekBarAlpha = seekBarAlpha;
    this.tvAlpha = tvAlpha;
    this.tvAlphaName = tvAlphaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is always the layout's root view; a
    // requested attach is done manually next.
    View root = inflater.inflate(R.layout.live_font_setting_dialog_text_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFontSettingDialogTextStyle1Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the sequence. If iv_item_clear is present but
    // recycler_view is missing, id still equals R.id.recycler_view, and the error message names
    // that view.
    missingId: {
      id = R.id.iv_item_clear;
      ImageView ivItemClear = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClear == null) {
        break missingId;
      }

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

      // The root passed in must be a LinearLayout, or the cast throws ClassCastException before
      // any binding is created.
      return new LiveFontSettingDialogTextStyle1Binding((LinearLayout) rootView, ivItemClear,
          recyclerView, seekBarAlpha, tvAlpha, tvAlphaName);
    }
    // Converts the failing int id into its resource name so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
