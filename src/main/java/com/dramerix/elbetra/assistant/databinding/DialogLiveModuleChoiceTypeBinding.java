/*
 * Wraps the dialog_live_module_choice_type layout, exposing its close icon and three choice rows
 * as typed fields. inflate creates the layout and forwards it to bind. bind looks up the four ids
 * in order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dramerix.elbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerix.elbetra.assistant.R;

/**
 * 选择模块类型
 */
public final class DialogLiveModuleChoiceTypeBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the given view to that type before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llChoice1;

  @NonNull
  public final LinearLayout llChoice2;

  @NonNull
  public final LinearLayout llChoice3;

  private DialogLiveModuleChoiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llChoice1,
      @NonNull LinearLayout llChoice2, @NonNull LinearLayout llChoice3) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llChoice1 = llChoice1;
    this.llChoice2 = llChoice2;
    this.llChoice3 = llChoice3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModuleChoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleChoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params. Attachment
    // happens below when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_module_choice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleChoiceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves id at the id being searched, so the message after the block
    // reports that id. For example, a missing ll_choice_2 yields a message built from
    // R.id.ll_choice_2 even though iv_dialog_close and ll_choice_1 were found.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_choice_1;
      LinearLayout llChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice1 == null) {
        break missingId;
      }

      id = R.id.ll_choice_2;
      LinearLayout llChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice2 == null) {
        break missingId;
      }

      id = R.id.ll_choice_3;
      LinearLayout llChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (llChoice3 == null) {
        break missingId;
      }

      return new DialogLiveModuleChoiceTypeBinding((FrameLayout) rootView, ivDialogClose, llChoice1,
          llChoice2, llChoice3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
