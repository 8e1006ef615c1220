/*
 * Binds the dialog_choice_svga layout, whose FrameLayout root contains a close icon, two
 * LinearLayouts, two further TextViews and a title TextView. The inflate overloads build the tree
 * and delegate to bind, which can also wrap a tree inflated by other code. bind checks the six
 * children one at a time in a fixed order. On success it returns a binding whose fields never
 * change; on failure it throws, naming the first absent ID.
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

import com.dramerix.elbetra.assistant.R;

public final class DialogChoiceSvgaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llAddLocal;

  @NonNull
  public final LinearLayout llAddNet;

  @NonNull
  public final TextView tvDialogAddDefault;

  @NonNull
  public final TextView tvDialogAddFull;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private constructor reached only from bind, after all six lookups have returned non-null
   * views.
   */
  private DialogChoiceSvgaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llAddLocal,
      @NonNull LinearLayout llAddNet, @NonNull TextView tvDialogAddDefault,
      @NonNull TextView tvDialogAddFull, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llAddLocal = llAddLocal;
    this.llAddNet = llAddNet;
    this.tvDialogAddDefault = tvDialogAddDefault;
    this.tvDialogAddFull = tvDialogAddFull;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the returned view is the layout root; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceSvgaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one records its ID first. If tv_dialog_add_full is
    // missing, the four earlier views are found, the break leaves id at R.id.tv_dialog_add_full,
    // and tv_dialog_title is never searched.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_add_local;
      LinearLayout llAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (llAddLocal == null) {
        break missingId;
      }

      id = R.id.ll_add_net;
      LinearLayout llAddNet = ViewBindings.findChildViewById(rootView, id);
      if (llAddNet == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_default;
      TextView tvDialogAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddDefault == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_full;
      TextView tvDialogAddFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddFull == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown.
      return new DialogChoiceSvgaBinding((FrameLayout) rootView, ivDialogClose, llAddLocal, llAddNet,
          tvDialogAddDefault, tvDialogAddFull, tvDialogTitle);
    }
    // Only reached through a break; the recorded ID becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
