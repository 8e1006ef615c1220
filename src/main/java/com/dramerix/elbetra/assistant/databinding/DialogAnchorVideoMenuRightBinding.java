/*
 * Binds the dialog_anchor_video_menu_right layout, a LinearLayout root, to six AppCompatTextView
 * menu entries plus the root itself under the name llMenuRightLayout. Both inflate overloads end
 * in bind, which casts the root first and then resolves the six text views in field order,
 * throwing with the name of the first ID not found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogAnchorVideoMenuRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout llMenuRightLayout;

  @NonNull
  public final AppCompatTextView tvMenuBg;

  @NonNull
  public final AppCompatTextView tvMenuGuajian;

  @NonNull
  public final AppCompatTextView tvMenuLmGuajian;

  @NonNull
  public final AppCompatTextView tvMenuSetting;

  @NonNull
  public final AppCompatTextView tvMenuSound;

  @NonNull
  public final AppCompatTextView tvMenuText;

  private DialogAnchorVideoMenuRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuRightLayout, @NonNull AppCompatTextView tvMenuBg,
      @NonNull AppCompatTextView tvMenuGuajian, @NonNull AppCompatTextView tvMenuLmGuajian,
      @NonNull AppCompatTextView tvMenuSetting, @NonNull AppCompatTextView tvMenuSound,
      @NonNull AppCompatTextView tvMenuText) {
    this.rootView = rootView;
    this.llMenuRightLayout = llMenuRightLayout;
    this.tvMenuBg = tvMenuBg;
    this.tvMenuGuajian = tvMenuGuajian;
    this.tvMenuLmGuajian = tvMenuLmGuajian;
    this.tvMenuSetting = tvMenuSetting;
    this.tvMenuSound = tvMenuSound;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorVideoMenuRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorVideoMenuRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_anchor_video_menu_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorVideoMenuRightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      // This cast happens before any ID is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup and never reaches the missing-ID report.
      LinearLayout llMenuRightLayout = (LinearLayout) rootView;

      // From here each failed lookup breaks out with id set to the view just searched for, which
      // is always assigned before the first possible break.
      id = R.id.tv_menu_bg;
      AppCompatTextView tvMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBg == null) {
        break missingId;
      }

      id = R.id.tv_menu_guajian;
      AppCompatTextView tvMenuGuajian = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuGuajian == null) {
        break missingId;
      }

      id = R.id.tv_menu_lm_guajian;
      AppCompatTextView tvMenuLmGuajian = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLmGuajian == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      AppCompatTextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.tv_menu_sound;
      AppCompatTextView tvMenuSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSound == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      AppCompatTextView tvMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuText == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object, so rootView and
      // llMenuRightLayout are one view.
      return new DialogAnchorVideoMenuRightBinding((LinearLayout) rootView, llMenuRightLayout,
          tvMenuBg, tvMenuGuajian, tvMenuLmGuajian, tvMenuSetting, tvMenuSound, tvMenuText);
    }
    // Example: if tv_menu_setting is missing after the first three entries were found, id equals
    // R.id.tv_menu_setting and tv_menu_sound and tv_menu_text are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
