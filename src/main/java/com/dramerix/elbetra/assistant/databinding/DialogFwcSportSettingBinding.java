/*
 * Binds the nine required children of the dialog_fwc_sport_setting layout to public fields.
 * inflate creates the root without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind looks up each child by ID and builds the binding only when all are found,
 * otherwise throwing with the first missing ID.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * The private constructor means every instance comes from bind, so all its view fields are
 * non-null.
 */
public final class DialogFwcSportSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * llPlay, llReset and llTitleLeft are LinearLayouts while tvPlay and tvTitleLeft are TextViews;
   * the layout must use these classes for the matching IDs or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llTitleLeft;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayLoopClose;

  @NonNull
  public final TextView tvPlayLoopOpen;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Only bind calls this, passing checked views; keep the argument order here matching bind's
   * call, since same-typed parameters swapped by mistake would still compile.
   */
  private DialogFwcSportSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llPlay, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llTitleLeft, @NonNull TextView tvPlay,
      @NonNull TextView tvPlayLoopClose, @NonNull TextView tvPlayLoopOpen,
      @NonNull RoundTextView tvSave, @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llPlay = llPlay;
    this.llReset = llReset;
    this.llTitleLeft = llTitleLeft;
    this.tvPlay = tvPlay;
    this.tvPlayLoopClose = tvPlayLoopClose;
    this.tvPlayLoopOpen = tvPlayLoopOpen;
    this.tvSave = tvSave;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFwcSportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFwcSportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fwc_sport_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFwcSportSettingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // The checks run in field order and stop at the first null, so with both ll_reset and tv_save
    // absent the message names ll_reset; id always holds the last ID tried.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_close;
      TextView tvPlayLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopClose == null) {
        break missingId;
      }

      id = R.id.tv_play_loop_open;
      TextView tvPlayLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayLoopOpen == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast then requires rootView to be a
      // FrameLayout.
      return new DialogFwcSportSettingBinding((FrameLayout) rootView, ivDialogClose, llPlay, llReset,
          llTitleLeft, tvPlay, tvPlayLoopClose, tvPlayLoopOpen, tvSave, tvTitleLeft);
    }
    // The int ID is turned into its resource name, so the message shows a readable entry such as
    // one ending in id/tv_play rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
