/*
 * Binds the dialog_material_add_result layout: an image, a hint text, and cancel and confirm
 * buttons typed as RoundTextView from the flyco roundview library. inflate builds the tree and
 * hands its root to bind. bind looks up the four children in a fixed order and returns a binding
 * holding them. If any child is missing, it throws with the resource name of the first absent id
 * instead of returning.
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

import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.R;

public final class DialogMaterialAddResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as RoundTextView, so the layout must declare this view as that class or a subclass; any
   * other class fails the implicit cast in bind.
   */
  @NonNull
  public final RoundTextView tvDialogCancel;

  @NonNull
  public final RoundTextView tvDialogConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, after each of the four children has been found.
   */
  private DialogMaterialAddResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundTextView tvDialogCancel, @NonNull RoundTextView tvDialogConfirm,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialAddResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here. Attaching is done separately below so that
    // bind always receives the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_material_add_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialAddResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If iv_image and tv_hint are both missing, the message names iv_image, because id is last set
    // before the first failed check.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      RoundTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      RoundTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of any other type throws ClassCastException only
      // after the four lookups have succeeded.
      return new DialogMaterialAddResultBinding((FrameLayout) rootView, ivImage, tvDialogCancel,
          tvDialogConfirm, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
