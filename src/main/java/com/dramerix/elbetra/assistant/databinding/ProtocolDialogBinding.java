/*
 * Collects the views of the protocol_dialog layout into one object: a checkbox and its row, a
 * link-styled text view, two text buttons, a background layout, and message and title text. The
 * inflate overloads load the layout and pass its root to bind; bind can also be called directly on
 * a view that is already inflated. bind looks up all eight children by id and builds an instance
 * only when every one is found, so the public fields are never null on a returned object.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbetra.assistants.ui.view.AutoLinkStyleTextView;
import com.dramerix.elbetra.assistant.R;

public final class ProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout agreeCheckBoxLayout;

  @NonNull
  public final AutoLinkStyleTextView autoLinkStyleTextView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private ProtocolDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox agreeCheckBox,
      @NonNull LinearLayout agreeCheckBoxLayout,
      @NonNull AutoLinkStyleTextView autoLinkStyleTextView, @NonNull TextView btnLeft,
      @NonNull TextView btnPos, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeCheckBoxLayout = agreeCheckBoxLayout;
    this.autoLinkStyleTextView = autoLinkStyleTextView;
    this.btnLeft = btnLeft;
    this.btnPos = btnPos;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while the false
    // flag leaves attaching to the next step.
    View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null lookup breaks out with id naming
    // the absent view; the remaining lookups are skipped.
    missingId: {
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

      id = R.id.autoLinkStyleTextView;
      AutoLinkStyleTextView autoLinkStyleTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoLinkStyleTextView == null) {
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

      id = R.id.lLayout_bg;
      LinearLayout lLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutBg == null) {
        break missingId;
      }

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

      // Even when all eight children are found, this cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ProtocolDialogBinding((FrameLayout) rootView, agreeCheckBox, agreeCheckBoxLayout,
          autoLinkStyleTextView, btnLeft, btnPos, lLayoutBg, txtMsg, txtTitle);
    }
    // Reached only through a break: if agreeCheckBox resolves but agreeCheckBoxLayout does not, id
    // holds R.id.agreeCheckBoxLayout, and the message carries its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
