/*
 * Binds the dialog_choice_withdraw_log_type layout: a FrameLayout root with a close icon and four
 * TextViews numbered 0 to 3. The inflate overloads inflate the layout and hand the root to bind,
 * which can also wrap an existing tree. bind resolves the five children in order, from the icon
 * through tv_type3, and returns a binding whose fields are final. It throws if any child is
 * absent.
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

public final class DialogChoiceWithdrawLogTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvType0;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private DialogChoiceWithdrawLogTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvType0, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceWithdrawLogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach step, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceWithdrawLogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root rather than the parent. Attaching
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_choice_withdraw_log_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceWithdrawLogTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the first failure decides the message. For
    // example, if tv_type3 is absent, the four earlier views are found and the exception names
    // tv_type3.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_type0;
      TextView tvType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvType0 == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new DialogChoiceWithdrawLogTypeBinding((FrameLayout) rootView, ivDialogClose, tvType0,
          tvType1, tvType2, tvType3);
    }
    // Reached only via a break; the ID of the failed lookup is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
