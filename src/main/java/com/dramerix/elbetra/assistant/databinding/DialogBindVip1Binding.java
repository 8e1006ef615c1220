/*
 * Binds dialog_bind_vip1, whose FrameLayout root holds three ImageViews. Both inflate overloads
 * end in bind, which requires all three children and otherwise throws a NullPointerException
 * naming the first one absent.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogBindVip1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  private DialogBindVip1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, so the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_vip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindVip1Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last assigned value survives the break and
    // reaches the error message.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the constructor receives only non-null
      // views, as the NonNull annotations on the fields state.
      return new DialogBindVip1Binding((FrameLayout) rootView, ivDialogClose, ivImage1, ivImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
