/*
 * Binds a dialog layout that holds one EditText and seven ImageViews under a FrameLayout root to
 * typed public fields. The inflate overloads produce the root view and hand it to bind, which
 * checks the eight children one by one in a fixed order and builds the binding only when every
 * lookup succeeds. Any missing child stops the sequence at that point and the message names its
 * id, so the views after it are never looked up. The fields are final, so a binding stays tied to
 * the views it found.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

public final class DialogRichTextEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivChangeTextBold;

  @NonNull
  public final ImageView ivChangeTextColor;

  @NonNull
  public final ImageView ivChangeTextItalic;

  @NonNull
  public final ImageView ivChangeTextSize;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so only bind can create an instance, after all lookups succeed; the argument order
   * follows the field order.
   */
  private DialogRichTextEditBinding(@NonNull FrameLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivAddImage, @NonNull ImageView ivChangeTextBold,
      @NonNull ImageView ivChangeTextColor, @NonNull ImageView ivChangeTextItalic,
      @NonNull ImageView ivChangeTextSize, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivAddImage = ivAddImage;
    this.ivChangeTextBold = ivChangeTextBold;
    this.ivChangeTextColor = ivChangeTextColor;
    this.ivChangeTextItalic = ivChangeTextItalic;
    this.ivChangeTextSize = ivChangeTextSize;
    this.ivDialogClose = ivDialogClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRichTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRichTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_rich_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRichTextEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if iv_change_text_color is absent, the bold lookup has already passed and id holds
    // iv_change_text_color when the break runs. The italic, size, close and image views are then
    // not searched.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_change_text_bold;
      ImageView ivChangeTextBold = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextBold == null) {
        break missingId;
      }

      id = R.id.iv_change_text_color;
      ImageView ivChangeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextColor == null) {
        break missingId;
      }

      id = R.id.iv_change_text_italic;
      ImageView ivChangeTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextItalic == null) {
        break missingId;
      }

      id = R.id.iv_change_text_size;
      ImageView ivChangeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTextSize == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // All eight references are non-null here, which the NonNull field annotations rely on.
      return new DialogRichTextEditBinding((FrameLayout) rootView, etText, ivAddImage,
          ivChangeTextBold, ivChangeTextColor, ivChangeTextItalic, ivChangeTextSize, ivDialogClose,
          ivImage);
    }
    // id here always names the lookup that failed, since each assignment happens just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
