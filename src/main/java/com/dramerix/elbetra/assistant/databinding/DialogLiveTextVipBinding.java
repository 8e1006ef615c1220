/*
 * Wraps the dialog_live_text_vip layout in typed references to a frame, two image buttons, two
 * description texts, an image and a name text. Callers get an instance from an inflate overload,
 * which builds the view tree and hands its root to bind, or by calling bind on a view they already
 * hold. bind looks up the seven children in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first one it could not find. Every
 * field is final, so a binding keeps pointing at the views that existed when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogLiveTextVipBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final ImageView tvImage1;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind and all seven arguments have already been checked
   * against null.
   */
  private DialogLiveTextVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivBtn, @NonNull ImageView ivDialogClose, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull ImageView tvImage1, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivBtn = ivBtn;
    this.ivDialogClose = ivDialogClose;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvImage1 = tvImage1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveTextVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTextVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params, and the addView below does the attaching, so the view passed to bind is the layout's
    // own root rather than the parent. attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_text_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTextVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_image1;
      ImageView tvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast holds only when the view given to bind is a FrameLayout; otherwise a
      // ClassCastException follows after all lookups have passed.
      return new DialogLiveTextVipBinding((FrameLayout) rootView, flLayout, ivBtn, ivDialogClose,
          tvDesc1, tvDesc2, tvImage1, tvName);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.dramerix.elbetra.assistant:id/tv_name" when tv_name is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
