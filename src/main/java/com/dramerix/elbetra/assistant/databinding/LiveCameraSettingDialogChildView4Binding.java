/*
 * Binds the live_camera_setting_dialog_child_view4 layout, whose root is a FrameLayout, to six
 * typed views, including a RecyclerView and two containers from the flyco RoundView library.
 * inflate creates the view tree and hands it to bind. bind resolves the six ids in alphabetical
 * order, building the instance only if all are found and otherwise throwing with the first missing
 * id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.dramerix.elbetra.assistant.R;

public final class LiveCameraSettingDialogChildView4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as RoundFrameLayout, so the layout element with id fl_hint must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final RoundFrameLayout flHint;

  @NonNull
  public final ImageView ivCloseHint;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final RoundLinearLayout llDialogAdd;

  /**
   * Exposed as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogAdd;

  /**
   * Private, and reached only from bind after every argument has been checked for null.
   */
  private LiveCameraSettingDialogChildView4Binding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flHint, @NonNull ImageView ivCloseHint,
      @NonNull ImageView ivToggle, @NonNull RoundLinearLayout llDialogAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialogAdd) {
    this.rootView = rootView;
    this.flHint = flHint;
    this.ivCloseHint = ivCloseHint;
    this.ivToggle = ivToggle;
    this.llDialogAdd = llDialogAdd;
    this.recyclerView = recyclerView;
    this.tvDialogAdd = tvDialogAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCameraSettingDialogChildView4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.live_camera_setting_dialog_child_view4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCameraSettingDialogChildView4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are absent: with both
      // fl_hint and tv_dialog_add missing, fl_hint is reported.
      id = R.id.fl_hint;
      RoundFrameLayout flHint = ViewBindings.findChildViewById(rootView, id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ll_dialog_add;
      // The generic result is cast to RoundLinearLayout on assignment, so a different class with
      // this id throws ClassCastException.
      RoundLinearLayout llDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDialogAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add;
      TextView tvDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAdd == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and subclasses are also accepted by this cast.
      return new LiveCameraSettingDialogChildView4Binding((FrameLayout) rootView, flHint, ivCloseHint,
          ivToggle, llDialogAdd, recyclerView, tvDialogAdd);
    }
    // id holds the id of the lookup that broke out, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
