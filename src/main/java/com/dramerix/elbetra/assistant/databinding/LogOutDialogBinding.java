/*
 * Binds the log_out_dialog layout: a LinearLayout root holding a checkbox in its own layout, two
 * TextView buttons, a message and a title. inflate builds the view tree and hands it to bind,
 * which checks the six child IDs in a fixed order and stops at the first one it cannot find.
 * lLayoutBg is never looked up; it is the root view itself, so it and getRoot return the same
 * object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class LogOutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Container looked up separately from the checkbox it holds, so either one can be missing on its
   * own and each has its own check.
   */
  @NonNull
  public final LinearLayout agreeCheckBoxLayout;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnPos;

  /**
   * Holds the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private LogOutDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox,
      @NonNull LinearLayout agreeCheckBoxLayout, @NonNull TextView btnLeft,
      @NonNull TextView btnPos, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeCheckBoxLayout = agreeCheckBoxLayout;
    this.btnLeft = btnLeft;
    this.btnPos = btnPos;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.log_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOutDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the exception names only the
      // first, for example agreeCheckBox before txt_title.
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeCheckBoxLayout;
      LinearLayout agreeCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this view can never raise the missing-view
      // exception.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and through lLayoutBg, and both casts need it to be a
      // LinearLayout.
      return new LogOutDialogBinding((LinearLayout) rootView, agreeCheckBox, agreeCheckBoxLayout,
          btnLeft, btnPos, lLayoutBg, txtMsg, txtTitle);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
