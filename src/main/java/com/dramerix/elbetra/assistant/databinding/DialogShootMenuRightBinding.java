/*
 * Binds the dialog_shoot_menu_right layout: a LinearLayout root plus six required
 * AppCompatTextView children. The root is exposed both through getRoot and as llMenuRightLayout,
 * because that field is the root itself. The inflate overloads build the tree and pass it to bind.
 * bind casts the root, then looks up each text view in a fixed order and returns a new holder only
 * if all six are found. The first view that is missing stops the search and is named in a
 * NullPointerException.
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

public final class DialogShootMenuRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout llMenuRightLayout;

  @NonNull
  public final AppCompatTextView tvMenuBeauty;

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

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as
   * llMenuRightLayout.
   */
  private DialogShootMenuRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuRightLayout, @NonNull AppCompatTextView tvMenuBeauty,
      @NonNull AppCompatTextView tvMenuBg, @NonNull AppCompatTextView tvMenuGuajian,
      @NonNull AppCompatTextView tvMenuLmGuajian, @NonNull AppCompatTextView tvMenuSetting,
      @NonNull AppCompatTextView tvMenuSound) {
    this.rootView = rootView;
    this.llMenuRightLayout = llMenuRightLayout;
    this.tvMenuBeauty = tvMenuBeauty;
    this.tvMenuBg = tvMenuBg;
    this.tvMenuGuajian = tvMenuGuajian;
    this.tvMenuLmGuajian = tvMenuLmGuajian;
    this.tvMenuSetting = tvMenuSetting;
    this.tvMenuSound = tvMenuSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShootMenuRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShootMenuRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_shoot_menu_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShootMenuRightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once instead of reporting a missing id.
      LinearLayout llMenuRightLayout = (LinearLayout) rootView;

      // The order is beauty, bg, guajian, lm_guajian, setting, sound. If only tv_menu_setting is
      // absent, the first four lookups succeed and id is left at R.id.tv_menu_setting, so the
      // error names that view and tv_menu_sound is never tried.
      id = R.id.tv_menu_beauty;
      AppCompatTextView tvMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBeauty == null) {
        break missingId;
      }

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

      return new DialogShootMenuRightBinding((LinearLayout) rootView, llMenuRightLayout,
          tvMenuBeauty, tvMenuBg, tvMenuGuajian, tvMenuLmGuajian, tvMenuSetting, tvMenuSound);
    }
    // Resolves the failing numeric id to its package:id/name string, so the exception message
    // points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
