/*
 * Binds the dialog_live_control_view layout, a FrameLayout root holding a scrollable left menu and
 * ten menu text entries, to typed fields. inflate builds the root and passes it to bind. bind
 * takes the root itself as flRoot, then looks up each descendant by id in a fixed order and stops
 * at the first one not found. Only when all eleven lookups succeed does the private constructor
 * run, so every field of a returned binding is non-null.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * Holds no state beyond the view references, and each field is assigned once in the constructor.
 */
public final class DialogLiveControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * search.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NestedScrollView llMenuLeftLayout;

  @NonNull
  public final AppCompatTextView tvMenuBeauty;

  @NonNull
  public final AppCompatTextView tvMenuLayer;

  @NonNull
  public final AppCompatTextView tvMenuManColor;

  @NonNull
  public final AppCompatTextView tvMenuOverturn;

  @NonNull
  public final AppCompatTextView tvMenuPath;

  @NonNull
  public final AppCompatTextView tvMenuPhantom;

  @NonNull
  public final AppCompatTextView tvMenuPush;

  @NonNull
  public final AppCompatTextView tvMenuRemoteControl;

  @NonNull
  public final AppCompatTextView tvMenuSetting;

  @NonNull
  public final AppCompatTextView tvMenuSport;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as flRoot.
   */
  private DialogLiveControlViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NestedScrollView llMenuLeftLayout, @NonNull AppCompatTextView tvMenuBeauty,
      @NonNull AppCompatTextView tvMenuLayer, @NonNull AppCompatTextView tvMenuManColor,
      @NonNull AppCompatTextView tvMenuOverturn, @NonNull AppCompatTextView tvMenuPath,
      @NonNull AppCompatTextView tvMenuPhantom, @NonNull AppCompatTextView tvMenuPush,
      @NonNull AppCompatTextView tvMenuRemoteControl, @NonNull AppCompatTextView tvMenuSetting,
      @NonNull AppCompatTextView tvMenuSport) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llMenuLeftLayout = llMenuLeftLayout;
    this.tvMenuBeauty = tvMenuBeauty;
    this.tvMenuLayer = tvMenuLayer;
    this.tvMenuManColor = tvMenuManColor;
    this.tvMenuOverturn = tvMenuOverturn;
    this.tvMenuPath = tvMenuPath;
    this.tvMenuPhantom = tvMenuPhantom;
    this.tvMenuPush = tvMenuPush;
    this.tvMenuRemoteControl = tvMenuRemoteControl;
    this.tvMenuSetting = tvMenuSetting;
    this.tvMenuSport = tvMenuSport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; attachment,
    // when requested, is done by the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveControlViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is not looked up by id because ViewBindings.findChildViewById searches only the
      // children of the given view, so the root's own id would never match. Instead the root is
      // cast directly, which throws ClassCastException if it is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookups run in declaration order, which decides which id is reported when several views
      // are absent.
      id = R.id.ll_menu_left_layout;
      NestedScrollView llMenuLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu_beauty;
      AppCompatTextView tvMenuBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBeauty == null) {
        break missingId;
      }

      id = R.id.tv_menu_layer;
      AppCompatTextView tvMenuLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLayer == null) {
        break missingId;
      }

      id = R.id.tv_menu_man_color;
      AppCompatTextView tvMenuManColor = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuManColor == null) {
        break missingId;
      }

      id = R.id.tv_menu_overturn;
      AppCompatTextView tvMenuOverturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOverturn == null) {
        break missingId;
      }

      id = R.id.tv_menu_path;
      AppCompatTextView tvMenuPath = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPath == null) {
        break missingId;
      }

      id = R.id.tv_menu_phantom;
      AppCompatTextView tvMenuPhantom = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPhantom == null) {
        break missingId;
      }

      id = R.id.tv_menu_push;
      AppCompatTextView tvMenuPush = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPush == null) {
        break missingId;
      }

      id = R.id.tv_menu_remote_control;
      AppCompatTextView tvMenuRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRemoteControl == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      AppCompatTextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.tv_menu_sport;
      AppCompatTextView tvMenuSport = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSport == null) {
        break missingId;
      }

      // Casting rootView again yields the same reference already held in flRoot.
      return new DialogLiveControlViewBinding((FrameLayout) rootView, flRoot, llMenuLeftLayout,
          tvMenuBeauty, tvMenuLayer, tvMenuManColor, tvMenuOverturn, tvMenuPath, tvMenuPhantom,
          tvMenuPush, tvMenuRemoteControl, tvMenuSetting, tvMenuSport);
    }
    // id was last set by the lookup that broke out; for example, if tv_menu_push and tv_menu_sport
    // were both missing, only tv_menu_push is named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
