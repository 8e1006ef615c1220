/*
 * Wraps the dialog_invite_share layout: a FrameLayout root with three AppCompatTextView children,
 * tvSave, tvShareWx and tvShareWxCircle. inflate builds the tree and defers to bind. bind alone
 * calls the private constructor, and only after finding all three children, so holders of a
 * binding can use each field without null checks.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogInviteShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShareWx;

  @NonNull
  public final AppCompatTextView tvShareWxCircle;

  private DialogInviteShareBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvShareWx, @NonNull AppCompatTextView tvShareWxCircle) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvShareWx = tvShareWx;
    this.tvShareWxCircle = tvShareWxCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params. Attaching happens on the
    // next lines so that the inflater's return value stays the layout root.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the missing view's id. For example, if
    // tv_save is absent, the later two views are never searched.
    missingId: {
      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      AppCompatTextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_circle;
      AppCompatTextView tvShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      // All three children were found. The root is cast here, which throws if the layout root is
      // not a FrameLayout.
      return new DialogInviteShareBinding((FrameLayout) rootView, tvSave, tvShareWx,
          tvShareWxCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
