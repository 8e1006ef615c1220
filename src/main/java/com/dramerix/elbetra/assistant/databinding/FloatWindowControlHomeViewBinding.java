/*
 * Holds direct references to the views of the float_window_control_home_view layout so callers
 * need not look each one up. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id and stops at the first one that is absent; otherwise it
 * passes them all to the private constructor. The resulting object never changes: every field is
 * final and set once. getRoot returns the same FrameLayout that was bound, which is also the
 * object stored as flFloatWindowExpansionLayout.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and a
 * binding never exists with a null view field.
 */
public final class FloatWindowControlHomeViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout before storing it here, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogLayout;

  /**
   * bind does not look this up by id: it stores the root view itself here, so this field and
   * getRoot() refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flFloatWindowExpansionLayout;

  @NonNull
  public final RoundFrameLayout flFloatWindowTitle;

  @NonNull
  public final FrameLayout floatWindowControlFragmentLayout;

  @NonNull
  public final RecyclerView floatWindowControlHomeRecyclerView;

  @NonNull
  public final ImageView ivFloatWindowClose;

  @NonNull
  public final ImageView ivFloatWindowMinimize;

  @NonNull
  public final ImageView ivFloatWindowTitleState;

  @NonNull
  public final RoundLinearLayout llFloatWindowControlCutout;

  @NonNull
  public final FrameLayout llFloatWindowControlToggleMenu;

  @NonNull
  public final TextView tvFloatWindowTitle;

  @NonNull
  public final AppCompatTextView tvFloatWindowToast;

  @NonNull
  public final RoundTextView tvSysnData;

  /**
   * The arguments arrive in field declaration order, and bind supplies each one only after it has
   * passed its null check.
   */
  private FloatWindowControlHomeViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogLayout, @NonNull FrameLayout flFloatWindowExpansionLayout,
      @NonNull RoundFrameLayout flFloatWindowTitle,
      @NonNull FrameLayout floatWindowControlFragmentLayout,
      @NonNull RecyclerView floatWindowControlHomeRecyclerView, @NonNull ImageView ivFloatWindowClose,
      @NonNull ImageView ivFloatWindowMinimize, @NonNull ImageView ivFloatWindowTitleState,
      @NonNull RoundLinearLayout llFloatWindowControlCutout,
      @NonNull FrameLayout llFloatWindowControlToggleMenu, @NonNull TextView tvFloatWindowTitle,
      @NonNull AppCompatTextView tvFloatWindowToast, @NonNull RoundTextView tvSysnData) {
    this.rootView = rootView;
    this.flDialogLayout = flDialogLayout;
    this.flFloatWindowExpansionLayout = flFloatWindowExpansionLayout;
    this.flFloatWindowTitle = flFloatWindowTitle;
    this.floatWindowControlFragmentLayout = floatWindowControlFragmentLayout;
    this.floatWindowControlHomeRecyclerView = floatWindowControlHomeRecyclerView;
    this.ivFloatWindowClose = ivFloatWindowClose;
    this.ivFloatWindowMinimize = ivFloatWindowMinimize;
    this.ivFloatWindowTitleState = ivFloatWindowTitleState;
    this.llFloatWindowControlCutout = llFloatWindowControlCutout;
    this.llFloatWindowControlToggleMenu = llFloatWindowControlToggleMenu;
    this.tvFloatWindowTitle = tvFloatWindowTitle;
    this.tvFloatWindowToast = tvFloatWindowToast;
    this.tvSysnData = tvSysnData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received; it stays the same for the life of the binding.
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container and attaches
   * nothing, so the caller has to place getRoot() itself.
   */
  @NonNull
  public static FloatWindowControlHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root. If attachToParent is
   * true, parent must be non-null, because the view is then added with parent.addView.
   */
  @NonNull
  public static FloatWindowControlHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent,
    // and bind needs that root as its FrameLayout. Any attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.float_window_control_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as the root is a FrameLayout and its
   * descendants include every id checked below. findChildViewById searches the children under
   * rootView and does not match rootView itself.
   */
  @NonNull
  public static FloatWindowControlHomeViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup jumps past the return to the throw, and id still holds the resource that was
    // not found. For example, if iv_float_window_minimize is absent, checking ends there and the
    // message names that id, even if later views are also missing.
    missingId: {
      // id is set before each lookup, so when a break happens it names the view that was being
      // searched for.
      id = R.id.fl_dialog_layout;
      FrameLayout flDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDialogLayout == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail, so it does not touch id.
      FrameLayout flFloatWindowExpansionLayout = (FrameLayout) rootView;

      id = R.id.fl_float_window_title;
      RoundFrameLayout flFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flFloatWindowTitle == null) {
        break missingId;
      }

      id = R.id.float_window_control_fragment_layout;
      FrameLayout floatWindowControlFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowControlFragmentLayout == null) {
        break missingId;
      }

      id = R.id.float_window_control_home_recycler_view;
      RecyclerView floatWindowControlHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowControlHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_float_window_close;
      ImageView ivFloatWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowClose == null) {
        break missingId;
      }

      id = R.id.iv_float_window_minimize;
      ImageView ivFloatWindowMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowMinimize == null) {
        break missingId;
      }

      id = R.id.iv_float_window_title_state;
      ImageView ivFloatWindowTitleState = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowTitleState == null) {
        break missingId;
      }

      id = R.id.ll_float_window_control_cutout;
      RoundLinearLayout llFloatWindowControlCutout = ViewBindings.findChildViewById(rootView, id);
      if (llFloatWindowControlCutout == null) {
        break missingId;
      }

      id = R.id.ll_float_window_control_toggle_menu;
      FrameLayout llFloatWindowControlToggleMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFloatWindowControlToggleMenu == null) {
        break missingId;
      }

      id = R.id.tv_float_window_title;
      TextView tvFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowTitle == null) {
        break missingId;
      }

      id = R.id.tv_float_window_toast;
      AppCompatTextView tvFloatWindowToast = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowToast == null) {
        break missingId;
      }

      id = R.id.tv_sysn_data;
      RoundTextView tvSysnData = ViewBindings.findChildViewById(rootView, id);
      if (tvSysnData == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast again here and passed as
      // rootView, while the earlier cast of the same object fills the expansion-layout slot.
      return new FloatWindowControlHomeViewBinding((FrameLayout) rootView, flDialogLayout,
          flFloatWindowExpansionLayout, flFloatWindowTitle, floatWindowControlFragmentLayout,
          floatWindowControlHomeRecyclerView, ivFloatWindowClose, ivFloatWindowMinimize,
          ivFloatWindowTitleState, llFloatWindowControlCutout, llFloatWindowControlToggleMenu,
          tvFloatWindowTitle, tvFloatWindowToast, tvSysnData);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
